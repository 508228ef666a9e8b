/*
 * Holds back each query until none newer has come for debounceMillis on the debounce scheduler,
 * then passes only the latest to onQuery on the main scheduler. Queries sent before start or after
 * stop reach no subscriber and are dropped. A call to start clears any earlier chain first, so
 * repeated calls keep only one.
 */
package com.atlassian.android.jira.core.common.internal.util

import com.atlassian.android.jira.core.common.internal.util.rx.plusAssign

import java.util.concurrent.TimeUnit

import rx.Scheduler
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription

/**
 * A query debouncer that debounces the query but not the result.
 */
class SimpleQueryDebouncer<Query : Any> (
    private val mainScheduler: Scheduler,
    private val debounceScheduler: Scheduler,
    private val debounceMillis: Long,
    private val onQuery: (Query) -> Unit
) {

    private val querySubject = PublishSubject.create<Query>()
    private val querySubscription = CompositeSubscription()

    fun query(query: Query) = querySubject.onNext(query)

    fun start() {
        querySubscription.clear()

        querySubject
            .debounce(debounceMillis, TimeUnit.MILLISECONDS, debounceScheduler)
            .observeOn(mainScheduler)
            .subscribe { onQuery(it) }
            .also { querySubscription += it }
    }

    fun stop() {
        querySubscription.clear()
    }

}
