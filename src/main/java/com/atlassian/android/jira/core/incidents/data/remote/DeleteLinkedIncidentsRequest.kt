/*
 * Request body holding string incident ids alongside numeric issue ids.
 */
package com.atlassian.android.jira.core.incidents.data.remote

data class DeleteLinkedIncidentsRequest(
        val incidentIds: List<String>,
        val issueIds: List<Long>
)
