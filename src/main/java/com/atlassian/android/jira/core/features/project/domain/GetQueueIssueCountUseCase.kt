/*
 * Contract for streaming a queue's issue count, given a project key and a queue ID.
 */
package com.atlassian.android.jira.core.features.project.domain

import com.atlassian.android.jira.core.features.project.data.QueueIssueCount
import rx.Observable

interface GetQueueIssueCountUseCase {
    fun execute(projectKey: String, queueId: Long): Observable<QueueIssueCount>
}
