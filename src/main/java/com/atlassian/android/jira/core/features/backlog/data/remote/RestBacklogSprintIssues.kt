/*
 * Sprint record with its state, optional dates and goal, owning board id, update permission and
 * its issues.
 */
package com.atlassian.android.jira.core.features.backlog.data.remote

data class RestBacklogSprintIssues(
    val id: Long,
    val state: String,
    val name: String,
    val startDate: String?,
    val endDate: String?,
    val originBoardId: Long,
    val goal: String?,
    val canUpdateSprint: Boolean,
    val issues: List<RestBacklogIssue> = emptyList()
)
