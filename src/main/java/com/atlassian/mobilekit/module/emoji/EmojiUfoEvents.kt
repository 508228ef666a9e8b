/*
 * Holds the experience events the emoji module reports, one each for rendering an emoji, fetching
 * emoji resources and opening the picker.
 */
package com.atlassian.mobilekit.module.emoji

import com.atlassian.mobilekit.module.analytics.atlassian.ExperienceEvent

/**
 * UFO events emitted from emoji module
 */
internal object EmojiUfoEvents {

    @JvmStatic
    val EMOJI_RENDERED_EVENT: ExperienceEvent = ExperienceEvent("emoji-rendered")

    @JvmStatic
    val EMOJIS_FETCHED_EVENT: ExperienceEvent = ExperienceEvent("emoji-resource-fetched")

    @JvmStatic
    val EMOJI_PICKER_OPENED_EVENT: ExperienceEvent = ExperienceEvent("emoji-picker-opened")
}
