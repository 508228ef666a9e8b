/*
 * Contract for remote board lookup: searching boards by query text and fetching recently used
 * boards.
 */
package com.atlassian.android.jira.core.features.board.data.remote

import com.atlassian.android.jira.core.features.project.data.BoardInfo
import rx.Single

interface RemoteBoardSearchDataSource {
    fun searchBoards(query: String): Single<List<BoardInfo>>

    fun getRecentBoards(): Single<List<BoardInfo>>
}
