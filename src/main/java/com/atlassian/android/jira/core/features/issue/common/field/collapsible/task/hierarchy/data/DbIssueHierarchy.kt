/*
 * Serializable record pairing an optional parent issue with the issue's child issues.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data

import kotlinx.serialization.Serializable

@Serializable
data class DbIssueHierarchy(
    val parent: DbParentIssue? = null,
    val childIssues: DbChildIssues
)
