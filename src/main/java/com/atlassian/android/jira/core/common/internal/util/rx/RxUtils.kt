package com.atlassian.android.jira.core.common.internal.util.rx

import android.os.Looper
import rx.Subscription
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
