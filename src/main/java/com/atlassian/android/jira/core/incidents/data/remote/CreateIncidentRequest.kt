/*
 * Fields sent to create an incident for an issue; only extraProperties may be null.
 */
package com.atlassian.android.jira.core.incidents.data.remote

data class CreateIncidentRequest(
    val issueId: String,
    val message: String,
    val serviceId: String,
    val description: String,
    val priority: String,
    val extraProperties: ExtraPropertiesRequest?
)
