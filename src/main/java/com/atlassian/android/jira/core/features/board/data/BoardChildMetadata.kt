/*
 * Pairs a list of ids with a Long value named complete.
 */
package com.atlassian.android.jira.core.features.board.data

data class BoardChildMetadata(
    val ids: List<Long>,
    val complete: Long
)
