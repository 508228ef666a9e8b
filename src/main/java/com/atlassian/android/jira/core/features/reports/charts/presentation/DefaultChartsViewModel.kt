/*
 * Keeps an ordered list of chart line items in LiveData and fills it from several RxJava streams.
 * Construction seeds placeholder items and subscribes to board updates. Each board emission stores
 * the board meta, then fetches velocity, plus burndown and CFD when the meta is next-gen. Every
 * fetch result or error replaces the item of the same type in place, through updateCharts and
 * insertItems. Each stream keeps its own subscription, which is cancelled before a re-fetch and
 * again in onCleared. Fetches read boardMeta, so refreshChart must not run before the first board
 * emission.
 */
package com.atlassian.android.jira.core.features.reports.charts.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.atlassian.android.jira.core.arch.EventLiveData
import com.atlassian.android.jira.core.arch.createEvent
import com.atlassian.android.jira.core.arch.dispatch
import com.atlassian.android.jira.core.arch.requireValue
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate
import com.atlassian.android.jira.core.features.board.data.BoardIdentifier
import com.atlassian.android.jira.core.features.project.data.BoardInfo
import com.atlassian.android.jira.core.features.reports.charts.ReportsBoardMeta
import com.atlassian.android.jira.core.features.reports.charts.burndown.FetchBurndownChartUseCase
import com.atlassian.android.jira.core.features.reports.charts.burndown.data.BurndownSprint
import com.atlassian.android.jira.core.features.reports.charts.burndown.data.SprintReportsEstimationStatisticType
import com.atlassian.android.jira.core.features.reports.charts.cfd.CFDDateFilter
import com.atlassian.android.jira.core.features.reports.charts.cfd.FetchCfdChartUseCase
import com.atlassian.android.jira.core.features.reports.charts.data.FetchVelocityChartUseCase
import javax.inject.Inject
import rx.Scheduler
import rx.Subscription

class DefaultChartsViewModel @Inject constructor(
    private val tracker: ChartsTracker,
    private val boardInfo: BoardInfo,
    @Io private val ioScheduler: Scheduler,
    @Main private val mainScheduler: Scheduler,
    private val fetchBurndownChartUseCase: FetchBurndownChartUseCase,
    private val fetchVelocityChartUseCase: FetchVelocityChartUseCase,
    private val fetchCfdChartUseCase: FetchCfdChartUseCase,
    private val boardUpdates: ObserveReportsBoardUpdates,
    private val errorDelegate: ErrorDelegate
) : ViewModel(), ChartsViewModel {

    /**
     * Assigned on every board update emission; all fetch methods read it, so using them before the
     * first emission throws UninitializedPropertyAccessException.
     */
    lateinit var boardMeta: ReportsBoardMeta
    private var boardUpdateSubscription: Subscription? = null
    private var chartSubscription: Subscription? = null
    private var velocitySubscription: Subscription? = null
    private var burndownSubscription: Subscription? = null
    private var cfdSubscription: Subscription? = null

    /**
     * Which items exist is fixed here from boardInfo.isNextGen. insertItems only replaces an
     * existing item and never appends, so each chart that can be shown needs a placeholder with
     * null data.
     */
    private val _chartsState: MutableLiveData<ChartsState> = if (boardInfo.isNextGen) {
        MutableLiveData(
            ChartsState(
                listOf(
                    ChartsLineItem.VelocityChartItem(
                        null,
                        null,
                        null
                    ), ChartsLineItem.BurndownChartItem(null, null, null, null, null),
                    ChartsLineItem.CfdChartItem(null, null, null, null, emptyList(), CFDDateFilter.ALL_TIME),
                    ChartsLineItem.WantMoreItem
                )
            )
        )
    } else {
        MutableLiveData(
            ChartsState(
                listOf(
                    ChartsLineItem.VelocityChartItem(
                        null,
                        null,
                        null
                    ),
                    ChartsLineItem.WantMoreItem
                )
            )
        )
    }

    override val chartsState: LiveData<ChartsState> = _chartsState
    override val chartsEvents: EventLiveData<ChartsEvent> = createEvent()

    init {
        // Starts loading as soon as the view model is built, so charts fetch before the screen
        // calls anything.
        listenToBoardUpdates()
    }

    override fun trackResumed() = tracker.trackResumed()

    override fun wantMoreChartsClicked() {
        tracker.trackWantMoreChartsClicked()
        // Offers every UnsupportedCharts value, in declaration order.
        chartsEvents.dispatch(ChartsEvent.ShowWantMore(UnsupportedCharts.values().toList()))
    }

    override fun sendFeedback() {
        chartsEvents.dispatch(ChartsEvent.SendEmail)
    }

    /**
     * Velocity and burndown refreshes are always forced, while CFD passes on the caller's
     * forceRefresh flag. A null CFD cursor becomes "-1", the same value as the fetch default.
     */
    override fun refreshChart(chartType: ChartType) = when (chartType) {
        is ChartType.Velocity -> fetchVelocityChart(true)
        is ChartType.Burndown -> fetchBurndownChart(
            true,
            chartType.selectedFilter,
            chartType.selectedSprint
        )
        is ChartType.CFD -> fetchCfdChart(
            chartType.forceRefresh,
            chartType.cursor ?: "-1",
            chartType.hiddenColumns,
            chartType.selectedDateRange
        )
    }

    /**
     * Cancels all streams so no callback writes state after the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()

        chartSubscription?.unsubscribe()
        velocitySubscription?.unsubscribe()
        burndownSubscription?.unsubscribe()
        cfdSubscription?.unsubscribe()
        boardUpdateSubscription?.unsubscribe()
    }

    private fun listenToBoardUpdates() {
        // Drops any earlier board subscription so only one stream feeds boardMeta.
        boardUpdateSubscription?.unsubscribe()
        boardUpdateSubscription = boardUpdates.execute(
            BoardIdentifier(boardInfo.id, boardInfo.moduleKey)
        )
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe({ boardMeta ->
                this.boardMeta = boardMeta
                // Loads without forcing, because this runs for every board emission and not on a
                // user request.
                fetchVelocityChart(forceRefresh = false)
                // Uses the emitted meta rather than boardInfo. Burndown and CFD then start with no
                // filter or sprint, cursor "-1", no hidden columns and ALL_TIME.
                if (boardMeta.isNextGen) {
                    fetchBurndownChart(forceRefresh = false)
                    fetchCfdChart(forceRefresh = false)
                }
            }) {
                // In RxJava an error ends the stream, so board updates stop arriving after this.
                errorDelegate.handleError(it)
            }
    }

    private fun fetchVelocityChart(forceRefresh: Boolean) {
        // Cancelling first keeps a slower, older response from overwriting a newer one.
        velocitySubscription?.unsubscribe()
        velocitySubscription = fetchVelocityChartUseCase.execute(boardMeta, forceRefresh)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe({
                updateCharts(it)
            }) {
                // On failure, a loaded chart is kept when the fetch was not forced. For example, a
                // failed background reload leaves the velocity config on screen, while a forced
                // refresh, or no earlier config, shows the error item.
                val lastVelocity =
                    _chartsState.requireValue().items.firstOrNull { it is ChartsLineItem.VelocityChartItem }
                if (lastVelocity !is ChartsLineItem.VelocityChartItem || lastVelocity.velocityConfig == null || forceRefresh) {
                    updateCharts(ChartsLineItem.VelocityChartItem(null, it, null))
                }
            }
    }

    private fun fetchBurndownChart(
        forceRefresh: Boolean,
        selectedFilter: SprintReportsEstimationStatisticType? = null,
        selectedSprint: BurndownSprint? = null
    ) {
        burndownSubscription?.unsubscribe()
        // startWith first emits an item with no data that still carries the chosen filter and
        // sprint, so the list reflects the new selection before the result arrives.
        burndownSubscription = fetchBurndownChartUseCase.execute(
            boardMeta = boardMeta,
            selectedFilter = selectedFilter,
            selectedSprint = selectedSprint,
            forceRefresh = forceRefresh
        )
            .startWith(ChartsLineItem.BurndownChartItem(null, selectedFilter, selectedSprint, null, null))
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(
                {
                    updateCharts(it)
                }) {
                val lastBurndown =
                    _chartsState.requireValue().items.firstOrNull { it is ChartsLineItem.BurndownChartItem }
                // Same rule as velocity: the error replaces the item only if there was no data yet
                // or the user forced the refresh.
                if (lastBurndown !is ChartsLineItem.BurndownChartItem || lastBurndown.data == null || forceRefresh) {
                    updateCharts(ChartsLineItem.BurndownChartItem(null, selectedFilter, selectedSprint, it, null))
                }
            }
    }

    private fun fetchCfdChart(
        forceRefresh: Boolean,
        cursor: String = "-1",
        hiddenColumns: List<Int> = emptyList(),
        selectedDateRange: CFDDateFilter = CFDDateFilter.ALL_TIME
    ) {
        // A hidden-columns change without a force is handled locally. For example, hiding column
        // [2] when the state holds [] only rewrites the CFD item and does not fetch. A fetch
        // happens only when the columns match the current state or the refresh is forced.
        if (!forceRefresh && chartsState.requireValue().items.hiddenColumns() != hiddenColumns) {
            updateCfdChartState(hiddenColumns)
            return
        }

        cfdSubscription?.unsubscribe()
        cfdSubscription =
            fetchCfdChartUseCase.execute(boardMeta, cursor, forceRefresh, hiddenColumns, selectedDateRange)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(
                    {
                        updateCharts(it)
                    }) {
                    val lastCfd =
                        _chartsState.requireValue().items.firstOrNull { it is ChartsLineItem.CfdChartItem }
                    if (lastCfd !is ChartsLineItem.CfdChartItem || lastCfd.data == null || forceRefresh) {
                        // The error item resets hidden columns to empty and the date filter to
                        // ALL_TIME, so the user's choices are dropped.
                        updateCharts(
                            ChartsLineItem.CfdChartItem(null, null, it, null, emptyList(), CFDDateFilter.ALL_TIME)
                        )
                    }
                }
    }

    private fun updateCfdChartState(hiddenColumns: List<Int>) {
        // Copies the existing CFD item with only the hidden columns changed. With no CFD item in
        // the list, it returns and leaves the state untouched.
        val updatedCfdChart = this._chartsState.requireValue().items.find { it is ChartsLineItem.CfdChartItem }
            ?.let { it as ChartsLineItem.CfdChartItem }
            ?.copy(hiddenColumns = hiddenColumns) ?: return

        val newState = insertItems(_chartsState.requireValue().items, updatedCfdChart)
        _chartsState.value = _chartsState.requireValue().copy(newState)
    }

    private fun updateCharts(newItem: ChartsLineItem) {
        // Reads the current list on every call, so results from different streams stack instead of
        // overwriting each other. Setting value is allowed here because each caller observes on
        // the main scheduler.
        val newState = insertItems(_chartsState.requireValue().items, newItem)
        _chartsState.value = _chartsState.requireValue().copy(newState)
    }

    private fun insertItems(items: List<ChartsLineItem>, newItem: ChartsLineItem): MutableList<ChartsLineItem> {

        val mutableList = items.toMutableList()
        // Matches only the first item of the same chart type. Other item types, such as WantMore,
        // give null, and the list comes back unchanged.
        val indexOfReplacement = when (newItem) {
            is ChartsLineItem.VelocityChartItem -> mutableList.indexOfFirst { it is ChartsLineItem.VelocityChartItem }
            is ChartsLineItem.BurndownChartItem -> mutableList.indexOfFirst { it is ChartsLineItem.BurndownChartItem }
            is ChartsLineItem.CfdChartItem -> mutableList.indexOfFirst { it is ChartsLineItem.CfdChartItem }
            else -> null
        }

        // Replaces in place, so the item order set at construction is kept.
        indexOfReplacement?.let { mutableList[it] = newItem }
        return mutableList
    }
}

private const val DEFAULT_CURSOR = "-1"
