@file:JvmName("StoreKt")

package com.atlassian.mobilekit.module.authentication.redux.reductor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * @param initStore function that in a coroutine creates and returns Redux Store implementation.
 * @see StoreApi
 */
fun <State, Action> CoroutineScope.Store(initStore: suspend () -> StoreApi<State, Action>): StoreApi<State, Action> {
    // Holds the asynchronously created store; calls made before it exists wait for the init job.
    return object : StoreApi<State, Action> {
        /**
         * Volatile so a store set by the init coroutine is seen by callers on other threads.
         */
        @Volatile
        var store: StoreApi<State, Action>? = null

        val initJob = this@Store.launch {
            store = initStore()
        }

        override val state: State
            get() = store?.state ?: runBlocking {
                initJob.join()
                requireNotNull(store?.state)
            }

        override fun subscribe(listener: (State) -> Unit): () -> Unit {
            store?.run { return subscribe(listener) }

            // Stays subscribed until the returned function cancels the job.
            val job = this@Store.launch {
                initJob.join()
                val unsubscribe = requireNotNull(store).subscribe(listener)
                // Suspends until cancelled; cancellation then unsubscribes. Cancelling before init
                // ends means it never subscribes.
                suspendCancellableCoroutine<Unit> { continuation ->
                    continuation.invokeOnCancellation { unsubscribe() }
                }
            }
            return { job.cancel() }
        }

        override fun dispatch(action: Action) {
            store?.run { dispatch(action); return }

            // Blocks the caller until the store exists, then dispatches on this thread.
            runBlocking {
                initJob.join()
                requireNotNull(store).dispatch(action)
            }
        }
    }
}
