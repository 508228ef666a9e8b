package com.atlassian.android.jira.core.features.board.quickfilters.presentation

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.atlassian.android.jira.core.features.board.databinding.ViewBoardFilterSelectBinding

/**
 * Wraps [ViewBoardFilterSelectBinding] and exposes its [filterText] property which is the only thing we care about.
 */
internal class SelectBinding(
    private val binding: ViewBoardFilterSelectBinding
) : FilterBinding, ViewBinding {

    /**
     * Delegates on each access. This wrapper holds no view of its own, only the select binding.
     */
    override val filterText: TextView
        get() = binding.filterText

    override fun getRoot(): View =
        binding.root
}
