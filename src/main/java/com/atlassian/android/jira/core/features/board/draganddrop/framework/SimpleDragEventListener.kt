/*
 * Adapts a lambda and a TargetCoordinateHelper.Target into a DragEventListener: every event goes
 * to the lambda, whose return value becomes the listener's answer, while hit testing and
 * window-to-local conversion go to a helper built from the same target.
 */
package com.atlassian.android.jira.core.features.board.draganddrop.framework

import android.graphics.PointF
import android.view.View

/**
 * A [DragEventListener] that forwards every event to [onDragEvent] and
 * delegates the coordinate handling to a [TargetCoordinateHelper] for the [target].
 */
class SimpleDragEventListener(private val target: TargetCoordinateHelper.Target, private val onDragEvent: (OnDragEvent) -> Boolean) : DragEventListener {

    /**
     * Read from the target on each access, so DragManager sorts by the target's current priority.
     */
    override val priority: Int
        get() = target.priority

    private val coordinateHelper = TargetCoordinateHelper(this.target)

    /**
     * Builds the target from a View via TargetCoordinateHelper.Target.from.
     */
    constructor(view: View, onDragEvent: (OnDragEvent) -> Boolean) : this(
        TargetCoordinateHelper.Target.from(view),
        onDragEvent
    )

    override fun onDrag(dragEvent: OnDragEvent): Boolean = onDragEvent(dragEvent)

    override fun acceptsWindowCoordinates(x: Float, y: Float): Boolean {
        return coordinateHelper.acceptsWindowCoordinates(x, y)
    }

    override fun windowToLocalCoordinates(coordinates: PointF) {
        coordinateHelper.windowToLocalCoordinates(coordinates)
    }
}
