/*
 * Broadcasts step-up outcomes, completed or cancelled for an account local id, to collectors of a
 * shared flow. The flow replays the latest outcome only briefly. Each notification launches an IO
 * coroutine that emits the outcome, waits three seconds, then clears the replay cache. A collector
 * that subscribes within that window still receives the outcome, and one that subscribes later
 * does not.
 */
package com.atlassian.mobilekit.eus.ui

import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.module.eus.StepUpStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class StepUpStatusTracker(
    private val dispatcherProvider: DispatcherProvider
) : StepUpStatusTrackerApi {

    private val _events = MutableSharedFlow<StepUpStatus>(replay = 1)
    private val events = _events.asSharedFlow()

    override fun stepUpCompleted(accountLocalId: String) {
        notify(StepUpStatus.StepUpCompleted(accountLocalId))
    }

    override fun stepUpCancelled(accountLocalId: String) {
        notify(StepUpStatus.StepUpCancelled(accountLocalId))
    }

    private fun notify(result: StepUpStatus): Job {
        return CoroutineScope(dispatcherProvider.io).launch {
            _events.emit(result)
            // The reset is not tied to a particular emit: if a second outcome is emitted one
            // second after the first, the first coroutine clears it at three seconds, so it is
            // replayed for only two.
            delay(3000L)
            _events.resetReplayCache()
        }
    }

    override fun getStepUpStatusEventFlow(): SharedFlow<StepUpStatus> {
        return events
    }

    companion object
}
