/*
 * Names the three breadcrumb taps (project, parent issue and the issue's own key), each carrying
 * the key of the item that was tapped.
 */
package com.atlassian.android.jira.core.features.issue.common.field.breadcrumbs.presentation

import com.atlassian.android.jira.core.features.issue.IdOrKey

internal sealed class BreadcrumbsAction {
    internal data class ProjectClicked(val projectKey: String) : BreadcrumbsAction()
    internal data class ParentClicked(val parentIssueKey: IdOrKey.IssueIdOrKey.IssueKey) : BreadcrumbsAction()
    internal data class IssueKeyClicked(val issueKey: String) : BreadcrumbsAction()
}
