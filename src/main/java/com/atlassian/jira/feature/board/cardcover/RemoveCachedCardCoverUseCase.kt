package com.atlassian.jira.feature.board.cardcover

/**
 * Forgets the stored cover of the issue with this id, so that the next read fetches it again.
 */
interface RemoveCachedCardCoverUseCase {
    suspend fun execute(issueId: Long)
}
