/*
 * Join table that links each project id to an issue type id, so one issue type can belong to many
 * projects.
 */
package com.atlassian.android.jira.core.features.issue.common.data.project.local

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * The composite key stops duplicate project and issue type pairs, and the foreign keys need the
 * parent rows to exist first; with no onDelete set, a parent that still has links cannot be
 * deleted.
 */
@Entity(
    tableName = "projectIssueTypes",
    primaryKeys = ["projectId", "issueTypeId"],
    foreignKeys = [
        ForeignKey(
            entity = DbProject::class,
            parentColumns = ["id"],
            childColumns = ["projectId"],
        ),
        ForeignKey(
            entity = DbIssueType::class,
            parentColumns = ["id"],
            childColumns = ["issueTypeId"],
        )
    ],
    indices = [Index(value = ["projectId"])]
)
data class DbProjectIssueType(
    val projectId: Long,
    val issueTypeId: Long
)
