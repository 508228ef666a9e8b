/*
 * Holds a board status; description and statusCategory are optional and default to null.
 */
package com.atlassian.android.jira.core.features.board.data.local

data class DbBoardStatus(
        val id: Long,
        val description: String? = null,
        val name: String,
        val statusCategory: DbBoardStatusCategory? = null
)
