/*
 * Provides board media access over two transports: reading media metadata uses a GraphQL query on
 * the Atlassian client, while turning media display on or off is delegated to the REST store. The
 * read runs in a coroutine exposed as an RxJava 1 Single, fails with GraphQLDataException on
 * errors or missing data, and maps the raw response to BoardMediaMeta afterwards.
 */
package com.atlassian.android.jira.core.features.board.data.remote

import com.atlassian.android.jira.agql.graphql.GetBoardMediaQuery
import com.atlassian.android.jira.core.graphql.GraphQl
import com.atlassian.android.jira.core.graphql.GraphQlType
import com.atlassian.android.jira.core.features.board.data.BoardMediaMeta
import com.atlassian.android.jira.core.features.board.data.conversion.toModel
import com.atlassian.android.jira.core.graphql.GraphQLClient
import com.atlassian.android.jira.core.graphql.GraphQLDataException
import com.atlassian.mobilekit.ari.Ari
import rx.Completable
import rx.Single
import com.atlassian.kotlinx.coroutines.rx1.rxSingle
import javax.inject.Inject

class RemoteBoardMediaDataSourceImpl @Inject constructor(
    private val remoteBoardMediaStore: RemoteBoardMediaStore,

    @GraphQl(GraphQlType.ATLASSIAN) private val graphQLClient: GraphQLClient
) : RemoteBoardMediaDataSource {

    override fun getBoardMedia(boardId: Ari): Single<BoardMediaMeta> =
        rxSingle { graphQLClient.execute(
            GetBoardMediaQuery(boardId = boardId.toString())
        ) {
            // The raw response is returned here so conversion happens in the Rx map step; an
            // exception thrown there also surfaces as an error on the Single.
            if (it.hasErrors() || it.data == null) throw GraphQLDataException(it)
            it
        } }
            .map { it.toModel() }

    /**
     * Unlike the read, this takes the numeric board id, which the store sends as a query
     * parameter.
     */
    override fun enableBoardMedia(boardId: Long, enabled: Boolean): Completable =
        remoteBoardMediaStore.enableBoardMedia(boardId, enabled)
}
