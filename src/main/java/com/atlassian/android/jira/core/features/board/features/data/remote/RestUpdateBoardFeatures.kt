/*
 * PUT request body, where enabling set to true turns the named feature on and false turns it off.
 */
package com.atlassian.android.jira.core.features.board.features.data.remote

data class RestUpdateBoardFeatures(
    val boardId: Long,
    val enabling: Boolean,
    val feature: String
)
