/*
 * Converts the comment page of the GraphQL issue query into app Comment models, mapping nodes one
 * by one in their original order. Absent author data and body fall back to empty strings.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.remote

import com.atlassian.android.jira.core.gira.ViewIssuesCommentsRequestQuery
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.Comment
import com.atlassian.mobilekit.module.editor.content.Content
import javax.inject.Inject
import org.joda.time.DateTime

internal class GraphQlCommentTransformer @Inject constructor() {

    fun toAppModel(
        comments: ViewIssuesCommentsRequestQuery.Comments
    ): List<Comment> =
        comments.nodes.map(::toCommentModel)

    fun toCommentModel(
        commentNode: ViewIssuesCommentsRequestQuery.Node
    ): Comment =
        Comment(
            id = commentNode.id.toLong(),
            body = Content.fromJson(commentNode.bodyAdf ?: ""),
            isJsdPublic = commentNode.jsdPublic,
            authorName = commentNode.author?.displayName ?: "",
            authorAccountId = commentNode.author?.accountId ?: "",
            avatarUrl = commentNode.author?.avatarUrl ?: "",
            creationDate = DateTime(commentNode.created),
            updateDate = DateTime(commentNode.updated),
            receivedDate = DateTime.now()
        )
}
