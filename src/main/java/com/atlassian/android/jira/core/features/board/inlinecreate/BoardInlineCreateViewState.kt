/*
 * Works out how one inline-create spot on a board is shown. from first checks what kind of
 * creation the location supports. Unsupported locations are hidden. Full-create locations depend
 * only on whether any edit is in progress. Inline locations also check whether that edit is
 * happening in this same column and section, so the editing spot shows Edit while other supported
 * spots turn Disabled.
 */
package com.atlassian.android.jira.core.features.board.inlinecreate

import com.atlassian.android.jira.core.features.board.inlinecreate.column.BoardLocationCreateState
import com.atlassian.android.jira.core.features.board.presentation.state.BoardInlineCreateEditingState
import com.atlassian.android.jira.core.features.board.presentation.state.ColumnLocation
import com.atlassian.android.jira.core.features.board.presentation.state.SectionState

enum class BoardInlineCreateViewState {
    /**
     * This location is not visible at all.
     */
    Hidden,

    /**
     * This location can be seen but is currently disabled while another location is being edited.
     */
    Disabled,

    /**
     * This location is active and ready for a user to tap it.
     */
    CreateAction,

    /**
     * This location is currently being edited.
     */
    Edit;

    companion object {
        /**
         * Unsupported is checked before the editing state, so such locations stay Hidden even
         * while an edit is going on.
         */
        fun from(
            createState: BoardLocationCreateState,
            editingState: BoardInlineCreateEditingState,
            columnLocation: ColumnLocation,
            sectionState: SectionState?
        ) = when (createState) {
            BoardLocationCreateState.Unsupported -> Hidden
            is BoardLocationCreateState.Inline -> viewStateWhenInlineCreate(
                editingState,
                columnLocation,
                sectionState
            )
            is BoardLocationCreateState.Full -> viewStateWhenFullCreate(editingState)
        }

        private fun viewStateWhenInlineCreate(
            editingState: BoardInlineCreateEditingState,
            columnLocation: ColumnLocation,
            sectionState: SectionState?
        ) = when (editingState) {
            is BoardInlineCreateEditingState.NotEditing -> CreateAction
            is BoardInlineCreateEditingState.Editing -> {
                // An edit in another column, or in another section of this column, disables this
                // spot rather than hiding it.
                if (editingInThisSection(columnLocation, editingState, sectionState)) Edit else Disabled
            }
        }

        /**
         * Full-create locations never reach Edit; any edit in progress just disables them.
         */
        private fun viewStateWhenFullCreate(
            editingState: BoardInlineCreateEditingState
        ) = if (editingState is BoardInlineCreateEditingState.NotEditing) CreateAction else Disabled

        private fun editingInThisSection(
            columnLocation: ColumnLocation,
            editingState: BoardInlineCreateEditingState.Editing,
            sectionState: SectionState?
        ): Boolean {
            // Sections are matched by id, and two null sections count as a match. For example,
            // this spot in column A with no section matches an edit in column A with a null
            // sectionState, but not an edit inside a section of column A.
            return columnLocation == editingState.location.columnLocation &&
                editingState.location.sectionState?.id == sectionState?.id
        }
    }
}
