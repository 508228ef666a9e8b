/*
 * Read-only view of a drag event for listeners; only localState can be reassigned.
 */
package com.atlassian.android.jira.core.features.board.draganddrop.framework

import android.content.ClipData

/**
 * Action are defined in [DragEvent]
 */
interface OnDragEvent {
    val x: Float

    val y: Float

    val action: Int

    val result: Boolean

    var localState: Any?

    val clipData: ClipData?
}
