/*
 * Gson model of one backlog issue, holding the backlog-specific priority, type, epic, status and
 * assignee records plus the shared project record.
 */
package com.atlassian.android.jira.core.features.backlog.data.remote

import com.atlassian.android.jira.core.features.issue.common.data.project.remote.RestBasicProject
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * The JSON key issuetype fills issueType, and customFields keeps each value as a raw JsonElement
 * for callers to read.
 */
data class RestBacklogIssue(
    val id: Long,
    val key: String,
    val summary: String?,
    val priority: RestBacklogPriority?,
    @SerializedName("issuetype")
    val issueType: RestBacklogIssueType,
    val project: RestBasicProject,
    val epic: RestBacklogEpic? = null,
    val status: RestBacklogStatus,
    val assignee: RestBacklogAssignee? = null,
    val estimation: Double? = null,
    val labels: Set<String>? = null,
    val customFields: Map<String, JsonElement>? = null
)
