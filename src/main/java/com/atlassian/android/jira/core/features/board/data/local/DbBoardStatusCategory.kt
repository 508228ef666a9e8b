/*
 * Pairs a status category key with the name of its colour.
 */
package com.atlassian.android.jira.core.features.board.data.local

data class DbBoardStatusCategory(
    val key: String,
    val colorName: String
)
