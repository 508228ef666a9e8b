/*
 * Models the contents of one column as either a flat list of issues or a list of sections, and
 * each form carries its inline-create state.
 */
package com.atlassian.android.jira.core.features.board.presentation.state

import com.atlassian.android.jira.core.features.board.inlinecreate.column.BoardLocationCreateState

sealed class ColumnItems {
    abstract val issueCount: Int

    abstract val boardLocationCreateState: BoardLocationCreateState

    data class Issues(val items: List<BoardIssueState>, override val boardLocationCreateState: BoardLocationCreateState) : ColumnItems() {
        override val issueCount: Int
            get() = items.size
    }

    data class Sections(val items: List<SectionState>, override val boardLocationCreateState: BoardLocationCreateState) : ColumnItems() {
        /**
         * Counts the issues across all sections, so an empty section adds nothing.
         */
        override val issueCount: Int
            get() = items.sumBy { it.items.size }
    }
}
