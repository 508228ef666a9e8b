/*
 * Network response carrying only the count of open incidents.
 */
package com.atlassian.android.jira.core.incidents.data.remote

data class IncidentsSummaryResponse(
        val open: Int
)
