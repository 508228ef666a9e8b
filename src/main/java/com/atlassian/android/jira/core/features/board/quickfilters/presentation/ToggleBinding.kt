/*
 * Wraps the generated toggle-filter view binding so it serves both as a FilterBinding exposing its
 * filter text and as a ViewBinding returning the same root.
 */
package com.atlassian.android.jira.core.features.board.quickfilters.presentation

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.atlassian.android.jira.core.features.board.databinding.ViewBoardFilterToggleBinding

class ToggleBinding(private val binding: ViewBoardFilterToggleBinding) : FilterBinding, ViewBinding {
    override val filterText: TextView
        get() = binding.filterText
    override fun getRoot(): View =
        binding.root
}
