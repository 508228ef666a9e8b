/*
 * Holds one remote incident result, with its service and team nested as their own response
 * objects.
 */
package com.atlassian.android.jira.core.incidents.data.remote

data class ResultResponse(
    val createdAt: String,
    val id: String,
    val key: String,
    val link: String,
    val message: String,
    val priority: String,
    val service: ServiceResponse,
    val status: String,
    val team: TeamResponse
)
