/*
 * Contract for selecting or deselecting a team member in the selected board filters, returning a
 * reducer that applies the new selection.
 */
package com.atlassian.android.jira.core.features.board.domain

import com.atlassian.android.jira.core.features.board.data.SelectedQuickFilterResult
import com.atlassian.android.jira.core.features.board.quickfilters.presentation.TeamMember

interface UpdateTeamFilter {
    fun execute(
        boardId: Long,
        moduleKey: String,
        filters: SelectedQuickFilterResult,
        teamMember: TeamMember,
        isSelected: Boolean
    ): (State) -> State
}
