/*
 * Sets or clears an issue's parent through RestIssueClient, returning the client's Completable
 * unchanged.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data

import com.atlassian.android.jira.core.features.issue.common.data.remote.RestIssueClient
import rx.Completable

class DefaultUpdateIssueParent(
    private val issueClient: RestIssueClient
) : UpdateIssueParent {
    override fun execute(
        projectId: Long,
        childId: Long,
        parentId: Long?
    ): Completable {
        // A non-null parentId links the child to that parent. Null removes the child's current
        // parent instead.
        return if (parentId != null) {
            issueClient.updateIssueParent(
                projectId = projectId,
                parentIssueId = parentId,
                childIssueId = childId
            )
        } else {
            issueClient.removeIssueParent(
                projectId = projectId,
                childId = childId
            )
        }
    }
}
