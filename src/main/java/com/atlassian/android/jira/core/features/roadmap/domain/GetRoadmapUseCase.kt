package com.atlassian.android.jira.core.features.roadmap.domain

import com.atlassian.android.common.model.utils.ResultSource

import javax.inject.Inject
import rx.Observable

/**
 * Gets the contents of a roadmap for the board identified by [boardId]
 */
class GetRoadmapUseCase @Inject constructor(private val repository: RoadmapRepository) {
    /**
     * source is passed to the repository unchanged; leave it out to use
     * CACHE_THEN_NETWORK_IF_EXPIRED.
     */
    fun execute(
            boardId: Long,
            source: ResultSource = ResultSource.CACHE_THEN_NETWORK_IF_EXPIRED
    ): Observable<Roadmap> = repository.getRoadmap(boardId, source)
}
