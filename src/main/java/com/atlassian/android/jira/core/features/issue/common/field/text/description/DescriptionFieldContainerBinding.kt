/*
 * Adapts the generated description layout binding to SummaryFieldContainerBinding. Root and all
 * other ViewBinding calls are delegated to the generated binding, and the action row and active
 * container are exposed. The companion is the factory that DescriptionFieldContainer hands to its
 * superclass, so the superclass inflates this layout.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.description

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.atlassian.android.jira.core.base.databinding.ViewFieldContainerActionsBinding
import com.atlassian.android.jira.core.base.databinding.ViewFieldContainerDescriptionBinding
import com.atlassian.android.jira.core.features.issue.common.field.text.summary.presentation.SummaryFieldContainerBinding

internal class DescriptionFieldContainerBinding(val binding: ViewFieldContainerDescriptionBinding) : SummaryFieldContainerBinding,
    ViewBinding by binding {

    override fun getRoot(): View =
        binding.root
    override val actionsV: ViewFieldContainerActionsBinding
        get() = binding.actionsV
    override val activeContainerV: ViewGroup
        get() = binding.activeContainerV

    companion object : SummaryFieldContainerBinding.Factory {

        override fun create(
            layoutInflater: LayoutInflater,
            container: ViewGroup,
            attach: Boolean
        ): SummaryFieldContainerBinding {
            // Inflates the layout detached. The container is used only to resolve layout params,
            // and the caller is responsible for adding the view.
            return DescriptionFieldContainerBinding(
                binding = ViewFieldContainerDescriptionBinding.inflate(
                    layoutInflater,
                    container,
                    false
                )
            )
        }
    }
}
