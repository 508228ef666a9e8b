/*
 * Adapts an Android View to the Target interface. Position, size and scale are read live from the
 * view, and priority comes from a caching helper.
 */
package com.atlassian.android.jira.core.features.board.draganddrop.framework

import android.view.View

internal class ViewTarget(
    private val view: View
) : TargetCoordinateHelper.Target {
    private val priorityHelper = ViewPriorityHelper(view)

    private val locationBuffer = IntArray(2) { 0 }

    override val locationInWindow: IntArray
        get() {
            // Each read refills and returns the same buffer, so an array returned earlier changes
            // on the next read.
            view.getLocationInWindow(locationBuffer)
            return locationBuffer
        }

    override val scaleX: Float
        get() = view.scaleX

    override val scaleY: Float
        get() = view.scaleY

    override val width: Int
        get() = view.width

    override val height: Int
        get() = view.height

    override val priority: Int
        get() = priorityHelper.getPriority()
}
