/*
 * Room entity holding one cached worklog entry; its User and Joda DateTime fields need registered
 * type converters before Room can store them as columns.
 */
package com.atlassian.android.jira.core.features.issue.common.field.worklog.data.local

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.atlassian.android.common.account.model.User
import org.joda.time.DateTime

internal const val WORKLOG_TABLE = "worklog_table"

/**
 * The issueId index speeds queries that filter by issue; updated defaults to created, and
 * receivedDate defaults to the moment the object is constructed.
 */
@Entity(tableName = WORKLOG_TABLE, indices = [Index("issueId")])
data class DbWorklog(
    @PrimaryKey(autoGenerate = true)
    val id: Long,

    val issueId: Long,

    val timeSpent: String,

    val timeSpentSeconds: Long,

    val created: DateTime,

    val started: DateTime,

    val updated: DateTime = created,

    val receivedDate: DateTime = DateTime.now(),

    val author: User? = null,

    val comment: String? = null
)
