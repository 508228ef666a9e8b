package com.atlassian.android.jira.core.features.board.quickfilters.presentation

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.features.board.R

/*
    Applies the margins around the quick filters
 */
class BoardQuickFilterItemDecoration(res: Resources) : RecyclerView.ItemDecoration() {
    private val space: Int = res.getDimensionPixelSize(R.dimen.key_line_small)
    private val columnPadding = res.getDimensionPixelSize(R.dimen.boards_column_horizontal_margin)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Reset first, since the rect may hold values from an earlier call and only left or right
        // are set below.
        outRect.set(0, 0, 0, 0)
        val adapterPosition = parent.getChildAdapterPosition(view)
        // This is a layout id, as returned by BoardQuickFilterAdapter. It is null when no adapter
        // is attached, which falls to the else branch.
        val viewType = parent.adapter?.getItemViewType(adapterPosition)
        when (viewType) {
            // add the board padding around the text field
            R.layout.view_board_filter_query -> {
                outRect.right = columnPadding
                outRect.left = columnPadding
            }
            // add the quick filter inline spacing
            else -> getQuickFilterItemInset(outRect, view, parent)

        }
    }

    private fun getQuickFilterItemInset(outRect: Rect, view: View, parent: RecyclerView) {
        val viewHolder = parent.getChildViewHolder(view)
            ?: return

        // Position 0 gets no left inset, so the first item sits flush with the row start.
        if (viewHolder.adapterPosition > 0) {
            // if the previous item was a text filter, add column padding
            val viewType =
                parent.adapter?.getItemViewType(viewHolder.adapterPosition - 1)
            // An item right after that layout takes column padding instead of the usual gap, and
            // the gap is skipped.
            if (viewType == R.layout.view_board_filter_query) {
                outRect.left = columnPadding
                return
            }
        }

        // if it's not the first index add some spacing between items
        if (viewHolder.adapterPosition > 0) {
            outRect.left = space
        }
    }
}
