/*
 * A dispatcher that holds work back while a lifecycle is below a minimum state. Each dispatched
 * block is queued from a task on the outer dispatcher, and a draining runnable runs queued blocks
 * one at a time, re-posting itself after each. Draining stops while paused and restarts when the
 * lifecycle reaches the minimum state again.
 */
package com.atlassian.mobilekit.module.invite.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import java.util.ArrayDeque
import java.util.Queue
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineDispatcher

internal class PausingDispatcher(
    private val outerDispatcher: CoroutineDispatcher,
    private val lifecycle: Lifecycle,
    private val minState: Lifecycle.State
) : CoroutineDispatcher(), LifecycleObserver {
    private val queue: Queue<Runnable> = ArrayDeque()

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        dispatch {
            require(queue.offer(block))
            consumeNext.run()
        }
    }

    private fun dispatch(block: Runnable) = outerDispatcher.dispatch(EmptyCoroutineContext, block)

    /**
     * Only a switch to unpaused restarts draining; pausing just makes the runnable stop at its
     * next check.
     */
    private var isPaused by Delegates.observable(false) { _, oldVal, newVal ->
        if (newVal != oldVal && !newVal) {
            consumeNext()
        }
    }

    private fun consumeNext() {
        if (queue.isNotEmpty()) {
            dispatch(consumeNext)
        }
    }

    private val consumeNext = Runnable {
        if (!isPaused) {
            queue.poll()?.run {
                run()
                consumeNext()
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    private fun onLifecycleEvent() {
        // With minState RESUMED, a lifecycle at STARTED gives isAtLeast false, so work pauses
        // until the next resume.
        isPaused = !lifecycle.currentState.isAtLeast(minState)
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            lifecycle.removeObserver(this)
        }
    }
}
