package com.atlassian.kotlinx.coroutines.rx1

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import rx.Completable
import rx.CompletableSubscriber
import rx.Observable
import rx.Single
import rx.SingleSubscriber
import rx.Subscriber
import rx.Subscription

/**
 * Suspends until the single gives its value and returns it, or throws its error. Cancelling the
 * coroutine unsubscribes.
 */
suspend fun <T> Single<T>.await(): T = suspendCancellableCoroutine { cont ->
    val subscription = subscribe(object : SingleSubscriber<T>() {
        override fun onSuccess(value: T) {
            cont.resume(value)
        }

        override fun onError(error: Throwable) {
            cont.resumeWithException(error)
        }
    })
    cont.invokeOnCancellation { subscription.unsubscribe() }
}

/**
 * Suspends until the completable completes, or throws its error. Cancelling the coroutine
 * unsubscribes.
 */
suspend fun Completable.awaitCompleted(): Unit = suspendCancellableCoroutine { cont ->
    subscribe(object : CompletableSubscriber {
        override fun onCompleted() {
            cont.resume(Unit)
        }

        override fun onError(e: Throwable) {
            cont.resumeWithException(e)
        }

        override fun onSubscribe(d: Subscription) {
            cont.invokeOnCancellation { d.unsubscribe() }
        }
    })
}

/**
 * Suspends until the completable completes, or throws its error.
 */
suspend fun Completable.await(): Unit = awaitCompleted()

/**
 * Suspends until the observable emits its first value and returns it; an observable that
 * completes without a value throws NoSuchElementException.
 */
suspend fun <T> Observable<T>.awaitFirst(): T = suspendCancellableCoroutine { cont ->
    val subscription = take(1).subscribe(object : Subscriber<T>() {
        private var received = false

        override fun onNext(t: T) {
            received = true
            cont.resume(t)
        }

        override fun onError(e: Throwable) {
            if (!received) cont.resumeWithException(e)
        }

        override fun onCompleted() {
            if (!received) cont.resumeWithException(NoSuchElementException("No value received via onNext for awaitFirst"))
        }
    })
    cont.invokeOnCancellation { subscription.unsubscribe() }
}
