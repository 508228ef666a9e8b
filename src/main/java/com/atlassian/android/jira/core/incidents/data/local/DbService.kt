package com.atlassian.android.jira.core.incidents.data.local

/**
 * The service of a stored incident, embedded in its row.
 */
data class DbService(
    val id: String,
    val name: String,
    val description: String
)
