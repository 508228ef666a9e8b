/*
 * Holds a branch count and an optional, nullable last-update timestamp.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data

import org.joda.time.DateTime

data class OverallBranchSummary(
    val count: Int,
    val lastUpdated: DateTime?
)
