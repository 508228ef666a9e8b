/*
 * Contract for recording when the notification tab was last seen.
 */
package com.atlassian.android.jira.core.features.notification.v3.presentation

interface SaveNotificationTabLastSeenUseCase {
    suspend fun execute()
}
