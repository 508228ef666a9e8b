/*
 * Supplies a board's reports overview by pairing a GraphQL query with a key-value cache entry
 * inside ExpirableDataSource. The network result must contain a non-null overview. The strategy's
 * callback writes that overview to the cache under a per-board key with one shared expiration.
 * Both the cached and the network forms convert to ReportsOverview.
 */
package com.atlassian.android.jira.core.features.reports.charts.overview.data

import com.apollographql.apollo3.ApolloClient
import com.atlassian.android.jira.agql.graphql.GetReportsOverviewQuery
import com.atlassian.android.jira.core.common.internal.data.ModelConversions
import com.atlassian.android.jira.core.common.internal.data.expiration.ExpirableDataSource
import com.atlassian.android.jira.core.common.internal.data.expiration.cacheButNetworkIfExpiredStrategy
import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao
import com.atlassian.android.jira.core.features.reports.charts.overview.data.local.DbReportsOverview
import com.atlassian.android.jira.core.graphql.rxQuery
import com.atlassian.android.jira.core.graphql.withValidData
import com.atlassian.mobilekit.module.datakit.ExpirableKey
import com.atlassian.mobilekit.module.datakit.Expiration
import java.util.concurrent.TimeUnit
import rx.Observable

class DefaultReportsOverviewProvider(private val apolloClient: ApolloClient, private val keyValueDao: KeyValueDao) : ReportsOverviewProvider {

    companion object {

        /**
         * Every board's cache entry uses this one expiration, and both durations reach Expiration
         * in milliseconds: 5,000 and 2,592,000,000.
         */
        private val expiration =
            Expiration(TimeUnit.SECONDS.toMillis(5), TimeUnit.DAYS.toMillis(30))

        @JvmStatic
        fun reportsOverviewKey(boardId: String): ExpirableKey<DbReportsOverview> {
            return ExpirableKey("reports_overview_$boardId", DbReportsOverview::class.java)
        }
    }

    override fun getReportsOverview(boardId: String): Observable<ReportsOverview> {
        val key = reportsOverviewKey(boardId)
        // The withValidData predicate checks the same path that the map unwraps, and
        // requireNotNull throws IllegalArgumentException if a null overview still reaches the map.
        val network = apolloClient
            .rxQuery(GetReportsOverviewQuery(boardId = boardId))
            .withValidData { response -> response.data?.boardScope?.reports?.overview != null }
            .map { requireNotNull(it.data?.boardScope?.reports?.overview) }

        val dataSource = ExpirableDataSource(
            network,
            keyValueDao.get(key),
            cacheButNetworkIfExpiredStrategy { keyValueDao.write(key, it.toDb(), expiration) },
            ModelConversions(
                { it.toModel() },
                { it.toModel() }
            )
        )
        return dataSource.getData()
    }
}
