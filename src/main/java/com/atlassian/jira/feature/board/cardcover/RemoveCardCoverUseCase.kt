package com.atlassian.jira.feature.board.cardcover

/**
 * Removes the cover of the issue with this id, on the site and in the store.
 */
interface RemoveCardCoverUseCase {
    suspend fun execute(issueId: Long)
}
