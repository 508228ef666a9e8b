/*
 * Turns touches into three callbacks: a single tap, a long press, and a repeated event every
 * interval (60 ms by default) from the long press until the finger lifts or the gesture is
 * cancelled. Each event first goes to a GestureDetectorCompat that calls back into this same
 * object, and then its raw action sets the pressed state and stops any repeating. touchedView
 * holds the view of the current gesture.
 */
package com.atlassian.mobilekit.module.emoji.picker;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;

class RepeatableTouchListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {
    /**
     * The no-argument Handler uses the looper of the thread that builds it, so the repeats run on
     * that thread.
     */
    private final Handler handler = new Handler();
    private final long intervalMillis;
    private final OnEventListener eventListener;
    private final GestureDetectorCompat gestureDetector;
    /**
     * Reposts itself before notifying, so it keeps firing every intervalMillis until
     * removeCallbacks is called on ACTION_UP or ACTION_CANCEL.
     */
    private final Runnable repeatableTask = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(this, intervalMillis);
            eventListener.onRepeatedEvent();
        }
    };
    private View touchedView;

    RepeatableTouchListener(Context context, OnEventListener eventListener) {
        this(context, 60L, eventListener);
    }

    RepeatableTouchListener(Context context, long intervalMillis, OnEventListener eventListener) {
        this.eventListener = eventListener;
        this.intervalMillis = intervalMillis;
        this.gestureDetector = new GestureDetectorCompat(context, this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        touchedView = view;
        // The detector runs before the switch, so onSingleTapUp still sees touchedView before
        // ACTION_UP clears it.
        gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                view.setPressed(true);
                // Stops any repeat left over from an earlier gesture; returning true makes sure
                // the rest of this gesture's events arrive.
                handler.removeCallbacks(repeatableTask);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(repeatableTask);
                view.setPressed(false);
                touchedView = null;
                return false;
        }
        return false;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        eventListener.onSingleTap();
        // The click and the haptic feedback go to the view being touched.
        touchedView.performClick();
        touchedView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        eventListener.onLongPress();
        // Posted rather than run at once, so the first repeat happens on the next pass of the
        // looper.
        handler.post(repeatableTask);
        touchedView.performLongClick();
    }

    interface OnEventListener {

        void onSingleTap();

        void onLongPress();

        void onRepeatedEvent();
    }
}
