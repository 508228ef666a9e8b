/*
 * Implements column management by forwarding every call to the remote store, with no local caching
 * or change to the results.
 */
package com.atlassian.android.jira.core.features.board.data

import com.atlassian.android.jira.core.features.board.data.remote.RemoteColumnManagementStore
import rx.Completable

class DelegatingColumnManagementDataSource(val remote: RemoteColumnManagementStore) : ColumnManagementDataSource {

    /**
     * The remote store takes columnId before moduleKey, so the arguments are reordered here; the
     * reorder, limits and remove calls reorder them the same way.
     */
    override fun updateColumnName(boardId: Long, moduleKey: String, columnId: Long, name: String): Completable =
        remote.updateColumnName(boardId, columnId, moduleKey, name)

    override fun reorderColumn(boardId: Long, moduleKey: String, columnId: Long, position: Int): Completable =
        remote.reorderColumn(boardId, columnId, moduleKey, position)

    override fun updateColumnLimits(boardId: Long, moduleKey: String, columnId: Long, maxLimit: Int?, minLimit: Int?): Completable =
        remote.updateColumnLimits(boardId, columnId, moduleKey, maxLimit, minLimit)

    override fun removeColumn(boardId: Long, moduleKey: String, columnId: Long): Completable =
        remote.removeColumn(boardId, columnId, moduleKey)

    /**
     * Adding a column takes no column id, so the arguments pass in their own order.
     */
    override fun addColumn(boardId: Long, moduleKey: String, name: String): Completable =
        remote.addColumn(boardId, moduleKey, name)
}
