/*
 * ViewIssueEvent that carries the parent issue, typed as a key rather than an id, plus an
 * experience id string.
 */
package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.android.jira.core.features.issue.IdOrKey

data class OpenParentIssue(
    val parentIssueKey: IdOrKey.IssueIdOrKey.IssueKey,
    val experienceId: String
) : ViewIssueEvent()
