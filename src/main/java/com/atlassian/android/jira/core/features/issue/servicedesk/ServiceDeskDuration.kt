package com.atlassian.android.jira.core.features.issue.servicedesk

/**
 * Holds duration data.
 *
 * @property millis time in milliseconds
 * @property friendly the user displayed friendly format duration
 */
data class ServiceDeskDuration(
    val millis: Long,
    val friendly: String
)
