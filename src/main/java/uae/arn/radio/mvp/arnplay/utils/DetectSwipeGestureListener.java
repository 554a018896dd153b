package uae.arn.radio.mvp.arnplay.utils;

import android.view.GestureDetector;
import android.view.MotionEvent;

import uae.arn.radio.mvp.MainActivity;

/**
 * Turns flings and taps on the player into MainActivity's swipe and tap calls. A fling counts as a
 * swipe when it travels at least MIN_SWIPE_DISTANCE pixels along its main axis at at least
 * MIN_SWIPE_VELOCITY pixels per second; the longer axis decides between horizontal and vertical.
 */
public class DetectSwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

    private static final int MIN_SWIPE_DISTANCE = 100;
    private static final int MIN_SWIPE_VELOCITY = 100;

    /**
     * Null until setActivity. Gestures that arrive before then are still consumed, but nothing is
     * called.
     */
    private MainActivity activity;

    public DetectSwipeGestureListener() {
    }

    public void setActivity(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Claims every gesture at its start, otherwise the detector reports no fling or tap.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // The fling can arrive without its start event; there is then no distance to measure.
        if (activity == null || e1 == null || e2 == null) {
            return false;
        }
        float deltaX = e2.getX() - e1.getX();
        float deltaY = e2.getY() - e1.getY();
        // A tie counts as horizontal. For example, deltaX = -150 and deltaY = 80 is horizontal,
        // and it is a left swipe if |velocityX| >= 100.
        if (Math.abs(deltaX) >= Math.abs(deltaY)) {
            if (Math.abs(deltaX) < MIN_SWIPE_DISTANCE || Math.abs(velocityX) < MIN_SWIPE_VELOCITY) {
                // Returning false leaves a short or slow fling unconsumed.
                return false;
            }
            if (deltaX < 0) {
                activity.swipeToLeftOccurred();
            } else {
                activity.swipeToRightOccurred();
            }
        } else {
            if (Math.abs(deltaY) < MIN_SWIPE_DISTANCE || Math.abs(velocityY) < MIN_SWIPE_VELOCITY) {
                return false;
            }
            // Screen y grows downward, so a negative deltaY is an upward swipe.
            if (deltaY < 0) {
                activity.swipeToUp();
            } else {
                activity.swipeToDown();
            }
        }
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (activity != null) {
            activity.singleTapOccurred(e);
        }
        // Taps are consumed even when no activity is set.
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (activity != null) {
            activity.doubleTapOccurred();
        }
        return true;
    }
}
