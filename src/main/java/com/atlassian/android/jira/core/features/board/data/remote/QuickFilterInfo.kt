/*
 * Plain data holder for a quick filter's identity, query text and edit permission.
 */
package com.atlassian.android.jira.core.features.board.data.remote

data class QuickFilterInfo(
    val id: Long,
    val name: String,
    val query: String,
    val description: String,
    val canEdit: Boolean
)
