/*
 * Pairs a stored project with its issue types, exposing the project's id.
 */
package com.atlassian.android.jira.core.features.issue.common.data.project.local

data class DbProjectWithIssueTypes(
    val project: DbProject,
    val issueTypes: List<DbIssueType>
) {
    val projectId: Long
        get() = project.id
}
