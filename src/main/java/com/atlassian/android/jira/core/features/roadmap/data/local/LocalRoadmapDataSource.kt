/*
 * Contract for caching a board's Roadmap on the device: a single read, and a save that completes
 * once the roadmap is stored.
 */
package com.atlassian.android.jira.core.features.roadmap.data.local

import com.atlassian.android.jira.core.features.roadmap.domain.Roadmap
import rx.Completable
import rx.Single

interface LocalRoadmapDataSource {
    fun getRoadmapInfo(boardId: Long): Single<Roadmap>
    fun saveRoadmapInfo(boardId: Long, roadmap: Roadmap): Completable
}
