/*
 * Holds one quick filter's id, name, query text, description and edit permission.
 */
package com.atlassian.android.jira.core.features.board.data.local

data class DbBoardQuickFilterInfo(
        val id: Long,
        val name: String,
        val query: String,
        val description: String,
        val canEdit: Boolean
)
