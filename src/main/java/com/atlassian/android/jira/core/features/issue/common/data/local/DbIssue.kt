/*
 * Holds an issue's stored state: its key, optional parent, archive flag, full-details flag and
 * optional field order.
 */
package com.atlassian.android.jira.core.features.issue.common.data.local

import app.cash.sqldelight.ColumnAdapter
import com.atlassian.android.jira.core.features.issue.view.screen.data.local.DbFieldOrder

data class DbIssue constructor(
    val id: Long,
    val hasFullDetails: Boolean,
    val key: String,
    val receivedDate: String,
    val parentIssueId: Long?,
    val fieldOrder: DbFieldOrder?,
    val isArchived: Boolean
) {

    /**
     * Holds the SQLDelight column adapter that maps DbFieldOrder to and from its String column
     * form.
     */
    class Adapter(
        val fieldOrderAdapter: ColumnAdapter<DbFieldOrder, String>
    )
}
