package com.atlassian.android.jira.core.peripheral.push.system.comment

import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.CommentRepository
import com.atlassian.mobilekit.module.editor.content.Content
import javax.inject.Inject

/**
 * Posts the replies written on a push notification as comments of the account's issue; the
 * account's graph makes it and fills its comment store.
 */
class NotificationCommentHelper @Inject constructor() :
    com.atlassian.jira.feature.push.notification.presentation.action.NotificationCommentHelper {

    @Inject
    internal lateinit var commentStore: CommentRepository

    override suspend fun addComment(issueId: Long, comment: String) {
        commentStore.createComment(issueId, Content.fromText(comment))
    }
}
