/*
 * Holds one issue as shown on a board. Type, project, status, priority, assignee and parents are
 * referenced by id, while epic, child metadata and extra card fields are nested objects.
 */
package com.atlassian.android.jira.core.features.board.data.remote

/**
 * No property has a default, so callers must pass all nineteen, including each nullable one. The
 * generated equals and copy cover every property.
 */
data class RestBoardIssue(
        val id: Long,
        val key: String,
        val summary: String,
        val issueTypeId: String,
        val projectId: String,
        val statusId: String,
        val assigneeAccountId: String?,
        val epic: RestBoardEpic?,
        val storyPoints: Float?,
        val estimation: String?,
        val flagged: Boolean,
        val parentId: Long?,
        val childMetadata: RestBoardChildMetadata?,
        val subTaskParentId: Long?,
        val labels: Set<String>?,
        val cardColor: String?,
        val priorityId: String?,
        val currentTimeInColumnMillis: Long?,
        val cardExtraFields: List<RestBoardIssueExtraField>?
)
