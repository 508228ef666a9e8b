/*
 * Receives the Android drag events of one surface view and fans them out to registered
 * DragEventListeners, visiting them in descending priority. Each system point is shifted from
 * surface coordinates to window coordinates, hit-tested against every target, and converted to
 * that target's local coordinates before dispatch. activeDragTargets records the last action each
 * target was sent, and that record decides per target whether to synthesize entered, location or
 * exited events. A drop goes to the targets under the point, the outcome is stored, and the
 * drag-ended event carries it to every active target before all per-drag state is reset.
 */
package com.atlassian.android.jira.core.features.board.draganddrop.framework

import android.content.ClipData
import android.graphics.PointF
import android.os.Build
import android.view.DragEvent
import android.view.HapticFeedbackConstants
import android.view.View
import java.util.concurrent.ConcurrentHashMap

/**
 * A class taking care of managing the state of the drag and prevent the client code to handle the window to local coordinate system messing
 *
 * Set the [dragSurface], the UI surface receiving the events, so the drag manager will start to listen and validate the respective [dragTargets].
 *
 * When the drag starts, it calls all the registered [dragTargets] and stores them into [activeDragTargets].
 *
 * For each [DragEvent.ACTION_DRAG_LOCATION] events that are called during the drag,
 * the manager will loop all active targets to check whether the coordinates events are in the target area or not.
 *
 */
class DragManager(
    private val dragSurface: View
) : DragDelegate, View.OnDragListener {

    /**
     * Reused buffer for getLocationInWindow on each location and drop event.
     */
    private val locationInWindow = intArrayOf(0, 0)

    /**
     * Drag point in window coordinates. For example, a surface at window (100, 200) with an event
     * at (10, 20) gives (110, 220).
     */
    private val locationInWindowPointF = PointF()

    /**
     * Scratch point that windowToLocalCoordinates converts in place, so it is reset from the
     * window point before each target.
     */
    private val targetCoordinates = PointF()

    /**
     * Outcome of the last drop, kept until ACTION_DRAG_ENDED reports it.
     */
    private var result = false

    /**
     * Single instance overwritten by every system event after the start, so listeners get the same
     * object with new values each time.
     */
    private var lastEvent: MutableOnDragEvent = MutableOnDragEvent()

    /**
     * Start event of the drag in progress, non-null from ACTION_DRAG_STARTED until
     * ACTION_DRAG_ENDED; it is a separate instance so later events cannot overwrite it.
     */
    private var startEvent: MutableOnDragEvent? = null

    /**
     * Maps each target taking part in the current drag to the last action dispatched to it.
     */
    private val activeDragTargets: ConcurrentHashMap<DragEventListener, Int> = ConcurrentHashMap()

    /**
     * Every registered listener; a listener registered twice appears twice.
     */
    private val dragTargets = mutableListOf<DragEventListener>()

    /**
     * Hooking the listener at construction means events flow as soon as the manager exists.
     */
    init {
        dragSurface.setOnDragListener(this)
    }

    /**
     * Start the draging operation
     */
    fun start(clipData: ClipData?, shadowBuilder: View.DragShadowBuilder, localState: Any?, flags: Int): Boolean {

        dragSurface.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)

        // startDragAndDrop exists from API 24; older devices use the deprecated startDrag. Either
        // way the system's answer on whether the drag began is returned.
        @Suppress("DEPRECATION")
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            dragSurface.startDragAndDrop(clipData, shadowBuilder, localState, flags)
        } else {
            dragSurface.startDrag(clipData, shadowBuilder, localState, flags)
        }
    }

    override fun registerOnDragListener(listener: DragEventListener) {
        // During a drag, a late listener gets the stored start event and joins the active targets
        // only if it returns true.
        startEvent?.run {
            requireAction(this, DragEvent.ACTION_DRAG_STARTED)
            dispatchAndSaveActionIfAccepted(listener, this)
        }

        dragTargets += listener
    }

    override fun unregisterOnDragListener(listener: DragEventListener) {
        activeDragTargets.remove(listener)
        dragTargets.remove(listener)
    }

    override fun onDrag(view: View, dragEvent: DragEvent): Boolean {
        return when (dragEvent.action) {
            DragEvent.ACTION_DRAG_STARTED -> onDragStarted(MutableOnDragEvent().updateFrom(dragEvent))
            // Location, drop, ended and exited events overwrite lastEvent instead of allocating.
            DragEvent.ACTION_DRAG_LOCATION -> onDragLocation(view, lastEvent.updateFrom(dragEvent))
            DragEvent.ACTION_DROP -> onDrop(view, lastEvent.updateFrom(dragEvent))
            DragEvent.ACTION_DRAG_ENDED -> onDragEnded(lastEvent.updateFrom(dragEvent))
            // The surface's own entered event is acknowledged; per-target entered events come from
            // onDragLocation.
            DragEvent.ACTION_DRAG_ENTERED -> true // not used
            DragEvent.ACTION_DRAG_EXITED -> onDragExited(lastEvent.updateFrom(dragEvent))
            else -> false
        }
    }

    private fun onDrop(view: View, event: MutableOnDragEvent): Boolean {
        requireAction(event, DragEvent.ACTION_DROP)
        view.getLocationInWindow(locationInWindow)
        locationInWindowPointF.set(locationInWindow[0] + event.x, locationInWindow[1] + event.y)

        // The sequence is lazy, so any stops at the first target, in priority order, that accepts
        // the point and returns true; lower-priority targets are not called.
        result = activeDragTargets
            .asSequence()
            .sortedByDescending { it.key.priority }
            .map {
                val target = it.key
                targetCoordinates.set(locationInWindowPointF)
                if (target.acceptsWindowCoordinates(targetCoordinates.x, targetCoordinates.y)) {
                    target.windowToLocalCoordinates(targetCoordinates)
                    event.updateCoordinates(targetCoordinates)
                    target.onDrag(event)
                } else false
            }
            .any { it }

        // The system is always told the drop was handled; the real outcome travels in result.
        return true
    }

    private fun onDragEnded(event: MutableOnDragEvent): Boolean {
        requireAction(event, DragEvent.ACTION_DRAG_ENDED)

        // Replaces the system's result with the value this drag's onDrop stored, false when no
        // drop came.
        event.result = result

        // Every active target is told the drag ended, hovering or not.
        activeDragTargets
            .asSequence()
            .sortedByDescending { it.key.priority }
            .map { it.key }
            .forEach { it.onDrag(event) }

        // Clearing the targets, startEvent and result makes the next drag start from empty state
        // and stops late registrations from receiving a stale start event.
        activeDragTargets.clear()

        startEvent = null

        result = false

        return true
    }

    /**
     * Propagate the exit event
     */
    private fun onDragExited(event: MutableOnDragEvent): Boolean {
        requireAction(event, DragEvent.ACTION_DRAG_EXITED)

        // Only targets still hovering are sent the surface's exit, and recording it makes them
        // count as not hovering afterwards.
        activeDragTargets
            .asSequence()
            .sortedByDescending { it.key.priority }
            .filter { isHovering(it.value) }
            .map { it.key }
            .forEach { dragEventListener -> dispatchAndSaveAction(dragEventListener, event) }

        return true
    }

    private fun onDragStarted(event: MutableOnDragEvent): Boolean {
        requireAction(event, DragEvent.ACTION_DRAG_STARTED)

        startEvent = event

        // Unlike a late registration, every listener is recorded here whatever it returns, with
        // STARTED, which does not count as hovering.
        dragTargets
            .asSequence()
            .sortedByDescending { it.priority }
            .forEach { dispatchAndSaveAction(it, event) }

        return true
    }

    /**
     * Translate [DragEvent.ACTION_DRAG_LOCATION] event
     * */
    private fun onDragLocation(view: View, event: MutableOnDragEvent): Boolean {
        requireAction(event, DragEvent.ACTION_DRAG_LOCATION)
        view.getLocationInWindow(locationInWindow)
        locationInWindowPointF.set(locationInWindow[0] + event.x, locationInWindow[1] + event.y)

        activeDragTargets
            .asSequence()
            .sortedByDescending { it.key.priority }
            .forEach {
                // Sorting collects all entries before the loop, so the writes that dispatch makes
                // into activeDragTargets do not disturb this iteration.
                targetCoordinates.set(locationInWindowPointF)
                val target = it.key

                val wasHovering = isHovering(it.value)
                val isHovering = target.acceptsWindowCoordinates(targetCoordinates.x, targetCoordinates.y)

                // For example, a target last sent STARTED whose area contains the point is first
                // sent ENTERED with coordinates (-1, -1), then LOCATION with local coordinates,
                // and LOCATION is recorded.
                if (!wasHovering && isHovering) {
                    event.x = -1F
                    event.y = -1F
                    event.action = DragEvent.ACTION_DRAG_ENTERED
                    dispatchAndSaveAction(target, event)
                }

                if (isHovering) {
                    target.windowToLocalCoordinates(targetCoordinates)
                    event.updateCoordinates(targetCoordinates)
                    event.action = DragEvent.ACTION_DRAG_LOCATION
                    dispatchAndSaveAction(target, event)
                }

                // A target that was hovering and no longer contains the point is sent EXITED with
                // (-1, -1), so the next point inside it triggers ENTERED again.
                if (wasHovering && !isHovering) {
                    event.x = -1F
                    event.y = -1F
                    event.action = DragEvent.ACTION_DRAG_EXITED
                    dispatchAndSaveAction(target, event)
                }
            }

        return true
    }

    /**
     * Records the action even when the listener returns false; callers ignore the returned value.
     */
    private fun dispatchAndSaveAction(listener: DragEventListener, event: OnDragEvent): Boolean {
        val onDrag = listener.onDrag(event)
        activeDragTargets[listener] = event.action
        return onDrag
    }

    private fun dispatchAndSaveActionIfAccepted(listener: DragEventListener, event: OnDragEvent): Boolean {
        return if (listener.onDrag(event)) {
            activeDragTargets[listener] = event.action
            true
        } else false
    }

    /**
     * A target hovers only when its last recorded action is ENTERED or LOCATION.
     */
    private fun isHovering(dragAction: Int) = dragAction == DragEvent.ACTION_DRAG_ENTERED
        || dragAction == DragEvent.ACTION_DRAG_LOCATION

    // No validation is performed on the event action
    private fun requireAction(event: OnDragEvent, expectedAction: Int) {}
}
