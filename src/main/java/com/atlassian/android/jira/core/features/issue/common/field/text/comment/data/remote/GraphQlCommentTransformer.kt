package com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.remote

import com.atlassian.android.jira.core.gira.ViewIssuesCommentsRequestQuery
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.Comment
import com.atlassian.mobilekit.module.editor.content.Content
import org.joda.time.DateTime

internal class GraphQlCommentTransformer {

    fun toAppModel(
        comments: ViewIssuesCommentsRequestQuery.Comments
    ): List<Comment> =
        comments.nodes.map(::toCommentModel)

    fun toCommentModel(
        commentNode: ViewIssuesCommentsRequestQuery.Node
    ): Comment =
        Comment(
            remoteId = commentNode.id.toLong(),
            body = Content.fromJson(commentNode.bodyAdf ?: ""),
            isPublic = commentNode.jsdPublic,
            updateAuthor = commentNode.author?.displayName ?: "",
            updateAuthorId = commentNode.author?.accountId ?: "",
            updateAuthorThumbUri = commentNode.author?.avatarUrl ?: "",
            creationDate = DateTime(commentNode.created),
            updateDate = DateTime(commentNode.updated),
            lastRenderedDate = DateTime.now()
        )
}
