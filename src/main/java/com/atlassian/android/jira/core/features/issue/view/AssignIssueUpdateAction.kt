/*
 * Applies a successful assignee update to the issue view. It rebuilds the assignee field with
 * editability set from the ASSIGN_ISSUES permission and tracks it. It then pushes that field and a
 * freshly derived subheader item to the presenter.
 */
package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.android.jira.core.features.issue.common.field.subheader.from
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.view.trackUpdatedField
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.ProjectPermission

internal class AssignIssueUpdateAction(private val issue: Issue, private val presenter: ViewIssuePresenter) : () -> Unit {

    override fun invoke() {
        // When the issue has no assignee field this yields null, and the whole update is skipped,
        // including analytics.
        issue.getNullableField(IssueFieldId.ASSIGNEE)?.let { assignee ->

            val enabledField = IssueField.Builder(assignee)
                .setEditable(presenter.hasPermission(ProjectPermission.ASSIGN_ISSUES))
                .build()

            presenter.analytics.trackUpdatedField(
                presenter.baseTrackAttributes,
                issue,
                enabledField
            )

            presenter.updateWithResponse(enabledField, true)
            presenter.updateWithResponse(from(issue, presenter), true)
        }
    }

}
