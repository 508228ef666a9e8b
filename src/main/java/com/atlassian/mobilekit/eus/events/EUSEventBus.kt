/*
 * Relays EUS events to collectors and holds them back while the process lifecycle is stopped.
 * Until the first resume and after each stop, produceEvent puts events in a set. On resume, that
 * set is drained back through produceEvent. Because the set is a LinkedHashSet, repeated equal
 * events collapse to one and first-arrival order is kept.
 */
package com.atlassian.mobilekit.eus.events

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import java.util.Collections
import java.util.LinkedHashSet

class EUSEventBus(
    private val dispatcherProvider: DispatcherProvider,
    private val processLifecycleOwner: LifecycleOwner
): DefaultLifecycleObserver, EUSEventBusWriteApi, EUSEventBusReadApi {

    /**
     * Default MutableSharedFlow has no replay or buffer: emit waits for current collectors, and
     * events with no collector are lost.
     */
    private val _events = MutableSharedFlow<EUSEvent>()
    private val events: SharedFlow<EUSEvent> = _events.asSharedFlow()

    /**
     * Starts true so events produced before the first onResume are buffered rather than emitted to
     * nobody.
     */
    private var isInBackground = true
    private var eventBuffer = Collections.synchronizedSet<EUSEvent>(LinkedHashSet())

    init {
        startListening()
    }

    private fun startListening() {
        CoroutineScope(dispatcherProvider.main).launch {
            processLifecycleOwner.lifecycle.addObserver(this@EUSEventBus)
        }
    }

    override val EUSEvents: SharedFlow<EUSEvent>
        get() = events

    override fun produceEvent(event: EUSEvent) {
        // Returns immediately; the background check and emit happen later in a new coroutine on
        // the io dispatcher.
        CoroutineScope(dispatcherProvider.io).launch {
            try {
                if (isInBackground) {
                    Sawyer.safe.d("EUSEventBus", "App in background. Write to buffer - $event")
                    eventBuffer.add(event)
                } else {
                    Sawyer.safe.d("EUSEventBus", "Emit Event - $event")
                    _events.emit(event)
                }
            } catch (e: Throwable) {
                Sawyer.safe.d("EUSEventBus", "Error producing event: ${e.message}", e)
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        isInBackground = false
        Sawyer.safe.d("EUSEventBus", "App Resumed. Replaying buffered events: ${eventBuffer.size}")

        synchronized(eventBuffer) {
            // Copying and clearing inside the set's lock keeps events added during replay from
            // being lost. Each replayed event goes back through produceEvent, so it is buffered
            // again if the app stops first.
            eventBuffer.toList().also { eventBuffer.clear() } // safe snapshot
        }.forEach { produceEvent(it) }
    }

    override fun onStop(owner: LifecycleOwner) {
        // Keyed to onStop rather than onPause, so a paused but visible app still emits directly.
        isInBackground = true
    }

    companion object
}
