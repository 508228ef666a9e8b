/*
 * Clears an issue's parent by sending the issue provider an update whose only field is the parent,
 * set to an empty value. If the update fails, an issueHierarchy load event is sent to analytics
 * for all screen types, and the same error is then rethrown, so callers still see the failure.
 * Success returns nothing.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data

import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldValue
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueInput
import com.atlassian.android.jira.core.features.issue.common.data.IssueProvider
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import javax.inject.Inject

class RemoveIssueParentImpl @Inject constructor(private val issueProvider: IssueProvider, private val analytics: JiraUserEventTracker) : RemoveIssueParent {

    override suspend fun execute(projectId: Long, issueId: Long) {
        // Fatal errors are rethrown; the rest are tracked and then thrown to the caller
        val result: Result<Issue> = try {
            // Builds an input holding only the PARENT field, valued IssueFieldValue(null, null),
            // and sends it through updateIssueV3.
            Result.success(issueProvider.updateIssueV3(issueId, IssueInput().field(IssueFieldId.PARENT, IssueFieldValue(null, null))))
        } catch (e: Throwable) {
            Result.failure(e.nonFatalOrThrow())
        }
        result
            .onFailure {
                analytics.trackOperationalEvent(
                    AnalyticsScreenTypes.All,
                    AnalyticAction.Load(AnalyticSubject("issueHierarchy"), it.analyticErrorType())
                )
            }
            .getOrThrow()
    }
}
