/*
 * start and join queue begin, which stores the name, type, id and start time and registers the
 * nested events before tracking the start event. Each outcome queues a task that removes the
 * stored entry by name, tracks the outcome with the elapsed time, then hands the event to
 * nestedExperienceCollection, which may call abort on this tracker for nested events and so queue
 * more tasks. Because all work is queued, every public call returns before anything is stored or
 * tracked.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.experience

import com.atlassian.mobilekit.module.analytics.atlassian.ExperienceError
import com.atlassian.mobilekit.module.analytics.atlassian.ExperienceEvent
import com.atlassian.mobilekit.module.analytics.atlassian.ExperienceTracker
import com.atlassian.mobilekit.module.analytics.atlassian.NestedExperienceCollection
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsTracking
import java.util.UUID
import java.util.concurrent.ExecutorService

/**
 * Measures one experience per name: start records it, and success, fail or abort report its
 * duration once. All store and tracking work runs on executor.
 */
internal class DefaultExperienceTracker(
    private val analyticsTracking: AnalyticsTracking,
    private val store: ExperienceTrackerStore,
    private val nestedExperienceCollection: NestedExperienceCollection,
    private val executor: ExecutorService,
    private val defaultScreenTrackingAttributes: Map<String, Any>,
    private val currentTimeMillis: () -> Long = { System.currentTimeMillis() },
) : ExperienceTracker {

    override fun start(
        event: ExperienceEvent,
        nestedExperienceEvents: Set<ExperienceEvent>,
        attributes: Map<String, Any>
    ): String {
        // The id is made on the caller's thread so it can be returned before begin has run.
        val id = UUID.randomUUID().toString()
        executor.execute { begin(event, id, nestedExperienceEvents, attributes) }
        return id
    }

    /**
     * Joins an experience that was started elsewhere under experienceId; one already running under
     * the same name is kept.
     */
    override fun join(
        event: ExperienceEvent,
        experienceId: String,
        nestedExperienceEvents: Set<ExperienceEvent>,
        attributes: Map<String, Any>
    ) {
        executor.execute {
            // Find and begin run in one task, so a name already stored keeps its original id and
            // start time instead of being overwritten.
            if (store.find(event.name) == null) {
                begin(event, experienceId, nestedExperienceEvents, attributes)
            }
        }
    }

    override fun success(event: ExperienceEvent, attributes: Map<String, Any>) {
        executor.execute {
            // With no stored entry (never started, already finished, or not yet stored by begin)
            // the outcome is dropped, so a second outcome for the same name reports nothing.
            val started = store.remove(event.name) ?: return@execute
            // Name and type come from the stored entry; duration is now minus the stored start, so
            // a start at 1000 and success at 1450 reports 450 ms.
            StatelessTracker.trackSuccessEvent(
                analyticsTracking = analyticsTracking,
                defaultScreenTrackingAttributes = defaultScreenTrackingAttributes,
                eventName = started.name,
                eventType = started.type,
                attributes = attributes,
                duration = currentTimeMillis() - started.startTimeMillis
            )
            nestedExperienceCollection.onSuccess(this, event)
        }
    }

    override fun fail(event: ExperienceEvent, error: ExperienceError, attributes: Map<String, Any>) {
        executor.execute {
            val started = store.remove(event.name) ?: return@execute
            // Attributes given at start are never stored, so only this call's attributes go with
            // the fail event.
            StatelessTracker.trackFailEvent(
                analyticsTracking = analyticsTracking,
                defaultScreenTrackingAttributes = defaultScreenTrackingAttributes,
                eventName = started.name,
                eventType = started.type,
                attributes = attributes,
                duration = currentTimeMillis() - started.startTimeMillis,
                description = error.description,
                errorCode = error.errorCode
            )
            // If the collection aborts nested experiences through this tracker, each abort is
            // queued as a new task and is dropped when its name is not stored.
            nestedExperienceCollection.onFail(this, event)
        }
    }

    override fun abort(event: ExperienceEvent, reason: String, attributes: Map<String, Any>) {
        executor.execute {
            val started = store.remove(event.name) ?: return@execute
            // The reason is sent as the description; an abort carries no error code.
            StatelessTracker.trackAbortEvent(
                analyticsTracking = analyticsTracking,
                defaultScreenTrackingAttributes = defaultScreenTrackingAttributes,
                eventName = started.name,
                eventType = started.type,
                attributes = attributes,
                duration = currentTimeMillis() - started.startTimeMillis,
                description = reason
            )
            // An aborted nested experience reaches here too, so its own nested experiences can be
            // aborted in turn.
            nestedExperienceCollection.onAbort(this, event)
        }
    }

    private fun begin(
        event: ExperienceEvent,
        experienceId: String,
        nestedExperienceEvents: Set<ExperienceEvent>,
        attributes: Map<String, Any>
    ) {
        // The start time is read when this task runs, not when start was called, so time spent
        // waiting in the queue is left out of the duration.
        store.add(event.name, event.type, experienceId, currentTimeMillis())
        nestedExperienceCollection.put(event, nestedExperienceEvents)
        StatelessTracker.trackStartEvent(
            analyticsTracking = analyticsTracking,
            defaultScreenTrackingAttributes = defaultScreenTrackingAttributes,
            eventName = event.name,
            eventType = event.type,
            attributes = attributes
        )
    }
}
