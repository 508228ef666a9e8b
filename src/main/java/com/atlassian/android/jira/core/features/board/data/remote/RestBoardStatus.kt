/*
 * Immutable board status with nullable description and a required nested category.
 */
package com.atlassian.android.jira.core.features.board.data.remote

data class RestBoardStatus(
    val id: Long,
    val description: String?,
    val name: String,
    val statusCategory: RestBoardStatusCategory
)
