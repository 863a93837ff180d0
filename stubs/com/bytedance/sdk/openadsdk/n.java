/*
 * Stand-in for the TT ad platform's dislike dialog callback.
 */
package com.bytedance.sdk.openadsdk;

public interface n {
    interface a {
        void onSelected(int position, String value);

        void onCancel();
    }
}
