/*
 * Binds one transition row: its name, a status lozenge and a click callback. State holds the
 * displayed values, kept apart from the callback.
 */
package com.atlassian.android.jira.core.features.issue.view.transition

import com.atlassian.android.jira.core.features.issue.common.field.text.status.DisplayStatusCategory
import com.atlassian.android.common.ui.utils.ViewUtils

class TransitionItemModel(
    val state: State,
    val onClicked: () -> Unit
) {

    data class State(
        val transitionId: Long,
        val transitionName: String,
        val statusName: String?,
        val displayStatusCategory: DisplayStatusCategory?,
        val showAdditionalDetails: Boolean
    )

    fun bind(holder: TransitionItemViewHolder) {
        holder.binding.transitionNameTv.text = state.transitionName
        /**
         * The flag shows or hides both the arrow and the transition name together. The status
         * lozenge is shown either way.
         */
        ViewUtils.visibleIf(state.showAdditionalDetails, holder.binding.transitionArrowIv, holder.binding.transitionNameTv)
        holder.binding.status.text = state.statusName
        holder.binding.status.appearance = resolveStatusCategoryAppearance(state.displayStatusCategory)
        /**
         * The listener is set again on each bind, so a recycled holder calls this model's
         * callback.
         */
        holder.itemView.setOnClickListener { onClicked() }
    }
}
