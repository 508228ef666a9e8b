/*
 * Identifies a panel by addon and module key, with its options kept as one string.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.local

data class DbIssueExtensionPanel(
    val addonKey: String,
    val moduleKey: String,
    val options: String
)
