/*
 * Immutable sprint record; only goal may be null, while state and all three dates stay plain
 * strings.
 */
package com.atlassian.android.jira.core.features.board.data.remote

data class RestBoardSprint(
    val id: Long,
    val sequence: Long,
    val name: String,
    val state: String,
    val linkedPagesCount: Long,
    val goal: String?,
    val startDate: String,
    val endDate: String,
    val completeDate: String,
    val canUpdateSprint: Boolean,
    val daysRemaining: Long
)
