/*
 * Immutable transition record between status ids; fromStatusId may be null while toStatusId is
 * always required.
 */
package com.atlassian.android.jira.core.features.board.data.remote

data class RestBoardProjectTransition(
    val transitionId: Long,
    val fromStatusId: String?,
    val toStatusId: String,
    val name: String,
    val hasScreen: Boolean,
    val hasConditions: Boolean,
    val hasValidators: Boolean,
    val global: Boolean,
    val initial: Boolean
)
