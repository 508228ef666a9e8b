/*
 * Loads boards through the mobile GraphQL client and returns them as RxJava 1 Singles. Each search
 * builds one board search request capped at ten results, runs it in a coroutine bridged to a
 * Single, and maps the response with the transformer. getRecentBoards delegates to searchBoards
 * with an empty query.
 */
package com.atlassian.android.jira.core.features.board.data.remote

import com.atlassian.android.jira.core.graphql.GraphQl
import com.atlassian.android.jira.core.graphql.GraphQlType
import com.atlassian.android.jira.core.features.project.data.BoardInfo
import com.atlassian.android.jira.core.graphql.GraphQLClient
import com.atlassian.android.jira.core.graphql.board.RequestBoardSearchQuery
import rx.Single
import com.atlassian.kotlinx.coroutines.rx1.rxSingle
import javax.inject.Inject

/**
 * Used as the request limit for every search, not only the recent-boards call.
 */
private const val RECENT_BOARDS_MAX_RESULT = 10L

class RemoteBoardSearchDataSourceImpl @Inject constructor(
    @GraphQl(GraphQlType.JIRA_MOBILE) private val graphQLClient: GraphQLClient,
    private val transformer: RemoteBoardSearchTransformer
) : RemoteBoardSearchDataSource {

    override fun getRecentBoards(): Single<List<BoardInfo>> = searchBoards("")

    override fun searchBoards(query: String): Single<List<BoardInfo>> {
        val request = RequestBoardSearchQuery(query = query, limit = RECENT_BOARDS_MAX_RESULT)

        // Any exception thrown while executing the request or mapping the response reaches
        // subscribers as an error of this Single.
        return rxSingle { graphQLClient.execute(request) { with(transformer) { it.toAppModel() } } }
    }
}
