package com.atlassian.android.jira.core.features.quickfilters.presentation

import com.atlassian.android.jira.core.features.board.data.BoardEpicIssue
import com.atlassian.android.jira.core.features.board.data.BoardIssueParent
import com.atlassian.android.jira.core.features.board.data.BoardSprint
import com.atlassian.android.jira.core.features.board.data.SelectedQuickFilterResult
import com.atlassian.android.jira.core.features.board.data.remote.QuickFilterInfo
import com.atlassian.android.jira.core.features.board.quickfilters.presentation.TeamMember

/**
 * Represents all attributes that tie to filtering or filtered results on the board
 */
data class FilterState(
    val query: String = "",
    val sprints: List<BoardSprint> = emptyList(),
    val quickFilterInfoList: List<QuickFilterInfo> = emptyList(),
    val selectedFilters: SelectedQuickFilterResult = SelectedQuickFilterResult(),
    val teamMembers: List<TeamMember> = emptyList(),
    val issueParents: List<BoardIssueParent> = emptyList(),
    val swimlaneState: SwimlaneState = SwimlaneState(),
    val labels: Set<String> = emptySet(),
    val epics: List<BoardEpicIssue> = emptyList()
)
