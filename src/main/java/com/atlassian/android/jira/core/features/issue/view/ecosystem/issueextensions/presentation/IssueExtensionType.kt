/*
 * Lists the two issue extension kinds: Glance and ContentPanel.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.presentation

enum class IssueExtensionType {
    Glance,
    ContentPanel
}
