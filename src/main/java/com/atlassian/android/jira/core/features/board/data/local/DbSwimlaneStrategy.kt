/*
 * Stored swimlane strategy: an id and an optional display name.
 */
package com.atlassian.android.jira.core.features.board.data.local

data class DbSwimlaneStrategy(
    val id: String,
    val name: String?
)
