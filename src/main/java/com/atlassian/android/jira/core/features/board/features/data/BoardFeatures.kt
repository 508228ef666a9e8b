/*
 * Wraps the list of feature entries returned for a board.
 */
package com.atlassian.android.jira.core.features.board.features.data

data class BoardFeatures(
    val features: List<BoardFeature>
)
