package com.atlassian.jira.feature.issue

/**
 * Whether issues show and edit their card covers.
 */
interface IssueCardCoverEnabledUseCase {
    suspend fun execute(): Boolean
}
