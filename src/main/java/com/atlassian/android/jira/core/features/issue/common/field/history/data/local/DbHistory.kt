/*
 * Defines the Room row for one history entry of an issue, keyed by id and indexed on issue_id so
 * per-issue reads and deletes can use the index; the object-typed columns actor, from and to need
 * type converters to be stored.
 */
package com.atlassian.android.jira.core.features.issue.common.field.history.data.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.atlassian.android.jira.core.features.issue.common.field.history.data.HistoryUser
import com.atlassian.android.jira.core.features.issue.common.field.history.data.HistoryValue
import org.joda.time.DateTime

const val HISTORY_TABLE = "history_table"

@Entity(
    tableName = HISTORY_TABLE,
    primaryKeys = ["id"]
)
data class DbHistory(
    val id: String,
    @ColumnInfo(name = "issue_id", index = true)
    val issueId: Long?,
    val actor: HistoryUser? = null,
    val from: HistoryValue? = null,
    val to: HistoryValue? = null,
    val timestamp: DateTime,
    val i18nDescription: String,
    val receivedDate: DateTime = DateTime.now()
)
