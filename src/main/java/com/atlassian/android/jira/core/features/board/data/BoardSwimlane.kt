/*
 * One board swimlane holding its per-column contents, with an optional icon URL and an isOther
 * flag.
 */
package com.atlassian.android.jira.core.features.board.data

data class BoardSwimlane(
    val id: String,
    val name: String,
    val iconUrl: String?,
    val columnsInSwimlane: List<ColumnInSwimlane>,
    val isOther: Boolean
)
