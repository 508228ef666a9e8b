/*
 * Sends GraphQL mutations that set a board's swimlane strategy, either for the board itself or for
 * the current user only. Both methods follow the same path: build the board's ARI from its numeric
 * id and the current site's cloud id, map the strategy id string to the generated enum, run the
 * mutation through the Atlassian GraphQL client inside a coroutine exposed as an RxJava 1 Single,
 * and reduce it to a Completable. The Completable fails with GraphQLDataException when the
 * response carries errors or does not report success.
 */
package com.atlassian.android.jira.core.features.board.data.remote

import com.atlassian.android.jira.agql.graphql.MobileMutationSetSwimlaneStrategyMutation
import com.atlassian.android.jira.agql.graphql.MobileMutationSetUserSwimlaneStrategyMutation
import com.atlassian.android.jira.agql.graphql.type.SwimlaneStrategy
import com.atlassian.android.jira.core.graphql.GraphQl
import com.atlassian.android.jira.core.graphql.GraphQlType
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.site
import com.atlassian.android.jira.core.features.board.data.SwimlaneDataSource
import com.atlassian.android.jira.core.features.board.data.conversion.getAri
import com.atlassian.android.jira.core.graphql.GraphQLClient
import com.atlassian.android.jira.core.graphql.GraphQLDataException
import com.atlassian.mobilekit.ari.Ari
import rx.Completable
import com.atlassian.kotlinx.coroutines.rx1.rxSingle
import javax.inject.Inject

class GqlSwimlaneDataSource @Inject constructor(
    private val siteProvider: SiteProvider,
    @GraphQl(GraphQlType.ATLASSIAN) private val graphQLClient: GraphQLClient
) : SwimlaneDataSource {
    override fun setSwimlaneStrategy(
        boardId: Long,
        moduleKey: String?,
        swimlaneStrategyId: String
    ): Completable {
        // The ARI and strategy are computed when the method is called, not on subscription, so the
        // site read here is the one current at call time.
        val ari: Ari = getAri(boardId, siteProvider.site.cloudId)
        val swimlaneStrategy = getSwimlaneStrategy(swimlaneStrategyId)

        val mutation = MobileMutationSetSwimlaneStrategyMutation(boardId = ari.toString(), strategy = swimlaneStrategy)

        return rxSingle { graphQLClient.execute(mutation) {
            // Success must be exactly true: a null anywhere in this chain counts as failure, and
            // any reported error fails the call even if success is true.
            if (it.hasErrors() || it.data?.setSwimlaneStrategy?.aGQLMutationResponse?.success != true) {
                throw GraphQLDataException(it)
            }
        } }.toCompletable()
    }

    override fun setUserSwimlaneStrategy(boardId: Long, swimlaneStrategyId: String): Completable {
        val ari: Ari = getAri(boardId, siteProvider.site.cloudId)
        val swimlaneStrategy = getSwimlaneStrategy(swimlaneStrategyId)

        val mutation = MobileMutationSetUserSwimlaneStrategyMutation(boardId = ari.toString(), strategy = swimlaneStrategy)

        return rxSingle { graphQLClient.execute(mutation) {
            // Same check as the board-level mutation, but read from the user-level result field.
            if (it.hasErrors() || it.data?.setUserSwimlaneStrategy?.aGQLMutationResponse?.success != true) {
                throw GraphQLDataException(it)
            }
        } }.toCompletable()
    }

    /**
     * Only the input is uppercased before comparing, so any casing of a raw value matches; an id
     * matching no raw value falls back to NONE instead of failing, and the mutation is still sent.
     */
    private fun getSwimlaneStrategy(strategyId: String) =
        SwimlaneStrategy.values().find { it.rawValue == strategyId.uppercase() } ?: SwimlaneStrategy.NONE

}
