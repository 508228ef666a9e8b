/*
 * Describes how an issue's estimate shows: as a text value, as empty, or hidden.
 */
package com.atlassian.android.jira.core.features.backlog.data

sealed class BacklogIssueEstimation {

    data class Value(val estimation: String) : BacklogIssueEstimation()
    object Empty : BacklogIssueEstimation()
    object Hidden : BacklogIssueEstimation()
}
