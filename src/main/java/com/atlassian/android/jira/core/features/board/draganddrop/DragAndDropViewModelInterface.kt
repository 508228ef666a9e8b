/*
 * Defines what the board's drag-and-drop UI needs from its view model. It covers starting and
 * cancelling a drag, reporting a drop at a column location with an optional rank, offering
 * transitions to pick from, and recording analytics for completed or cancelled transitions.
 */
package com.atlassian.android.jira.core.features.board.draganddrop

import androidx.lifecycle.LiveData
import com.atlassian.android.jira.core.features.board.data.BoardIssue
import com.atlassian.android.jira.core.features.board.presentation.BoardViewModelInterface
import com.atlassian.android.jira.core.features.board.presentation.state.ColumnLocation
import com.atlassian.android.jira.core.features.issue.common.field.common.data.Rank
import com.atlassian.android.jira.core.features.issue.view.transition.Transition

interface DragAndDropViewModelInterface {

    fun startDragAndDrop(draggedIssue: BoardIssue)

    fun cancelDragAndDrop()

    fun trackEventOnIssueTransitionCancelled()

    fun issueDropped(location: ColumnLocation, rank: Rank?)

    fun trackEventOnIssueTransition(
        issueId: Long,
        rank: Rank?,
        transitionAttributes: BoardViewModelInterface.Event.TransitionIssue.TransitionAttributeMeta?,
        error: Throwable? = null
    )

    fun selectTransitionOption(transition: Transition)

    /**
     * Observed by TransitionOptionsDialogFragment, which shows each emitted list and passes the
     * tapped entry to selectTransitionOption.
     */
    val transitionOptions: LiveData<List<Transition>>
}
