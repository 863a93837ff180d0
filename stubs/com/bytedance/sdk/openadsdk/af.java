/*
 * Stand-in for the TT ad platform's express feed ad. e() renders it at the slot's express size
 * (renderError, when set, makes rendering fail with it); a tap on its view is a click, and its
 * dislike button chooses "not interested".
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class af {
    public static String renderError;
    private final FrameLayout view;
    private final a_2 slot;
    private b listener;
    private n.a dislike;

    af(Activity activity, a_2 slot) {
        this.slot = slot;
        view = new FrameLayout(activity);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.a(v, d());
            }
        });
        TextView dislikeButton = new TextView(activity);
        dislikeButton.setText("Not interested");
        dislikeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dislike.onSelected(0, "Not interested");
            }
        });
        view.addView(dislikeButton);
    }

    public void a(b interactionListener) {
        listener = interactionListener;
    }

    public void a(Activity activity, n.a callback) {
        dislike = callback;
    }

    /** The interaction type: 4, an app download. */
    public int d() {
        return 4;
    }

    public void a(t downloadListener) {
    }

    public void a(int slideIntervalTime) {
    }

    public void e() {
        if (renderError != null) {
            listener.a(view, renderError, 107);
        } else {
            listener.a(view, slot.expressWidth, slot.expressHeight);
        }
    }

    public interface b {
        void a(View view, int type);

        void b(View view, int type);

        void a(View view, String msg, int code);

        void a(View view, float width, float height);
    }
}
