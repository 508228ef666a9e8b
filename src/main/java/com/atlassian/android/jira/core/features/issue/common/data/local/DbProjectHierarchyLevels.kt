/*
 * Pairs a project's optional top hierarchy level with its per-issue-type hierarchy records.
 */
package com.atlassian.android.jira.core.features.issue.common.data.local

data class DbProjectHierarchyLevels(
    val topLevel: DbProjectHierarchyLevel.DbHierarchyLevel?,
    val hierarchyLevels: List<DbProjectHierarchyLevel>
)
