package com.atlassian.mobilekit.module.authentication.utils.kotlinx.coroutines.rx1

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

import rx.Single
import rx.SingleSubscriber

/**
 * Waits for [Single] to produce value or to fail.
 * Similar to [awaitSingle], but supports RxJava 1 [rx.Single].
 *
 * @see awaitSingle
 */
internal suspend fun <T : Any> Single<T>.await(): T =
    suspendCancellableCoroutine { cont ->
        val unsubscribe = subscribe(object : SingleSubscriber<T>() {
            // A Single emits once, so the continuation is resumed at most once.
            override fun onSuccess(value: T) {
                cont.resume(value)
            }

            override fun onError(error: Throwable) {
                cont.resumeWithException(error)
            }
        })

        // Cancelling the coroutine unsubscribes, so the Single's work stops and its result is
        // never delivered.
        cont.invokeOnCancellation { unsubscribe.unsubscribe() }
    }
