/*
 * Immutable status category with numeric id, colour name and string key.
 */
package com.atlassian.android.jira.core.features.board.data.remote

data class RestBoardStatusCategory(
    val id: Long,
    val colorName: String,
    val key: String
)
