package cn.m4399.ad.control.ui;

import android.support.v4.app.Fragment;

/**
 * A fragment that may keep its page when back is pressed.
 */
public abstract class BackHandlingFragment extends Fragment {
    /**
     * @return true when the fragment handled back and the page stays
     */
    public abstract boolean handleBackPressed();
}
