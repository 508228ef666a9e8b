/*
 * Holds the inline-create editor's chosen values together with the options each one can take, and
 * derives from them which step the editor shows next. Because that step is computed in init, every
 * copy() recomputes it from the new values.
 */
package com.atlassian.android.jira.core.features.board.inlinecreate.column

import com.atlassian.android.jira.core.features.board.data.BoardEpic
import com.atlassian.android.jira.core.features.board.data.BoardIssueParent
import com.atlassian.android.jira.core.features.board.data.BoardIssueType
import com.atlassian.android.jira.core.features.board.data.BoardProject
import com.atlassian.android.jira.core.features.board.data.BoardProjectTransition
import com.atlassian.android.jira.core.features.board.data.BoardSprint
import com.atlassian.android.jira.core.features.board.data.BoardStatus
import com.atlassian.android.jira.core.features.board.data.IssueParentSelection
import com.atlassian.android.jira.core.features.board.inlinecreate.InlineCreateLocation
import com.atlassian.android.jira.core.features.board.presentation.state.ColumnLocation
import com.atlassian.android.jira.core.features.board.quickfilters.presentation.Member

data class IssueEditorState(
    val summary: CharSequence,
    val sprint: BoardSprint?,
    val sprints: List<BoardSprint>,
    val status: BoardStatus?,
    val statuses: List<BoardStatus>,
    val assignee: Member?,
    val assignees: List<Member>,
    val issueType: BoardIssueType?,
    val issueTypes: List<BoardIssueType>,
    val availableIssueTypes: List<BoardIssueType>,
    val issueParent: IssueParentSelection?,
    val issueParents: List<BoardIssueParent>,
    val transitions: Map<String, List<BoardProjectTransition>>,
    val location: InlineCreateLocation,
    val project: BoardProject?,
    val epic: BoardEpic?,
    val attachMedia: Boolean,
    val labels: Set<String>,
    val flagged: Boolean
) {
    /**
     * Declared in the body rather than the constructor, so it is left out of equals, hashCode and
     * copy parameters and is always derived from the other fields.
     */
    val editorAction: EditorAction

    init {
        // The first choice still open decides what the editor asks for next.
        editorAction = when {
            // An empty sprints list skips this step even though no sprint is chosen.
            sprint == null && sprints.isNotEmpty() -> EditorAction.SelectSprint
            // Unlike the other selections, status is asked for whenever it is null, even if
            // statuses is empty.
            status == null -> EditorAction.SelectStatus
            // The picker appears only with two or more assignees; with one or none, a null
            // assignee falls through to later checks.
            assignee == null && assignees.size > 1 -> EditorAction.SelectAssignee
            issueParent == null && issueParents.isNotEmpty() -> EditorAction.SelectIssueParent
            // Reached only once sprint, status, assignee and parent need no further choice, so
            // media never preempts a pending selection.
            attachMedia -> EditorAction.AttachMedia
            else -> EditorAction.EditSummary
        }
    }

    companion object {
        /**
         * With status null, this state's editorAction is SelectStatus, since the sprint check is
         * skipped for an empty sprints list.
         */
        val Empty = IssueEditorState(
            summary = "",
            sprint = null,
            sprints = emptyList(),
            status = null,
            statuses = emptyList(),
            assignee = null,
            assignees = emptyList(),
            issueType = null,
            issueTypes = emptyList(),
            availableIssueTypes = emptyList(),
            issueParent = null,
            issueParents = emptyList(),
            transitions = emptyMap(),
            location = InlineCreateLocation(ColumnLocation.None, null),
            project = null,
            epic = null,
            attachMedia = false,
            labels = emptySet(),
            flagged = false
        )
    }
}
