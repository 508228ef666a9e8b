/*
 * Events that show an error, send an email, or show a list of unsupported charts.
 */
package com.atlassian.android.jira.core.features.reports.charts.presentation

sealed class ChartsEvent {
    object ShowError : ChartsEvent()
    object SendEmail : ChartsEvent()
    data class ShowWantMore(val unsupportedCharts: List<UnsupportedCharts>) : ChartsEvent()
}
