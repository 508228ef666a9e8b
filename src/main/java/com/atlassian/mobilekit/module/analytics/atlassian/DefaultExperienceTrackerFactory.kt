package com.atlassian.mobilekit.module.analytics.atlassian

import android.content.Context

import com.atlassian.mobilekit.module.analytics.atlassian.experience.DefaultNestedExperienceCollection
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsTracking

/**
 * Default factory for experience trackers.
 */
object DefaultExperienceTrackerFactory : ExperienceTrackerFactory {
    /**
     * Creates an ExperienceTracker
     * @param context Context used to open the tracker database
     * @param analyticsTracking AnalyticsTracking instance to pass events to
     * @param defaultScreenTrackingAttributes Shared map of default key value properties that should be used for all Experience Events
     * @return ExperienceTracker implementation
     */
    fun create(
        context: Context,
        analyticsTracking: AnalyticsTracking,
        defaultScreenTrackingAttributes: Map<String, Any>
    ): ExperienceTracker = ExperienceTrackerFactory.create(
        context = context,
        analyticsTracking = analyticsTracking,
        nestedExperienceCollection = DefaultNestedExperienceCollection(),
        defaultScreenTrackingAttributes = defaultScreenTrackingAttributes
    )

    /**
     * Delegates with a predicate that accepts every event, so nothing is filtered. The tracker
     * shares the process-wide database and executor with trackers built by create, but it uses its
     * own concurrent store. Its sessionType is always "platform".
     */
    override fun createPlatformConcurrentTracker(
        context: Context,
        analyticsTracking: AnalyticsTracking,
        defaultScreenTrackingAttributes: Map<String, Any>,
        concurrentExperienceTrackerListener: ConcurrentExperienceTrackerListener?
    ): ConcurrentExperienceTracker = ExperienceTrackerFactory.createPlatformConcurrentTracker(
        context = context,
        analyticsTracking = analyticsTracking,
        defaultScreenTrackingAttributes = defaultScreenTrackingAttributes,
        concurrentExperienceTrackerListener = concurrentExperienceTrackerListener,
        // Every event is accepted
        filterPredicate = { true }
    )
}
