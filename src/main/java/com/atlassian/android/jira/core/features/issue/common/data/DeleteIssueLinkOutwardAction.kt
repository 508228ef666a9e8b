/*
 * Removes the held link from the locally stored links of its outward issue by delegating to the
 * provider; the link's outwardIssue must be non-null or the call throws.
 */
package com.atlassian.android.jira.core.features.issue.common.data

import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.IssueLink
import kotlinx.coroutines.CoroutineScope

internal class DeleteIssueLinkOutwardAction(
    private val impl: IssueProviderImpl,
    private val issueLink: IssueLink
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val checkedIssueLink = issueLink
        val outwardIssue = checkedIssueLink.outwardIssue!!
        impl.deleteIssueLink(checkedIssueLink, outwardIssue)
    }
}
