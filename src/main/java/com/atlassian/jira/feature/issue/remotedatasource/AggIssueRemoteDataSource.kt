package com.atlassian.jira.feature.issue.remotedatasource

import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.jira.core.features.issue.common.data.Issue

/**
 * The issue as the aggregated GraphQL API gives it: its summary, rich-text fields, field layout
 * and archived state, which the REST issue lacks.
 */
interface AggIssueRemoteDataSource {
    suspend fun getIssue(issueId: IdOrKey.IssueIdOrKey): Issue

    /**
     * The issue with each field's edit meta as well.
     */
    suspend fun getIssueWithEditMeta(issueId: IdOrKey.IssueIdOrKey): Issue
}
