/*
 * Pairs one project with one issue type so both pass around as a single value.
 */
package com.atlassian.android.jira.core.features.issue.common.field.selectlist.project.presentation

import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.IssueType

data class ProjectAndIssueType(
        val project: BasicProject,
        val issueType: IssueType
)
