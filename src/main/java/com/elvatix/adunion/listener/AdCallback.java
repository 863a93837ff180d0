/*
 * AdAdapter.loadAd reports through it: a loaded view, a failure message, a click or a close.
 */
package com.elvatix.adunion.listener;

import android.view.View;

/**
 * What an ad adapter tells its caller.
 */
public interface AdCallback {
    void onSuccess(View view);

    void onFail(String message);

    void onClick();

    void onClose();
}
