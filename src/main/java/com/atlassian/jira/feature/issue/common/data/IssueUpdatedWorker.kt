package com.atlassian.jira.feature.issue.common.data

/**
 * Told of each change the app makes to an issue, so that what it keeps of the issue stays in step.
 */
interface IssueUpdatedWorker {
    suspend fun onIssueUpdated(event: IssueUpdatedEvent)
}
