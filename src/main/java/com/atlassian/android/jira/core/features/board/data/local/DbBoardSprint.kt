/*
 * Stores one sprint's id, sequence, name, state, goal, string dates, update permission and
 * remaining days.
 */
package com.atlassian.android.jira.core.features.board.data.local

/**
 * Only completeDate is nullable, and no field has a default.
 */
data class DbBoardSprint(
        val id: Long,
        val sequence: Long,
        val name: String,
        val state: String,
        val goal: String,
        val startDate: String,
        val endDate: String,
        val completeDate: String?,
        val canUpdateSprint: Boolean,
        val daysRemaining: Long
)
