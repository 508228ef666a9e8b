/*
 * Routes each drag event to a per-action callback. Each callback receives the current uptime, the
 * event position and the local state cast to T. The base callbacks return the constructor's
 * default answer unless a subclass overrides them, and actions without a callback return false.
 */
package com.atlassian.android.jira.core.features.board.draganddrop.framework

import android.os.SystemClock
import android.view.DragEvent

abstract class DragEventListenerAdapter<T : Any>(
    private val defaultAnswer: Boolean
) : DragEventListener {

    override fun onDrag(dragEvent: OnDragEvent): Boolean {
        return when (dragEvent.action) {

            // The event time comes from the uptime clock at the moment of dispatch, not from the
            // event itself.
            DragEvent.ACTION_DRAG_STARTED -> onStart(
                eventTime = SystemClock.uptimeMillis(),
                x = dragEvent.x,
                y = dragEvent.y,
                localState = dragEvent.localState as T
            )
            DragEvent.ACTION_DRAG_LOCATION -> onMove(
                eventTime = SystemClock.uptimeMillis(),
                x = dragEvent.x,
                y = dragEvent.y,
                localState = dragEvent.localState as T
            )
            DragEvent.ACTION_DROP -> onDrop(
                eventTime = SystemClock.uptimeMillis(),
                x = dragEvent.x,
                y = dragEvent.y,
                localState = dragEvent.localState as T
            )
            // Only the end callback also receives the event's result flag.
            DragEvent.ACTION_DRAG_ENDED -> onEnd(
                eventTime = SystemClock.uptimeMillis(),
                x = dragEvent.x,
                y = dragEvent.y,
                localState = dragEvent.localState as T,
                result = dragEvent.result
            )
            DragEvent.ACTION_DRAG_ENTERED -> onEnter(
                eventTime = SystemClock.uptimeMillis(),
                x = dragEvent.x,
                y = dragEvent.y,
                localState = dragEvent.localState as T
            )
            DragEvent.ACTION_DRAG_EXITED -> onExit(
                eventTime = SystemClock.uptimeMillis(),
                x = dragEvent.x,
                y = dragEvent.y,
                localState = dragEvent.localState as T
            )
            else -> {
                // Actions without a callback return false whatever the default answer is.
                false
            }
        }
    }

    /**
     * The base callbacks return defaultAnswer, so the constructor decides whether any callback a
     * subclass leaves alone accepts or declines. The generic T is erased at runtime, so the
     * localState cast in onDrag is not checked there. A local state of another type fails only
     * when an override uses it as T.
     */
    open fun onStart(eventTime: Long, x: Float, y: Float, localState: T): Boolean {
        return defaultAnswer
    }

    open fun onEnter(eventTime: Long, x: Float, y: Float, localState: T): Boolean {
        return defaultAnswer
    }

    open fun onMove(eventTime: Long, x: Float, y: Float, localState: T): Boolean {
        return defaultAnswer
    }

    open fun onExit(eventTime: Long, x: Float, y: Float, localState: T): Boolean {
        return defaultAnswer
    }

    open fun onDrop(eventTime: Long, x: Float, y: Float, localState: T): Boolean {
        return defaultAnswer
    }

    open fun onEnd(
        eventTime: Long,
        x: Float,
        y: Float,
        localState: T,
        result: Boolean
    ): Boolean {
        return defaultAnswer
    }
}
