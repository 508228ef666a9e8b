/*
 * Turns transitions into sorted row models and submits them to a diffing adapter. Tapping a row
 * calls the selection callback with its Transition.
 */
package com.atlassian.android.jira.core.features.issue.view.transition

import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.features.issue.common.field.text.status.DisplayStatusCategory
import com.atlassian.android.jira.core.features.issue.view.transition.Transition
import com.atlassian.android.jira.core.features.issue.view.transition.TransitionsController

class TransitionsControllerImpl(
    private val onTransitionSelected: (Transition) -> Unit
) : TransitionsController(onTransitionSelected) {

    private val _adapter = TransitionsAdapter()
    override val adapter: RecyclerView.Adapter<*> = _adapter

    override fun setData(transitions: List<Transition>) {
        // sortedBy is stable, so the list ends up ordered by order ascending, with ties ordered by
        // category key descending. showAdditionalDetails has the same value on every row: it is
        // true if any transition is not global.
        val itemModels = transitions
            .sortedByDescending { it.status.category.key }
            .sortedBy { it.order }
            .map { transition ->
                val transitionState = TransitionItemModel.State(
                    transitionId = transition.id,
                    transitionName = transition.name,
                    statusName = transition.status.name,
                    displayStatusCategory = DisplayStatusCategory.fromStatus(transition.status),
                    showAdditionalDetails = transitions.any { !it.global }
                )
                TransitionItemModel(transitionState) {
                    onTransitionSelected(transition)
                }
            }
        // submitList diffs against the previous list, so rows with an unchanged id and State are
        // not rebound.
        _adapter.submitList(itemModels)
    }
}
