/*
 * Fetches one board's roadmap from the mobile GraphQL endpoint as an RxJava 1 Single, turning the
 * query response into the domain Roadmap with MobileRoadmapTransformer inside the client's
 * transform step.
 */
package com.atlassian.android.jira.core.features.roadmap.data.remote.mobile

import com.atlassian.android.jira.core.graphql.GraphQl
import com.atlassian.android.jira.core.graphql.GraphQlType
import com.atlassian.android.jira.core.features.roadmap.data.remote.RemoteRoadmapDataSource
import com.atlassian.android.jira.core.features.roadmap.domain.Roadmap
import com.atlassian.android.jira.core.graphql.GraphQLClient
import com.atlassian.android.jira.core.graphql.roadmap.GetRoadmapRequestQuery

import javax.inject.Inject
import rx.Single
import com.atlassian.kotlinx.coroutines.rx1.rxSingle

class MobileRoadmapDataSource @Inject constructor(
    @GraphQl(GraphQlType.JIRA_MOBILE) private val graphQLClient: GraphQLClient,
    private val transformer: MobileRoadmapTransformer
) : RemoteRoadmapDataSource {

    override fun getRoadmap(boardId: Long): Single<Roadmap> {
        val query = GetRoadmapRequestQuery(boardId = boardId)

        return rxSingle { graphQLClient
            .execute(query, transform = { response ->
                requireNotNull(with(transformer) { response.toModel() })
            }) }
    }
}
