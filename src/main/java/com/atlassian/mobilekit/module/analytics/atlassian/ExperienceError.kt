package com.atlassian.mobilekit.module.analytics.atlassian

/**
 * Defines a Concurrent Experience Tracker error.
 * See [ExperienceTracker] for more details.
 * @param errorCode Application defined error code
 * @param description Description for the error
 */
data class ExperienceError(
    val errorCode: Int,
    val description: String
) {
    /**
     * This empty named companion gives extension functions a target to attach to.
     */
    companion object Companion
}
