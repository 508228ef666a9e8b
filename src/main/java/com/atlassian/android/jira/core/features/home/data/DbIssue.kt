/*
 * Issue snapshot with its events, extension, icon URL, identifiers and summary.
 */
package com.atlassian.android.jira.core.features.home.data

data class DbIssue(val events: List<DbEvent>, val extension: DbExtension, val iconUrl: String, val id: String, val issueId: String, val summary: String)
