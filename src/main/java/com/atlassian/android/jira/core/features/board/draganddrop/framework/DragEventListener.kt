/*
 * Contract for a drag target that filters and converts window coordinates, handles events and
 * reports a priority.
 */
package com.atlassian.android.jira.core.features.board.draganddrop.framework

import android.graphics.PointF

interface DragEventListener {
    fun acceptsWindowCoordinates(x: Float, y: Float): Boolean
    fun windowToLocalCoordinates(coordinates: PointF)
    fun onDrag(dragEvent: OnDragEvent): Boolean
    val priority: Int
}
