/*
 * Models the error display: hidden, shown with a marketplace support URL and extension name, or
 * shown with the name only.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.presentation

sealed class IssueExtensionErrorState {
    object NotShowing : IssueExtensionErrorState()

    data class ShowingWithUrl(val marketplaceSupportUrl: String, val extensionName: String) : IssueExtensionErrorState()

    data class ShowingWithoutUrl(val extensionName: String) : IssueExtensionErrorState()
}
