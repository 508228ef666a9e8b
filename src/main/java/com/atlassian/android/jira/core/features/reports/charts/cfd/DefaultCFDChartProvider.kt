/*
 * Fetches a board's cumulative flow chart from a key-value cache and a GraphQL query. The cached
 * entry is read first. Its lastUpdated stamp, its expiry and forceRefresh then choose the result:
 * the cached model, the cached model merged with the network-backed source, or the network-backed
 * source alone. The network path checks the response, extracts the chart and converts it to the
 * model, then writes it back under the shared expiration.
 */
package com.atlassian.android.jira.core.features.reports.charts.cfd

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.atlassian.android.jira.agql.graphql.GetCFDDataQuery
import com.atlassian.android.jira.core.common.internal.data.ModelConversions
import com.atlassian.android.jira.core.common.internal.data.expiration.ExpirableDataSource
import com.atlassian.android.jira.core.common.internal.data.expiration.eagerStrategy
import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao
import com.atlassian.android.jira.core.features.reports.charts.cfd.data.DbCfdDataModel
import com.atlassian.android.jira.core.features.reports.charts.cfd.data.CfdDataModel
import com.atlassian.android.jira.core.features.reports.charts.cfd.data.toDb
import com.atlassian.android.jira.core.features.reports.charts.cfd.data.toModel
import com.atlassian.android.jira.core.graphql.rxQuery
import com.atlassian.android.jira.core.graphql.withValidData
import com.atlassian.mobilekit.module.datakit.ExpirableKey
import com.atlassian.mobilekit.module.datakit.Expiration
import org.joda.time.DateTime
import rx.Observable
import java.util.concurrent.TimeUnit

class DefaultCFDChartProvider(
    private val apolloClient: ApolloClient,
    internal val keyValueDao: KeyValueDao
) : CFDChartProvider {

    companion object {
        /**
         * Every cache write uses these two durations, five minutes and thirty days, to govern
         * expiry.
         */
        internal val expiration = Expiration(
            TimeUnit.MINUTES.toMillis(5),
            TimeUnit.DAYS.toMillis(30)
        )

        /**
         * Each board gets its own cache entry; for example, board 42 maps to the key cfddata_42.
         */
        @JvmStatic
        fun cfdDataKey(boardId: String): ExpirableKey<DbCfdDataModel> =
            ExpirableKey("cfddata_$boardId", DbCfdDataModel::class.java)
    }

    override fun getCfdChart(boardId: String, cursor: String, forceRefresh: Boolean, lastUpdated: DateTime): Observable<CfdDataModel> {
        val key = cfdDataKey(boardId)
        // Used only inside the ExpirableDataSource. withValidData screens responses with
        // hasValidChart before chartFrom extracts the chart.
        val networkQuery = apolloClient
            .rxQuery(GetCFDDataQuery(boardId = boardId, cursor = cursor))
            .withValidData { it.hasValidChart() }
            .map(::chartFrom)
        // The cache is read here once to choose a branch, and the data source reads the same key
        // again on its own.
        return keyValueDao.get(key)
            .flatMapObservable { dbCfd ->

                val network = ExpirableDataSource<GetCFDDataQuery.Chart, DbCfdDataModel, CfdDataModel>(
                    network = networkQuery,
                    data = keyValueDao.get(key),
                    conversions = ModelConversions(
                        networkToModel = { it.toModel(lastUpdated) },
                        dataToModel = { data -> data.toModel() }
                    ),
                    strategy = eagerStrategy(
                        save = { keyValueDao.write(key, it.toDb(lastUpdated), expiration) }
                    )
                ).getData()

                // The cached value may be null when no entry exists, so the wrapped model can be
                // null.
                val cache = Observable.just(dbCfd.value?.toModel())

                // Fresh cache is served alone; a forced refresh emits the cache before the network result
                when {
                    // Serving only the cache needs a stamped entry that has not expired and no
                    // forced refresh.
                    dbCfd.value?.lastUpdated != null && !dbCfd.isExpired && !forceRefresh -> cache
                    // A forced refresh merges a stamped entry with the network source even if it
                    // has expired. An entry without a stamp always falls through to the network.
                    dbCfd.value?.lastUpdated != null && forceRefresh -> Observable.merge(cache, network)
                    else -> network
                }
            }
    }

    /**
     * Throws IllegalArgumentException if any step of the nested path down to the chart is null.
     */
    private fun chartFrom(response: ApolloResponse<GetCFDDataQuery.Data>): GetCFDDataQuery.Chart {
        return response.data?.boardScope?.reports?.cumulativeFlowDiagram?.chart
            ?: throw IllegalArgumentException("Required value was null.")
    }

    /**
     * True only when the response has no errors and every level down to the chart is present.
     */
    private fun ApolloResponse<GetCFDDataQuery.Data>.hasValidChart(): Boolean =
        !hasErrors() && data?.boardScope?.reports?.cumulativeFlowDiagram?.chart != null
}
