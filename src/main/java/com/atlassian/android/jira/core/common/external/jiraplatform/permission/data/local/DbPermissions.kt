/*
 * One dbPermissions row; Adapter carries the ColumnAdapter that stores the permission list as a
 * single text column.
 */
package com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.local

import app.cash.sqldelight.ColumnAdapter

data class DbPermissions(
    val issueId: Long?,
    val projectId: Long?,
    val permissions: List<String>,
    val receivedDate: String,
) {
    class Adapter(val permissionsAdapter: ColumnAdapter<List<String>, String>)
}
