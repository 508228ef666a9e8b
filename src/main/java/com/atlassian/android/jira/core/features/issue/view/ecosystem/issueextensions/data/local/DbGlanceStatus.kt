/*
 * Pairs a required type string with a required status value.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.local

data class DbGlanceStatus(
    val type: String,
    val value: DbGlanceStatusValue
)
