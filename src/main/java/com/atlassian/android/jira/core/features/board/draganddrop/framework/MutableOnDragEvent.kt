/*
 * Mutable OnDragEvent that DragManager overwrites in place; defaults are -1 coordinates and
 * action, false result, null state and clip data.
 */
package com.atlassian.android.jira.core.features.board.draganddrop.framework

import android.content.ClipData

internal data class MutableOnDragEvent(
    override var x: Float = -1F,
    override var y: Float = -1F,
    override var action: Int = -1,
    override var result: Boolean = false,
    override var localState: Any? = null,
    override var clipData: ClipData? = null
) : OnDragEvent
