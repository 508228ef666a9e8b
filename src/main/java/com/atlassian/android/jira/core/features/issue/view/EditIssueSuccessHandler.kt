/*
 * Applies a successful field edit to the issue screen in a fixed order. The presenter takes in the
 * new issue, analytics record the edit, and the subheader is rebuilt from the issue. Approvals and
 * the parent hierarchy are then refreshed, and an in-app review may be shown.
 */
package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.android.jira.core.features.issue.common.field.subheader.from
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.view.trackUpdatedField

class EditIssueSuccessHandler(
    private val presenter: ViewIssuePresenter,
    private val issue: Issue,
    private val request: EditRequest,
    private val oldIssue: Issue,
    private val oldIssueField: IssueField?
) : () -> Unit {
    override fun invoke() {
        presenter.updateFromEdit(issue, request.fieldKey, oldIssue)
        presenter.analytics.trackEvent(fieldEditAnalytic("issue.edit.fieldname.success", fieldId = request.fieldKey, issue = issue))
        // Field-change events fire only when both the new field and the old field snapshot exist;
        // a null on either side skips them.
        issue.getIssueField(request.fieldKey)?.also { newField ->
            oldIssueField?.also {
                presenter.analytics.trackUpdatedField(presenter.trackAttributes, issue, newField, it)
                presenter.analytics.trackJSMFieldUpdate(issue, newField, oldIssueField)
            }
        }
        presenter.updateWithResponse(from(issue, presenter), true)

        presenter.updateApprovalIfRequired(issue, oldIssue, request.fieldKey)

        presenter.refreshParentHierarchy()
        if (presenter.shouldShowInAppReview.execute()) {
            presenter.view.showInAppReview()
        }
    }
}
