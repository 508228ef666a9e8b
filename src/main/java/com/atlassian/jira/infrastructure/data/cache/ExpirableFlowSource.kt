package com.atlassian.jira.infrastructure.data.cache

import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.common.internal.data.DataSource
import com.atlassian.android.jira.core.common.internal.data.ResultType
import com.atlassian.android.jira.core.common.internal.data.local.sql.EntryNotFound
import com.atlassian.mobilekit.module.datakit.Expirable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * A value that can come from the network or from a local cache, streamed in the order that the
 * [ResultSource] asks for. A value fetched from the network is written to the cache before it is
 * emitted.
 */
class ExpirableFlowSource<T>(
    private val source: ResultSource,
    private val remote: suspend () -> T,
    private val cache: Cache<T>
) {

    /**
     * Reads the cached value, with its freshness, and writes a fetched one.
     */
    class Cache<T>(
        val read: suspend () -> Expirable<T>,
        val write: suspend (T) -> Unit
    )

    /**
     * The values with where each came from.
     */
    fun stream(): Flow<DataSource<T>> = flow {
        when (source) {
            ResultSource.NETWORK_ONLY -> emitRemote()
            ResultSource.CACHE_IF_EXISTS -> when (val cached = readCache()) {
                is Expirable.Found -> emitLocal(cached.nonNullValue)
                is Expirable.Stale -> emitLocal(cached.nonNullValue)
                else -> emitRemote()
            }
            ResultSource.CACHE_BUT_NETWORK_IF_EXPIRED -> when (val cached = readCache()) {
                is Expirable.Found -> emitLocal(cached.nonNullValue)
                else -> emitRemote()
            }
            ResultSource.CACHE_THEN_NETWORK_IF_EXPIRED -> when (val cached = readCache()) {
                is Expirable.Found -> emitLocal(cached.nonNullValue)
                is Expirable.Stale -> {
                    emitLocal(cached.nonNullValue)
                    emitRemote()
                }
                else -> emitRemote()
            }
        }
    }

    /**
     * The values alone.
     */
    fun streamData(): Flow<T> = stream().map { it.data }

    /**
     * A cache that holds no entry may say so by throwing [EntryNotFound]: that is read as no value, so the network
     * answers, as the app's other cache strategies do.
     */
    private suspend fun readCache(): Expirable<T> = try {
        cache.read()
    } catch (e: EntryNotFound) {
        Expirable.NotFound
    }

    private suspend fun FlowCollector<DataSource<T>>.emitLocal(value: T) {
        emit(DataSource(value, ResultType.LOCAL))
    }

    private suspend fun FlowCollector<DataSource<T>>.emitRemote() {
        val value = remote()
        cache.write(value)
        emit(DataSource(value, ResultType.REMOTE))
    }
}

fun <T> flowSource(
    source: ResultSource,
    remote: suspend () -> T,
    cache: ExpirableFlowSource.Cache<T>
): ExpirableFlowSource<T> = ExpirableFlowSource(source, remote, cache)

/**
 * The cached value, followed by the network's when the cached one is stale or missing.
 */
fun <T> cacheThenNetworkIfExpiredFlowSource(
    network: suspend () -> T,
    cache: ExpirableFlowSource.Cache<T>
): ExpirableFlowSource<T> = flowSource(ResultSource.CACHE_THEN_NETWORK_IF_EXPIRED, network, cache)

fun <T> streamData(flowSource: ExpirableFlowSource<T>): Flow<T> = flowSource.streamData()
