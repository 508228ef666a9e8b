/*
 * The screen-level phase of the issue view: either Loading or Viewing.
 */
package com.atlassian.android.jira.core.features.issue.view

sealed class ViewIssueState {
    data object Loading : ViewIssueState()
    data object Viewing : ViewIssueState()
}
