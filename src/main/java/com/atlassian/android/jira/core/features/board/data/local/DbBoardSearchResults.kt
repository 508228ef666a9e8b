/*
 * Wraps board search results; values defaults to an empty list.
 */
package com.atlassian.android.jira.core.features.board.data.local

import com.atlassian.android.jira.core.features.project.data.local.DbBoardInfo

data class DbBoardSearchResults(
        val values: List<DbBoardInfo> = listOf()
)
