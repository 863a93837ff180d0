/*
 * Hosts a VideoFragment in a transparent-format window and passes the "ad_material" and
 * "ad_archetype" intent extras to it as fragment arguments. Back presses go first to the first
 * attached fragment when it implements BackHandlingFragment; only if it does not handle the press
 * does the default back behaviour run.
 */
package cn.m4399.ad.control.ui;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import cn.m4399.support.ResourceFinder;

public class VideoLandActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFormat(PixelFormat.TRANSPARENT);
        setContentView(ResourceFinder.layoutId("m4399ad_activity_video_main"));
        setupVideoFragment();
    }

    private void setupVideoFragment() {
        Bundle extras = new Bundle();
        extras.putSerializable("ad_material",
                getIntent().getSerializableExtra("ad_material"));
        extras.putSerializable("ad_archetype",
                getIntent().getSerializableExtra("ad_archetype"));
        Fragment playing = new VideoFragment();
        playing.setArguments(extras);

        // Add the playing fragment.
        getSupportFragmentManager().beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .replace(ResourceFinder.viewId("m4399ad_id_activity_video_main"), playing)
                .commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // Checks only the first fragment in the manager's list.
        Fragment fragment = getSupportFragmentManager().getFragments().get(0);
        if (fragment instanceof BackHandlingFragment &&
                ((BackHandlingFragment) fragment).handleBackPressed()) {
            return;
        }

        // Reached when that fragment is not a BackHandlingFragment or declines the press.
        super.onBackPressed();
    }
}
