/*
 * Adds a retry policy to an RxJava 1 Single: after a fixed delay it resubscribes, for as long as
 * the errors pass a predicate.
 */
package com.atlassian.mobilekit.module.authentication.utils

import java.util.concurrent.TimeUnit
import kotlin.time.Duration

import rx.Observable
import rx.Single

internal inline fun <T> Single<T>.retryWithDelay(maxAttempts: Int, delay: Duration, crossinline shouldRetry: (Throwable) -> Boolean): Single<T> =
    retryWhen { attempts ->
        attempts
            .zipWith(Observable.range(1, maxAttempts)) { attempt: Throwable, count: Int ->
                // Give up when the error is not retryable or the attempts are used up
                if (!shouldRetry(attempt) || count >= maxAttempts) {
                    // Each failure is paired with a counter from 1 to maxAttempts. With
                    // maxAttempts 3, the third failure is rethrown, so the source is subscribed at
                    // most three times.
                    throw attempt
                }
                count
            }
            .flatMap { Observable.timer(delay.inWholeMilliseconds, TimeUnit.MILLISECONDS) }
    }
