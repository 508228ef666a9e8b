/*
 * A vertical, non-reversed LinearLayoutManager. After each layout pass it gives the finished state
 * to the first DualScreenItemDecoration attached to its RecyclerView, then runs the caller's
 * effect. This hook is where the decoration computes its hinge offset.
 */
package com.atlassian.android.jira.core.common.external.surfaceduo

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class DualScreenLayoutManager(
    private val recyclerView: RecyclerView,
    private val layOutCompletedEffect: () -> Unit
) : LinearLayoutManager(recyclerView.context, VERTICAL, false) {

    override fun onLayoutCompleted(state: RecyclerView.State) {
        super.onLayoutCompleted(state)
        (0 until recyclerView.itemDecorationCount)
            .mapNotNull { recyclerView.getItemDecorationAt(it) as? DualScreenItemDecoration }
            .firstOrNull()?.onLayoutComplete(recyclerView, state)
        layOutCompletedEffect()
    }
}
