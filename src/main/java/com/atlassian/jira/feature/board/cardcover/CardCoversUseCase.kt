package com.atlassian.jira.feature.board.cardcover

import kotlinx.coroutines.flow.Flow

/**
 * Emits the cover of the issue with this id, the stored one first when there is one and then the
 * one fetched fresh.
 */
interface CardCoversUseCase {
    fun execute(issueId: Long): Flow<IssueCardCover>
}
