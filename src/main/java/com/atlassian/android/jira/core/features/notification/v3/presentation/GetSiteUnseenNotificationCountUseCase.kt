/*
 * Contract for counting the current site's unseen notifications inside a coroutine.
 */
package com.atlassian.android.jira.core.features.notification.v3.presentation

interface GetSiteUnseenNotificationCountUseCase {
    suspend fun execute(): Int
}
