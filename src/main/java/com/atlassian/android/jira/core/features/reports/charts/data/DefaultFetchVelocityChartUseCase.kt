/*
 * Produces the velocity chart item for a board as an observable. For next-gen boards, it first
 * fetches the reports overview using the board's ARI, built from the board id and the current
 * site's cloud id. It then checks whether the velocity report applies to that board. If it
 * applies, or if the board is not next-gen, each value from the charts store becomes an item with
 * a config and no error. If it does not apply, a single item is emitted that carries only the
 * disabled reason and description.
 */
package com.atlassian.android.jira.core.features.reports.charts.data

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.site
import com.atlassian.android.jira.core.features.board.data.conversion.getAri
import com.atlassian.android.jira.core.features.reports.charts.ReportsBoardMeta
import com.atlassian.android.jira.core.features.reports.charts.overview.data.ReportsOverviewProvider
import com.atlassian.android.jira.core.features.reports.charts.presentation.ChartsLineItem
import javax.inject.Inject
import rx.Observable

/**
 * Key of the velocity entry inside the reports overview metadata.
 */
private const val VELOCITY_KEY = "jsw.report.velocity"

class DefaultFetchVelocityChartUseCase @Inject constructor(
    private val reportsOverviewProvider: ReportsOverviewProvider,
    private val siteProvider: SiteProvider,
    private val chartsStore: ChartsStore
) : FetchVelocityChartUseCase {
    override fun execute(boardMeta: ReportsBoardMeta, forceRefresh: Boolean): Observable<ChartsLineItem.VelocityChartItem> {
        return if (boardMeta.isNextGen) {
            reportsOverviewProvider.getReportsOverview(getAri(boardMeta.boardId, siteProvider.site.cloudId).toString())
                .flatMap { overview ->
                    val velocityChart = overview.metadata.first { it.key == VELOCITY_KEY }
                    if (velocityChart.isApplicable) {
                        chartsStore.getVelocityChartWithConfig(boardMeta.boardId, forceRefresh).map {
                            ChartsLineItem.VelocityChartItem(velocityConfig = it, error = null, disabledMeta = null)
                        }
                    } else {
                        Observable.just(
                            ChartsLineItem.VelocityChartItem(
                                velocityConfig = null,
                                error = null,
                                disabledMeta = ChartsLineItem.DisabledMeta(
                                    requireNotNull(velocityChart.inapplicableReason),
                                    requireNotNull(velocityChart.inapplicableDescription)
                                )
                            )
                        )
                    }
                }
        } else {
            chartsStore.getVelocityChartWithConfig(boardMeta.boardId, forceRefresh).map {
                ChartsLineItem.VelocityChartItem(velocityConfig = it, error = null, disabledMeta = null)
            }
        }
    }
}
