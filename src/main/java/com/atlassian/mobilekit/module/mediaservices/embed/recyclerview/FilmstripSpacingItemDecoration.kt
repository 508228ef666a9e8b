/*
 * Sets the spacing around each item in a horizontal filmstrip. Every item gets the full top and
 * bottom spacing. Neighbouring items each take half of the left or right spacing, so the gap
 * between two items adds up to one full amount.
 */
package com.atlassian.mobilekit.module.mediaservices.embed.recyclerview

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class FilmstripSpacingItemDecoration(private val spacing: Rect, private val paddingOnFirstAndLastItem: Boolean) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter?.itemCount ?: 0

        outRect.top = spacing.top
        outRect.bottom = spacing.bottom

        // Example: with a left spacing of 8, item 0 gets 8 when this flag is set and 0 when it is
        // not, while every later item gets 4.
        if (paddingOnFirstAndLastItem) {
            outRect.left = if (position == 0) spacing.left else spacing.left / 2
            outRect.right = if (position == itemCount - 1) spacing.right else spacing.right / 2
        } else {
            outRect.left = if (position == 0) 0 else spacing.left / 2
            outRect.right = if (position == itemCount - 1) 0 else spacing.right / 2
        }
    }
}
