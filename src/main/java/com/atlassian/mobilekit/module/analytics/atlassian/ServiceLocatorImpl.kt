/*
 * Builds the analytics service graph from an Application: an event timer on its own single-thread
 * scheduler, a background helper, one single-thread executor for offloading requests, and an
 * optional Segment hub. The Segment environment name is read from a string resource and resolved
 * against the enum. The network adapter chosen by application.useStargate() then turns that
 * environment into a backend URL. If the name matches no entry or the URL is empty, both
 * segmentEnvironment and segment stay null, so callers must handle the no-Segment case.
 */
package com.atlassian.mobilekit.module.analytics.atlassian

import android.app.Application
import android.content.Context
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.analytics.atlassian.segment.ISegment
import com.atlassian.mobilekit.module.analytics.atlassian.segment.SegmentDestination.SegmentEnvironment
import com.atlassian.mobilekit.module.analytics.atlassian.segment.SegmentHub
import com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.BackgroundHelper
import com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.BackgroundHelperImpl
import com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.timetracker.EventTimer
import com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.timetracker.ScheduledServiceTimer
import java.util.Locale
import java.util.concurrent.Executor
import java.util.concurrent.Executors

internal class ServiceLocatorImpl(private val application: Application) : ServiceLocator {
    override val context: Context = application.applicationContext

    override val eventTimer: EventTimer = ScheduledServiceTimer(Executors.newSingleThreadScheduledExecutor())
    override val backgroundHelper: BackgroundHelper = BackgroundHelperImpl()
    override val executorToOffloadRequests: Executor = Executors.newSingleThreadExecutor()

    override val segmentEnvironment: SegmentEnvironment?
    override val segment: ISegment?

    init {
        val fromText = application.getString(R.string.segment_environment)
        var env = findSegmentEnvironment(fromText)
        Sawyer.d { "Environment is -> $env" }
        var hub: SegmentHub? = null
        if (env != null) {
            val useStargate = application.useStargate()
            val segmentNetworkAdapter = SegmentNetworkAdapter.getAdapter(useStargate)
            val backendUrl = segmentNetworkAdapter.getValidUrl(env)
            Sawyer.d { "Segment url is -> $backendUrl" }

            if (backendUrl.isEmpty()) {
                // Configs doesn't have Segment configs
                env = null
            } else {
                hub = SegmentHub(application.applicationContext, backendUrl, segmentNetworkAdapter)
            }
        }
        // Both vals are assigned once here, after the branches; because env is reset when the URL
        // is empty, segmentEnvironment is non-null only when segment is.
        segmentEnvironment = env
        segment = hub
    }

    private fun findSegmentEnvironment(environmentName: String): SegmentEnvironment? {
        // Matching is exact against the lowercased enum name, so for an entry named ABC only the
        // text abc matches, while Abc or an empty string yields null.
        return SegmentEnvironment.values().find { segmentEnvironment ->
            segmentEnvironment.name.lowercase(Locale.ROOT) == environmentName
        }
    }
}
