/*
 * Wraps a single icon URL string for a backlog priority.
 */
package com.atlassian.android.jira.core.features.backlog.data

data class BacklogPriority(
    val iconUrl: String
)
