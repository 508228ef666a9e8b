/*
 * Supplies the current user's Myself profile as a flow of DataSource values by giving flowSource
 * the caller's ResultSource, a network fetch and a key-value cache. The fetch records an analytics
 * event for success or failure before passing any error on. The cache keeps the DB form under one
 * fixed key with an expiration, converting to the model on each read and to the DB form on each
 * write.
 */
package com.atlassian.android.jira.core.common.external.jiraplatform.user

import com.atlassian.android.jira.core.common.external.jiraplatform.user.data.local.DbMyself
import com.atlassian.android.jira.core.common.external.jiraplatform.user.data.toDb
import com.atlassian.android.jira.core.common.external.jiraplatform.user.data.toModel
import com.atlassian.android.jira.core.features.issue.common.data.remote.trackFetchMyself
import com.atlassian.android.jira.core.features.issue.common.data.remote.trackFetchMyselfFailed
import com.atlassian.android.jira.core.common.external.jiraplatform.user.UserApiInterface
import com.atlassian.android.jira.core.common.external.jiraplatform.user.data.Myself
import com.atlassian.android.jira.core.common.external.jiraplatform.user.MyselfProvider
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import com.atlassian.android.jira.core.common.internal.data.DataSource
import com.atlassian.jira.infrastructure.data.cache.ExpirableFlowSource
import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao
import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.jira.infrastructure.data.cache.flowSource
import com.atlassian.mobilekit.module.datakit.Expirable
import com.atlassian.mobilekit.module.datakit.ExpirableKey
import com.atlassian.mobilekit.module.datakit.Expiration
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import com.atlassian.kotlinx.coroutines.rx1.await

class DefaultMyselfProvider(
    private val keyValueDao: KeyValueDao,
    private val userApiInterface: UserApiInterface,
    private val analytics: JiraUserEventTracker
) : MyselfProvider {

    /**
     * One fixed key means only a single cached profile exists, stored as DbMyself and converted on
     * every read.
     */
    private val key = ExpirableKey<DbMyself>("myself", DbMyself::class.java)

    // The cached myself is re-fetched every 30 days.
    private val expiration = Expiration(1, TimeUnit.DAYS.toMillis(30))

    override fun getMyself(resultSource: ResultSource): Flow<DataSource<Myself>> =
        flowSource(resultSource, {
            // Wrapping the call in Result lets both outcomes be tracked in one place below;
            // nonFatalOrThrow decides which caught throwables become a failure, so anything it
            // rethrows leaves without a failure event.
            val result: Result<Myself> = try {
                Result.success(
                    userApiInterface.getUser()
                        .await()
                        .toModel()
                )
            } catch (e: Throwable) {
                Result.failure(e.nonFatalOrThrow())
            }
            // getOrThrow rethrows the failure after tracking, so flowSource still receives the
            // error instead of a value.
            result
                .onSuccess { analytics.trackFetchMyself() }
                .onFailure { analytics.trackFetchMyselfFailed(it) }
                .getOrThrow()
        }, ExpirableFlowSource.Cache<Myself>({
            // Found and Stale keep their freshness state while the stored value is mapped to the
            // model; the other two states carry no value and pass through unchanged.
            when (val expirable = keyValueDao.get(key).await()) {
                is Expirable.Found -> Expirable.Found(expirable.nonNullValue.toModel())
                is Expirable.Stale -> Expirable.Stale(expirable.nonNullValue.toModel())
                Expirable.NotFound -> Expirable.NotFound
                Expirable.Expired -> Expirable.Expired
            }
        }) { keyValueDao.write(key, it.toDb(), expiration).await() }).stream()
}
