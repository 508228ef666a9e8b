/*
 * Handles an issue being opened by asking the notification repository to mark that issue as read.
 * The attempt is best-effort: a failure that nonFatalOrThrow lets through does not reach the
 * caller, which gets no signal that the mark failed.
 */
package com.atlassian.android.jira.core.common.internal.issue

import com.atlassian.android.jira.core.features.notification.data.NotificationRepository
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow

internal class DefaultIssueActionHandler(private val notificationRepository: NotificationRepository) :
    IssueActionHandler {
    override suspend fun issueOpened(issueId: Long) {
        try {
            // The repository takes string ids, so an id of 10042L is sent as "10042".
            notificationRepository.markIssueAsRead(issueId.toString())
        } catch (e: Throwable) {
            // Non-fatal failures are ignored; fatal ones are rethrown
            e.nonFatalOrThrow()
        }
    }
}
