/*
 * Status of a board item, with an optional description and category that both default to null.
 */
package com.atlassian.android.jira.core.features.board.data

data class BoardStatus(
    val id: Long,
    val description: String? = null,
    val name: String,
    val statusCategory: BoardStatusCategory? = null
)
