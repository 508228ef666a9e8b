/*
 * Loads burndown chart data for a board, sprint and estimation type, choosing between a copy held
 * in the key-value store and a GraphQL network request. The stored entry is read first, and its
 * timestamp and expiry decide whether the cached model, the network result, or both are emitted.
 * Network results are converted using the caller's lastUpdated and written back under the same key
 * with the companion's expiration.
 */
package com.atlassian.android.jira.core.features.reports.charts.burndown.data

import androidx.annotation.VisibleForTesting
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.atlassian.android.jira.agql.graphql.GetBurndownChartDataQuery
import com.atlassian.android.jira.core.common.internal.data.ModelConversions
import com.atlassian.android.jira.core.common.internal.data.expiration.ExpirableDataSource
import com.atlassian.android.jira.core.common.internal.data.expiration.networkOnlyStrategy
import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao
import com.atlassian.android.jira.core.features.reports.charts.burndown.data.local.DbBurndownChartData
import com.atlassian.android.jira.core.features.reports.charts.burndown.data.local.DbBurndownChartFilters
import com.atlassian.android.jira.core.graphql.rxQuery
import com.atlassian.android.jira.core.graphql.withValidData
import com.atlassian.mobilekit.module.datakit.ExpirableKey
import com.atlassian.mobilekit.module.datakit.Expiration
import org.joda.time.DateTime
import rx.Observable
import java.util.concurrent.TimeUnit
import com.atlassian.android.jira.agql.graphql.type.SprintReportsEstimationStatisticType as EstimationArgumentType

class DefaultBurndownChartProvider(
    private val apolloClient: ApolloClient,
    private val keyValueDao: KeyValueDao
) : BurndownChartProvider {

    companion object {
        @VisibleForTesting
        internal val expiration = Expiration(
            TimeUnit.MINUTES.toMillis(5),
            TimeUnit.DAYS.toMillis(30)
        )

        /**
         * Board, sprint and estimation all form the key, so each combination is cached separately;
         * a null sprint or estimation appears as "null" in the string.
         */
        @JvmStatic
        fun burndownDataKey(
            boardId: String,
            sprintId: String?,
            estimation: SprintReportsEstimationStatisticType?
        ): ExpirableKey<DbBurndownChartData> =
            ExpirableKey("burndowndata_${boardId}_${sprintId}_$estimation", DbBurndownChartData::class.java)

        /**
         * Filters are keyed by board alone, so every sprint on a board shares one entry.
         */
        @JvmStatic
        fun burndownFiltersKey(
            boardId: String
        ): ExpirableKey<DbBurndownChartFilters> =
            ExpirableKey("burndownfilters_$boardId", DbBurndownChartFilters::class.java)
    }

    override fun getBurnDownChart(
        boardId: String,
        sprintId: String?,
        estimation: SprintReportsEstimationStatisticType?,
        forceRefresh: Boolean,
        lastUpdated: DateTime
    ): Observable<BurndownChartData?> {

        val burndownDataKey = burndownDataKey(boardId, sprintId, estimation)

        // Looks up the GraphQL enum constant whose name equals the raw value, so a raw value with
        // no matching constant makes valueOf throw; a null estimation falls back to STORY_POINTS.
        val estimationArgument = estimation?.rawValue?.let { EstimationArgumentType.valueOf(it) }
            ?: EstimationArgumentType.STORY_POINTS

        val query = GetBurndownChartDataQuery(
            boardId = boardId,
            sprintId = Optional.present(sprintId),
            estimation = Optional.present(estimationArgument))

        val networkRequest = apolloClient.rxQuery(query)
            .withValidData {
                // The predicate requires a burndown chart in the response, which is what lets the
                // map below assert that field non-null.
                it.data?.boardScope?.reports?.burndownChart != null
            }
            .map {
                requireNotNull(it.data?.boardScope?.reports?.burndownChart)
            }

        // This first read only picks the branch below; the data source performs its own separate
        // read of the same key.
        return keyValueDao.get(burndownDataKey)
            .flatMapObservable { dbBurndownData ->

                val dataSource = ExpirableDataSource(
                    network = networkRequest,
                    data = keyValueDao.get(burndownDataKey),
                    conversions = ModelConversions(
                        networkToModel = { it.toModel(lastUpdated) },
                        dataToModel = { it.toModel() }
                    ),
                    strategy = networkOnlyStrategy { model ->
                        keyValueDao.write(burndownDataKey, model.toDb(lastUpdated), expiration)
                    }
                )

                // Emits null when the store holds no value for this key.
                val dbTransformedObservables = Observable.just(dbBurndownData.value?.toModel())
                val networkOnlyDataObservable = dataSource.getData()

                when {
                    // With no stored timestamp there is nothing usable locally, so only the
                    // network is queried.
                    dbBurndownData.value?.lastUpdated == null -> {
                        networkOnlyDataObservable
                    }
                    // A fresh entry with no forced refresh is served from the store alone, and no
                    // request is made.
                    !dbBurndownData.isExpired && !forceRefresh -> {
                        dbTransformedObservables
                    }
                    // On a forced refresh, Observable.just emits the cached model as soon as it is
                    // subscribed, and the network result follows when it arrives; an expired entry
                    // without force falls to the network-only case.
                    dbBurndownData.value?.lastUpdated != null && forceRefresh -> {
                        Observable.merge(dbTransformedObservables, networkOnlyDataObservable)
                    }
                    else -> networkOnlyDataObservable
                }
            }
    }
}
