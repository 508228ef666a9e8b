/*
 * Stores a board's roadmap in a key-value store and reads it back. The transformer converts the
 * domain Roadmap to its stored DbRoadmap form on save and back on read, and both directions use
 * the same key built from the board id.
 */
package com.atlassian.android.jira.core.features.roadmap.data.local

import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao
import com.atlassian.android.jira.core.features.roadmap.domain.Roadmap
import com.atlassian.mobilekit.module.datakit.Key
import rx.Completable
import rx.Single
import javax.inject.Inject

class LocalRoadmapDataSourceImpl @Inject constructor(
    private val keyValueDao: KeyValueDao,
    private val dbRoadmapTransformer: DbRoadmapTransformer
) : LocalRoadmapDataSource {

    override fun getRoadmapInfo(boardId: Long): Single<Roadmap> =
        keyValueDao.get(boardKey(boardId))
            .map { with(dbRoadmapTransformer) { it.toModel() } }

    override fun saveRoadmapInfo(boardId: Long, roadmap: Roadmap): Completable =
        keyValueDao.write(key = boardKey(boardId), value = with(dbRoadmapTransformer) { roadmap.toDb() })

    /**
     * The parameter is named projectId, but both callers pass the board id; for example, board 42
     * gives the key "roadmap_board_42".
     */
    private fun boardKey(projectId: Long) = Key<DbRoadmap>(
        identifier = "${STORE_PREFIX}_board_$projectId",
        type = DbRoadmap::class.java
    )
}

private const val STORE_PREFIX = "roadmap"
