/*
 * Describes how issues can be created at a board location. Inline carries the statuses, project,
 * issue types, transitions, sprints, parents and preset field values that an inline editor needs.
 * Unsupported has no data. The Full subtypes each name why the location needs the full create flow
 * instead.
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
import com.atlassian.android.jira.core.features.board.quickfilters.presentation.Member

sealed class BoardLocationCreateState {

    object Unsupported : BoardLocationCreateState()

    /**
     * transitions maps a string key to that key's project transitions. assignee, issueParent and
     * epic may each be null, while labels and flagged are always given.
     */
    data class Inline(
        val statuses: List<BoardStatus>,
        val project: BoardProject,
        val issueTypes: List<BoardIssueType>,
        val transitions: Map<String, List<BoardProjectTransition>>,
        val sprints: List<BoardSprint>,
        val issueParents: List<BoardIssueParent>,
        val assignee: Member?,
        val issueParent: IssueParentSelection?,
        val epic: BoardEpic?,
        val labels: Set<String>,
        val flagged: Boolean
    ) : BoardLocationCreateState()

    /**
     * Each Full case is a data-less singleton, so callers can tell the reasons apart with a plain
     * when on the type.
     */
    sealed class Full : BoardLocationCreateState() {
        object NoIssueTypes : Full()
        object NoTransitions : Full()
        object MultipleProjects : Full()
    }
}
