/*
 * Removes an issue's parent by passing the project and issue ids directly to the REST issue client
 * and returning its Completable unchanged.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data

import com.atlassian.android.jira.core.features.issue.common.data.remote.RestIssueClient

import rx.Completable

class DefaultRemoveIssueParent(
    private val issueClient: RestIssueClient
) : RemoveIssueParent {

    override fun execute(projectId: Long, issueId: Long): Completable =
        issueClient.removeIssueParent(projectId, issueId)
}
