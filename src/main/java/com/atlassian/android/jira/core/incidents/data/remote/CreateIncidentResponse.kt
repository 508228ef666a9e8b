/*
 * Holds a result string and the createIncidentAsyncTaskId returned for an incident creation
 * request.
 */
package com.atlassian.android.jira.core.incidents.data.remote

data class CreateIncidentResponse(
    val result: String,
    val createIncidentAsyncTaskId: String
)
