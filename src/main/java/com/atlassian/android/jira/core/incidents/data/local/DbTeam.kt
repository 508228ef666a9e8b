package com.atlassian.android.jira.core.incidents.data.local

/**
 * The team of a stored incident, embedded in its row.
 */
data class DbTeam(
    val id: String,
    val name: String,
    val description: String
)
