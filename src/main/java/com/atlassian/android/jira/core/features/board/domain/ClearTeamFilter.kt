/*
 * Use case contract: execute returns one synchronous State-to-State function, not a stream.
 */
package com.atlassian.android.jira.core.features.board.domain

import com.atlassian.android.jira.core.features.board.data.SelectedQuickFilterResult

interface ClearTeamFilter {
    fun execute(boardId: Long, moduleKey: String, filters: SelectedQuickFilterResult): (State) -> State
}
