/*
 * Sends an approve or decline decision for one approval on the current issue and applies the
 * outcome once the lifecycle is started. The provider call is wrapped in a Result. On success, the
 * returned issue replaces the one in issueScreenResult and is redrawn, analytics are recorded and
 * the view is told the outcome. On failure, an error with a retry action is shown, the failure is
 * tracked against the old issue, and the approvals item is put into an error state.
 */
package com.atlassian.android.jira.core.features.issue.view

import androidx.lifecycle.withStarted

import com.atlassian.android.jira.core.features.issue.common.field.approval.data.Approval
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ViewInfo
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.view.trackApprovalDecisionAnalytics
import com.atlassian.android.jira.core.features.issue.view.trackUpdateFieldFailed
import com.atlassian.android.jira.core.features.issue.view.trackUpdatedField
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow

internal suspend fun ViewIssuePresenter.sendApprovalDecisionAsync(
    decision: Boolean,
    approval: Approval,
    field: IssueField?,
    oldIssue: Issue,
    request: EditRequest
) {
    // Fatal errors are rethrown, everything else becomes a failed result
    val result: Result<Issue> = try {
        Result.success(
            if (decision) {
                issueProvider.approveIssue(
                    issueId = issueIdOrKey,
                    approvalId = approval.id
                )
            } else {
                issueProvider.declineIssue(
                    issueId = issueIdOrKey,
                    approvalId = approval.id
                )
            }
        )
    } catch (e: Throwable) {
        Result.failure(e.nonFatalOrThrow())
    }
    result.fold(onSuccess = { issue ->
        lifecycle.withStarted {
            // Field analytics are sent only when a field was passed, while the decision itself is
            // tracked either way.
            if (field != null) {
                analytics.trackUpdatedField(
                    baseTrackAttributes = baseTrackAttributes,
                    issue = issue,
                    newIssueField = field
                )
            }

            analytics.trackApprovalDecisionAnalytics(
                baseTrackAttributes = baseTrackAttributes,
                approval = approval,
                decision = decision
            )

            // The !! throws if no screen result was loaded. The new issue is stored before
            // displayData so that the redraw shows it.
            issueScreenResult = issueScreenResult!!.withNewIssue(issue)
            displayData(issueScreenResult!!, false, null)

            when (decision) {
                true -> view.onApprovalApproved()
                else -> view.onApprovalDeclined()
            }
        }
    }, onFailure = { thr ->
        lifecycle.withStarted {
            // The retry action resends the same request, approval and decision through
            // sendApprovalDecision.
            view.showError(
                error = thr,
                requestCode = ViewIssuePresenter.RQ_APPROVE_ISSUE,
                action = { sendApprovalDecision(request, approval, decision) }
            )
            analytics.trackUpdateFieldFailed(
                issue = oldIssue,
                baseTrackAttributes = baseTrackAttributes,
                field = field,
                error = thr
            )
            // If the approvals item is not on screen, nothing is marked as failed.
            getItemInfo(IssueFieldId.JSD_APPROVALS)?.also { info ->
                onIncompleteEdit(
                    currentView = info.withState(ViewInfo.State.ERROR),
                    forceUpdate = true
                )
            }
        }
    })
}
