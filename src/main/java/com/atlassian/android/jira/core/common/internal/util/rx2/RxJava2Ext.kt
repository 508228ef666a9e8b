package com.atlassian.android.jira.core.common.internal.util.rx2

import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.Flowable
import io.reactivex.Maybe
import rx.Completable
import rx.Observable
import rx.Single

/**
 * Returns a new Rx 1 Observable ([rx.Observable]) that emits all values
 * from this Flowable and relays the original terminal events of
 * this Flowable.
 * @return the new Rx 1 Observable ([rx.Observable]) that emits all values
 * from this Flowable and relays the original terminal events of
 * this Flowable
 */
fun <T> Flowable<T>.toV1Observable(): Observable<T> {
    // Each Rx 1 subscription subscribes to this source separately, and unsubscribing disposes that
    // Rx 2 subscription.
    return RxJavaInterop.toV1Observable<T>(this)
}

/**
 * Returns a new Rx 1 Single ([rx.Single]) that is terminated
 * with the terminal events of this Rx 2 Single and emits its sole value.
 * @return the new Rx 1 Single ([rx.Single]) that is terminated
 * with the terminal events of this Rx 2 Single and emits its sole value
 */
fun <T> io.reactivex.Single<T>.toV1Single(): Single<T> {
    return RxJavaInterop.toV1Single<T>(this)
}

/**
 * Returns a new Rx 1 Single ([rx.Single]) that is terminated
 * with the terminal events of this Rx 2 Maybe, emits its sole value
 * and signals NoSuchElementException for empty sequences.
 * @return the new Rx 1 Single ([rx.Single]) that is terminated
 * with the terminal events of this Rx 2 Maybe, emits its sole value
 * and signals NoSuchElementException for empty sequences
 */
fun <T> Maybe<T>.toViSingle(): Single<T> {
    // An empty Maybe fails the Rx 1 Single with NoSuchElementException rather than completing
    // without a value.
    return RxJavaInterop.toV1Single<T>(this)
}

/**
 * @return the new Rx 1 Completable ([rx.Completable]) that wraps
 * this Rx 2 Completable.
 */
fun io.reactivex.Completable.toV1Completable(): Completable {
    return RxJavaInterop.toV1Completable(this)
}

/**
 * @return the new Rx 1 Completable ([rx.Completable]) that wraps
 * this Rx 2 Maybe (ignoring the item it may emit).
 */
fun <T> Maybe<T>.toV1Completable(): Completable {
    // Only completion or error reach the Rx 1 side, so any emitted item is dropped.
    return RxJavaInterop.toV1Completable(this)
}
