/*
 * Room row tying an incident to a project; the key of projectId plus the embedded incident's id
 * allows one row per pair.
 */
package com.atlassian.android.jira.core.incidents.data.local

import androidx.room.Embedded
import androidx.room.Entity

@Entity(
    tableName = "project_incidents_rel",
    primaryKeys = ["projectId", "id"]
)
data class DbProjectIncident(
    val projectId: String,
    @Embedded val incident: DbIncident
)
