package com.atlassian.android.jira.core.app

import rx.Completable
import rx.CompletableSubscriber
import rx.Observable
import rx.Single
import rx.SingleSubscriber
import rx.Subscriber
import rx.Subscription
import rx.plugins.RxJavaHooks

/**
 * This class adds a mark to the bottom of an Rx stack trace which can be used to indicate where a related
 * subscription started. The frames following the mark are the stack trace captured at subscription time.
 *
 * This functionality is installed using the start hooks of [RxJavaHooks].
 */
@Suppress("UNCHECKED_CAST") // Expected for the anonymous type conversions
internal object RxTracing {

    // Installs the start hooks for Observable, Single and Completable.
    @JvmStatic
    fun setup() {
        // These calls replace any start hooks installed before, and they apply to every
        // Observable, Single and Completable.
        RxJavaHooks.setOnObservableStart { o, onSubscribe ->
            onObservableStart(o as Observable<Any>, onSubscribe as Observable.OnSubscribe<Any>)
        }
        RxJavaHooks.setOnSingleStart { o, onSubscribe ->
            onSingleStart(o as Single<Any>, onSubscribe as Single.OnSubscribe<Any>)
        }
        RxJavaHooks.setOnCompletableStart { o, onSubscribe ->
            onCompletableStart(o, onSubscribe)
        }
    }

    // Mark marks a given class as "already visited" so that we don't double-wrap objects.
    private interface Marked

    // The stackMarker is used to identify the start of subscription stack traces to trim.
    private val stackMarker = StackTraceElement("", "<< MARK >>", "", 0)

    // Captures the current stack trace, dropping the frames up to and including this method
    // as well as any frames belonging to this class.
    private fun getSanitisedStackTrace(): Array<StackTraceElement> {
        val selfInternal = RxTracing::class.java.canonicalName

        val stackTrace = Thread.currentThread().stackTrace
        // Frames before and including this method's own frame (such as Thread.getStackTrace) are
        // dropped. If the frame is not found, the whole trace is kept.
        val startIdx = stackTrace.indexOfFirst { frame ->
            frame?.className == selfInternal && frame?.methodName == "getSanitisedStackTrace"
        }

        return when {
            startIdx > -1 -> stackTrace.drop(startIdx + 1).toTypedArray()
            else -> stackTrace
        }.sanitiseStackTrace()
    }

    /**
     * An OnSubscribe that is already Marked is returned unchanged, so starting it again does not
     * wrap it a second time.
     */
    private val onObservableStart: (Observable<Any>, Observable.OnSubscribe<Any>) -> Observable.OnSubscribe<Any> = { _: Observable<Any>, onSubscribe: Observable.OnSubscribe<Any> ->
        if (onSubscribe is Marked) {
            onSubscribe
        } else object :
            Observable.OnSubscribe<Any>,
            Marked {
            override fun call(subscriber: Subscriber<in Any>) {
                // Captured on the subscribing thread before upstream runs, so an error delivered
                // later on another thread still shows where the subscription began.
                val subscribeStackTrace = getSanitisedStackTrace()

                // The Subscriber(subscriber) constructor shares the subscription list and
                // backpressure with the downstream subscriber.
                val newSubscriber = object : Subscriber<Any>(subscriber) {
                    override fun onCompleted() = try {
                        subscriber.onCompleted()
                    } catch (t: Throwable) {
                        // Exceptions thrown by downstream callbacks only lose this class's frames;
                        // only onError gets the subscription trace appended.
                        throw t.sanitiseStackTrace()
                    }

                    override fun onError(e: Throwable) = try {
                        subscriber.onError(e.sanitiseStackTrace() + subscribeStackTrace)
                    } catch (t: Throwable) {
                        throw t.sanitiseStackTrace()
                    }

                    override fun onNext(t: Any?) = try {
                        subscriber.onNext(t)
                    } catch (e: Throwable) {
                        throw e.sanitiseStackTrace()
                    }
                }

                try {
                    onSubscribe.call(newSubscriber)
                } catch (e: Throwable) {
                    throw e.sanitiseStackTrace()
                }
            }
        }
    }

    private val onSingleStart: (Single<Any>, Single.OnSubscribe<Any>) -> Single.OnSubscribe<Any> = { _: Single<Any>, onSubscribe: Single.OnSubscribe<Any> ->
        if (onSubscribe is Marked) {
            onSubscribe
        } else object :
            Single.OnSubscribe<Any>,
            Marked {
            override fun call(subscriber: SingleSubscriber<in Any>) {
                val subscribeStackTrace = getSanitisedStackTrace()
                // SingleSubscriber has no sharing constructor like Subscriber's.
                val newSubscriber = object : SingleSubscriber<Any>() {
                    override fun onSuccess(value: Any?) = try {
                        subscriber.onSuccess(value)
                    } catch (t: Throwable) {
                        throw t.sanitiseStackTrace()
                    }

                    override fun onError(e: Throwable) = try {
                        subscriber.onError(e.sanitiseStackTrace() + subscribeStackTrace)
                    } catch (t: Throwable) {
                        throw t.sanitiseStackTrace()
                    }
                }
                try {
                    // Instead, the wrapper is added to the downstream subscriptions before
                    // upstream starts, so unsubscribing downstream also unsubscribes the wrapper.
                    subscriber.add(newSubscriber)

                    onSubscribe.call(newSubscriber)
                } catch (e: Throwable) {
                    throw e.sanitiseStackTrace()
                }
            }
        }
    }

    private val onCompletableStart: (Completable, Completable.OnSubscribe) -> Completable.OnSubscribe = { _: Completable, onSubscribe: Completable.OnSubscribe ->
        if (onSubscribe is Marked) {
            onSubscribe
        } else object :
            Completable.OnSubscribe,
            Marked {
            override fun call(subscriber: CompletableSubscriber) {
                val subscribeStackTrace = getSanitisedStackTrace()
                val newSubscriber = object : CompletableSubscriber {
                    override fun onSubscribe(d: Subscription?) = try {
                        // Forwards the Subscription so that downstream can still cancel.
                        subscriber.onSubscribe(d)
                    } catch (t: Throwable) {
                        throw t.sanitiseStackTrace()
                    }

                    override fun onCompleted() = try {
                        subscriber.onCompleted()
                    } catch (t: Throwable) {
                        throw t.sanitiseStackTrace()
                    }

                    override fun onError(e: Throwable) = try {
                        subscriber.onError(e.sanitiseStackTrace() + subscribeStackTrace)
                    } catch (t: Throwable) {
                        throw t.sanitiseStackTrace()
                    }
                }

                try {
                    onSubscribe.call(newSubscriber)
                } catch (e: Throwable) {
                    throw e.sanitiseStackTrace()
                }
            }
        }
    }

    // Appends the mark followed by the subscription stack trace.
    // If a mark is already present, the frames from the last mark onwards are removed first.
    private operator fun Throwable.plus(subscribeStackTrace: Array<StackTraceElement>): Throwable {
        // Only the last mark counts. For a trace [a, b, MARK, s1, s2], the index is 2 and
        // dropLast(3) leaves [a, b]. A throwable passing several traced streams therefore ends
        // with a single mark and only the newest subscription trace.
        val stackMarkerIdx = stackTrace.indices.findLast { stackTrace[it] == stackMarker } ?: -1
        if (stackMarkerIdx != -1) stackTrace = stackTrace.dropLast(stackTrace.size - stackMarkerIdx).toTypedArray()

        // Mutates this throwable's trace and returns the same instance.
        stackTrace += stackMarker
        stackTrace += subscribeStackTrace
        return this
    }

    private fun Array<StackTraceElement>.sanitiseStackTrace(): Array<StackTraceElement> {
        // If the canonical name is null, the trace is returned unfiltered.
        val selfInternal = RxTracing::class.java.canonicalName ?: return this
        return this
            .filterNot { frame ->
                frame?.className?.startsWith(selfInternal) == true
            }
            .toTypedArray()
    }

    /**
     * Mutates the throwable in place and returns it, so callers can rethrow it directly.
     */
    private fun Throwable.sanitiseStackTrace() = this.also {
        it.stackTrace = it.stackTrace.sanitiseStackTrace()
    }
}
