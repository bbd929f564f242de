/*
 * Pans its first child by touch drags, keeping the scroll offset between 0 and how far the child
 * overhangs the frame.
 */
package com.sysafen.docx.ui.viewer;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds one child at its full size and lets the user drag it both ways, within its bounds.
 */
public class TwoDScrollView extends FrameLayout {
    private float lastX;
    private float lastY;

    public TwoDScrollView(Context context) {
        super(context);
    }

    /** The child is measured unconstrained in both directions. */
    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
                                           int parentHeightMeasureSpec, int heightUsed) {
        // Measuring with UNSPECIFIED lets the child take its own full size, even when that is
        // larger than the frame. Without it the child would be squeezed to fit and nothing could
        // scroll.
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        child.measure(unspecified, unspecified);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getChildCount() == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                // Claiming the down event is what makes the move events that follow arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                View child = getChildAt(0);
                int maxX = Math.max(0, child.getWidth() - getWidth());
                int maxY = Math.max(0, child.getHeight() - getHeight());
                // If the finger moves 30 px left, 30 is added to scrollX. For example, a child
                // 1500 wide in a frame 1000 wide gives maxX 500; from scrollX 490 the new value
                // clamps to 500, and scrollBy moves by 10.
                int x = clamp(getScrollX() + (int) (lastX - event.getX()), maxX);
                int y = clamp(getScrollY() + (int) (lastY - event.getY()), maxY);
                scrollBy(x - getScrollX(), y - getScrollY());
                lastX = event.getX();
                lastY = event.getY();
                return true;
            default:
                return true;
        }
    }

    private static int clamp(int value, int max) {
        return Math.max(0, Math.min(value, max));
    }
}
