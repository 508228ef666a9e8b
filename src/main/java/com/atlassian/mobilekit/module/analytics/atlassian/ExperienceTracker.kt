package com.atlassian.mobilekit.module.analytics.atlassian

/**
 * Defines a tracker for experiences.
 *
 * The API is built by an application specific [ExperienceEvent]; once used
 * in start command, it needs to be ended either by success, failure or abort.
 */
interface ExperienceTracker {
    /**
     * Start an experience tracker activity.
     * @param event Experience event identifier
     * @param nestedExperienceEvents Experience events nested in this experience.
     * *NOTE*: Nested experiences are not supported when using the [RestartableConcurrentExperienceTracker]
     * @param attributes Custom attributes for a particular lifecycle that will be tracked.
     * It is possible to store ids here to link multiple stages of a lifecycle to associate events.
     * @return The experience id
     */
    fun start(
        event: ExperienceEvent,
        nestedExperienceEvents: Set<ExperienceEvent>,
        attributes: Map<String, Any>
    ): String

    /**
     * Waits for an already tracked experience to complete with the provided [experienceId]
     * @param event The experience to join
     * @param experienceId Existing experience id to join and wait for
     * @param nestedExperienceEvents Other experiences to associate this tracker
     * @param attributes Custom attributes for a particular lifecycle that will be tracked.
     * It is possible to store ids here to link multiple stages of a lifecycle to associate events.
     */
    fun join(
        event: ExperienceEvent,
        experienceId: String,
        nestedExperienceEvents: Set<ExperienceEvent>,
        attributes: Map<String, Any>
    )

    /**
     * Succeeds an experience tracker activity.
     * @param event Experience event identifier
     * @param attributes Custom attributes for a particular lifecycle that will be tracked.
     * It is possible to store ids here to link multiple stages of a lifecycle to associate events.
     */
    fun success(event: ExperienceEvent, attributes: Map<String, Any>)

    /**
     * Fails an experience tracker activity.
     * @param event Experience event identifier
     * @param error The error that failed the activity
     * @param attributes Custom attributes for a particular lifecycle that will be tracked.
     * It is possible to store ids here to link multiple stages of a lifecycle to associate events.
     */
    fun fail(
        event: ExperienceEvent,
        error: ExperienceError,
        attributes: Map<String, Any>
    )

    /**
     * Aborts an experience tracker activity. Use this if an experience
     * was not successfully triggered, e.g. the user cancels a flow.
     * @param event Experience event identifier
     * @param reason Reason of abortion
     * @param attributes Custom attributes for a particular lifecycle that will be tracked.
     * It is possible to store ids here to link multiple stages of a lifecycle to associate events.
     */
    fun abort(
        event: ExperienceEvent,
        reason: String,
        attributes: Map<String, Any>
    )
}
