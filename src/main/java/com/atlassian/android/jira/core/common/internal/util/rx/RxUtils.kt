package com.atlassian.android.jira.core.common.internal.util.rx

import rx.Subscription
import rx.subscriptions.CompositeSubscription

/**
 * Enables `subscriptions += subscription` as shorthand for add.
 */
operator fun CompositeSubscription.plusAssign(subscription: Subscription) {
    this.add(subscription)
}
