/*
 * Carries the issue ids and incident ids for a linked-incidents update.
 */
package com.atlassian.android.jira.core.incidents.data.remote

data class UpdateLinkedIncidentsRequest(
    val issueIds: List<String>,
    val incidentIds: List<String>
)
