/*
 * One workflow transition; fromStatusId is nullable, so a transition may lack a source status,
 * while toStatusId is required.
 */
package com.atlassian.android.jira.core.features.board.data

data class BoardProjectTransition(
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
