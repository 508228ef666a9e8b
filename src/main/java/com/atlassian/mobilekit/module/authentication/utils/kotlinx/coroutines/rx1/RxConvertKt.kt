/*
 * Converts an RxJava 1 Observable into a Flow. Each collection subscribes and forwards items into
 * the channel. The flow closes when the source completes or fails, and the subscription is dropped
 * when collection stops.
 */
package com.atlassian.mobilekit.module.authentication.utils.kotlinx.coroutines.rx1

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

import rx.Observable
import rx.Observer

internal fun <T : Any> Observable<T>.asFlow(): Flow<T> = callbackFlow {
    val observer = object : Observer<T> {
        override fun onNext(t: T) {
            try {
                // While the channel buffer is full, this blocks the thread the Observable emits
                // on, which slows the source down.
                trySendBlocking(t)
            } catch (e: InterruptedException) {
                // interrupted while waiting to send; the value is dropped
            }
        }

        override fun onError(e: Throwable) {
            close(e)
        }

        override fun onCompleted() {
            close()
        }
    }

    val subscription = subscribe(observer)
    awaitClose { subscription.unsubscribe() }
}
