/*
 * Turns drag-and-drop events over a RecyclerView into synthetic touch events for an
 * AutoScrollHelper, so the list scrolls by itself while a dragged item hovers near its edges.
 * onDrag records a down time on enter. It feeds a DOWN and then MOVE events on location updates,
 * and sends a CANCEL on exit or end to stop the helper. The helper scrolls back through
 * scrollTargetBy, which scales each step and routes it through nested scrolling.
 */
package com.atlassian.android.jira.core.features.board.draganddrop

import android.os.SystemClock
import android.view.DragEvent.ACTION_DRAG_ENDED
import android.view.DragEvent.ACTION_DRAG_ENTERED
import android.view.DragEvent.ACTION_DRAG_EXITED
import android.view.DragEvent.ACTION_DRAG_LOCATION
import android.view.MotionEvent
import androidx.core.view.ViewCompat
import androidx.core.widget.AutoScrollHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL
import androidx.recyclerview.widget.LinearLayoutManager.VERTICAL
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.features.board.draganddrop.framework.OnDragEvent

class DragAndDropScroller(
    private val targetView: RecyclerView,
    private val scrollSpeedMultiplier: Float = 1.5f
) {

    /**
     * The shared down time for every synthetic event in one drag; it is 0 until the first enter.
     */
    private var downTime = 0L

    private val autoScrollHelper = object : AutoScrollHelper(targetView) {

        private val consumed = IntArray(2)

        // Computed on the first scroll, so the layout manager must be set by then; any manager
        // that is not a LinearLayoutManager throws.
        private val scrollAxis: Int by lazy {
            val lm = requireNotNull(targetView.layoutManager)
            if (lm !is LinearLayoutManager) throw IllegalArgumentException("unsupported layout manager (${lm.javaClass.simpleName})")
            when (lm.orientation) {
                HORIZONTAL -> ViewCompat.SCROLL_AXIS_HORIZONTAL
                VERTICAL -> ViewCompat.SCROLL_AXIS_VERTICAL
                else -> throw IllegalArgumentException("unknown orientation (${lm.orientation})")
            }
        }

        override fun canTargetScrollVertically(direction: Int) = targetView.canScrollVertically(direction)

        override fun canTargetScrollHorizontally(direction: Int) = targetView.canScrollHorizontally(direction)

        // Example: with yOffset 10 and multiplier 1.5 the step is 15; if a parent consumes 4 in
        // the pre-scroll, the list scrolls 11. Scaling truncates toward zero, so 3 becomes 4 and
        // -3 becomes -4.
        override fun scrollTargetBy(xOffset: Int, yOffset: Int) {
            // scale the offsets by the speed multiplier
            val adjustedXOffset = (xOffset * scrollSpeedMultiplier).toInt()
            val adjustedYOffset = (yOffset * scrollSpeedMultiplier).toInt()

            // dispatch through nested scrolling so parents can consume part of the scroll
            targetView.startNestedScroll(scrollAxis)
            targetView.dispatchNestedPreScroll(adjustedXOffset, adjustedYOffset, consumed, null)
            targetView.scrollBy(adjustedXOffset - consumed[0], adjustedYOffset - consumed[1])
            targetView.dispatchNestedScroll(adjustedXOffset - consumed[0], adjustedYOffset - consumed[1], 0, 0, null)
            // Closes the nested scroll opened above, so each step is a complete start, pre-scroll,
            // scroll and stop sequence.
            targetView.stopNestedScroll()
        }
    }

    /**
     * The outer switch; location updates copy it back into the helper, so exit and end disable the
     * helper only until the next update.
     */
    var isEnabled = true
        set(value) {
            field = value
            autoScrollHelper.isEnabled = value
        }

    fun onDrag(event: OnDragEvent) {
        when (event.action) {
            // Only the time is recorded here; the helper starts with the next location update.
            ACTION_DRAG_ENTERED -> downTime = SystemClock.uptimeMillis()

            ACTION_DRAG_ENDED -> {
                val touchEvent = MotionEvent.obtain(
                    downTime,
                    SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_CANCEL,
                    event.x,
                    event.y,
                    0
                )
                // The cancel goes in while the helper is still enabled, because a disabled helper
                // ignores touches.
                autoScrollHelper.onTouch(targetView, touchEvent)
                autoScrollHelper.isEnabled = false
            }

            ACTION_DRAG_EXITED -> {
                val touchEvent = MotionEvent.obtain(
                    downTime,
                    SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_CANCEL,
                    event.x,
                    event.y,
                    0
                )
                autoScrollHelper.onTouch(targetView, touchEvent)
                autoScrollHelper.isEnabled = false
            }

            // The event is built before the helper is re-enabled from isEnabled. So while the
            // helper is disabled (first update after enter or exit), it is a DOWN stamped at
            // downTime, and later updates are MOVEs at the current time.
            ACTION_DRAG_LOCATION ->
                MotionEvent.obtain(
                    downTime,
                    if (autoScrollHelper.isEnabled) SystemClock.uptimeMillis() else downTime,
                    if (autoScrollHelper.isEnabled) MotionEvent.ACTION_MOVE else MotionEvent.ACTION_DOWN,
                    event.x,
                    event.y,
                    0
                ).also { touchEvent ->
                    autoScrollHelper.isEnabled = isEnabled
                    autoScrollHelper.onTouch(targetView, touchEvent)
                }
        }
    }
}
