/*
 * Classifies flings into four swipe directions and reports them to an optional
 * SimpleSwipeListener. A gesture counts only if it moves over 100 pixels along its main axis
 * faster than 200 pixels per second.
 */
package com.welvidor.euro2016puzzle.ui.util.instrumentation;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class SwipeDetector extends GestureDetector.SimpleOnGestureListener {

    private static final int  SWIPE_MIN_DISTANCE           = 100;
    private static final int  SWIPE_THRESHOLD_VELOCITY     = 200;
    private SimpleSwipeListener mSimpleSwipeListener;

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true consumes the down event, so the touch listener keeps receiving the rest
        // of the gesture.
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // The larger displacement picks the axis; equal distances go to the vertical branch.
        if (Math.abs(e1.getX() - e2.getX()) > Math.abs(e1.getY() - e2.getY())) {
            // Start minus end being positive means the finger moved left. For example, x going
            // from 500 to 350 gives 150, which is over 100, so this is a right-to-left swipe if
            // the speed exceeds 200.
            if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE &&
                    Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                if (mSimpleSwipeListener != null) mSimpleSwipeListener.onRightToLeftSwipe();
                return true;
            } else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE &&
                    Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                if (mSimpleSwipeListener != null) mSimpleSwipeListener.onLeftToRightSwipe();
                return true;
            }
        } else {
            if (e1.getY() - e2.getY() > SWIPE_MIN_DISTANCE &&
                    Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY) {
                if (mSimpleSwipeListener != null) mSimpleSwipeListener.onBottomToTopSwipe();
                return true;
            } else if (e2.getY() - e1.getY() > SWIPE_MIN_DISTANCE &&
                    Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY) {
                if (mSimpleSwipeListener != null) mSimpleSwipeListener.onTopToBottomSwipe();
                return true;
            }
        }
        // Short or slow flings fall through here unhandled.
        return false;
    }

    public void setSimpleSwipeListener(SimpleSwipeListener simpleSwipeListener) {
        this.mSimpleSwipeListener = simpleSwipeListener;
    }

    public interface SimpleSwipeListener {
        void onLeftToRightSwipe();
        void onRightToLeftSwipe();
        void onTopToBottomSwipe();
        void onBottomToTopSwipe();
    }
}
