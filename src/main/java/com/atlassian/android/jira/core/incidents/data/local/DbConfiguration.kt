/*
 * Stores one project's incident configuration as a Room row.
 */
package com.atlassian.android.jira.core.incidents.data.local

import androidx.room.Entity
import org.joda.time.DateTime

/**
 * projectId alone is the primary key, so each project has at most one row.
 */
@Entity(
    tableName = "INCIDENT_CONFIGURATION",
    primaryKeys = ["projectId"]
)
data class DbConfiguration(
    val projectId: String,
    val isOpsgenieIncidentEnabled: Boolean,
    val isOpsgenieLinked: Boolean,
    val timestamp: DateTime
)
