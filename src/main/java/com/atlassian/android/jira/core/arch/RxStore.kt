package com.atlassian.android.jira.core.arch

import com.atlassian.android.jira.core.common.internal.util.rx.observable.createObservable
import rx.Emitter

/**
 * LATEST keeps only the newest state when the consumer is slow; cancelling removes the store
 * subscriber.
 */
val <StateType : Any, ActionType : Any> Store<StateType, ActionType>.state: rx.Observable<StateType>
    get() = createObservable(Emitter.BackpressureMode.LATEST) { emitter ->
        val subscription = subscribe(emitter::onNext)
        emitter.setCancellation { subscription.unsubscribe() }
    }

/**
 * The store's states in function form, for the callers that read them as a call.
 */
@JvmName("stateObservable")
fun <StateType : Any, ActionType : Any> Store<StateType, ActionType>.getState(): rx.Observable<StateType> = state
