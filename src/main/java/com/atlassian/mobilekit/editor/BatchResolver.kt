/*
 * Batches lookups: each caller's query gets a deferred stored in a lock-guarded map, and a timer
 * later hands the whole map to the subclass's processBatchRequest in one call. Every enqueue
 * restarts a short debounce timer and, if none is active, starts a long timer, so either timer can
 * drain the map. Callers suspend until their deferred is completed and receive a Result.
 */
package com.atlassian.mobilekit.editor

import com.atlassian.mobilekit.coroutines.DispatcherProvider
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BatchResolver<Q, R>(
    val dispatcherProvider: DispatcherProvider = DispatcherProvider(),
    private val batchResolveWaitMs: Long = 50L,
    private val batchResolveLongWaitMs: Long = 500L,
) {
    /**
     * Guards the pending map and both job fields for callers on different threads.
     */
    private val batchResolutionLock = ReentrantLock()
    /**
     * Duplicate queries share one key, which holds every deferred waiting on that query.
     */
    private val pendingBatchResolutions = mutableMapOf<Q, MutableList<CompletableDeferred<R>>>()
    var coroutineScopeForBatch: CoroutineScope? = null
    private var batchResolutionWaitJob: Job? = null
    private var batchResolutionLongWaitJob: Job? = null

    private suspend fun delayedResolve() {
        delay(batchResolveWaitMs)
        batchAndProcess()
    }

    private suspend fun delayedLongResolve() {
        delay(batchResolveLongWaitMs)
        batchAndProcess()
    }

    private suspend fun batchAndProcess() {
        val scope = coroutineScopeForBatch ?: CoroutineScope(currentCoroutineContext())
        batchResolutionLock.withLock {
            if (pendingBatchResolutions.isNotEmpty()) {
                // Snapshot then clear under the lock, so later requests form a new batch.
                val data = pendingBatchResolutions.toMap()
                pendingBatchResolutions.clear()
                scope.launch(dispatcherProvider.main) {
                    processBatchRequest(data)
                }
            }
        }
    }

    /**
     * Implementations must complete every deferred; one left incomplete keeps its caller
     * suspended.
     */
    abstract suspend fun processBatchRequest(toResolve: Map<Q, List<CompletableDeferred<R>>>)

    protected suspend fun enqueueRequest(query: Q): Result<R> {
        val deferred = CompletableDeferred<R>()
        val scope = coroutineScopeForBatch ?: CoroutineScope(currentCoroutineContext())
        batchResolutionLock.withLock {
            pendingBatchResolutions.getOrPut(query) { mutableListOf() }.add(deferred)
            // Debounce: with the 50 ms default, requests at 0, 30 and 60 ms are resolved together
            // near 110 ms.
            batchResolutionWaitJob?.cancel()
            batchResolutionWaitJob = scope.launch(dispatcherProvider.main) { delayedResolve() }
            // If no long wait job is running, schedule one so that a steady stream of requests,
            // which keeps restarting the short wait, is still resolved after the longer wait.
            if (batchResolutionLongWaitJob == null || batchResolutionLongWaitJob!!.isCompleted) {
                batchResolutionLongWaitJob = scope.launch(dispatcherProvider.main) { delayedLongResolve() }
            }
        }
        // Exceptional completion comes back as a failed Result rather than being thrown.
        return deferred.awaitToResult()
    }
}

/**
 * Awaits the deferred, wrapping any exception in a failed [Result].
 */
private suspend fun <T> CompletableDeferred<T>.awaitToResult(): Result<T> = try {
    Result.success(await())
} catch (e: Exception) {
    Result.failure(e)
}
