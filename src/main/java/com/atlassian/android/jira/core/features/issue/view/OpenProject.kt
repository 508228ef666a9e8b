/*
 * ViewIssueEvent that carries a project key deep link as a plain string.
 */
package com.atlassian.android.jira.core.features.issue.view

data class OpenProject(
    val projectKeyDeepLink: String
) : ViewIssueEvent()
