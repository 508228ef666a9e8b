package com.atlassian.android.jira.core.incidents.data.remote

/**
 * A service as the server sends it.
 */
data class ServiceResponse(
    val id: String,
    val name: String,
    val description: String
)
