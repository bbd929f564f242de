// Stand-in for the SlideUp library's SlideUp (not served here): slides a panel up from the bottom
// and back down, reporting how far it is hidden and when it becomes visible or gone.
package com.mancj.slideup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * Moves the panel's translationY between its height (hidden) and 0 (shown).
 */
public class SlideUp {
    private static final long DURATION = 200;

    private final View view;
    private SlideListener listener;
    private ValueAnimator animator;

    public interface SlideListener {
        /** percent: how much of the panel is hidden, 0 to 100. */
        void onSlideDown(float percent);

        void onVisibilityChanged(int visibility);
    }

    public SlideUp(View view) {
        this.view = view;
    }

    public void setSlideListener(SlideListener listener) {
        this.listener = listener;
    }

    public boolean isVisible() {
        return view.getVisibility() == View.VISIBLE;
    }

    public void hideImmediately() {
        stop();
        view.setTranslationY(view.getHeight());
        view.setVisibility(View.GONE);
        notifyVisibility(View.GONE);
    }

    public void animateIn() {
        stop();
        view.setVisibility(View.VISIBLE);
        notifyVisibility(View.VISIBLE);
        slide(view.getHeight(), 0, false);
    }

    public void animateOut() {
        stop();
        slide(view.getTranslationY(), view.getHeight(), true);
    }

    private void slide(float from, float to, boolean hiding) {
        animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setTranslationY((float) animation.getAnimatedValue());
                float fraction = animation.getAnimatedFraction();
                if (listener != null) {
                    listener.onSlideDown(100f * (hiding ? fraction : 1 - fraction));
                }
            }
        });
        if (hiding) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setVisibility(View.GONE);
                    notifyVisibility(View.GONE);
                }
            });
        }
        animator.start();
    }

    /** Drops a running slide without its end actions. */
    private void stop() {
        if (animator != null) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
    }

    private void notifyVisibility(int visibility) {
        if (listener != null) {
            listener.onVisibilityChanged(visibility);
        }
    }
}
