/*
 * Holds a label and a type string, either of which may be null.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.local

data class DbGlanceStatusValue(
    val label: String?,
    val type: String?
)
