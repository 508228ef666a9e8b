/*
 * Contract for loading one Board remotely as a Single, scoped by module key, a mark-as-viewed flag
 * and active filter and sprint ids.
 */
package com.atlassian.android.jira.core.features.board.data.remote

import com.atlassian.android.jira.core.features.board.data.Board
import rx.Single

interface RemoteBoardDataSource {
    fun getBoard(
        id: Long,
        moduleKey: String,
        markAsViewed: Boolean,
        activeFilters: Collection<Long>,
        activeSprints: Collection<Long>
    ): Single<Board>
}
