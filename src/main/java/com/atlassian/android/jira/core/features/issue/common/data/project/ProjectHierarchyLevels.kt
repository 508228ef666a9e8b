/*
 * Pairs an optional top hierarchy level with a list of levels, empty by default.
 */
package com.atlassian.android.jira.core.features.issue.common.data.project

data class ProjectHierarchyLevels(
    val topLevel: ProjectHierarchyLevel.HierarchyLevel? = null,
    val hierarchyLevels: List<ProjectHierarchyLevel> = emptyList()
)
