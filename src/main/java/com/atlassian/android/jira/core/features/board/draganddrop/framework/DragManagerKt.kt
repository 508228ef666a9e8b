/*
 * Extension helpers that copy a system DragEvent into a reusable MutableOnDragEvent or overwrite
 * only its coordinates, each returning the same instance so DragManager can chain the call into
 * dispatch.
 */
package com.atlassian.android.jira.core.features.board.draganddrop.framework

import android.graphics.PointF
import android.view.DragEvent

internal fun MutableOnDragEvent.updateFrom(dragEvent: DragEvent): MutableOnDragEvent = this.apply {
    x = dragEvent.x
    y = dragEvent.y
    action = dragEvent.action
    result = dragEvent.result
    localState = dragEvent.localState
    clipData = dragEvent.clipData
}

internal fun MutableOnDragEvent.updateCoordinates(coordinates: PointF): MutableOnDragEvent = this.apply {
    x = coordinates.x
    y = coordinates.y
}
