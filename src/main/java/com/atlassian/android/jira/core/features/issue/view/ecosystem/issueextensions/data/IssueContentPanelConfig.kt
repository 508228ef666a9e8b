/*
 * Holds a single flag for showing all content panels.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data

data class IssueContentPanelConfig(
    val shouldShowAllContentPanels: Boolean
)
