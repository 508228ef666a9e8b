/*
 * Holds an editor's enabled content as a bit-flag integer and answers whether media, actions and
 * decisions, or emoji are on, plus whether the device has a camera.
 */
package com.atlassian.mobilekit.module.editor

import android.content.Context

import com.atlassian.mobilekit.module.mediaservices.picker.util.DeviceUtils

internal val FLAG_CONTENT_ENABLED_EMOJIS = 2
internal val FLAG_CONTENT_ENABLED_MEDIA = 4
internal val FLAG_CONTENT_ENABLED_ACTIONS_AND_DECISIONS = 8

// Includes the lowest bit (1) in addition to the named content flags
internal val CONTENT_ENABLED_ALL = 1 or
        FLAG_CONTENT_ENABLED_EMOJIS or
        FLAG_CONTENT_ENABLED_MEDIA or
        FLAG_CONTENT_ENABLED_ACTIONS_AND_DECISIONS

internal val CONTENT_ENABLED_ALL_WITH_IMAGIFY = CONTENT_ENABLED_ALL

/**
 * True only when every bit of flag is set in flags; for example, flags 7 with flag 4 gives 7 and 4
 * = 4, so true, while flags 3 gives 0, so false.
 */
internal fun flagEnabled(flags: Int, flag: Int): Boolean {
    return (flags and flag) == flag
}

class Configuration(
    internal val configuration: Int = CONTENT_ENABLED_ALL,
    private val context: Context
) {

    fun isMediaEnabled() = flagEnabled(configuration, FLAG_CONTENT_ENABLED_MEDIA)

    fun isActionsAndDecisionsEnabled() = flagEnabled(configuration, FLAG_CONTENT_ENABLED_ACTIONS_AND_DECISIONS)

    fun isEmojiEnabled() = flagEnabled(configuration, FLAG_CONTENT_ENABLED_EMOJIS)

    val hasCameraOnDevice: Boolean
        get() {
            return DeviceUtils.deviceHasCamera(context)
        }
}
