/*
 * Describes one transition between statuses, with flags for screen, conditions, validators, global
 * and initial.
 */
package com.atlassian.android.jira.core.features.board.data.local

/**
 * fromStatusId is nullable, so a transition may have no source status.
 */
data class DbBoardProjectTransition(
        val transitionId: Long,
        val fromStatusId: String?,
        val toStatusId: String,
        val name: String,
        val hasScreen: Boolean,
        val hasConditions: Boolean,
        val hasValidators: Boolean,
        val isGlobal: Boolean,
        val isInitial: Boolean
)
