/*
 * Gson shape of the incidents linked to an issue, listed under result.
 */
package com.atlassian.android.jira.core.incidents.data.remote

data class LinkedIncidentsResponse(
    val result: List<IncidentResponse>
)
