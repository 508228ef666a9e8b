/*
 * Applies a workflow transition to an issue, then reloads the issue from the network so the caller
 * receives its post-transition state.
 */
package com.atlassian.android.jira.core.features.issue.common.usecase

import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.data.IssueProvider
import com.atlassian.android.jira.core.features.issue.view.transition.data.local.TransitionRequest
import com.atlassian.jira.feature.issue.common.data.TransitionScreen
import javax.inject.Inject

class TransitionIssue @Inject constructor(
    private val issueProvider: IssueProvider,
    private val refreshIssue: RefreshIssue
) {
    /**
     * The refresh runs only after transitionIssueV3 returns. If the transition throws, no reload
     * happens and the exception reaches the caller. Only the screen's type is sent with the
     * request.
     */
    suspend fun transitionAndGet(issueId: Long, request: TransitionRequest, screen: TransitionScreen): Issue {
        issueProvider.transitionIssueV3(issueId, request, screen.screenType)
        return refreshIssue.execute(issueId)
    }
}
