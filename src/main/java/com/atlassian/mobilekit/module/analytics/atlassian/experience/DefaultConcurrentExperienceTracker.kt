/*
 * Tracks experiences that may overlap by persisting their start in a
 * ConcurrentExperienceTrackerStore and reporting start, success, fail, abort and forgotten events
 * through StatelessTracker. Every public call does its work as a task on the supplied executor;
 * start hands back a new UUID at once, before the row is written. Ends look the row up by that id,
 * delete it and report the time elapsed since its start. Rows left by other sessions are deleted
 * and reported as forgotten whenever an accepted start runs.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.experience

import com.atlassian.mobilekit.module.analytics.atlassian.ConcurrentExperienceTracker
import com.atlassian.mobilekit.module.analytics.atlassian.ConcurrentExperienceTrackerListener
import com.atlassian.mobilekit.module.analytics.atlassian.ExperienceError
import com.atlassian.mobilekit.module.analytics.atlassian.ExperienceEvent
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsTracking
import java.util.UUID
import java.util.concurrent.ExecutorService

internal class DefaultConcurrentExperienceTracker(
    private var analyticsTracking: AnalyticsTracking,
    private val productForEventKey: String,
    private val trackerStore: ConcurrentExperienceTrackerStore,
    private val executor: ExecutorService,
    private val defaultScreenTrackingAttributes: Map<String, Any>,
    concurrentExperienceTrackerListener: ConcurrentExperienceTrackerListener?,
    private val filterPredicate: (experience: ExperienceEvent) -> Boolean,
    private val currentTimeMillis: () -> Long
) : ConcurrentExperienceTracker {

    /**
     * Convenience constructor that reads the wall clock; the primary constructor takes
     * currentTimeMillis so the clock can be injected.
     */
    constructor(
        analyticsTracking: AnalyticsTracking,
        productForEventKey: String,
        trackerStore: ConcurrentExperienceTrackerStore,
        executor: ExecutorService,
        defaultScreenTrackingAttributes: Map<String, Any>,
        concurrentExperienceTrackerListener: ConcurrentExperienceTrackerListener?,
        filter: (experience: ExperienceEvent) -> Boolean
    ) : this(
        analyticsTracking,
        productForEventKey,
        trackerStore,
        executor,
        defaultScreenTrackingAttributes,
        concurrentExperienceTrackerListener,
        filter,
        { System.currentTimeMillis() }
    )

    override fun start(event: ExperienceEvent, attributes: Map<String, Any>): String {
        val id = generateExperienceId()
        // Whether an end call sees the row depends on task order: an end submitted after start
        // finds it only if the executor runs the insert first, as a single-thread executor does.
        executor.execute {
            // The filter is applied only here; a rejected event is never stored, so later success,
            // fail or abort calls for its id find nothing and report nothing.
            if (filterPredicate(event)) {
                // Purging happens only on accepted starts, so stale rows from other sessions
                // remain until one arrives.
                purgeStaleExperiences()
                val now = currentTimeMillis()
                trackerStore.add(
                    experienceId = id,
                    name = event.name,
                    type = event.type,
                    currentTimeMillis = now,
                )
                StatelessTracker.trackStartEvent(
                    analyticsTracking = analyticsTracking,
                    productForEventKey = productForEventKey,
                    defaultScreenTrackingAttributes = defaultScreenTrackingAttributes,
                    eventName = event.name,
                    eventType = event.type,
                    attributes = attributes
                )
            }
        }
        return id
    }

    override fun success(experienceId: String, attributes: Map<String, Any>) {
        executor.execute {
            // A missing row, from an unknown, rejected or already ended id, ends the task
            // silently, so each stored experience reports at most one outcome.
            val concurrentEvent = trackerStore.removeFromCurrentSession(experienceId) ?: return@execute
            val now = currentTimeMillis()
            // Duration is measured from the stored start, e.g. started at 1000 and ended at 3500
            // gives 2500 ms.
            val durationMillis = now - concurrentEvent.startTimeMillis
            StatelessTracker.trackSuccessEvent(
                analyticsTracking = analyticsTracking,
                productForEventKey = productForEventKey,
                defaultScreenTrackingAttributes = defaultScreenTrackingAttributes,
                eventName = concurrentEvent.name,
                eventType = concurrentEvent.type,
                attributes = attributes,
                duration = durationMillis,
            )
        }
    }

    override fun fail(experienceId: String, error: ExperienceError, attributes: Map<String, Any>) {
        executor.execute {
            val concurrentEvent = trackerStore.removeFromCurrentSession(experienceId) ?: return@execute
            val now = currentTimeMillis()
            val durationMillis = now - concurrentEvent.startTimeMillis
            StatelessTracker.trackFailEvent(
                analyticsTracking,
                productForEventKey,
                defaultScreenTrackingAttributes,
                concurrentEvent.name,
                concurrentEvent.type,
                attributes,
                durationMillis,
                error.description,
                error.errorCode
            )
        }
    }

    override fun abort(experienceId: String, reason: String, attributes: Map<String, Any>) {
        executor.execute {
            val concurrentEvent = trackerStore.removeFromCurrentSession(experienceId) ?: return@execute
            val now = currentTimeMillis()
            val durationMillis = now - concurrentEvent.startTimeMillis
            // The abort reason is reported as the event description.
            StatelessTracker.trackAbortEvent(
                analyticsTracking = analyticsTracking,
                productForEventKey = productForEventKey,
                defaultScreenTrackingAttributes = defaultScreenTrackingAttributes,
                eventName = concurrentEvent.name,
                eventType = concurrentEvent.type,
                attributes = attributes,
                duration = durationMillis,
                description = reason
            )
        }
    }

    private fun generateExperienceId(): String {
        return UUID.randomUUID().toString()
    }

    private fun purgeStaleExperiences() {
        // Each stale row is deleted before its forgotten event is sent, with empty attributes and
        // a duration from its start to now.
        trackerStore.staleExperiences().forEach { concurrentEvent ->
            trackerStore.remove(concurrentEvent.experienceId)
            val durationMillis = currentTimeMillis() - concurrentEvent.startTimeMillis
            StatelessTracker.trackForgottenEvent(
                analyticsTracking = analyticsTracking,
                productForEventKey = productForEventKey,
                defaultScreenTrackingAttributes = defaultScreenTrackingAttributes,
                eventName = concurrentEvent.name,
                eventType = concurrentEvent.type,
                attributes = emptyMap<String, String>(),
                duration = durationMillis,
            )
        }
    }
}
