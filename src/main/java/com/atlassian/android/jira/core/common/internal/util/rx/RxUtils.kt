package com.atlassian.android.jira.core.common.internal.util.rx

import android.os.Looper
import com.atlassian.mobilekit.infrastructure.common.Pair
import rx.Subscription
import rx.functions.Func1
import rx.functions.Func2
import rx.subscriptions.CompositeSubscription

/**
 * Enables `subscriptions += subscription` as shorthand for add.
 */
operator fun CompositeSubscription.plusAssign(subscription: Subscription) {
    this.add(subscription)
}

/**
 * Throws [IllegalStateException] with [message] unless called on the main thread.
 */
fun checkMainThread(message: String) {
    check(Looper.myLooper() == Looper.getMainLooper()) { message }
}

/**
 * Unsubscribes unless there is no subscription or it has already ended.
 */
fun Subscription?.safeUnsubscribe() {
    if (this != null && !isUnsubscribed) unsubscribe()
}

/**
 * The function that gives back its argument, as a typed map step.
 */
fun <T> identity(): Func1<T, T> = Func1 { it }

/**
 * The combiner that pairs the two latest values.
 */
fun <A, B> asPair(): Func2<A, B, Pair<A, B>> = Func2 { a, b -> Pair(a, b) }
