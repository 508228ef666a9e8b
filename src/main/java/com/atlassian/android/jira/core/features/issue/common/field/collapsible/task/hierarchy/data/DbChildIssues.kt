/*
 * Has the same shape as ChildIssues but holds serializable DbSimplifiedIssue entries and an
 * optional searchJql.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data

import kotlinx.serialization.Serializable

@Serializable
data class DbChildIssues(
    val children: List<DbSimplifiedIssue> = emptyList(),
    val searchJql: String? = null
)
