/*
 * Lets a coroutine wait on an RxJava 1 Single. await subscribes once and suspends the caller in a
 * cancellable continuation. It then resumes the caller with the emitted value or throws the error.
 */
package com.atlassian.mobilekit.idcore.coroutines.rx1

import com.atlassian.mobilekit.idcore.annotations.IdentityInternalApi
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import rx.Single
import rx.SingleSubscriber
import rx.Subscription

/**
 * Awaits for completion of the single without blocking a thread.
 */
@IdentityInternalApi
public suspend fun <T : Any?> Single<T>.await() : T =
    suspendCancellableCoroutine { cont : CancellableContinuation<T> ->
        val subscription : Subscription = subscribe(object : SingleSubscriber<T>() {
            override fun onSuccess(value : T) {
                cont.resume(value)
            }

            override fun onError(error : Throwable) {
                cont.resumeWithException(error)
            }
        }
        )
        // Cancelling the waiting coroutine unsubscribes, so the Single stops delivering results to
        // the abandoned continuation.
        cont.invokeOnCancellation { subscription.unsubscribe() }
    }
