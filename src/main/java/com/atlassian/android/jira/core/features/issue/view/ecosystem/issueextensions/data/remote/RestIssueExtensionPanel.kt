/*
 * Panel reference built from addon key, module key and options string, all non-null.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.remote

data class RestIssueExtensionPanel(val addonKey: String, val moduleKey: String, val options: String)
