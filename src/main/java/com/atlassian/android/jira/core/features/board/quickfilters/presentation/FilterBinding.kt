package com.atlassian.android.jira.core.features.board.quickfilters.presentation

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * A common interface to access the [filterText] property of [ViewBoardFilterToggleBinding] and
 * [ViewBoardFilterSelectBinding]. This allows having a single [RecyclerView.ViewHolder] class
 * and adaptor implementation while using view-binding.
 */
internal interface FilterBinding : ViewBinding {

    /**
     * The select and toggle layouts must both expose this TextView so that one FilterViewHolder
     * can serve either.
     */
    val filterText: TextView

    override fun getRoot(): View
}
