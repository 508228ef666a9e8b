/*
 * Room row that caches one incident summary per project: the open count and when it was taken.
 */
package com.atlassian.android.jira.core.incidents.data.local

import androidx.room.Entity
import org.joda.time.DateTime

@Entity(
    tableName = "ops_summary",
    primaryKeys = ["projectId"]
)
data class DbIncidentsSummary(
    val projectId: String,
    val open: Int,
    val timestamp: DateTime
)
