/*
 * Pairs a result string with an asynchronous task id; both are non-null.
 */
package com.atlassian.android.jira.core.incidents.domain

data class CreateIncident(
    val result: String,
    val createIncidentAsyncTaskId: String
)
