package com.atlassian.android.jira.core.incidents.data.remote

/**
 * A team as the server sends it.
 */
data class TeamResponse(
    val id: String,
    val name: String,
    val description: String
)
