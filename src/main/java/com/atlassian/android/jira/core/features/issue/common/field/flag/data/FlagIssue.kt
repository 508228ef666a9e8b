/*
 * Declares a suspending use case that sets or clears an issue's flag and returns the resulting
 * issue.
 */
package com.atlassian.android.jira.core.features.issue.common.field.flag.data

import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.jira.core.features.issue.common.data.Issue

interface FlagIssue {

    suspend fun execute(
        issueId: IdOrKey.IssueIdOrKey,
        isFlagged: Boolean
    ): Issue
}
