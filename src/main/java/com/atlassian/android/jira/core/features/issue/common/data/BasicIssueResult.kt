/*
 * Holds the data for one issue screen. That is the account, the issue as an ExpirableResult, the
 * current user and the issue extensions each as a DataSource, the timing info and the activity
 * sort order. Every property is a read-only val set in the constructor, and the class is open.
 */
package com.atlassian.android.jira.core.features.issue.common.data

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.features.issue.view.TimingInfo
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.IssueExtensions
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.jira.feature.issue.view.screen.data.ActivitySortOrder
import com.atlassian.android.jira.core.common.external.jiraplatform.user.data.Myself
import com.atlassian.android.jira.core.common.internal.data.DataSource
import com.atlassian.android.jira.core.common.internal.data.ExpirableResult

open class BasicIssueResult(
    val account: Account,
    val issue: ExpirableResult<Issue>,
    val myself: DataSource<Myself>,
    val issueExtensions: DataSource<IssueExtensions>,
    val timing: TimingInfo,
    val activitySortOrder: ActivitySortOrder
)
