/*
 * Describes the views SummaryFieldContainer needs (a root, the actions row and the active
 * container) plus a factory that inflates an implementation.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.summary.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.atlassian.android.jira.core.base.databinding.ViewFieldContainerActionsBinding

interface SummaryFieldContainerBinding : ViewBinding {
    override fun getRoot(): View

    val actionsV: ViewFieldContainerActionsBinding

    val activeContainerV: ViewGroup

    /**
     * Lets callers choose which binding implementation is inflated.
     */
    interface Factory {
        fun create(layoutInflater: LayoutInflater, container: ViewGroup, attach: Boolean): SummaryFieldContainerBinding
    }
}
