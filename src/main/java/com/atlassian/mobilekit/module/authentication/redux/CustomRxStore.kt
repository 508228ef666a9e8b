package com.atlassian.mobilekit.module.authentication.redux

import com.atlassian.mobilekit.module.authentication.redux.reductor.StoreApi
import rx.Observable
import rx.subscriptions.Subscriptions

/**
 * The states of a store as an RxJava 1 stream.
 */
object CustomRxStore {
    /**
     * Emits the store's state on subscription, then every state that follows, until unsubscribed.
     */
    fun <State : Any, Action> asObservable(store: StoreApi<State, Action>): Observable<State> =
        Observable.create { subscriber ->
            subscriber.onNext(store.state)
            val unsubscribe = store.subscribe { state ->
                if (!subscriber.isUnsubscribed) subscriber.onNext(state)
            }
            subscriber.add(Subscriptions.create { unsubscribe() })
        }
}
