package cn.m4399.ad.callback;

/**
 * Callback to apply ad events to the caller.
 */
public interface AdCallback {
    /* Ad initial state */
    int STATE_INIT = 0;
    /* Ad is in loading */
    int STATE_LOADING = 1;
    /* Ad is ready to render and show */
    int STATE_READY = 2;

    /**
     * Tap event callback.
     *
     * @param x Touch in X.
     * @param y Touch in Y.
     */
    void onTouch(float x, float y);

    /**
     * Close event callback.
     */
    void onClose();

    /**
     * State changed callback.
     *
     * @see #STATE_INIT
     * @see #STATE_LOADING
     * @see #STATE_READY
     */
    void onStateChanged(int state);
}
