package com.atlassian.mobilekit.module.analytics.atlassian

/**
 * Several experiences can be open at once. Each outcome is matched to its start only by the id
 * that start returned.
 */
interface ConcurrentExperienceTracker {

    /**
     * Marks the start of an experience and returns an id to identify the experience
     * so you can call [success], [fail], and [abort] later.
     *
     * @param event - Event to start and complete later
     *
     * @param attributes - Start event properties
     *
     */
    fun start(event: ExperienceEvent, attributes: Map<String, Any> = emptyMap()): String

    /**
     * Completes the experience with a success outcome.
     *
     * @param experienceId - Track from the [start] function
     *
     * @param attributes - End event properties
     *
     */
    fun success(experienceId: String, attributes: Map<String, Any> = emptyMap())

    /**
     * Completes the experience with a failed outcome.
     *
     * @param experienceId - Track from the [start] function
     *
     * @param error - Provide an error message in the fail event
     *
     * @param attributes - End event properties
     *
     */
    fun fail(experienceId: String, error: ExperienceError, attributes: Map<String, Any>)

    /**
     * Completes the experience with an aborted outcome.
     *
     * @param experienceId - Track from the [start] function
     *
     * @param reason - Provide a description as to why it was aborted
     *
     * @param attributes - End event properties
     *
     */
    fun abort(experienceId: String, reason: String, attributes: Map<String, Any>)

    companion object {
        // Records nothing: start always returns an empty id, and success, fail and abort ignore
        // every id they get.
        fun noOpTracker(): ConcurrentExperienceTracker = object : ConcurrentExperienceTracker {
            override fun start(event: ExperienceEvent, attributes: Map<String, Any>): String = ""

            override fun success(experienceId: String, attributes: Map<String, Any>) = Unit

            override fun fail(experienceId: String, error: ExperienceError, attributes: Map<String, Any>) = Unit

            override fun abort(experienceId: String, reason: String, attributes: Map<String, Any>) = Unit
        }
    }
}
