package com.atlassian.android.jira.core.features.reports.charts.presentation

import androidx.lifecycle.LiveData
import com.atlassian.android.jira.core.arch.EventLiveData

/**
 * Screen contract. Chart content is observed through chartsState. One-shot actions such as
 * ShowWantMore and SendEmail arrive through chartsEvents.
 */
interface ChartsViewModel {
    /**
     * Returns a [LiveData] of [ChartsState].
     */
    val chartsState: LiveData<ChartsState>

    /**
     * Returns an [EventLiveData] for consumable events.
     */
    val chartsEvents: EventLiveData<ChartsEvent>

    /**
     * Tracks Charts screen resumed event.
     */
    fun trackResumed()

    /**
     * Handles a click on 'I want more charts' button
     */
    fun wantMoreChartsClicked()

    /**
     * Handles a feedback link click.
     */
    fun sendFeedback()

    /**
     * Refreshes the given chart only.
     */
    fun refreshChart(chartType: ChartType)
}
