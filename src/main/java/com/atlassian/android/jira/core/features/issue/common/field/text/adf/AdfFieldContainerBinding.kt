/*
 * Adapts the inflated ADF field-container layout binding to the SummaryFieldContainerBinding
 * interface, so code written against that interface can drive this layout. The companion object is
 * the factory: it inflates the layout with the given inflater, parent and attach flag, then wraps
 * the result. ViewBinding members are delegated to the wrapped binding, and the actions and
 * active-container views are exposed straight from it.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.adf

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.VisibleForTesting
import androidx.viewbinding.ViewBinding

import com.atlassian.android.jira.core.base.databinding.ViewFieldContainerActionsBinding
import com.atlassian.android.jira.core.base.databinding.ViewFieldContainerAdfBinding
import com.atlassian.android.jira.core.features.issue.common.field.text.summary.presentation.SummaryFieldContainerBinding

@VisibleForTesting
internal class AdfFieldContainerBinding(val binding: ViewFieldContainerAdfBinding) :
    SummaryFieldContainerBinding,
    ViewBinding by binding {

    override val actionsV: ViewFieldContainerActionsBinding = binding.actionsV
    override val activeContainerV: ViewGroup = binding.activeContainerV
    override fun getRoot(): View = binding.root

    /**
     * Because the companion implements the Factory, the class name itself can be passed wherever a
     * SummaryFieldContainerBinding.Factory is expected.
     */
    companion object : SummaryFieldContainerBinding.Factory {
        override fun create(
            layoutInflater: LayoutInflater,
            container: ViewGroup,
            attach: Boolean
        ): SummaryFieldContainerBinding {
            val binding = ViewFieldContainerAdfBinding.inflate(
                layoutInflater,
                container,
                attach
            )

            return AdfFieldContainerBinding(
                binding
            )
        }
    }
}
