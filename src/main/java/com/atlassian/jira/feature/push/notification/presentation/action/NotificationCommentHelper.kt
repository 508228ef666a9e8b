package com.atlassian.jira.feature.push.notification.presentation.action

/**
 * Posts the replies written on a notification as comments.
 */
interface NotificationCommentHelper {
    suspend fun addComment(issueId: Long, comment: String)
}
