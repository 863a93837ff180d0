/*
 * Both directions animate the alpha of the activity's android.R.id.content view over ms
 * milliseconds through fade. enter runs from 0 to 1 and reports to the caller's listener; exit
 * runs from 1 to 0 and finishes the activity only from onAnimationEnd.
 */
package cn.m4399.support.transition;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;

/**
 * Fades an activity's content in when it enters and out before it finishes.
 */
public class ActivityTransition {

    public static void enter(Activity activity, long ms, Animator.AnimatorListener listener) {
        fade(activity, ms, 0f, 1f, listener);
    }

    public static void exit(final Activity activity, long ms) {
        fade(activity, ms, 1f, 0f, new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Animator.cancel also calls onAnimationEnd, so a canceled exit still finishes the
                // activity.
                activity.finish();
            }
        });
    }

    private static void fade(Activity activity, long ms, float from, float to, Animator.AnimatorListener listener) {
        View content = activity.findViewById(android.R.id.content);
        ObjectAnimator animator = ObjectAnimator.ofFloat(content, "alpha", from, to).setDuration(ms);
        animator.addListener(listener);
        animator.start();
    }
}
