/*
 * Identifies a board by its id and module key.
 */
package com.atlassian.android.jira.core.features.board.data

data class BoardIdentifier(
    val boardId: Long,
    val moduleKey: String
)
