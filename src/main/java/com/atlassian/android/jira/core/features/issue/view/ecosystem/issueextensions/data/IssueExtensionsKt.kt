/*
 * Shared empty value with no panels of either kind and no blocked add-ons.
 */
@file:JvmName("IssueExtensionsKt")

package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data

val emptyIssueExtensions = IssueExtensions(
    contextPanels = emptyList(),
    contentPanels = emptyList(),
    hasBlockedAddons = false
)
