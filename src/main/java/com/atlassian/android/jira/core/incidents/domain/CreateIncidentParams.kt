/*
 * Input values for creating an incident on an issue; only severity may be null.
 */
package com.atlassian.android.jira.core.incidents.domain

data class CreateIncidentParams(
    val issueId: String,
    val message: String,
    val serviceId: String,
    val description: String,
    val priority: String,
    val severity: String?
)
