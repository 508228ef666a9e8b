package com.atlassian.kotlinx.coroutines.rx1

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.launch
import rx.Completable
import rx.Observable
import rx.Single
import rx.subscriptions.Subscriptions

/**
 * A cold single that runs block in a new coroutine on each subscription and gives its result;
 * unsubscribing cancels the coroutine.
 */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
fun <T> rxSingle(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> T
): Single<T> = Single.create { subscriber ->
    val job = GlobalScope.launch(context, CoroutineStart.DEFAULT) {
        try {
            val value = block()
            if (!subscriber.isUnsubscribed) subscriber.onSuccess(value)
        } catch (e: Throwable) {
            if (!subscriber.isUnsubscribed) subscriber.onError(e)
        }
    }
    subscriber.add(Subscriptions.create { job.cancel() })
}

/**
 * A cold completable that runs block in a new coroutine on each subscription and completes when
 * it returns; unsubscribing cancels the coroutine.
 */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
fun rxCompletable(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Completable = Completable.create { subscriber ->
    val job = GlobalScope.launch(context, CoroutineStart.DEFAULT) {
        try {
            block()
            subscriber.onCompleted()
        } catch (e: Throwable) {
            subscriber.onError(e)
        }
    }
    subscriber.onSubscribe(Subscriptions.create { job.cancel() })
}

/**
 * A cold observable whose values are sent by block, run in a new coroutine on each subscription;
 * it completes when block returns and unsubscribing cancels the coroutine.
 */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class, kotlinx.coroutines.ExperimentalCoroutinesApi::class)
fun <T> rxObservable(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend ProducerScope<T>.() -> Unit
): Observable<T> = Observable.unsafeCreate { subscriber ->
    val channel = GlobalScope.produce(context, Channel.RENDEZVOUS, block)
    val job = GlobalScope.launch(context) {
        try {
            for (value in channel) {
                if (subscriber.isUnsubscribed) break
                subscriber.onNext(value)
            }
            if (!subscriber.isUnsubscribed) subscriber.onCompleted()
        } catch (e: Throwable) {
            if (!subscriber.isUnsubscribed) subscriber.onError(e)
        }
    }
    subscriber.add(Subscriptions.create {
        job.cancel()
        channel.cancel()
    })
}
