/*
 * Defines what a board screen's view model exposes: the current board state to observe, a separate
 * event stream for things the view must react to, and commands for loading the board, collapsing
 * swimlanes, inline issue creation and screen tracking. The sealed Event hierarchy lists every
 * event the view can receive, which lets a `when` over it cover each case.
 */
package com.atlassian.android.jira.core.features.board.presentation

import androidx.lifecycle.LiveData

import com.atlassian.android.jira.core.arch.EventLiveData
import com.atlassian.android.jira.core.features.board.inlinecreate.InlineCreateLocation
import com.atlassian.android.jira.core.features.board.presentation.state.BoardState
import com.atlassian.android.jira.core.features.issue.common.field.common.data.Rank
import com.atlassian.android.jira.core.features.issue.create.CreateIssueParameters

import java.io.Serializable

interface BoardViewModelInterface : BoardEventsTracker {
    val events: EventLiveData<Event>
    val boardState: LiveData<BoardState>

    fun loadBoard()
    fun toggleSwimlaneCollapsedState(swimlaneId: String)
    fun inlineCreateColumnClicked()
    fun createIssueInline(
        location: InlineCreateLocation,
        attachMedia: Boolean,
        orientation: Int
    )

    fun trackScreen()

    sealed class Event {
        data class CreateIssue(val parameters: CreateIssueParameters) : Event()
        data class ShowMediaPicker(val createIssueParameters: CreateIssueParameters) : Event()
        data class FailedToCreateIssue(val cause: Throwable) : Event()
        // The rank is nullable and the tracking metadata is optional, so a transition event can be
        // sent without either.
        data class TransitionIssue(
            val issueId: Long,
            val transitionId: Long,
            val rank: Rank?,
            val trackingInformation: TransitionAttributeMeta?
        ) : Event() {
            data class TransitionAttributeMeta(
                val issueTypeId: Long,
                val issueProjectId: String,
                val projectType: String,
                val transitionStatusId: String?,
                val issueStatusId: String
            ) : Serializable {
                companion object {
                    /**
                     * Because it is const in the companion, it compiles to a static field on the
                     * outer class, which Java serialization reads as the class version.
                     */
                    const val serialVersionUID = 1L
                }
            }
        }

        data class AutoTransitionFailed(val message: String?) : Event()
        data class MoveToColumn(val columnIndex: Int) : Event()
        // These events carry no data, so single object instances are enough.
        object AddColumn : Event()
        data class BoardLoadError(val cause: Throwable) : Event()
        object NavigateUp : Event()
        object SelectTransition : Event()
        object OnboardingScrollToSecondColumn : Event()
    }
}
