/*
 * Declares edits to a board's columns, each keyed by board id and module key, and each returning
 * an RxJava Completable that signals only completion or an error.
 */
package com.atlassian.android.jira.core.features.board.data

import rx.Completable

interface ColumnManagementDataSource {
    fun addColumn(boardId: Long, moduleKey: String, name: String): Completable

    fun removeColumn(boardId: Long, moduleKey: String, columnId: Long): Completable

    fun updateColumnName(boardId: Long, moduleKey: String, columnId: Long, name: String): Completable

    fun updateColumnLimits(boardId: Long, moduleKey: String, columnId: Long, maxLimit: Int?, minLimit: Int?): Completable

    fun reorderColumn(boardId: Long, moduleKey: String, columnId: Long, position: Int): Completable
}
