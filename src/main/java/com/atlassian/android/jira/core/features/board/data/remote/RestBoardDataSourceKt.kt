/*
 * Provides the call configuration for the roadmap-enabled query, which adds the experimental API
 * header "RoadmapsQuery" to each Apollo call it receives.
 */
@file:JvmName("RestBoardDataSourceKt")

package com.atlassian.android.jira.core.features.board.data.remote

import com.apollographql.apollo3.ApolloCall
import com.atlassian.android.jira.agql.graphql.IsTimelineEnabledRequestQuery as IsRoadmapEnabledRequestQuery

internal val clientConfig: (ApolloCall<IsRoadmapEnabledRequestQuery.Data>) -> ApolloCall<IsRoadmapEnabledRequestQuery.Data> = {
    it.addHttpHeader("X-ExperimentalApi", "RoadmapsQuery")
}
