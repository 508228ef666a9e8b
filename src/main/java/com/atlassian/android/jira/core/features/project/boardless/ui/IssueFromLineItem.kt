/*
 * Pulls the Issue out of an adapter line item. The result is null for any content that is not an
 * Issue.
 */
package com.atlassian.android.jira.core.features.project.boardless.ui

import com.atlassian.android.jira.core.features.filter.issues.FilterIssueAdapter
import com.atlassian.android.jira.core.features.issue.common.data.Issue

internal object IssueFromLineItem : (FilterIssueAdapter.LineItem) -> Issue? {
    override fun invoke(item: FilterIssueAdapter.LineItem): Issue? {
        return (item.getContent<Any>() as? Issue)
    }
}
