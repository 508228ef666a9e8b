/*
 * Holds only a priority's icon URL, which may be null.
 */
package com.atlassian.android.jira.core.features.backlog.data.local

data class DbBacklogPriority(
    val iconUrl: String?
)
