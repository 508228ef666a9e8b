package com.atlassian.android.jira.core.common.internal.data

import com.atlassian.mobilekit.module.authentication.utils.SimpleSubscriber
import rx.Completable
import rx.Observable
import rx.Scheduler
import rx.Single
import rx.schedulers.Schedulers
import rx.subjects.BehaviorSubject
import rx.subjects.ReplaySubject

/**
 * Useful for preforming additional tasks on onNext, that is blocking the event loop.
 */
fun <T> Observable<T>.saveEmission(save: (T) -> Completable): Observable<T> {
    // concatMap runs saves one at a time, so items keep source order and each is emitted only
    // after its save completes; a failed save ends the stream with that error.
    return this.concatMap { item ->
        save(item).andThen(Observable.just(item))
    }
}

fun <T> Single<T>.saveEmission(save: (T) -> Completable): Single<T> {
    return this.flatMap { item ->
        save(item).andThen(Single.just(item))
    }
}

// convenience function for running two completables sequentially
fun Completable.saveEmission(save: Completable): Completable {
    return this.andThen(save)
}

/**
 * This introduces the ability to detach the emission on into its own thread.
 */
fun Completable.detach(scheduler: Scheduler = Schedulers.io()): Completable = Completable.create { onSubscribe ->
    val subject = BehaviorSubject.create<Void?>()
    // The source runs on the given scheduler; its outcome is routed through the subject before
    // reaching the caller.
    subscribeOn(scheduler).subscribe({
        subject.onCompleted()
    }, {
        subject.onError(it)
    })
    // BehaviorSubject replays a terminal event to late subscribers, so a source finishing before
    // this subscription is not lost.
    subject.subscribe(object : SimpleSubscriber<Void?>() {
        override fun onCompleted() {
            onSubscribe.onCompleted()
        }

        override fun onError(e: Throwable) {
            onSubscribe.onError(e)
        }
    })
}

/**
 * This introduces the ability to detach the emission on into its own thread.
 */
fun <T> Single<T>.detach(scheduler: Scheduler = Schedulers.io()): Single<T> = Single.create { onSubscribe ->
    val subject = ReplaySubject.create<T>()
    // The subject keeps the latest value, so a success arriving before the subscriber below
    // attaches is still delivered.
    subscribeOn(scheduler).subscribe(subject)
    subject.subscribe(object : SimpleSubscriber<T>() {
        override fun onNext(t: T) {
            onSubscribe.onSuccess(t)
        }

        override fun onError(e: Throwable) {
            onSubscribe.onError(e)
        }
    })
}
