/*
 * Runs a callback with each child subscriber when the operator is applied, then passes all events
 * through unchanged by wrapping the child.
 */
package com.atlassian.android.jira.core.common.internal.util.rx.observable

import rx.Observable
import rx.Subscriber
import rx.observers.Subscribers

/**
 * Reference Implementation of core [rx.Observable.doOnSubscribe]
 */
class DoOnSubscribe<S>(val subscribe: (Subscriber<in S>) -> Unit) : Observable.Operator<S, S> {

    override fun call(child: Subscriber<in S?>): Subscriber<in S?> {
        subscribe.invoke(child as Subscriber<in S>)
        return Subscribers.wrap(child)
    }

}
