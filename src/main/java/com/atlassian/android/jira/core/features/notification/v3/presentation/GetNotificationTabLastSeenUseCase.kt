/*
 * Suspending lookup, by id, of when the notification tab was last seen.
 */
package com.atlassian.android.jira.core.features.notification.v3.presentation

interface GetNotificationTabLastSeenUseCase {

    suspend fun execute(id: String): Long
}
