/*
 * Keeps a running ApdexEventWithSlices for each event-and-id pair in a concurrent map. start adds
 * one, markSlice forwards the slice and extras to it, and stop or clear removes it, with stop also
 * returning the finished TimedEvent. Calls for a pair that was never started or was already
 * removed do nothing, and stop then returns null. When the process goes to the background, all
 * running measurements are dropped.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.analytics.apdex

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.atlassian.android.jira.core.common.internal.util.`object`.putIfNotPresent
import com.atlassian.mobilekit.androidextensions.runOnMainThread
import com.atlassian.mobilekit.module.core.analytics.model.TimedEvent

import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

class DefaultApdexTimers(
    private val timeEventFactory: TimeEventFactory,
    private val processLifecycleOwner: LifecycleOwner
) : ApdexTimers, LifecycleObserver {
    @Inject constructor() : this(object : TimeEventFactory {
        override fun createTimeEvent(): TimeEvent = DefaultTimeEvent()
    }, ProcessLifecycleOwner.get())

    private val apdexEvents = ConcurrentHashMap<ApdexKey, ApdexEventWithSlices>()

    init {
        // Observers are added on the main thread, as androidx lifecycle requires.
        runOnMainThread {
            processLifecycleOwner.lifecycle.addObserver(this)
        }
    }

    override fun start(apdexEvent: ApdexEvent<*>, id: Int) {
        // The new instance's timers start at this construction.
        apdexEvents.putIfNotPresent(apdexEvent.withId(id), ApdexEventWithSlices(timeEventFactory))
    }

    override fun <T : ApdexSlice> markSlice(apdexEvent: ApdexEvent<T>, slice: T, extras: Map<String, Any>, id: Int) {
        apdexEvents[apdexEvent.withId(id)]?.let { timedEvent ->
            timedEvent.markSlice(slice.sliceName, slice.order)
            if (extras.isNotEmpty()) {
                // A later extra replaces an earlier one with the same key.
                timedEvent.extras.putAll(extras)
            }
        }
    }

    override fun stop(apdexEvent: ApdexEvent<*>, id: Int): TimedEvent? =
        apdexEvents.remove(apdexEvent.withId(id))
            ?.stop()

    override fun clear(apdexEvent: ApdexEvent<*>, id: Int) {
        apdexEvents.remove(apdexEvent.withId(id))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onBackground() {
        apdexEvents.clear()
    }

    private fun ApdexEvent<*>.withId(
        id: Int
    ): ApdexKey = ApdexKey(this, id)
}
