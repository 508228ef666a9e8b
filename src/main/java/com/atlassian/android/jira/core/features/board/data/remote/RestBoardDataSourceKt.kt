@file:JvmName("RestBoardDataSourceKt")

package com.atlassian.android.jira.core.features.board.data.remote

import com.apollographql.apollo.ApolloQueryCall
import com.apollographql.apollo.request.RequestHeaders
import com.atlassian.android.jira.agql.graphql.roadmap.IsRoadmapEnabledRequestQuery

/**
 * Adds the X-ExperimentalApi header that opts the roadmap query into RoadmapsQuery.
 */
internal val clientConfig: (ApolloQueryCall<IsRoadmapEnabledRequestQuery.Data>) -> ApolloQueryCall<IsRoadmapEnabledRequestQuery.Data> = {
    it.requestHeaders(RequestHeaders.Builder().addHeader("X-ExperimentalApi", "RoadmapsQuery").build())
}
