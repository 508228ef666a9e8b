package com.atlassian.android.jira.core.features.roadmap.data.remote

import com.atlassian.android.jira.core.features.roadmap.domain.Roadmap
import rx.Single

/**
 * Remote source of board roadmaps.
 */
interface RemoteRoadmapDataSource {

    /**
     * Fetch the roadmap of the given board.
     */
    fun getRoadmap(boardId: Long): Single<Roadmap>
}
