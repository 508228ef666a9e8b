/*
 * A handle that ends an observation. The factory creates a new Lock by default.
 */
package com.atlassian.android.jira.core.arch

interface Subscription {
    fun unsubscribe()

    companion object {
        operator fun invoke(lock: Lock = Lock(), onUnsubscribe: () -> Unit): Subscription =
            DefaultSubscription(lock, onUnsubscribe)
    }
}
