package com.atlassian.jira.feature.issue.filter

/**
 * The boards built on a filter, how many users starred it or subscribed to it, and whether it is
 * shared with other users.
 */
data class FilterAssociations(
    val boards: List<Board>,
    val favouriteCount: Long,
    val subscriptions: Int,
    val hasSharedUsers: Boolean,
) {
    data class Board(val id: Long, val name: String)
}
