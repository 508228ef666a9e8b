/*
 * Room entity for one row of the issue_types table, keyed by id; isSubtask, icon and
 * hierarchyLevel may be null.
 */
package com.atlassian.android.jira.core.features.issue.common.data.project.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "issue_types")
data class DbIssueType(
    @PrimaryKey val id: Long,
    val name: String,
    val isSubtask: Boolean?,
    val description: String,
    val icon: String?,
    val hierarchyLevel: Long?
)
