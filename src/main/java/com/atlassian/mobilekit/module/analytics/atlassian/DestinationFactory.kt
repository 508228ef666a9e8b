/*
 * Builds one SegmentDestination for the process on first request and caches it.
 * getSegmentDestination asks provideSegment for the ISegment to use and reads the environment from
 * the service locator. If either is missing it returns null and leaves the cache empty, so a later
 * call can try again. Once built, the cached instance is returned to every later caller, whatever
 * isDebug or origin they pass. @Synchronized serializes callers, so two threads cannot both build
 * it.
 */
package com.atlassian.mobilekit.module.analytics.atlassian

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.analytics.atlassian.segment.DebugSegmentHub
import com.atlassian.mobilekit.module.analytics.atlassian.segment.DevEnvironmentSegment
import com.atlassian.mobilekit.module.analytics.atlassian.segment.ISegment
import com.atlassian.mobilekit.module.analytics.atlassian.segment.SegmentDestination
import com.atlassian.mobilekit.module.analytics.atlassian.segment.SegmentDestination.SegmentEnvironment.DEV
import com.atlassian.mobilekit.module.analytics.atlassian.segment.SegmentDestination.SegmentEnvironment.LOCAL
import com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.store.AnalyticsKeyValueStore
import com.atlassian.mobilekit.module.core.analytics.model.AtlassianAnalyticsOrigin

object DestinationFactory {
    /*** Creates the [SegmentDestination]  depending on environment */
    @JvmStatic
    @Synchronized
    fun getSegmentDestination(
        serviceLocator: ServiceLocator,
        isDebug: Boolean,
        origin: AtlassianAnalyticsOrigin
    ): SegmentDestination? {
        // Only a call that finds the cache empty builds anything; otherwise this skips straight to
        // returning the cached destination.
        if (segmentDestination == null) {
            val segment = provideSegment(serviceLocator, isDebug) ?: return null
            // Reaching here means provideSegment succeeded, but a null environment still aborts
            // without caching.
            val segmentEnvironment = serviceLocator.segmentEnvironment ?: return null
            Sawyer.safe.i(TAG, "SegmentDestination created ")
            val keyValueStore = AnalyticsKeyValueStore(serviceLocator.context)
            segmentDestination = SegmentDestination(
                segment,
                segmentEnvironment,
                serviceLocator.eventTimer,
                serviceLocator.backgroundHelper,
                keyValueStore,
                origin
            )
        }
        return segmentDestination
    }

    private fun provideSegment(serviceLocator: ServiceLocator, isDebug: Boolean): ISegment? {
        val segment = serviceLocator.segment ?: return null
        // In debug builds the debug hub takes the place of the locator's segment. It is used only
        // as the listener added to the dev-environment segment below.
        val finalSegment = if (isDebug) DebugSegmentHub.getInstance() else segment
        val segmentEnvironment = serviceLocator.segmentEnvironment

        // LOCAL and DEV route through the shared DevEnvironmentSegment object with finalSegment
        // added as a listener. STAGING, PROD and a null environment return the locator's segment
        // directly.
        return if (segmentEnvironment == LOCAL || segmentEnvironment == DEV) {
            DevEnvironmentSegment.apply {
                addListener(finalSegment)
            }
        } else {
            segment
        }
    }

    /**
     * Cache for getSegmentDestination, read and written only inside that synchronized method.
     */
    private var segmentDestination: SegmentDestination? = null
}

private const val TAG = "DestinationFactory"
