package com.atlassian.android.jira.core.common.internal.util.rx.observable

import rx.Completable
import rx.Emitter
import rx.Observable
import rx.Scheduler
import rx.Subscription
import rx.functions.Func2
import rx.functions.Functions

/**
 * Subscribes to an Observable without carrying about handling errors.
 * Errors are ignored.
 * Example:
 *
 * ```
 * getIssue()
 *      .subscribeWithNoErrorHandling()
 * ```
 *
 * @param func action to execute for each emitted item
 * @return Instance of Subscription
 */
fun <T> Observable<T>.subscribeWithNoErrorHandling(func: (T) -> Unit = {}): Subscription =
    subscribe(func, { }, { })

/**
 * Both sources subscribe on scheduler; output starts only after each has emitted at least once.
 */
fun <T1, T2, R> combineLatestOnScheduler(
    o1: Observable<T1>,
    o2: Observable<T2>,
    combineFunction: Func2<T1, T2, R>,
    scheduler: Scheduler
): Observable<R> = Observable.combineLatest(
    listOf(
        o1.onScheduler(scheduler), o2.onScheduler(scheduler)
    ), Functions.fromFunc(combineFunction)
)

/**
 * The same, with this observable as the first source.
 */
@JvmName("combineLatestOnSchedulerExtension")
fun <T1, T2, R> Observable<T1>.combineLatestOnScheduler(
    o2: Observable<T2>,
    combineFunction: Func2<T1, T2, R>,
    scheduler: Scheduler
): Observable<R> = combineLatestOnScheduler(this, o2, combineFunction, scheduler)

private fun <T> Observable<T>.onScheduler(scheduler: Scheduler) = subscribeOn(scheduler)

/**
 * backpressure sets what happens to items emitted faster than downstream requests them.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun <T> createObservable(
    backpressure: Emitter.BackpressureMode,
    noinline emitter: (Emitter<T>) -> Unit
): Observable<T> =
    Observable.create(emitter, backpressure)

/**
 * Each item is emitted only after [action] completes; an error from [action] fails the stream, and
 * a source error skips it (as the Single form does).
 */
fun <T> Observable<T>.appendCompletable(action: Completable): Observable<T> =
    concatMap { action.andThen(Observable.just(it)) }
