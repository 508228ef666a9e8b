/*
 * Holds one issue type's id, avatar, name, description and integer hierarchy level.
 */
package com.atlassian.android.jira.core.features.issue.common.data.local

data class DbProjectIssueTypeHierarchyLevel(
    val id: Long,
    val avatarId: Long,
    val name: String,
    val description: String,
    val hierarchyLevel: Int
)
