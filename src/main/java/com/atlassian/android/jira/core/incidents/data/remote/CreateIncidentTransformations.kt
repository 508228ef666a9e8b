/*
 * Converts incident-creation types between network and domain forms in both directions. The
 * create-meta conversion hands each priority, severity and service entry to its injected
 * transformer.
 */
package com.atlassian.android.jira.core.incidents.data.remote

import com.atlassian.android.jira.core.incidents.data.IncidentCreateMeta
import com.atlassian.android.jira.core.incidents.domain.CreateIncident
import com.atlassian.android.jira.core.incidents.domain.CreateIncidentParams
import javax.inject.Inject

internal class CreateIncidentTransformations @Inject constructor(
        private val priorityResponseTransformer: PriorityResponseTransformer,
        private val severityResponseTransformer: SeverityResponseTransformer,
        private val serviceResponseTransformations: ServiceResponseTransformations
) {

    fun CreateIncidentResponse.toModel(): CreateIncident {
        return CreateIncident(result = result, createIncidentAsyncTaskId = createIncidentAsyncTaskId)
    }

    /**
     * Severity is not sent at top level: a non-null severity is wrapped in ExtraPropertiesRequest,
     * and a null one leaves extraProperties null.
     */
    fun CreateIncidentParams.toModel() = CreateIncidentRequest(
            issueId = issueId,
            message = message,
            serviceId = serviceId,
            description = description,
            priority = priority,
            extraProperties = severity?.run { ExtraPropertiesRequest(severity = (this)) }
    )

    /**
     * Only the results of services are kept, and openMajorIncidents is dropped. Each list keeps
     * its order and length, so an empty list maps to an empty one.
     */
    fun IncidentCreateMetaResponse.toModel(): IncidentCreateMeta {
        val priority = priorities.map { with(priorityResponseTransformer) { it.toModel() } }
        val severity = severities.map { with(severityResponseTransformer) { it.toModel() } }
        val service = services.results.map { with(serviceResponseTransformations) { it.toModel() } }

        return IncidentCreateMeta(
                services = service,
                priorities = priority,
                severities = severity
        )
    }
}
