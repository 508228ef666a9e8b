package com.atlassian.android.jira.core.features.notification.v3.presentation

/**
 * Unlike the site variant, this returns counts for several ids at once.
 */
interface GetUnseenNotificationCountUseCase {

    /**
     * Returns unseen notification counts keyed by id.
     */
    suspend fun execute(): Map<String, Int>
}
