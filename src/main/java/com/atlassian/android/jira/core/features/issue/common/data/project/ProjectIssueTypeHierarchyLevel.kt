/*
 * Domain form of one issue type, holding its IDs, texts and converted hierarchy level.
 */
package com.atlassian.android.jira.core.features.issue.common.data.project

data class ProjectIssueTypeHierarchyLevel(
    val id: Long,
    val avatarId: Long,
    val name: String,
    val description: String,
    val hierarchyLevel: HierarchyLevels
)
