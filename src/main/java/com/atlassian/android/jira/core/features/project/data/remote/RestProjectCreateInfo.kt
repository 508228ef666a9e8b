package com.atlassian.android.jira.core.features.project.data.remote

/**
 * Contains a list of JIRA project templates and the min/max project name lengths
 *
 * @param minNameLength minimum length of name for the project
 * @param maxNameLength maximum length of name for the project
 * @param projectTemplates list of JIRA [RestProjectTemplate] options
 */
data class RestProjectCreateInfo(
    val minNameLength: Int,
    val maxNameLength: Int,
    val projectTemplates: List<RestProjectTemplate>
)
