/*
 * A start-drag listener that also receives the dragged item and its final position.
 */
package com.atlassian.android.jira.core.common.internal.presentation.drag

interface OnDragListener<in T> : OnStartDragListener {
    fun onStopDrag(item: T, toPosition: Int)
}
