/*
 * Bundles the loaded parts of one issue view (issue, permissions, comments, worklogs, history,
 * activity, links, pinned fields, current user, extensions and watchers) into a single value.
 * Building it also marks each returned comment and worklog with what the current account may do.
 */
package com.atlassian.android.jira.core.features.issue.common.data

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.common.external.jiraplatform.user.data.isJsdAgent
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.domain.applyPermissions
import com.atlassian.android.jira.core.features.issue.common.field.worklog.domain.applyPermissions
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.IssueExtensions
import com.atlassian.jira.feature.issue.activity.domain.AllActivityResult
import com.atlassian.android.jira.core.features.issue.common.field.history.data.HistoryResult
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.WorklogResult
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.field.watchers.Watchers
import com.atlassian.jira.feature.issue.view.screen.data.ActivitySortOrder
import com.atlassian.android.jira.core.common.external.jiraplatform.user.data.Myself
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.Permissions
import com.atlassian.android.jira.core.common.internal.data.DataSource
import com.atlassian.android.jira.core.common.internal.data.ExpirableResult
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.CommentResult

/**
 * account is private and read only in init, but as a data class constructor property it still
 * counts in equals, hashCode and copy.
 */
data class IssueResult(
    private val account: Account,
    val permissions: ExpirableResult<Permissions>,
    val issue: ExpirableResult<Issue>,
    val activitySortOrder: ActivitySortOrder,
    val commentResult: ExpirableResult<CommentResult>,
    val worklogResult: WorklogResult?,
    val historyResult: ExpirableResult<HistoryResult>,
    val allActivityResult: AllActivityResult? = null,
    val remoteLink: RemoteLinks,
    val pinnedFields: ExpirableResult<PinnedFields>,
    val myself: DataSource<Myself>,
    val issueExtensions: DataSource<IssueExtensions>,
    val watchers: Watchers
) {
    /**
     * Because init runs on every construction, including each copy(), permissions are applied
     * again whenever a changed copy is made.
     */
    init {
        // Apply the current user's permissions to the returned comments and worklogs
        commentResult.data.returnedComments.forEach { it.applyPermissions(account.accountId, permissions.data, myself.data.isJsdAgent()) }
        // Worklogs, unlike comments, are optional: a null result or list skips this step, and they
        // get no agent flag.
        worklogResult?.returnedWorklogs?.forEach { it.applyPermissions(account.accountId, permissions.data) }
    }
}
