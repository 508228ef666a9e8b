/*
 * Writes the given links, serialised to JSON, into the local store for the given issue, then
 * returns the same links unchanged once that write has completed.
 */
package com.atlassian.android.jira.core.features.issue.common.data

import com.atlassian.android.jira.core.features.issue.common.di.toJson
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.IssueLinks
import kotlinx.coroutines.CoroutineScope

internal class IssueLinksUpdateAction(
    private val impl: IssueProviderImpl,
    private val issueId: Long,
    private val issueLinks: IssueLinks
) {
    suspend operator fun invoke(scope: CoroutineScope): IssueLinks {
        impl.dbIssueClient.updateIssueLinks(issueId, issueLinks.toJson())

        return issueLinks
    }
}
