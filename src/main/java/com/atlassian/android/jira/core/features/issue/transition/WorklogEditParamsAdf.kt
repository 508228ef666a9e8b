/*
 * Holds the values for a worklog edit; every property is nullable, so any can be left unset.
 */
package com.atlassian.android.jira.core.features.issue.transition

import org.joda.time.DateTime

data class WorklogEditParamsAdf(
    val comment: String?,
    val started: DateTime?,
    val timeSpentSeconds: Long?,
    val timeSpent: String?
)
