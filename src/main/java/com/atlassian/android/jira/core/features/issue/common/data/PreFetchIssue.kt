/*
 * Contract for prefetching one issue by id or key; updateHistory defaults to true.
 */
package com.atlassian.android.jira.core.features.issue.common.data

import com.atlassian.android.jira.core.features.issue.IdOrKey

interface PreFetchIssue {

    fun prefetch(issueIdOrKey: IdOrKey.IssueIdOrKey, updateHistory: Boolean = true)
}
