/*
 * Builds a stream of cumulative flow diagram items for a board. For next-gen boards, it first
 * emits a placeholder item with no data. It then loads the reports overview for the board's ARI
 * and finds the CFD entry. If the chart applies, it fetches chart data trimmed to the selected
 * date range; otherwise it emits an item carrying the reason the chart is unavailable. Other
 * boards get a single item with no data, no board meta and no hidden columns.
 */
package com.atlassian.android.jira.core.features.reports.charts.cfd

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.site
import com.atlassian.android.jira.core.common.internal.util.`object`.containsAny
import com.atlassian.android.jira.core.features.board.data.conversion.getAri
import com.atlassian.android.jira.core.features.reports.charts.ReportsBoardMeta
import com.atlassian.android.jira.core.features.reports.charts.overview.data.ReportsOverviewProvider
import com.atlassian.android.jira.core.features.reports.charts.presentation.ChartsLineItem
import javax.inject.Inject
import org.joda.time.DateTime
import rx.Observable

/**
 * This key is matched against reportsOverview.metadata, and first throws NoSuchElementException
 * when no entry has it, which fails the stream.
 */
private const val CFD_KEY = "jsw.report.cumulative.flow.diagram"
/**
 * These are the amounts passed to minusWeeks or minusMonths for the matching date filter.
 */
private const val ONE_WEEK = 1
private const val TWO_WEEKS = 2
private const val ONE_MONTH = 1
private const val THREE_MONTHS = 3
private const val SIX_MONTHS = 6

class DefaultFetchCfdChartUseCase @Inject constructor(
    private val siteProvider: SiteProvider,
    private val cfdChartProvider: CFDChartProvider,
    private val reportsOverviewProvider: ReportsOverviewProvider,
) : FetchCfdChartUseCase {

    override fun execute(
        boardMeta: ReportsBoardMeta,
        cursor: String,
        forceRefresh: Boolean,
        hiddenColumns: List<Int>,
        selectedDateRange: CFDDateFilter,
    ): Observable<ChartsLineItem.CfdChartItem> {
        // The ARI, built from the board id and the site's cloud id, is the lookup key for both the
        // overview request and the chart request.
        val boardAri = getAri(boardMeta.boardId, siteProvider.site.cloudId).toString()

        // For next-gen boards, startWith puts the placeholder item ahead of whatever the overview
        // request produces, so it is always the first emission.
        return if (boardMeta.isNextGen) {
            reportsOverviewProvider.getReportsOverview(boardAri)
                .flatMap { reportsOverview ->
                    val cfdChart = reportsOverview.metadata.first { it.key == CFD_KEY }

                    if (cfdChart.isApplicable) {
                        val now = DateTime.now()
                        // This is the lower bound for kept edges; for example, LAST_TWO_WEEKS
                        // gives now minus two weeks. Any other filter, including ALL_TIME, falls
                        // back to now, but ALL_TIME skips filtering further down.
                        val filterPastDate = when (selectedDateRange) {
                            CFDDateFilter.LAST_WEEK -> now.minusWeeks(ONE_WEEK)
                            CFDDateFilter.LAST_TWO_WEEKS -> now.minusWeeks(TWO_WEEKS)
                            CFDDateFilter.LAST_MONTH -> now.minusMonths(ONE_MONTH)
                            CFDDateFilter.LAST_THREE_MONTHS -> now.minusMonths(THREE_MONTHS)
                            CFDDateFilter.LAST_SIX_MONTHS -> now.minusMonths(SIX_MONTHS)
                            else -> now
                        }

                        cfdChartProvider.getCfdChart(boardAri, cursor, forceRefresh)
                            .map { data ->
                                val filteredEdges = data.edges.filter { edge ->
                                    edge.node.changes.containsAny { change ->
                                        change.point?.x?.let { date ->
                                            val dateTime = DateTime.parse(date)
                                            dateTime > filterPastDate
                                        } ?: false
                                    }
                                }
                                // ALL_TIME returns the data untouched, so filteredEdges is
                                // computed but not used in that case.
                                val filteredData = when (selectedDateRange) {
                                    CFDDateFilter.ALL_TIME -> data
                                    else -> data.copy(edges = filteredEdges)
                                }

                                ChartsLineItem.CfdChartItem(
                                    data = filteredData,
                                    error = null,
                                    disabledMeta = null,
                                    boardMeta = boardMeta,
                                    hiddenColumns = hiddenColumns,
                                    selectedDateRange = selectedDateRange
                                )
                            }
                    } else {
                        // requireNotNull throws IllegalArgumentException if an inapplicable entry
                        // lacks a reason or a description.
                        Observable.just(
                            ChartsLineItem.CfdChartItem(
                                data = null,
                                error = null,
                                disabledMeta = ChartsLineItem.DisabledMeta(
                                    disabledReason = requireNotNull(cfdChart.inapplicableReason),
                                    disabledDescription = requireNotNull(cfdChart.inapplicableDescription)
                                ),
                                boardMeta = null,
                                hiddenColumns = emptyList(),
                                selectedDateRange = selectedDateRange
                            )
                        )
                    }
                }
                .startWith(
                    Observable.just(
                        ChartsLineItem.CfdChartItem(
                            data = null,
                            error = null,
                            disabledMeta = null,
                            boardMeta = boardMeta,
                            hiddenColumns = hiddenColumns,
                            selectedDateRange = selectedDateRange
                        )
                    )
                )
        } else {
            // Only next-gen boards get chart data; others get an empty item
            Observable.just(
                ChartsLineItem.CfdChartItem(
                    data = null,
                    error = null,
                    disabledMeta = null,
                    boardMeta = null,
                    hiddenColumns = emptyList(),
                    selectedDateRange = selectedDateRange
                )
            )
        }
    }
}
