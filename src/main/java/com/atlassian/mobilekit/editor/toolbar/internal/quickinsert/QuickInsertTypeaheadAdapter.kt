/*
 * Typeahead adapter for quick insert entries. DiffUtilCallback diffs old and new lists through
 * areItemsSame and areContentsSame.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.quickinsert

import android.view.ViewGroup
import com.atlassian.mobilekit.elements.typeahead.nextgen.TypeaheadAdapter

/**
 * Shows the quick insert items, one row each; items are the same when their ids match.
 */
internal class QuickInsertTypeaheadAdapter(
    detectMoves: Boolean = true
) : TypeaheadAdapter<QuickInsertItem, QuickInsertViewHolder>(detectMoves) {

    override fun doCreateViewHolder(parent: ViewGroup, viewType: Int): QuickInsertViewHolder =
        QuickInsertViewHolder(parent)

    override fun doBindViewHolder(viewHolder: QuickInsertViewHolder, item: QuickInsertItem, position: Int) {
        viewHolder.bindTo(item)
    }

    /**
     * Matching ids mark the same entry, so a retitled entry is updated in place rather than
     * removed and re-added.
     */
    override fun areItemsSame(oldItem: QuickInsertItem, newItem: QuickInsertItem): Boolean = oldItem.id == newItem.id

    /**
     * Data class equality compares id and title, so a title change alone causes a rebind.
     */
    override fun areContentsSame(oldItem: QuickInsertItem, newItem: QuickInsertItem): Boolean = oldItem == newItem
}
