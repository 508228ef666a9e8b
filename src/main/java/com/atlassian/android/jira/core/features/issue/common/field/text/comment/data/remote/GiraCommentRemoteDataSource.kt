/*
 * Splits comment access across two transports: creating, editing and deleting go through the REST
 * interface, and listing comments runs a GraphQL query. Each write builds its request body with
 * RestCommentTransformer and maps the RestComment reply back to a Comment through the same
 * transformer. Reads map the returned GraphQL nodes with GraphQlCommentTransformer and wrap them
 * in a CommentResult with the total count. The class keeps no mutable state of its own between
 * calls.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.remote

import com.apollographql.apollo3.api.Optional
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.CommentProperty
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.CommentResult
import com.atlassian.android.jira.core.gira.ViewIssuesCommentsRequestQuery
import com.atlassian.android.jira.core.graphql.GraphQLClient
import com.atlassian.android.jira.core.graphql.GraphQl
import com.atlassian.android.jira.core.graphql.GraphQlType
import com.atlassian.android.jira.core.graphql.unwrapGraphQLResponseData
import com.atlassian.android.jira.core.presentation.utils.DateTimeProvider
import com.atlassian.android.jira.core.presentation.utils.toDateTime
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.Comment
import com.atlassian.jira.infrastructure.model.error.unwrapResponse
import com.atlassian.mobilekit.module.editor.content.Content
import javax.inject.Inject

internal open class GiraCommentRemoteDataSource @Inject constructor(
    private val restApi: CommentRestApi,
    private val restTransformer: RestCommentTransformer,
    @GraphQl(GraphQlType.GIRA) private val graphQLClient: GraphQLClient,
    private val graphQlTransformer: GraphQlCommentTransformer,
    private val dateTimeProvider: DateTimeProvider
) : CommentRemoteDataSource {
    /**
     * New comments are built with toRestComment, which sends only the caller's properties and adds
     * no client property.
     */
    override suspend fun postComment(
        issueId: Long,
        expand: String,
        comment: Content,
        properties: List<CommentProperty>
    ) = restApi.postComment(
        issueId = issueId,
        expand = expand,
        comment = restTransformer.toRestComment(comment, properties)
    ).let(restTransformer::toAppModel)

    /**
     * Edits go through toRestModel instead, which also appends the Android client property derived
     * from the device model. Posts and updates therefore send different property lists.
     */
    override suspend fun updateComment(
        issueId: Long,
        commentId: Long,
        expand: String,
        comment: Comment,
        properties: List<CommentProperty>
    ) = restApi.updateComment(
        issueId = issueId,
        commentId = commentId,
        expand = expand,
        comment = restTransformer.toRestModel(comment, properties)
    ).let(restTransformer::toAppModel)

    override suspend fun deleteComment(
        issueId: Long,
        commentId: Long
    ) {
        // The Response is passed to unwrapResponse rather than dropped, because Retrofit does not
        // throw for error statuses when a Response is the return type.
        restApi.deleteComment(
            issueId = issueId,
            commentId = commentId
        ).unwrapResponse()
    }

    override suspend fun getComments(
        issueId: Long,
        startAt: Int,
        maxResults: Int
    ): CommentResult {
        // Every argument is non-null, so presentIfNotNull always yields a present value. startAt
        // is widened to Long to fit the query's start argument, so 20 becomes 20L.
        val query = ViewIssuesCommentsRequestQuery(
            issueId = Optional.presentIfNotNull(issueId),
            start = Optional.presentIfNotNull(startAt.toLong()),
            maxResults = Optional.presentIfNotNull(maxResults)
        )
        // The mapping lambda runs on the query response, and whatever it throws propagates out of
        // getComments.
        return graphQLClient.execute(query) { response ->
            val viewIssueCommentsData = response.unwrapGraphQLResponseData().data

            // A missing viewIssue and missing comments both end in IllegalArgumentException, one
            // from requireNotNull and one from the explicit throw. An absent issue therefore fails
            // the call instead of producing an empty page.
            val commentData = requireNotNull(viewIssueCommentsData?.viewIssue) { "issue can't be null" }
                .comments
                ?: throw IllegalArgumentException("comments can't be null")

            // receivedDate here comes from the injected DateTimeProvider, while each Comment
            // inside gets its own receivedDate from DateTime.now() in the transformer.
            CommentResult(
                totalComments = commentData.totalCount,
                returnedComments = commentData.let(graphQlTransformer::toAppModel),
                receivedDate = dateTimeProvider.now().toDateTime()
            )
        }
    }
}
