/*
 * Contract for clearing, adding or removing a parent issue id in the selected filters, returning a
 * state reducer.
 */
package com.atlassian.android.jira.core.features.board.domain

import com.atlassian.android.jira.core.features.board.data.SelectedQuickFilterResult

interface UpdateParentIssueFilter {
    fun execute(
        boardId: Long,
        moduleKey: String,
        filters: SelectedQuickFilterResult,
        update: ParentIssueFilterUpdate
    ): (State) -> State
}
