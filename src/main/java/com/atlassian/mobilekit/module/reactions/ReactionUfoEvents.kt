/*
 * Named experience events for opening the picker, fetching reaction details, and adding or
 * removing reactions, exposed as static getters to Java.
 */
package com.atlassian.mobilekit.module.reactions

import com.atlassian.mobilekit.module.analytics.atlassian.ExperienceEvent

object ReactionUfoEvents {
    @JvmStatic
    val REACTIONS_PICKER_OPENED_EVENT = ExperienceEvent("reactions-picker-opened")

    @JvmStatic
    val REACTIONS_FETCHED_EVENT = ExperienceEvent("reaction-details-fetched")

    @JvmStatic
    val REACTIONS_ADD_EVENT = ExperienceEvent("reaction-added")

    @JvmStatic
    val REACTIONS_REMOVE_EVENT = ExperienceEvent("reaction-removed")
}
