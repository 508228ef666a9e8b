/*
 * Room table of versions, one row per versionId, with the issue status counts flattened into extra
 * columns and a lastUpdated timestamp.
 */
package com.atlassian.android.jira.core.features.releases.data.local

import androidx.room.Embedded
import androidx.room.Entity

@Entity(
    tableName = "DbVersion",
    primaryKeys = ["versionId"]
)
data class DbVersion(
    val versionId: String,
    @Embedded
    val issuesStatusForFixVersion: DbIssuesStatusForFixVersion,
    val archived: Boolean,
    val description: String?,
    val expand: String?,
    val name: String,
    val overdue: Boolean?,
    val projectId: Int,
    val releaseDate: String?,
    val released: Boolean,
    val self: String,
    val startDate: String?,
    val userReleaseDate: String?,
    val userStartDate: String?,
    val lastUpdated: Long
)
