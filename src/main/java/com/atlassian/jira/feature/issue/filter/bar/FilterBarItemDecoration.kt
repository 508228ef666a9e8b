package com.atlassian.jira.feature.issue.filter.bar

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.R

/**
 * Spaces the filter bar's chips: a gap before the first chip and between chips, and after the
 * last one.
 */
class FilterBarItemDecoration(resources: Resources) : RecyclerView.ItemDecoration() {

    private val spacing = resources.getDimensionPixelSize(R.dimen.key_line_xsmall)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val lastPosition = (parent.adapter?.itemCount ?: 0) - 1
        outRect.left = if (position == 0) spacing * 4 else spacing
        outRect.right = if (position == lastPosition) spacing * 4 else spacing
    }
}
