/*
 * Stores one incident as a Room row, with service and team flattened into prefixed columns.
 */
package com.atlassian.android.jira.core.incidents.data.local

import androidx.room.Embedded
import androidx.room.Entity
import com.atlassian.android.jira.core.incidents.data.IncidentPriority
import com.atlassian.android.jira.core.incidents.data.IncidentStatus
import org.joda.time.DateTime

/**
 * The key is id alone, so an incident is unique in this table; the service_ and team_ prefixes
 * keep the embedded objects' columns from clashing with each other and with these fields.
 */
@Entity(primaryKeys = ["id"])
data class DbIncident(
    val id: String,
    val key: String,
    val priority: IncidentPriority,
    val message: String,
    val link: String,
    @Embedded(prefix = "service_")
    val service: DbService?,
    @Embedded(prefix = "team_")
    val team: DbTeam?,
    val status: IncidentStatus,
    val createdAt: DateTime,
    val timestamp: DateTime
)
