/*
 * Room row tying an incident to an issue; the key of issueId plus the embedded incident's id
 * allows one row per pair.
 */
package com.atlassian.android.jira.core.incidents.data.local

import androidx.room.Embedded
import androidx.room.Entity

@Entity(
    tableName = "issue_incidents_rel",
    primaryKeys = ["issueId", "id"]
)
data class DbIssueIncident(
    val issueId: Long,
    @Embedded val incident: DbIncident
)
