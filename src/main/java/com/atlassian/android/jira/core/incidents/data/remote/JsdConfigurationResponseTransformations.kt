/*
 * Converts configuration, incident summary and permission responses into domain models; the first
 * two also take the timestamp the caller supplies.
 */
package com.atlassian.android.jira.core.incidents.data.remote

import com.atlassian.android.jira.core.incidents.domain.Configuration
import com.atlassian.android.jira.core.incidents.domain.JsdProjectPermissions
import com.atlassian.android.jira.core.incidents.domain.Summary
import org.joda.time.DateTime

class JsdConfigurationResponseTransformations {

    fun ConfigurationResponse.toModel(timestamp: DateTime): Configuration = Configuration(
        isOpsgenieIncidentEnabled,
        isOpsgenieLinked,
        timestamp
    )

    fun IncidentsSummaryResponse.toModel(timestamp: DateTime): Summary = Summary(open, timestamp)

    /**
     * The model gets true only when the set contains CREATE; an empty set gives false.
     */
    fun JsdPermissionsResponse.toModel(): JsdProjectPermissions = JsdProjectPermissions(
        majorIncident.contains(JsdMajorIncidentPermissionResponse.CREATE)
    )
}
