/*
 * Logs a one-time analytics event carrying the library version through a screen tracker, on the
 * given dispatcher after a delay.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.gas

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

public object MobilekitAnalytics {
    private var mobilekitVersionSent: Boolean = false

    // Sends the version event at most once per process, after the given delay.
    fun trackMobilekitVersion(
        tracking: AtlassianAnonymousTracking,
        dispatcher: CoroutineDispatcher,
        delayMillis: Long,
    ) {
        if (!mobilekitVersionSent) {
            // Set before launching, so a second call during the delay starts nothing; it is never
            // reset, so later calls are ignored even with another tracker.
            mobilekitVersionSent = true
            // GlobalScope ties the job to no caller and the returned job is discarded, so it
            // cannot be cancelled from here.
            GlobalScope.launch(dispatcher) {
                delay(delayMillis)
                tracking.screenTracker("MobilekitAnalytics")
                    .track()
                    .action("created", "analyticsTracking")
                    .setAttributes(mapOf("mobilekitVersion" to "44.15.0"))
                    .log()
            }
        }
    }
}
