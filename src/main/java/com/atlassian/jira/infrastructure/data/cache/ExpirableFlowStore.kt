package com.atlassian.jira.infrastructure.data.cache

import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.mobilekit.module.datakit.Expirable
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Keeps loaded values in memory by key for [expiry] after they were loaded (for [Duration.ZERO],
 * only while their load runs), so callers asking for the same key share one load. It holds at
 * most [maxSize] values, dropping the oldest first.
 */
class ExpirableFlowStore<K, V>(
    dispatcher: CoroutineDispatcher,
    private val expiry: Duration,
    private val maxSize: Long = Long.MAX_VALUE
) {

    /**
     * Reads the value stored for a key, with its freshness, and writes a loaded one.
     */
    class LocalSource<K, V>(
        val read: suspend (K) -> Expirable<V>,
        val write: suspend (K, V) -> Unit
    )

    private class Entry<V> {
        lateinit var value: Deferred<V>

        @Volatile
        var loadedAt: Long = 0L
    }

    private val scope = CoroutineScope(SupervisorJob() + dispatcher)
    private val mutex = Mutex()
    private val entries = LinkedHashMap<K, Entry<V>>()

    /**
     * The value held for the key, or the one that [load] gives, loaded once for all callers that
     * ask while it runs. A failed load is not kept.
     */
    suspend fun get(key: K, load: suspend (K) -> V): V {
        val entry = mutex.withLock {
            entries[key]?.takeUnless { it.isExpired() } ?: newEntry(key, load)
        }
        return entry.value.await()
    }

    /**
     * Streams the value for the key in the order that the [ResultSource] asks for, as
     * [ExpirableFlowSource] does; network loads go through this store, and the stored value is
     * read once the load running for the key (a reread after a change) has written its own.
     */
    fun streamData(
        id: K,
        source: ResultSource,
        networkGetter: suspend (K) -> V,
        localSource: LocalSource<K, V>
    ): Flow<V> = flow {
        flowSource(
            source,
            { get(id) { key -> networkGetter(key).also { localSource.write(key, it) } } },
            ExpirableFlowSource.Cache({ mutex.withLock { entries[id] }?.value?.join(); localSource.read(id) }, { })
        ).streamData().collect { emit(it) }
    }

    private fun newEntry(key: K, load: suspend (K) -> V): Entry<V> {
        val entry = Entry<V>()
        entry.value = scope.async(start = CoroutineStart.LAZY) {
            try {
                load(key).also { entry.loadedAt = System.currentTimeMillis() }
            } catch (e: Throwable) {
                mutex.withLock { if (entries[key] === entry) entries.remove(key) }
                throw e
            }
        }
        entry.value.start()
        entries.remove(key)
        entries[key] = entry
        while (entries.size > maxSize) {
            entries.remove(entries.keys.first())
        }
        return entry
    }

    private fun Entry<V>.isExpired(): Boolean {
        if (!value.isCompleted) return false
        if (expiry == Duration.INFINITE) return false
        return System.currentTimeMillis() - loadedAt >= expiry.inWholeMilliseconds
    }
}
