/*
 * Forwards each invocation to the view model's wantMoreChartsClicked and keeps no state.
 */
package com.atlassian.android.jira.core.features.reports.charts.presentation

internal class WantMoreChartsAction(
    private val model: ChartsViewModel
) : () -> Unit by {
    model.wantMoreChartsClicked()
}
