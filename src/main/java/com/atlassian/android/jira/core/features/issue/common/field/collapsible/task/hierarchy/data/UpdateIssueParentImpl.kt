/*
 * Changes an issue's parent through updateIssueV3 and records the outcome in analytics. The
 * request carries only the PARENT field. A non-fatal failure is tracked and then rethrown, while a
 * fatal one is rethrown untracked. A successful call returns nothing and discards the updated
 * Issue.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data

import com.atlassian.android.jira.core.features.issue.common.data.remote.trackUpdateIssueParent
import com.atlassian.android.jira.core.features.issue.common.data.remote.trackUpdateIssueParentFailed
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldValue
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueInput
import com.atlassian.android.jira.core.features.issue.common.data.IssueProvider
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.UpdateIssueParent
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import javax.inject.Inject

class UpdateIssueParentImpl @Inject constructor(
    private val issueProvider: IssueProvider,
    private val analytics: JiraUserEventTracker
) : UpdateIssueParent {

    override suspend fun execute(projectId: Long, childId: Long, parentId: Long?) {
        // Fatal errors are rethrown, everything else becomes a failed result
        val result: Result<Issue> = try {
            val issueInput = IssueInput()
                .field(IssueFieldId.PARENT, IssueFieldValue(parentId?.toString(), null))
            Result.success(issueProvider.updateIssueV3(childId, issueInput))
        } catch (e: Throwable) {
            Result.failure(e.nonFatalOrThrow())
        }
        // The failure event is checked before the success event, and exactly one of the two fires
        // for each non-fatal outcome.
        result.exceptionOrNull()
            ?.run(analytics::trackUpdateIssueParentFailed)
        result.onSuccess {
            analytics.trackUpdateIssueParent()
        }
        // Rethrows the tracked exception, or returns normally on success.
        result.getOrThrow()
    }
}
