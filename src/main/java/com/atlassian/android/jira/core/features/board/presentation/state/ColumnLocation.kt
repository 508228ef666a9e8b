/*
 * Identifies a board column by its id, or by its position when the column has no id. None is a
 * third location that matches neither.
 */
package com.atlassian.android.jira.core.features.board.presentation.state

import com.atlassian.android.jira.core.features.board.data.BoardColumn

sealed class ColumnLocation {

    companion object {
        fun from(columnState: ColumnState): ColumnLocation = from(columnState.column.id, columnState.index)
        fun from(column: BoardColumn, index: Int): ColumnLocation = from(column.id, index)
        /**
         * A non-null id always wins over the index: id 42 at index 3 gives Id(42), and a null id
         * at index 3 gives Index(3).
         */
        fun from(id: Long?, index: Int): ColumnLocation = when (id) {
            null -> Index(index)
            else -> Id(id)
        }
        fun from(id: Long): ColumnLocation = Id(id)
    }

    data class Id(val value: Long) : ColumnLocation()
    data class Index(val value: Int) : ColumnLocation()
    object None : ColumnLocation()
}
