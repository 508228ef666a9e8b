/*
 * Room entity row for one recent issue, holding its paging cursor, string timestamp and nested
 * DbIssue.
 */
package com.atlassian.android.jira.core.features.home.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "recentIssues")
data class DbRecentIssues(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val cursor: String,
    val issue: DbIssue,
    val timestamp: String
)
