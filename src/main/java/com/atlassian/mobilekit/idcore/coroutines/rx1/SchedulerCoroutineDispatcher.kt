/*
 * Runs coroutines on an RxJava 1 Scheduler. Dispatched blocks, delayed resumes and timeouts each
 * get a fresh worker from the wrapped scheduler. Each delayed task's subscription is tied to
 * coroutine cancellation or handle disposal. Equality follows the scheduler's identity.
 */
package com.atlassian.mobilekit.idcore.coroutines.rx1

import com.atlassian.mobilekit.idcore.annotations.IdentityInternalApi
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Delay
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import rx.Scheduler

/**
 * SchedulerCoroutineDispatcher translates calls to Kotlin coroutines to the underlying Rx scheduler.
 */
@IdentityInternalApi
@OptIn(InternalCoroutinesApi::class)
class SchedulerCoroutineDispatcher(private val scheduler: Scheduler) :
    CoroutineDispatcher(),
    Delay {

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        scheduler.createWorker().schedule { block.run() }
    }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        // Resumes on the scheduler's thread without dispatching again through this dispatcher
        val subscription = scheduler.createWorker().schedule({
            with(continuation) { resumeUndispatched(Unit) }
        }, timeMillis, TimeUnit.MILLISECONDS)
        // If the coroutine is cancelled before the delay ends, the scheduled resume is
        // unsubscribed and does not run.
        continuation.invokeOnCancellation { subscription.unsubscribe() }
    }

    override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle {
        val subscription = scheduler.createWorker().schedule({ block.run() }, timeMillis, TimeUnit.MILLISECONDS)
        // Disposing the returned handle unsubscribes the scheduled block, so it does not run if it
        // has not started yet.
        return DisposableHandle { subscription.unsubscribe() }
    }

    override fun toString(): String = scheduler.toString()

    override fun equals(other: Any?): Boolean = other is SchedulerCoroutineDispatcher && other.scheduler === scheduler

    /**
     * Identity hashing matches equals, which compares the wrapped schedulers by reference.
     */
    override fun hashCode(): Int = System.identityHashCode(scheduler)
}
