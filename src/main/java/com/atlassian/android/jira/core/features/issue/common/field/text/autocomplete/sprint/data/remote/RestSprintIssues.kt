/*
 * Holds one sprint with its issues, paging counts startAt, maxResults and total, and a field
 * schema map keyed by string.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.data.remote

import com.atlassian.android.jira.core.features.issue.common.data.remote.RestIssue
import com.atlassian.android.jira.core.features.issue.common.data.remote.RestIssueFieldSchema
import java.net.URI

/**
 * If issues or schema are not supplied they default to an empty list and an empty map, never null.
 */
data class RestSprintIssues(
    val id: Long,
    val self: URI?,
    val state: String,
    val name: String,
    val startDate: String?,
    val endDate: String?,
    val originBoardId: Long,
    val goal: String?,
    val canUpdateSprint: Boolean,
    val startAt: Int,
    val maxResults: Int,
    val total: Int,
    val issues: List<RestIssue> = emptyList(),
    val schema: Map<String, RestIssueFieldSchema> = emptyMap()
)
