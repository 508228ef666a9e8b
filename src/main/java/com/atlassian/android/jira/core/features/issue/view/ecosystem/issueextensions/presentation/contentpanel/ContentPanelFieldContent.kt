/*
 * Pairs a content panel with the issue it belongs to; ContentPanelField stores this pair as the
 * content of the panel's IssueField.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.presentation.contentpanel

import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.IssueContentPanel

data class ContentPanelFieldContent(
    val contentPanel: IssueContentPanel,
    val issue: Issue
)
