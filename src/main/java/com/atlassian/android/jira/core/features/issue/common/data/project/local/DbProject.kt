/*
 * Room entity for one row of the projects table, keyed by id, with receivedDate kept as a String
 * and nullable recent and simplified flags.
 */
package com.atlassian.android.jira.core.features.issue.common.data.project.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "projects")
data class DbProject(
    @PrimaryKey val id: Long,
    val key: String,
    val name: String,
    val description: String?,
    val avatar: String,
    val projectTypeKey: String,
    val isRecent: Boolean?,
    val isSimplified: Boolean?,
    val receivedDate: String
)
