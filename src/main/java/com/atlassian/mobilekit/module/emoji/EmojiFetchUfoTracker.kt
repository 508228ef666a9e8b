/*
 * Reports the outcome of an emoji fetch as an experience. start stores the id returned by the
 * experience tracker, and success or fail then close that same experience. Every call tags the
 * operation name, and success also reports how many emojis were fetched.
 */
package com.atlassian.mobilekit.module.emoji

import com.atlassian.mobilekit.module.analytics.atlassian.ConcurrentExperienceTracker
import com.atlassian.mobilekit.module.analytics.atlassian.ExperienceError

class EmojiFetchUfoTracker(
    private val experienceTracker: ConcurrentExperienceTracker
) {

    /**
     * Every start overwrites this, so overlapping fetches through one instance all report against
     * the latest experience.
     */
    private var experienceId: String = ""

    fun start(operation: String) {
        experienceId = experienceTracker.start(
            event = EmojiUfoEvents.EMOJIS_FETCHED_EVENT,
            attributes = mapOf(
                "properties" to mapOf(
                    "custom:operation" to operation
                )
            )
        )
    }

    fun success(operation: String, emojisCount: Int) {
        experienceTracker.success(
            experienceId = experienceId,
            attributes = mapOf(
                "properties" to mapOf(
                    "custom:operation" to operation,
                    "custom:emojisCount" to emojisCount
                )
            )
        )
    }

    fun fail(operation: String) {
        experienceTracker.fail(
            experienceId = experienceId,
            error = ExperienceError(errorCode = -1, description = "Operation $operation failed"),
            attributes = mapOf("properties" to mapOf("custom:operation" to operation))
        )
    }
}
