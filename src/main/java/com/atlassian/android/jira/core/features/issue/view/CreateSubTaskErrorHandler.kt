/*
 * Handles a failed sub-task creation and picks a recovery by error kind. A bad-request error sends
 * the captured project, issue type, summary and parent to the create-issue screen. Any other error
 * is attached to the sub-task creation item, both in the sub-task field manager and in the
 * presenter. In both branches, one operational analytics event then records the failed creation
 * with the error's type.
 */
package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.create.CreateIssueParameters
import com.atlassian.android.jira.core.features.issue.create.ParentField
import com.atlassian.android.jira.core.features.issue.create.ProjectAndIssueTypeParameters
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.internal.data.remote.error.isHttpBadRequest

internal class CreateSubTaskErrorHandler(
    private val error: Throwable,
    private val presenter: ViewIssuePresenter,
    private val projectId: Long,
    private val selectedIssueTypeId: Long,
    private val summary: String,
    private val parentIssue: Issue,
    private val parentId: String
) : () -> Unit {
    override fun invoke() {
        if (error.isHttpBadRequest()) {
            val params = CreateIssueParameters(
                projectAndIssueType = ProjectAndIssueTypeParameters.EditableDefaults(projectId, selectedIssueTypeId),
                summary = summary,
                parent = ParentField(
                    parentIssueKey = parentIssue.key,
                    parentId = parentId
                )
            )

            presenter.view.openCreateIssue(params)
        } else {
            val info = presenter.getItemInfo("com.atlassian.jira.feature.issue:create_sub_task")
            // If no item info matches, no item shows the error, but the analytics event below
            // still fires.
            if (info != null) {
                val infoWithError = info.withError(error)
                // The same error-carrying info goes to the field manager first and then to the
                // presenter.
                presenter.subTasksFieldManager.updateItem(infoWithError)
                presenter.updateItem(infoWithError)
            }
        }
        presenter.analytics.trackOperationalEvent(
            AnalyticsScreenTypes.viewIssue,
            AnalyticAction.Created(AnalyticSubject.ISSUE, error.analyticErrorType()),
            null,
            null,
            emptyMap(),
            emptyList(),
            null
        )
    }
}
