package com.atlassian.android.jira.core.arch

/**
 * One subscription that unsubscribes all the given Rx subscriptions, in their order.
 */
operator fun Subscription.Companion.invoke(vararg subscriptions: rx.Subscription): Subscription =
    Subscription { subscriptions.forEach { it.unsubscribe() } }
