/*
 * Supplies the coroutine context for the tracker's background work: IO dispatcher plus the
 * tracker's supervisor job, re-read on each access.
 */
package com.atlassian.mobilekit.fabric.analytics

import com.atlassian.mobilekit.coroutines.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

internal class FabricAnalyticsTrackerCoroutineScope(private val dispatcherProvider: DispatcherProvider,
                                                    private val tracker: FabricAnalyticsTracker) : CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = dispatcherProvider.IO + tracker.job
}
