package com.atlassian.android.jira.core.peripheral.push.system.comment

import android.content.Context
import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.app.JiraApp
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.CommentRepository
import com.atlassian.mobilekit.module.editor.content.Content
import javax.inject.Inject

/**
 * Posts the replies written on a push notification as comments of the account's issue; its
 * comment store comes from the account's graph.
 */
class NotificationCommentHelper(context: Context, account: Account) {

    @Inject
    internal lateinit var commentStore: CommentRepository

    init {
        JiraApp.from(context).authenticatedComponentFor(account).inject(this)
    }

    suspend fun addComment(issueId: Long, comment: String) {
        commentStore.createComment(issueId, Content.fromText(comment))
    }
}
