/*
 * Carries the allowed project-name length range and the templates offered when creating a project.
 */
package com.atlassian.android.jira.core.features.project.data

data class ProjectCreateInfo(
    val minNameLength: Int,
    val maxNameLength: Int,
    val projectTemplates: List<ProjectTemplate>
)
