package com.atlassian.android.jira.core.features.project.servicedesk

import com.atlassian.android.jira.core.features.filter.presentation.ServiceDeskIssueItemView
import com.atlassian.android.jira.core.features.issue.common.data.Issue

class JsdIssueBinder(
    private val onClicked: (Issue) -> Unit
) : Binder<ServiceDeskIssueItemView, JsdIssue> {
    override fun JsdIssue.bind(itemView: ServiceDeskIssueItemView) {
        // The queue's issues carry no update counts, so no count is shown.
        itemView.bind(issue, 0)
        // Set on every bind, replacing a recycled view's listener so clicks report this issue.
        itemView.setOnClickListener { onClicked(issue) }
    }
}
