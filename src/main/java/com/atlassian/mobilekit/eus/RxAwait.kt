/*
 * Suspends the calling coroutine until an RxJava Single emits, then resumes with its value or
 * throws its error.
 */
package com.atlassian.mobilekit.eus

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import rx.Single
import rx.SingleSubscriber

suspend fun <T> Single<T>.await(): T {
    return suspendCancellableCoroutine { cont ->
        val subscription = subscribe(object : SingleSubscriber<T>() {
            override fun onSuccess(value: T) {
                cont.resume(value)
            }

            override fun onError(error: Throwable) {
                cont.resumeWithException(error)
            }
        })

        // Cancelling the waiting coroutine unsubscribes, so the Single's callbacks stop instead of
        // outliving the caller.
        cont.invokeOnCancellation {
            subscription.unsubscribe()
        }
    }
}
