/*
 * Gesture listener that accepts every touch-down and treats a fling as handled only when it is
 * mostly horizontal and passes both the distance and speed thresholds.
 */
package com.prilaria.wordoffice.file.reader.ads2;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class SwipeListener extends GestureDetector.SimpleOnGestureListener {

  private static final int SWIPE_MIN_DISTANCE = 100;
  private static final int SWIPE_MIN_VELOCITY = 100;

  final GestureHost host;

  private SwipeListener(GestureHost host) {
    this.host = host;
  }

  SwipeListener(GestureHost host, GestureHostImpl impl) {
    this(host);
  }

  @Override
  public boolean onDown(MotionEvent evt) {
    // Returning true claims the gesture; without it GestureDetector would not deliver the later
    // fling.
    return true;
  }

  @Override
  public boolean onFling(MotionEvent start, MotionEvent stop, float velocityX, float velocityY) {
    float dx = stop.getX() - start.getX();
    float dy = stop.getY() - start.getY();

    // Example: dx = 150, dy = 40, velocityX = 300 passes; dx = 90 fails the 100-pixel distance
    // check.
    if (Math.abs(dx) > Math.abs(dy) && Math.abs(dx) > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_MIN_VELOCITY) {
      return true;
    }

    return false;

  }
}
