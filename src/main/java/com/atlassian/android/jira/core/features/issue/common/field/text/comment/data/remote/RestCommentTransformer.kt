/*
 * Translates between app Comment models and REST payloads. toAppModel reads a RestComment reply,
 * while toRestModel and toRestComment turn ADF Content plus CommentProperty values into a
 * RestUpdateComment. Both outgoing paths serialise the Content to a Gson tree, add the version
 * field and attach the converted property list. Only toRestModel also appends the Android client
 * property built from Build.MODEL.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.remote

import android.os.Build
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.CommentProperty
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.Comment
import com.atlassian.jira.feature.issue.remotedatasource.external.jiraplatform.deprecated.RestProperty
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.remote.RestComment
import com.atlassian.jira.feature.issue.remotedatasource.field.data.RestUpdateComment
import com.atlassian.mobilekit.module.editor.content.Content
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import javax.inject.Inject
import org.joda.time.DateTime

internal class RestCommentTransformer @Inject constructor() {

    fun toAppModel(
        restComment: RestComment
    ) = Comment(
        id = restComment.id,
        body = Content.fromJson(restComment.body.toString()),
        isJsdPublic = restComment.isJsdPublic,
        authorName = restComment.author?.displayName ?: "",
        authorAccountId = restComment.author?.accountId ?: "",
        avatarUrl = restComment.author?.avatarUrl ?: "",
        creationDate = restComment.creationDate,
        updateDate = restComment.updateDate,
        receivedDate = DateTime.now()
    )

    /**
     * properties defaults to empty, yet the client property is still appended, so the sent list
     * always has at least one entry. For example, [Visibility.Internal] yields two properties.
     */
    fun toRestModel(
        comment: Comment,
        properties: List<CommentProperty> = emptyList()
    ) = comment.body.asRestComment(
        commentProperties = properties.toRestProperties() + RestProperty.androidClientProperty(Build.MODEL)
    )

    /**
     * Unlike toRestModel, the property list is sent exactly as converted, with nothing appended,
     * so an empty input sends an empty list.
     */
    fun toRestComment(
        content: Content,
        properties: List<CommentProperty>
    ) = content.asRestComment(
        commentProperties = properties.toRestProperties()
    )

    // Serialises the ADF body and tags it with the document version
    private fun Content.asRestComment(
        commentProperties: List<RestProperty>
    ): RestUpdateComment =
        Gson().toJsonTree(this)
            .let { it as JsonObject }
            .apply { addProperty("version", 1) }
            .asRestComment(commentProperties)

    /**
     * Pairs the JSON body with the already converted properties. It accepts any JsonElement, but
     * the only caller passes the JsonObject after the version field is added.
     */
    private fun JsonElement.asRestComment(
        commentProperties: List<RestProperty>
    ): RestUpdateComment =
        RestUpdateComment(
            body = this,
            properties = commentProperties
        )

    private fun CommentProperty.toRestProperty(): RestProperty =
        when (this) {
            is CommentProperty.Visibility ->
                RestProperty(
                    key = "sd.public.comment",
                    properties = mapOf("internal" to (this == CommentProperty.Visibility.Internal))
                )
        }

    /**
     * Keeps the input order and produces one RestProperty per CommentProperty, so an empty list
     * maps to an empty list.
     */
    private fun List<CommentProperty>.toRestProperties() =
        map { it.toRestProperty() }
}
