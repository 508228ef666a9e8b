/*
 * Gson shape of an incident priority, holding a default label and a value.
 */
package com.atlassian.android.jira.core.incidents.data.remote

data class PriorityResponse(
    val defaultLabel: String,
    val value: String
)
