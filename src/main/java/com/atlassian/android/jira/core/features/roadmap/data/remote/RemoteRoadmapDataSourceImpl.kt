/*
 * Picks one of two remote roadmap sources for each fetch, based on a configuration flag, and hands
 * the whole request to that source.
 */
package com.atlassian.android.jira.core.features.roadmap.data.remote

import com.atlassian.android.jira.core.features.roadmap.RoadmapConfig
import com.atlassian.android.jira.core.features.roadmap.data.remote.agql.AgqlRoadmapDataSource
import com.atlassian.android.jira.core.features.roadmap.data.remote.mobile.MobileRoadmapDataSource
import com.atlassian.android.jira.core.features.roadmap.domain.Roadmap
import javax.inject.Provider
import rx.Single
import javax.inject.Inject

class RemoteRoadmapDataSourceImpl @Inject constructor(
    private val mobileSource: Provider<MobileRoadmapDataSource>,
    private val agqlSource: Provider<AgqlRoadmapDataSource>,
    private val roadmapConfig: RoadmapConfig
) : RemoteRoadmapDataSource {

    /**
     * The flag is read on every call, so a change applies to the next fetch, and only the chosen
     * source is requested from its Provider.
     */
    override fun getRoadmap(boardId: Long): Single<Roadmap> = if (roadmapConfig.useAgql) {
        agqlSource.get().getRoadmap(boardId)
    } else {
        mobileSource.get().getRoadmap(boardId)
    }

}
