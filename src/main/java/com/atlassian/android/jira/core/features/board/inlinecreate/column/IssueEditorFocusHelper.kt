/*
 * Tracks which board column holds the inline issue editor, and scrolls the board or that column
 * while asking for the keyboard as the models change. onBoardChanged works out the editing column
 * and sets a one-shot showKeyboard flag. onColumnChanged then acts only for the holder at that
 * adapter position. attach must come before board scrolling can happen, and editorColumn, createId
 * and the flag survive recreation through a Bundle.
 */
package com.atlassian.android.jira.core.features.board.inlinecreate.column

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.common.internal.util.runWithKeyboard
import com.atlassian.android.jira.core.common.internal.util.android.traverseForActivity
import com.atlassian.android.jira.core.features.board.inlinecreate.BoardInlineCreateViewState
import com.atlassian.android.jira.core.features.board.presentation.ColumnModel
import com.atlassian.android.jira.core.features.board.presentation.ColumnViewHolder
import com.atlassian.android.jira.core.features.board.presentation.RowModel
import com.atlassian.android.jira.core.features.board.presentation.state.BoardInlineCreateEditingState

/**
 * Class tracking status of [IssueEditor] within the [RecyclerView] of the [ColumnViewHolder]s
 * displayed at different levels of the hierarchy, and manages keyboard display and scrolling through
 * the board as the displayed [BoardInlineCreateViewState] changes.
 */
class IssueEditorFocusHelper {
    /**
     * Null before attach and after detach, and board scrolls are skipped while it is null.
     */
    private var boardView: RecyclerView? = null
    /**
     * Adapter position of the column with an active editor, or -1 when none.
     */
    private var editorColumn: Int = -1

    /**
     * Id of the last pending create row scrolled into view, so the same pending row does not
     * scroll again.
     */
    private var createId: String? = null

    /**
     * Reading returns the stored value and resets it to false, so only the first read after a
     * change sees true. The read in onSaveInstanceState consumes it too.
     */
    var showKeyboard: Boolean = false
        get() = field.also { field = false }
        private set

    fun attach(boardView: RecyclerView) {
        this.boardView = boardView
    }

    fun detach() {
        boardView = null
    }

    fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(EDITOR_COLUMN, editorColumn)
        outState.putString(CREATE_ID, createId)
        outState.putBoolean(EDITOR_SHOW_KEYBOARD, showKeyboard)
    }

    fun onRestoreInstanceState(savedInstanceState: Bundle) {
        editorColumn = savedInstanceState.getInt(EDITOR_COLUMN, -1)
        createId = savedInstanceState.getString(CREATE_ID)
        showKeyboard = savedInstanceState.getBoolean(EDITOR_SHOW_KEYBOARD)
    }

    fun onColumnChanged(
        holder: ColumnViewHolder,
        old: List<RowModel>,
        new: List<RowModel>
    ) {
        // Ignores every update while no column is editing, and any update for other columns.
        if (editorColumn == -1 || holder.adapterPosition != editorColumn) return

        // A pending create row only counts when it is the last row.
        val newPending = new.lastOrNull() as? RowModel.PendingCreateIssueModel

        val oldIndex = old.indexOfLast { row ->
            row is RowModel.InlineCreate && row.inlineCreateModel.viewState == BoardInlineCreateViewState.Edit
        }

        val newIndex = new.indexOfLast { row ->
            row is RowModel.InlineCreate && row.inlineCreateModel.viewState == BoardInlineCreateViewState.Edit
        }

        when {
            // A new pending row without an issue yet is remembered and scrolled to the bottom. For
            // example, ids p1 then p2 each scroll once, and a repeat of p2 falls through.
            newPending != null && newPending.id != createId && newPending.issue == null -> {
                createId = newPending.id
                holder.scrollToPosition(new.lastIndex)
            }
            // Nothing is done when the editing row kept its index or no editing row exists.
            oldIndex == newIndex || newIndex == -1 -> return
            else -> {
                val context = holder.itemView.context
                val activity = context.traverseForActivity() ?: return
                val window = activity.window
                val lifecycle = activity.lifecycle
                val view = holder.itemView

                // Needs a window and a lifecycle at least CREATED; the scroll to the editing row
                // is then passed to runWithKeyboard.
                if (window != null && lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                    runWithKeyboard(lifecycle, window, view) {
                        holder.scrollToPosition(newIndex)
                    }
                }
            }
        }
    }

    fun onBoardChanged(old: List<ColumnModel>, new: List<ColumnModel>) {
        // Finds the first column whose state is Editing and whose own location equals the editing
        // location's column, or -1.
        val editing = new.indexOfFirst { column ->
            column is ColumnModel.ColumnContentModel &&
                    column.inlineCreateEditingState is BoardInlineCreateEditingState.Editing &&
                    column.columnState.location == column.inlineCreateEditingState.location.columnLocation
        }

        // Only a move to a different editing column scrolls the board and raises showKeyboard. For
        // example, going from column 1 to 3 scrolls to 3, and staying at 3 clears the flag.
        if (editing != -1 && editing != editorColumn) {
            editorColumn = editing
            showKeyboard = true
            boardView?.scrollToPosition(editorColumn)
        } else {
            showKeyboard = false
        }

        // Stored every time, so the value returns to -1 once editing ends.
        editorColumn = editing
    }
}
