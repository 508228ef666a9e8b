package com.atlassian.android.jira.core.features.issue.common.data

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.features.issue.view.TimingInfo
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.IssueExtensions
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.jira.feature.issue.view.screen.data.ActivitySortOrder
import com.atlassian.android.jira.core.common.external.jiraplatform.user.data.Myself
import com.atlassian.android.jira.core.common.internal.data.DataSource
import com.atlassian.android.jira.core.common.internal.data.ExpirableResult

/**
 * This is being used as an extension to BasicIssueResult so that many fields can be shared given the same context.
 */
internal class AdvancedIssueResult(
    account: Account,
    issue: ExpirableResult<Issue>,
    myself: DataSource<Myself>,
    issueExtensions: DataSource<IssueExtensions>,
    timing: TimingInfo,
    activitySortOrder: ActivitySortOrder
) : BasicIssueResult(account, issue, myself, issueExtensions, timing, activitySortOrder)
