/*
 * Wraps an IssueExtensionPanel as either a context panel or a content panel; only the content
 * panel also carries a shownByDefault flag.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.presentation

import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.IssueExtensionPanel

sealed class IssueExtensionPanelModel {

    /**
     * Both kinds expose the panel, so the view model can read it without checking which kind it
     * has.
     */
    abstract val issueExtensionPanel: IssueExtensionPanel

    data class ContextPanel(
        override val issueExtensionPanel: IssueExtensionPanel
    ) : IssueExtensionPanelModel()

    data class ContentPanel(
        override val issueExtensionPanel: IssueExtensionPanel,
        val shownByDefault: Boolean
    ) : IssueExtensionPanelModel()
}
