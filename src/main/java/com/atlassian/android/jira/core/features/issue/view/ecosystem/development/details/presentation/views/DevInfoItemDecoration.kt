/*
 * Adds a bottom gap to each list row whose adapter view type is in the given list and paints the
 * theme's list divider into that gap. The offset pass and the draw pass both ask hasDivider, which
 * maps a child view to its adapter position and then its view type, so the space reserved and the
 * lines drawn cover the same rows.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the list divider under each row whose view type is one of the given types (the
 * development items, not their headers), and leaves room for it.
 */
class DevInfoItemDecoration(
    context: Context,
    private val viewTypes: List<Int>
) : RecyclerView.ItemDecoration() {

    /**
     * Reads the theme's listDivider drawable once; the finally block recycles the typed array even
     * if reading throws, and the value is null when the theme defines none.
     */
    private val divider: Drawable? = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider)).run {
        try {
            getDrawable(0)
        } finally {
            recycle()
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (hasDivider(view, parent)) {
            // With no divider drawable, matching rows get a zero-height gap.
            outRect.set(0, 0, 0, divider?.intrinsicHeight ?: 0)
        } else {
            outRect.setEmpty()
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider ?: return
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            if (!hasDivider(child, parent)) continue
            // The divider starts below the child's bottom margin, inside the gap that
            // getItemOffsets reserved.
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            drawable.setBounds(left, top, right, top + drawable.intrinsicHeight)
            drawable.draw(canvas)
        }
    }

    private fun hasDivider(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        // A view being removed or not yet bound has no adapter position, so it gets neither a gap
        // nor a divider.
        if (position == RecyclerView.NO_POSITION) return false
        val viewType = parent.adapter?.getItemViewType(position) ?: return false
        return viewType in viewTypes
    }
}
