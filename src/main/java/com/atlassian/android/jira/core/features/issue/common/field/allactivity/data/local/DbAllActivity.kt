/*
 * Holds one stored activity row for an issue.
 */
package com.atlassian.android.jira.core.features.issue.common.field.allactivity.data.local

import app.cash.sqldelight.ColumnAdapter
import com.atlassian.jira.feature.issue.activity.impl.data.local.DbAllActivityItem

data class DbAllActivity(
    val id: Long,
    val issueId: Long,
    val allActivityItem: DbAllActivityItem,
    val endCursor: String,
    val creationDate: String,
    val timestamp: String
) {
    /**
     * Converts the activity item to and from the String column it is stored in.
     */
    class Adapter(
        val allActivityItemAdapter: ColumnAdapter<DbAllActivityItem, String>
    )
}
