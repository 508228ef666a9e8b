/*
 * Closed set of four activity selections; being sealed, a when over it can be exhaustive.
 */
package com.atlassian.android.jira.core.features.issue.view.activity

sealed class ActivitySelection {
    object All : ActivitySelection()
    object Comments : ActivitySelection()
    object History : ActivitySelection()
    object Worklog : ActivitySelection()
}
