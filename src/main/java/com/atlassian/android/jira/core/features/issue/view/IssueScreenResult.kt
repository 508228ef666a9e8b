/*
 * Wraps one loaded issue screen: the issue result, the project result, timing data and optional
 * secondary content. The getters unwrap the nested results, so callers can read the issue,
 * permissions, comments and the rest without reaching through issueResult. Worklog, all-activity
 * and watchers are returned as stored, without unwrapping. Nothing is changed in place:
 * withNewIssue and withSecondaryContent return copies with one part replaced.
 */
package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.android.jira.core.features.issue.common.data.IssueResult
import com.atlassian.android.jira.core.features.issue.common.data.SecondaryIssueContent
import com.atlassian.android.jira.core.features.issue.common.data.project.Project
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.CommentResult
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.IssueExtensions
import com.atlassian.jira.feature.issue.activity.domain.AllActivityResult
import com.atlassian.android.jira.core.features.issue.common.field.history.data.HistoryResult
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.WorklogResult
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.data.filterNextGenFields
import com.atlassian.android.jira.core.features.issue.common.field.watchers.Watchers
import com.atlassian.android.jira.core.features.issue.view.screen.data.FieldOrder
import com.atlassian.android.jira.core.common.external.jiraplatform.user.data.Myself
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.Permissions
import com.atlassian.android.jira.core.common.internal.data.ExpirableResult

data class IssueScreenResult(
    val issueResult: IssueResult,
    val projectResult: ExpirableResult<Project>,
    val timing: TimingInfo,
    val secondaryIssueContent: SecondaryIssueContent? = null
) {
    val project: Project get() = projectResult.data

    val permissions: Permissions get() = issueResult.permissions.data

    val issue: Issue get() = issueResult.issue.data

    val commentResult: CommentResult get() = issueResult.commentResult.data

    val worklogResult: WorklogResult? get() = issueResult.worklogResult

    val historyResult: HistoryResult get() = issueResult.historyResult.data

    val allActivityResult: AllActivityResult? get() = issueResult.allActivityResult

    val issueExtensions: IssueExtensions get() = issueResult.issueExtensions.data

    val myself: Myself get() = issueResult.myself.data

    /**
     * Read from the issue's own data, so it follows whatever issue withNewIssue last put in.
     */
    val fieldOrder: FieldOrder get() = issueResult.issue.data.fieldOrder

    val watchers: Watchers get() = issueResult.watchers

    /**
     * Replaces only the data inside the issue wrapper. The wrapper's other properties and every
     * other part of issueResult are carried over by copy.
     */
    fun withNewIssue(issue: Issue) = copy(
        issueResult = issueResult.copy(
            issue = issueResult.issue.copy(
                data = if (project.isSimplified) {
                    issue.filterNextGenFields()
                } else {
                    issue
                }
            )
        )
    )

    fun withSecondaryContent(secondaryIssueContent: SecondaryIssueContent): IssueScreenResult {
        return copy(secondaryIssueContent = secondaryIssueContent)
    }
}
