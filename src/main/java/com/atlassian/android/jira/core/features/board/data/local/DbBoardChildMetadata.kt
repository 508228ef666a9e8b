/*
 * Pairs a list of Long ids with a single Long named complete.
 */
package com.atlassian.android.jira.core.features.board.data.local

data class DbBoardChildMetadata(
    val ids: List<Long>,
    val complete: Long
)
