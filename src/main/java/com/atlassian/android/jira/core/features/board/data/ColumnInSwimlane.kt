/*
 * Pairs a column id with the ids of cards in a swimlane.
 */
package com.atlassian.android.jira.core.features.board.data

data class ColumnInSwimlane(
    val columnId: String,
    val cardIds: List<Long>
)
