package com.atlassian.android.jira.core.features.dashboards.presentation

import kotlinx.coroutines.flow.FlowCollector

class DashboardStateCollector(
    private val fragment: DashboardsTabFragment
) : FlowCollector<DashboardState> {
    override suspend fun emit(state: DashboardState) {
        val gadgetIssues = state.gadgetIssues.values.toList()
        // An empty gadget map shows the empty state instead of an empty gadget list.
        if (gadgetIssues.isEmpty()) {
            fragment.showEmptyState()
        } else {
            fragment.showGadgets(gadgetIssues)
        }
        // A failed load keeps what did load on screen and tells of the failure.
        if (state.error != null) {
            fragment.showError()
        }
    }
}
