/*
 * Bundles the context and content panels for an issue with a flag telling whether any add-ons are
 * blocked.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data

import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.IssueContentPanel
import com.atlassian.jira.feature.issue.view.ecosystem.issueextensions.data.IssueContextPanel

data class IssueExtensions(
    val contextPanels: List<IssueContextPanel>,
    val contentPanels: List<IssueContentPanel>,
    val hasBlockedAddons: Boolean
)
