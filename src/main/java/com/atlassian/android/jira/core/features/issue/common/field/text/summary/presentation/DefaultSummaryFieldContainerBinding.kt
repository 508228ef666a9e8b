/*
 * Adapts the generated summary container view binding to SummaryFieldContainerBinding by
 * forwarding its root, actions row and active container views. The companion object acts as the
 * factory that inflates it.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.summary.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.atlassian.android.jira.core.base.databinding.ViewFieldContainerActionsBinding
import com.atlassian.android.jira.core.base.databinding.ViewFieldContainerSummaryBinding

/**
 * With a private constructor, instances come only from the companion's create.
 */
internal class DefaultSummaryFieldContainerBinding private constructor(
    private val binding: ViewFieldContainerSummaryBinding
) : SummaryFieldContainerBinding, ViewBinding {

    override fun getRoot(): View {
        return binding.root
    }

    override val actionsV: ViewFieldContainerActionsBinding
        get() = binding.actionsV

    override val activeContainerV: ViewGroup
        get() = binding.activeContainerV

    companion object : SummaryFieldContainerBinding.Factory {
        override fun create(layoutInflater: LayoutInflater, container: ViewGroup, attach: Boolean): SummaryFieldContainerBinding {
            // The attach flag goes straight to inflate; SummaryFieldContainer passes false and
            // adds the root to its parent itself.
            return DefaultSummaryFieldContainerBinding(ViewFieldContainerSummaryBinding.inflate(layoutInflater, container, attach))
        }
    }
}
