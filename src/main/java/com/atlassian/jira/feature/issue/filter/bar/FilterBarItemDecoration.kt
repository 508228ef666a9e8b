package com.atlassian.jira.feature.issue.filter.bar

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.R

/**
 * Spaces the filter bar's chips apart, the same gap on either side of each chip.
 */
class FilterBarItemDecoration(resources: Resources) : RecyclerView.ItemDecoration() {

    private val spacing = resources.getDimensionPixelSize(R.dimen.key_line_xsmall)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = spacing
        outRect.right = spacing
    }
}
