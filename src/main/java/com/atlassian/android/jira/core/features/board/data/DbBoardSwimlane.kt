/*
 * Stored swimlane with an optional icon, per-column card ids and an isOther flag.
 */
package com.atlassian.android.jira.core.features.board.data

data class DbBoardSwimlane(
    val id: String,
    val name: String,
    val iconUrl: String?,
    val columnsInSwimlane: List<DbColumnInSwimlane>,
    val isOther: Boolean
)
