/*
 * Maps a column's drag-and-drop role, plus whether the drag is hovering, to the delegate's visual
 * state.
 */
@file:JvmName("ColumnTargetControllerKt")

package com.atlassian.android.jira.core.features.board.draganddrop

import android.view.DragEvent.ACTION_DRAG_ENTERED
import android.view.DragEvent.ACTION_DRAG_LOCATION
import com.atlassian.android.jira.core.features.board.draganddrop.ColumnDndState.Inactive
import com.atlassian.android.jira.core.features.board.draganddrop.ColumnDndState.RankTarget
import com.atlassian.android.jira.core.features.board.draganddrop.ColumnDndState.TransitionSource
import com.atlassian.android.jira.core.features.board.draganddrop.ColumnDndState.TransitionTarget
import com.atlassian.android.jira.core.features.board.draganddrop.ColumnTargetController.Delegate.State.Invisible
import com.atlassian.android.jira.core.features.board.draganddrop.ColumnTargetController.Delegate.State.Visible
import com.atlassian.android.jira.core.features.board.draganddrop.framework.OnDragEvent

/**
 * Only entering and moving within the target count as hovering; drag start, exit and drop do not.
 */
private val hoveringAction = intArrayOf(
    ACTION_DRAG_ENTERED,
    ACTION_DRAG_LOCATION
)

internal fun OnDragEvent.isHovering() = action in hoveringAction

/**
 * Only a transition target under a hovering drag is Visible. Disabled passes through unchanged,
 * and rank-target, source and inactive columns stay Invisible.
 */
internal fun toColumnTargetState(dropTargetState: ColumnDndState, isHovering: Boolean) = when (dropTargetState) {
    RankTarget,
    TransitionSource,
    Inactive -> Invisible
    ColumnDndState.Disabled -> ColumnTargetController.Delegate.State.Disabled
    TransitionTarget -> if (isHovering) Visible else Invisible
}
