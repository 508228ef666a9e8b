/*
 * Turns raw touches on a view into tap, long-press and repeating callbacks for an OnEventListener.
 * Every event first goes to a GestureDetectorCompat whose callbacks are this object, so
 * onSingleTapUp and onLongPress run while touchedView still holds the view. A long press posts a
 * self-rescheduling Runnable on a Handler, and ACTION_UP or ACTION_CANCEL removes it, which ends
 * the repeats.
 */
package com.atlassian.mobilekit.emoji.picker

import android.content.Context
import android.os.Handler
import android.view.GestureDetector
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat

/**
 * This class is a basic touch listener that accepts single tap
 * and long press events. If there is a long press event it
 * will continue to send events at an interval if the user
 * has not yet unpressed.
 */
internal class RepeatableTouchListener(context: Context, private val intervalMillis: Long, private val eventListener: OnEventListener) : GestureDetector.SimpleOnGestureListener(), View.OnTouchListener {

    interface OnEventListener {
        fun onSingleTap()
        fun onLongPress()
        fun onRepeatedEvent()
    }

    companion object

    /**
     * Handler() binds to the Looper of the thread that constructs the listener, so the listener
     * must be built on a thread with a Looper, normally the main thread.
     */
    private val handler = Handler()
    private val gestureDetector = GestureDetectorCompat(context, this)
    private var touchedView: View? = null
    /**
     * Reposts itself before notifying, so calls keep arriving every intervalMillis until
     * removeCallbacks runs; with the 60 ms default, a one-second hold after the long press gives
     * about 16 repeats.
     */
    private val repeatableTask = object : Runnable {
        override fun run() {
            handler.postDelayed(this, intervalMillis)
            eventListener.onRepeatedEvent()
        }
    }

    constructor(context: Context, eventListener: OnEventListener) :
        this(context, 60L, eventListener)

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        touchedView = view
        // The detector gets the event before the action switch, so its callbacks run before
        // touchedView is cleared on ACTION_UP.
        gestureDetector.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                view.isPressed = true
                handler.removeCallbacks(repeatableTask)
                // Returning true claims the gesture, so the later events of the same touch reach
                // this listener.
                return true
            }

            MotionEvent.ACTION_UP -> {
                handler.removeCallbacks(repeatableTask)
                view.isPressed = false
                touchedView = null
            }

            MotionEvent.ACTION_CANCEL -> {
                handler.removeCallbacks(repeatableTask)
                view.isPressed = false
                touchedView = null
            }
        }
        return false
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        eventListener.onSingleTap()
        touchedView!!.performClick()
        touchedView!!.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        return false
    }

    override fun onLongPress(e: MotionEvent) {
        eventListener.onLongPress()
        handler.post(repeatableTask)
        touchedView!!.performLongClick()
    }
}
