package com.atlassian.android.jira.core.features.issue.common.data

import com.atlassian.android.jira.core.common.internal.util.`object`.putIfNotPresent
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import rx.Completable
import rx.Notification
import rx.Observable
import rx.Scheduler
import rx.Single
import java.util.concurrent.TimeUnit

private const val TAG = "Memorizer"

/**
 * This class serves purpose: having any request called exactly once
 * and for any returned Single or Observable to call back with the same result once generated.
 */
class Memorizer(private val removeScheduler: Scheduler) {

    /**
     * Keyed by equals and hashCode of the param, so a param type needs value equality for repeat
     * calls to find the same entry.
     */
    private val existingObservables = mutableMapOf<Any, Observable<*>>()
    private val existingSingles = mutableMapOf<Any, Single<*>>()

    /**
     * Assumes the returned [Observable] is asynchronus and completes after two updates:
     * a success/error and clean up. Due to the async completion, calls to [submitObservable] with the same
     * [param] can possibly be submitted twice since clean up has not completed.
     *
     * @param generate the function which returns the Observable based on the param to observe
     */
    fun <Param : Any, Value : Any> submitObservable(
        param: Param,
        generate: (Param) -> Observable<Value>
    ): Observable<Value> {
        // Guards the look-up and insert as one step so two threads with the same param cannot both
        // store an entry.
        synchronized(existingObservables) {
            return submitObservableInternally(param, generate) {
                // Removal runs later, outside the outer lock and possibly on another thread, so it
                // takes the lock again.
                synchronized(existingObservables) {
                    Sawyer.unsafe.d(TAG, "remove existing observable for $param size ${existingObservables.size}")
                    existingObservables.remove(param)
                }
            }
        }
    }

    /**
     * [generate] the function which returns the Observable based on the param to observe. This
     * assumes the observable completes after two updates: a success/error and clean up. Due to the async
     * completion, calls to [submitObservable] with the same [param] possibly be submitted twice since clean up has not
     * completed. Set [removeDelayMs] to the delay after which the entry is removed to allow completion.
     */
    fun <Param : Any, Value : Any> submitObservable(
        param: Param,
        generate: (Param) -> Observable<Value>,
        removeDelayMs: Long
    ): Observable<Value> {
        synchronized(existingObservables) {
            return submitObservableInternally(param, generate) {
                // Keeps the finished entry for removeDelayMs so callers in that window still get
                // the cached result. Each termination or unsubscribe may start its own timer, and
                // repeat removals of a missing key do nothing.
                Completable.timer(removeDelayMs, TimeUnit.MILLISECONDS, removeScheduler)
                    .subscribe {
                        synchronized(existingObservables) {
                            Sawyer.unsafe.d(TAG, "remove existing observable for $param size ${existingObservables.size}")
                            existingObservables.remove(param)
                        }
                    }
            }
        }
    }

    /**
     * [generate] the function which returns the Single based on the param to observe. This
     * assumes the single completes after two updates: a success/error and clean up. Due to the async
     * completion, calls to [submit] with the same
     * [param] can possibly be submitted twice since clean up has not completed.
     */
    fun <Param : Any, Value : Any> submit(
        param: Param,
        generate: (Param) -> Single<Value>
    ): Single<Value> {
        synchronized(existingSingles) {
            return submitSingleInternally(param, generate) {
                synchronized(existingSingles) {
                    Sawyer.unsafe.d(TAG, "remove existing single for $param size ${existingSingles.size}")
                    existingSingles.remove(param)
                }
            }
        }
    }

    /**
     * [generate] the function which returns the Single based on the param to observe. This
     * assumes the single completes after two updates: a success/error and clean up. Due to the async
     * completion, calls to [submit] with the same
     * [param] can possibly be submitted twice since clean up has not completed. Set [removeDelayMs] to the delay
     * after which the entry is removed to allow completion.
     */
    fun <Param : Any, Value : Any> submit(
        param: Param,
        generate: (Param) -> Single<Value>,
        removeDelayMs: Long
    ): Single<Value> {
        // Same as the Observable variant, but on the separate Single map and lock.
        synchronized(existingSingles) {
            return submitSingleInternally(param, generate) {
                Completable.timer(removeDelayMs, TimeUnit.MILLISECONDS, removeScheduler)
                    .subscribe {
                        synchronized(existingSingles) {
                            Sawyer.unsafe.d(TAG, "remove existing single for $param size ${existingSingles.size}")
                            existingSingles.remove(param)
                        }
                    }
            }
        }
    }

    /**
     * Drops the [Observable] kept for [param], so the next submit runs anew.
     */
    fun forgetObservable(param: Any) {
        synchronized(existingObservables) { existingObservables.remove(param) }
    }

    /**
     * Submits the [Single] returned by [generate].
     * Whether it is newly generated or already exists, return the same consumable result.
     * [remove] will be executed on each notification. Callers may be on various
     * threads, so call this within a synchronized block!
     */
    private fun <Param : Any, Value : Any> submitSingleInternally(
        param: Param,
        generate: (Param) -> Single<Value>,
        remove: (Notification<*>) -> Unit
    ): Single<Value> {
        // doOnEach sits before cache(), so removal fires once per upstream success or error, not
        // once per subscriber.
        val single = generate(param)
            .doOnEach { remove(it) }
            .cache()
        val storedSingle = existingSingles
            .putIfNotPresent(param, single) as? Single<Value>
        logWhetherExistingOrNew(storedSingle, param)
        // The unchecked cast holds only if every caller uses a given param with the same Value
        // type.
        return storedSingle ?: single
    }

    private fun <Param : Any, Value : Any> submitObservableInternally(
        param: Param,
        generate: (Param) -> Observable<Value>,
        remove: () -> Unit
    ): Observable<Value> {
        // Both hooks call remove, so the entry goes on normal end, error or unsubscribe, and
        // remove must tolerate being called twice.
        val observable = generate(param)
            .doOnUnsubscribe { remove() }
            .doOnTerminate { remove() }
            .cache()
        // As with Singles, a non-null result means another caller's Observable is reused and this
        // one is dropped.
        val storedObservable = existingObservables.putIfNotPresent(param, observable) as? Observable<Value>
        logWhetherExistingOrNew(storedObservable, param)
        return storedObservable ?: observable
    }

    private fun <Param : Any, Value : Any> logWhetherExistingOrNew(existing: Single<Value>?, param: Param) =
        if (existing != null) {
            Sawyer.unsafe.d(TAG, "return existing single for $param size ${existingSingles.size}")
        } else {
            Sawyer.unsafe.d(TAG, "generate new single for $param size ${existingSingles.size}")
        }

    private fun <Param : Any, Value : Any> logWhetherExistingOrNew(existing: Observable<Value>?, param: Param) =
        if (existing != null) {
            Sawyer.unsafe.d(TAG, "return existing observable for $param size ${existingObservables.size}")
        } else {
            Sawyer.unsafe.d(TAG, "generate new observable for $param size ${existingObservables.size}")
        }
}
