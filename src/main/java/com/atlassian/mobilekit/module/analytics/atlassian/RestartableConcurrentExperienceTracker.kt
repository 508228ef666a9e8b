package com.atlassian.mobilekit.module.analytics.atlassian

/**
 * A Concurrent Experience that can be started, aborted, succeed and failed multiple number of times.
 * *NOTE*: Nested experiences are not supported by this tracker
 */
open class RestartableConcurrentExperienceTracker(
    private val experienceTracker: ConcurrentExperienceTracker
) {
    /**
     * This holds the id of the running experience, or null when none is running. Every ending call
     * clears it, so a repeated end is a no-op.
     */
    private var experienceId: String? = null
    /**
     * Starts a new experience and aborts the current one, the abort is a no-op if there is no running experience
     */
    fun start(
        event: ExperienceEvent,
        abortReason: String,
        attributes: Map<String, Any>
    ) {
        // The abort of the previous experience carries the new start's attributes.
        experienceId?.let { experienceTracker.abort(it, abortReason, attributes) }
        experienceId = experienceTracker.start(event, attributes = attributes)
    }

    /**
     * Aborts an experience
     */
    fun abort(
        reason: String,
        attributes: Map<String, Any>
    ) {
        experienceId?.let { experienceTracker.abort(it, reason, attributes) }
        experienceId = null
    }

    /**
     * Fails an experience
     */
    fun fail(
        error: ExperienceError,
        attributes: Map<String, Any> = emptyMap()
    ) {
        experienceId?.let { experienceTracker.fail(it, error, attributes) }
        experienceId = null
    }

    /**
     * Succeeds an experience
     */
    fun success(attributes: Map<String, Any>) {
        experienceId?.let { experienceTracker.success(it, attributes) }
        experienceId = null
    }
}
