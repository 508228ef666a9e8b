/*
 * Immutable project record; its transitions are listed per string map key.
 */
package com.atlassian.android.jira.core.features.board.data.remote

data class RestBoardProject(
    val id: Long,
    val name: String,
    val avatar: String,
    val transitionsPerIssueType: Map<String, List<RestBoardProjectTransition>>
)
