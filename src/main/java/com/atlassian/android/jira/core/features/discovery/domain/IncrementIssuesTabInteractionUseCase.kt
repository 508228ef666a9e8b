package com.atlassian.android.jira.core.features.discovery.domain

/**
 * Increments [AppInteractionRepository] record for the app interaction count.
 */
interface IncrementIssuesTabInteractionUseCase {
    /**
     * Each call raises the stored count for the issues tab filter interaction by one.
     */
    suspend fun execute()
}
