package com.atlassian.android.jira.core.features.issue.view.transition

import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.features.issue.common.field.text.status.DisplayStatusCategory

class TransitionsController(
    private val onTransitionSelected: (Transition) -> Unit
) {
    /**
     * Kept private so callers see only the base Adapter type and must go through setData.
     */
    private val _adapter = TransitionsAdapter()
    val adapter: RecyclerView.Adapter<*> = _adapter

    fun setData(transitions: List<Transition>) {
        // Computed once over the whole list so all rows show or hide details together.
        val showAdditionalDetails = transitions.any { !it.global }
        // Descending by category key; transitions with no category sort last.
        _adapter.submitList(transitions
            .sortedByDescending { transition -> transition.status.category?.key }
            .map { transition ->
                TransitionItemModel(
                    state = TransitionItemModel.State(
                        id = transition.id,
                        name = transition.name,
                        statusName = transition.status.name,
                        statusCategory = DisplayStatusCategory.fromStatus(transition.status),
                        showAdditionalDetails = showAdditionalDetails
                    ),
                    onSelected = {
                        onTransitionSelected(transition)
                    }
                )
            }
        )
    }
}
