/*
 * Middleware that records one tracker event for each link create or delete action: the request,
 * its success and its failure. It then passes every action, matched or not, on to next, so
 * tracking never changes what reaches the store.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data

import com.atlassian.android.jira.core.arch.Dispatcher
import com.atlassian.android.jira.core.arch.Middleware
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import javax.inject.Inject

class IssueLinksAnalytics @Inject constructor(private val tracker: JiraUserEventTracker) :
    Middleware<IssueLinksState, IssueLinksAction> {
    override fun dispatch(
        store: Dispatcher<IssueLinksAction, Unit>,
        state: IssueLinksState,
        action: IssueLinksAction,
        next: Dispatcher<IssueLinksAction, Unit>
    ) {
        when (action) {
            is IssueLinksAction.DeleteIssueLink -> tracker.trackEvent("issue.links.remove")
            is IssueLinksAction.RemoveLink -> tracker.trackEvent("issue.links.remove.success")
            is IssueLinksAction.FailedToDeleteLink -> tracker.trackEvent("issue.links.remove.failure")
            // CreateLinks is matched by equality rather than by type, unlike the other cases.
            IssueLinksAction.CreateLinks -> tracker.trackEvent("issue.links.create")
            is IssueLinksAction.OnFailedToCreateLinks -> tracker.trackEvent("issue.links.create.failure")
            is IssueLinksAction.OnLinksCreated -> tracker.trackEvent("issue.links.create.success")
            else -> Unit
        }

        // Runs after tracking for every action; leaving it out would stop all actions at this
        // middleware.
        next.dispatch(action)
    }
}
