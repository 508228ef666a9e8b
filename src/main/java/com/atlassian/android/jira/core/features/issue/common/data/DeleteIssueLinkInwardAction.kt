/*
 * Removes the held link from the locally stored links of its inward issue by delegating to the
 * provider; the link's inwardIssue must be non-null or the call throws.
 */
package com.atlassian.android.jira.core.features.issue.common.data

import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.IssueLink
import kotlinx.coroutines.CoroutineScope

internal class DeleteIssueLinkInwardAction(
    private val impl: IssueProviderImpl,
    private val issueLink: IssueLink
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val checkedIssueLink = issueLink
        val inwardIssue = checkedIssueLink.inwardIssue!!
        impl.deleteIssueLink(checkedIssueLink, inwardIssue)
    }
}
