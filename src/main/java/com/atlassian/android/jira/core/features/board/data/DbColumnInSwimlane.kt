/*
 * Stored form of a column id paired with its card ids.
 */
package com.atlassian.android.jira.core.features.board.data

data class DbColumnInSwimlane(
    val columnId: String,
    val cardIds: List<Long>
)
