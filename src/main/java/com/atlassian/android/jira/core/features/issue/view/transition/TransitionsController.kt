/*
 * Turns a list of transitions into clickable rows for a RecyclerView and reports the chosen
 * transition through the constructor callback. Each call to setData replaces the whole list. The
 * exposed adapter is the same instance that setData submits to, so callers must attach adapter to
 * their view for the rows to appear.
 */
package com.atlassian.android.jira.core.features.issue.view.transition

import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.features.issue.common.field.text.status.DisplayStatusCategory

open class TransitionsController(
    private val onTransitionSelected: (Transition) -> Unit
) {
    /**
     * Builds a controller that calls back with the transition picked.
     */
    fun interface Factory {
        operator fun invoke(onTransitionSelected: (Transition) -> Unit): TransitionsController
    }

    private val _adapter = TransitionsAdapter()
    open val adapter: RecyclerView.Adapter<*> = _adapter

    open fun setData(transitions: List<Transition>) {
        // A single non-global transition turns on the extra details for every row, not just for
        // its own row.
        val showAdditionalDetails = transitions.any { !it.global }
        // Sorted by status category key, highest first. Transitions whose status has no category
        // compare as lowest, so they end up last.
        _adapter.submitList(transitions
            .sortedByDescending { transition -> transition.status.category?.key }
            .map { transition ->
                TransitionItemModel(
                    state = TransitionItemModel.State(
                        transitionId = transition.id,
                        transitionName = transition.name,
                        statusName = transition.status.name,
                        displayStatusCategory = DisplayStatusCategory.fromStatus(transition.status),
                        showAdditionalDetails = showAdditionalDetails
                    ),
                    onClicked = {
                        onTransitionSelected(transition)
                    }
                )
            }
        )
    }
}
