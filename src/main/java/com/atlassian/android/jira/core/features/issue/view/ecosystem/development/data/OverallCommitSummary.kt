/*
 * Commit count with a nullable Joda DateTime of the last update.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data

import org.joda.time.DateTime

data class OverallCommitSummary(
    val count: Int,
    val lastUpdated: DateTime?
)
