package com.atlassian.kotlinx.coroutines.rx1

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import rx.Observable

/**
 * A cold flow of the observable's values: each collection subscribes, and the subscription ends
 * when the collection does.
 */
fun <T> Observable<T>.asFlow(): Flow<T> = callbackFlow {
    val subscription = subscribe(
        { value -> trySendBlocking(value) },
        { error -> close(error) },
        { close() }
    )
    awaitClose { subscription.unsubscribe() }
}

/**
 * A cold observable of the flow's values: each subscription collects the flow on an unconfined
 * dispatcher, and unsubscribing cancels the collection.
 */
fun <T> Flow<T>.asObservable(): Observable<T> = rxObservable(kotlinx.coroutines.Dispatchers.Unconfined) {
    collect { value -> send(value) }
}
