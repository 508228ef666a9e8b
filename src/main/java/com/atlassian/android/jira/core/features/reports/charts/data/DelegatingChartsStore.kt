/*
 * Supplies velocity chart data by pairing a board's view config with its velocity, each cached in
 * a key-value store under a per-board key. Both cached records are written with the same soft
 * expiration. The config goes through an eager data source. For velocity, the cached record is
 * read first, and that decides whether to serve the cache, the network, or both. The combined
 * stream builds a new VelocityConfig from the latest config and velocity values on the IO
 * scheduler.
 */
package com.atlassian.android.jira.core.features.reports.charts.data

import com.atlassian.android.jira.core.common.internal.data.ModelConversions
import com.atlassian.android.jira.core.common.internal.data.expiration.ExpirableDataSource
import com.atlassian.android.jira.core.common.internal.data.expiration.eagerStrategy
import com.atlassian.android.jira.core.common.internal.data.expiration.networkOnlyStrategy
import com.atlassian.android.jira.core.common.internal.data.expiration.softOnlyExpiration
import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao
import com.atlassian.android.jira.core.common.internal.util.rx.observable.combineLatestOnScheduler
import com.atlassian.android.jira.core.features.reports.charts.data.local.DbBoardViewConfig
import com.atlassian.android.jira.core.features.reports.charts.data.local.DbVelocity
import com.atlassian.android.jira.core.features.reports.charts.data.remote.RemoteChartsStore
import com.atlassian.android.jira.core.features.reports.charts.data.remote.RestBoardViewConfig
import com.atlassian.android.jira.core.features.reports.charts.data.remote.RestVelocity
import com.atlassian.mobilekit.module.datakit.ExpirableKey
import org.joda.time.DateTime
import rx.Observable
import rx.Scheduler
import java.util.concurrent.TimeUnit

class DelegatingChartsStore(
    private val remoteChartsStore: RemoteChartsStore,
    private val keyValueDao: KeyValueDao,
    private val ioScheduler: Scheduler
) : ChartsStore {

    /**
     * Expiration attached to every record written here; five minutes is 300,000 ms.
     */
    private val expiration = softOnlyExpiration(TimeUnit.MINUTES.toMillis(5))

    override fun getVelocityChartWithConfig(rapidViewId: Long, forceRefresh: Boolean): Observable<VelocityConfig> {
        return combineLatestOnScheduler(
            getBoardViewConfig(rapidViewId),
            getVelocityChart(rapidViewId, forceRefresh),
            { config, velocity ->
                VelocityConfig(velocity, config)
            },
            ioScheduler
        )
    }

    private fun getBoardViewConfig(rapidViewId: Long): Observable<BoardViewConfig> {
        // One cache entry per board, for example rapidViewId 42 gives "board_view_config_42".
        val dbKey = ExpirableKey("board_view_config_$rapidViewId", DbBoardViewConfig::class.java)

        return ExpirableDataSource<RestBoardViewConfig, DbBoardViewConfig, BoardViewConfig>(
            network = remoteChartsStore.getBoardViewConfig(rapidViewId),
            data = keyValueDao.get(dbKey),
            conversions = ModelConversions(
                networkToModel = RestBoardViewConfig::toModel,
                dataToModel = DbBoardViewConfig::toModel
            ),
            strategy = eagerStrategy(
                save = { keyValueDao.write(dbKey, it.toDb(), expiration) }
            )
        ).getData()
    }

    private fun getVelocityChart(rapidViewId: Long, forceRefresh: Boolean): Observable<Velocity> {
        val dbKey = ExpirableKey("velocity_chart_$rapidViewId", DbVelocity::class.java)
        // Taken once per call so that the converted network model and the saved record share the
        // same refresh time.
        val refreshedAt = DateTime.now()

        // The stored record is read once up front only to choose the source; its value and expired
        // flag drive the branches below.
        return keyValueDao.get(dbKey).flatMapObservable { localRecord ->

            val remoteRecord = ExpirableDataSource<RestVelocity, DbVelocity, Velocity>(
                network = remoteChartsStore.getVelocityChart(rapidViewId),
                data = keyValueDao.get(dbKey),
                conversions = ModelConversions(
                    networkToModel = { it.toModel(refreshedAt) },
                    dataToModel = { it.toModel() }
                ),
                strategy = networkOnlyStrategy(
                    save = { keyValueDao.write(dbKey, it.toDb(refreshedAt), expiration) }
                )
            ).getData()

            // A missing record yields a null model here; this is only used in branches that
            // require a non-null lastUpdated.
            val cache = Observable.just(localRecord.value?.toModel())

            // Trace: a fresh record with no force serves the cache only; a record with lastUpdated
            // and force serves the cache alongside the remote value; a missing record, a record
            // lacking lastUpdated, or an expired one without force goes to the network only.
            when {
                localRecord.value?.lastUpdated != null && !localRecord.isExpired && !forceRefresh -> cache
                localRecord.value?.lastUpdated != null && forceRefresh -> {
                    Observable.merge(cache, remoteRecord)
                }
                else -> remoteRecord
            }
        }
    }
}
