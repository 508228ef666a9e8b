/*
 * Gson shape of the project permissions response, holding a set of major-incident permission
 * values.
 */
package com.atlassian.android.jira.core.incidents.data.remote

data class JsdPermissionsResponse(
    val majorIncident: Set<JsdMajorIncidentPermissionResponse>
)
