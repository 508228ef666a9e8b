/*
 * Stores and reads when the notification tab was last seen.
 */
package com.atlassian.android.jira.core.features.notification.v3.presentation

interface NotificationTabLastSeenRepository {
    suspend fun saveLastSeen()
    suspend fun getLastSeen(id: String): Long
}
