/*
 * Produces the burndown chart item for a board as an rx Observable. The board id and the current
 * site's cloud id are first combined into an ARI string. For next-gen boards, that ARI is used to
 * read the reports overview and check whether the sprint burndown report applies. If it does, the
 * chart data is fetched from the burndown provider and each result is wrapped together with the
 * chosen filter and sprint. If it does not, a single item carrying the disabled reason and
 * description is emitted. Other boards get a single empty item, and no provider is called.
 */
package com.atlassian.android.jira.core.features.reports.charts.burndown

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.site
import com.atlassian.android.jira.core.features.board.data.conversion.getAri
import com.atlassian.android.jira.core.features.reports.charts.ReportsBoardMeta
import com.atlassian.android.jira.core.features.reports.charts.burndown.data.BurndownChartProvider
import com.atlassian.android.jira.core.features.reports.charts.burndown.data.BurndownSprint
import com.atlassian.android.jira.core.features.reports.charts.burndown.data.SprintReportsEstimationStatisticType
import com.atlassian.android.jira.core.features.reports.charts.overview.data.ReportsOverviewProvider
import com.atlassian.android.jira.core.features.reports.charts.presentation.ChartsLineItem
import javax.inject.Inject
import rx.Observable

/**
 * Metadata key that picks out the sprint burndown entry in the reports overview.
 */
private const val BURNDOWN_KEY = "jsw.report.sprint-burndown"

class DefaultFetchBurndownChartUseCase @Inject constructor(
    private val reportsOverviewProvider: ReportsOverviewProvider,
    private val siteProvider: SiteProvider,
    private val burndownChartProvider: BurndownChartProvider
) : FetchBurndownChartUseCase {
    override fun execute(
        boardMeta: ReportsBoardMeta,
        selectedFilter: SprintReportsEstimationStatisticType?,
        selectedSprint: BurndownSprint?,
        forceRefresh: Boolean
    ): Observable<ChartsLineItem.BurndownChartItem> {
        // The same ARI string identifies the board to both the overview provider and the chart
        // provider, so both calls target the current site.
        val ari = getAri(
            boardMeta.boardId, siteProvider.site.cloudId
        ).toString()
        return if (boardMeta.isNextGen) {
            reportsOverviewProvider.getReportsOverview(ari).flatMap {
                // first throws if no entry has the burndown key; because this runs inside flatMap,
                // rx delivers the exception as an onError on the returned Observable.
                val burndownChart = it.metadata.first { it.key == BURNDOWN_KEY }

                if (burndownChart.isApplicable) {
                    // A null selected sprint is passed as a null sprintId and a null filter as a
                    // null estimation; neither is replaced with a default here.
                    burndownChartProvider.getBurnDownChart(
                        boardId = ari,
                        sprintId = selectedSprint?.formattedId,
                        estimation = selectedFilter,
                        forceRefresh = forceRefresh
                    ).map {
                        // Each emission from the provider becomes one item; error and disabledMeta
                        // stay null because the report applies.
                        ChartsLineItem.BurndownChartItem(
                            data = it,
                            selectedFilter = selectedFilter,
                            selectedSprint = selectedSprint,
                            error = null,
                            disabledMeta = null
                        )
                    }
                } else {
                    // An inapplicable entry must carry both a reason and a description;
                    // requireNotNull throws IllegalArgumentException if either is null, which also
                    // ends up as onError.
                    Observable.just(
                        ChartsLineItem.BurndownChartItem(
                            data = null,
                            selectedFilter = selectedFilter,
                            selectedSprint = selectedSprint,
                            error = null,
                            disabledMeta = ChartsLineItem.DisabledMeta(
                                disabledReason = requireNotNull(burndownChart.inapplicableReason),
                                disabledDescription = requireNotNull(burndownChart.inapplicableDescription)
                            )
                        )
                    )
                }
            }
        } else {
            // Classic projects get an empty item
            Observable.just(
                ChartsLineItem.BurndownChartItem(
                    data = null,
                    selectedFilter = null,
                    selectedSprint = null,
                    error = null,
                    disabledMeta = null
                )
            )
        }
    }
}
