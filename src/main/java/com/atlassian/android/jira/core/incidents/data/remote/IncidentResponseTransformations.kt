/*
 * Maps incident network responses to domain Incident objects. Each one is stamped with a timestamp
 * supplied by the caller, alongside its own parsed creation time.
 */
package com.atlassian.android.jira.core.incidents.data.remote

import com.atlassian.android.jira.core.incidents.domain.Incident
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat
import javax.inject.Inject

internal class IncidentResponseTransformations @Inject constructor(
        private val serviceResponseTransformations: ServiceResponseTransformations
) {

    /**
     * A null service or team stays null. createdAt must be a full ISO date-time with milliseconds
     * and offset; any other form makes DateTime.parse throw, which also aborts the list mapping
     * below.
     */
    fun IncidentResponse.toModel(
            timestamp: DateTime
    ) = Incident(
            id = id,
            key = key,
            priority = priority,
            message = message,
            link = link,
            service = service?.run { with(serviceResponseTransformations) { toModel() } },
            team = team?.let { with(TeamResponseTransformations) { it.toModel() } },
            status = status,
            createdAt = DateTime.parse(createdAt, ISODateTimeFormat.dateTime()),
            timestamp = timestamp,
    )

    /**
     * Every incident from one fetch gets the same timestamp.
     */
    fun LinkedIncidentsResponse.toModel(
            timestamp: DateTime
    ) = result.map { it.toModel(timestamp) }
}
