/*
 * Immutable snapshot of the board's filter status: an optional active sprint value plus the
 * selected quick filters, assignees, labels and issue parents.
 */
package com.atlassian.android.jira.core.features.board.appbar.presentation

import com.atlassian.android.jira.core.features.board.data.BoardIssueParent
import com.atlassian.android.jira.core.features.board.quickfilters.presentation.TeamMember

data class StatusState(
    val activeSprint: String?,
    val selectedQuickFilters: List<String>,
    val selectedAssignees: List<TeamMember>,
    val selectedLabels: List<String>,
    val selectedIssueParents: List<BoardIssueParent>
)
