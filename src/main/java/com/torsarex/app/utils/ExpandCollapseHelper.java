/*
 * Animates a view's layout height between 0 and its content height over 300 ms. animateExpanding
 * makes the view visible, measures its natural height and grows it from 0. animateCollapsing
 * shrinks it from its current height to 0 and then hides it with GONE. Both rely on heightAnimator
 * to write each frame into the layout params and reset the height to WRAP_CONTENT at the end. The
 * caller's listener is added after the internal one.
 */
package com.torsarex.app.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * 视图展开/收起动画（改变高度），listener 可为 null。
 */
public class ExpandCollapseHelper {

    private static final long DURATION = 300;

    public static void animateExpanding(final View view, Animator.AnimatorListener listener) {
        // Made visible first so the growing height is drawn from the first frame.
        view.setVisibility(View.VISIBLE);
        // The laid-out width is used as an exact limit so wrapped content measures to its real
        // height; a view never laid out (width 0) is measured without a width limit.
        int width = view.getWidth() > 0 ? View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // An unbounded height measure yields the full content height, which becomes the
        // animation's end value.
        view.measure(width, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        ValueAnimator animator = heightAnimator(view, 0, view.getMeasuredHeight());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                // Switching back to WRAP_CONTENT lets the view follow later content changes
                // instead of keeping the last animated pixel value.
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.setLayoutParams(lp);
            }
        });
        if (listener != null) animator.addListener(listener);
        animator.start();
    }

    public static void animateCollapsing(final View view, Animator.AnimatorListener listener) {
        // Starts from the current on-screen height; a view not yet laid out has height 0, so
        // nothing visibly shrinks, but it still ends GONE.
        ValueAnimator animator = heightAnimator(view, view.getHeight(), 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Hidden before the height is restored, so resetting to WRAP_CONTENT does not make
                // the view reappear at full size.
                view.setVisibility(View.GONE);
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.setLayoutParams(lp);
            }
        });
        if (listener != null) animator.addListener(listener);
        animator.start();
    }

    private static ValueAnimator heightAnimator(final View view, int from, int to) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Reassigning the params after changing height is what requests a new layout each
                // frame; the view must already have layout params.
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                lp.height = (Integer) animation.getAnimatedValue();
                view.setLayoutParams(lp);
            }
        });
        return animator;
    }
}
