/*
 * Room row caching a worklog count for each issue; issueId is the primary key, so each issue has
 * at most one count row, and the count defaults to zero.
 */
package com.atlassian.android.jira.core.features.issue.common.field.worklog.data.local

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import org.joda.time.DateTime

internal const val WORKLOG_COUNT_TABLE = "worklog_count_table"

@Entity(tableName = WORKLOG_COUNT_TABLE, indices = [Index("issueId")])
data class DbWorklogCount(
    @PrimaryKey
    val issueId: Long,
    val count: Int = 0,
    val receivedDate: DateTime = DateTime.now()
)
