/*
 * Fetches the column transition options for a board with one GraphQL query keyed by the board's
 * ARI string, and converts the response into BoardTransitions using the supplied base URL. The
 * query runs on the Atlassian GraphQL client in a coroutine exposed as an RxJava 1 Single, which
 * fails with GraphQLDataException on errors or a missing data payload.
 */
package com.atlassian.android.jira.core.features.board.data.remote

import com.atlassian.android.jira.agql.graphql.MobileRequestColumnTransitionsQuery
import com.atlassian.android.jira.core.graphql.GraphQl
import com.atlassian.android.jira.core.graphql.GraphQlType
import com.atlassian.android.jira.core.features.board.data.BoardTransitions
import com.atlassian.android.jira.core.features.board.data.conversion.toModel
import com.atlassian.android.jira.core.graphql.GraphQLClient
import com.atlassian.android.jira.core.graphql.GraphQLDataException
import com.atlassian.mobilekit.ari.Ari
import rx.Single
import com.atlassian.kotlinx.coroutines.rx1.rxSingle
import javax.inject.Inject

class GqlTransitionOptionsDataSource @Inject constructor(
    @GraphQl(GraphQlType.ATLASSIAN) private val graphQLClient: GraphQLClient
) : RemoteTransitionOptionsDataSource {

    override fun getBoardTransition(boardAri: Ari, baseUrl: String): Single<BoardTransitions> {
        val query = MobileRequestColumnTransitionsQuery(boardId = boardAri.toString())

        return rxSingle { graphQLClient.execute(query) { response ->
            if (response.hasErrors() || response.data == null) {
                throw GraphQLDataException(response)
            }

            // The check above guarantees data is non-null before conversion; baseUrl is used only
            // by this conversion.
            response.toModel(baseUrl)
        } }
    }
}
