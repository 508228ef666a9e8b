/*
 * Exposes whether glances and content panels should be shown.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.presentation

interface IssueExtensionsConfig {
    val areGlancesEnabled: Boolean
    val areContentPanelsEnabled: Boolean
}
