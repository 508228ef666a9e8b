/*
 * Posts AppResumedEvent to the event bus and records a foreground analytics event each time the
 * given lifecycle owner resumes. The observer registers itself during construction.
 */
package com.atlassian.mobilekit.eus.events

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.eus.analytics.EUSStepUpAnalytics
import com.atlassian.mobilekit.eus.analytics.GASEUSStepUpEvents
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EUSAppLifecycleListener(
    private val dispatcherProvider: DispatcherProvider,
    private val eventBus: EUSEventBusWriteApi,
    private val lifecycleOwner: LifecycleOwner,
    private val tracker: EUSStepUpAnalytics
) : DefaultLifecycleObserver {
    init {
        startListening()
    }

    private fun startListening() {
        // addObserver is run on the main dispatcher because Lifecycle requires main-thread
        // registration. If the owner is already resumed when this runs, Lifecycle brings the new
        // observer up to date, so onResume fires straight away.
        CoroutineScope(dispatcherProvider.main).launch {
            lifecycleOwner.lifecycle.addObserver(this@EUSAppLifecycleListener)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        Sawyer.safe.d("EUSAppLifecycleListener", "App Resumed. Posting Event to recheck UserContext")
        eventBus.produceEvent(AppResumedEvent)
        tracker.trackPlatformEvent(GASEUSStepUpEvents.eusStepUpTrackerAppForegroundEvent)
    }

    companion object
}
