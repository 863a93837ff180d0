package cn.m4399.support.transition;

import android.animation.AnimatorListenerAdapter;

/**
 * An AnimatorListener whose methods do nothing unless overridden.
 */
public class SimpleAnimatorListener extends AnimatorListenerAdapter {
}
