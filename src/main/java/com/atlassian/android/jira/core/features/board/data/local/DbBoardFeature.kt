/*
 * Plain value for a board feature, holding its key, optional status and toggle, category, and
 * prerequisites.
 */
package com.atlassian.android.jira.core.features.board.data.local

import com.atlassian.android.jira.core.features.board.data.BoardFeature

/**
 * Prerequisites nest the same type, so a feature can form a tree.
 */
data class DbBoardFeature(
    val key: String,
    val status: BoardFeature.Status?,
    val toggle: BoardFeature.Status?,
    val category: String,
    val prerequisites: List<DbBoardFeature>
)
