/*
 * Fetches a board's roadmap over GraphQL. It builds the board's resource identifier from the
 * current site's cloud id and the board id, then sends the timeline query with an experimental-API
 * header. The transformer maps the response to the domain Roadmap, and the suspending client call
 * is exposed as an RxJava 1 Single.
 */
package com.atlassian.android.jira.core.features.roadmap.data.remote.agql

import com.apollographql.apollo3.ApolloCall
import com.atlassian.android.jira.agql.graphql.GetTimelineRequestQuery as GetRoadmapRequestQuery
import com.atlassian.android.jira.core.graphql.GraphQl
import com.atlassian.android.jira.core.graphql.GraphQlType
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider
import com.atlassian.android.jira.core.features.roadmap.data.remote.RemoteRoadmapDataSource
import com.atlassian.android.jira.core.features.roadmap.domain.Roadmap
import com.atlassian.android.jira.core.graphql.GraphQLClient
import com.atlassian.mobilekit.ari.Ari
import com.atlassian.mobilekit.ari.AriPrefix
import rx.Single
import com.atlassian.kotlinx.coroutines.rx1.rxSingle
import javax.inject.Inject

/**
 * Per-call configuration passed to the client; it adds the header that names the experimental
 * roadmaps API for this query.
 */
private val clientConfig = { clientCall: ApolloCall<GetRoadmapRequestQuery.Data> ->
    clientCall.addHttpHeader("X-ExperimentalApi", "RoadmapsQuery")
}

class AgqlRoadmapDataSource @Inject constructor(
    private val transformer: AgqlRoadmapTransformer,
    @GraphQl(GraphQlType.ATLASSIAN) private val graphQLClient: GraphQLClient,
    private val siteProvider: SiteProvider
) : RemoteRoadmapDataSource {

    override fun getRoadmap(boardId: Long): Single<Roadmap> {
        // The identifier combines the cloud prefix, the jira-software owner, the site's cloud id,
        // the board type and the board id; the site is looked up on each call.
        val sourceARI = Ari(
            AriPrefix.CLOUD,
            "jira-software",
            siteProvider.getSite().cloudId,
            "board",
            boardId.toString()
        ).toString()

        val query = GetRoadmapRequestQuery(sourceARI = sourceARI)

        // The suspending execute runs inside rxSingle, and the trailing lambda turns the query
        // data into a Roadmap.
        return rxSingle { graphQLClient.execute(query, clientConfig) { transformer.toModel(it) } }
    }
}
