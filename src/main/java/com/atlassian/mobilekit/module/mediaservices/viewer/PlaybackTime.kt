/*
 * Holds a playback position as a Long absolute and an Int relative value.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer

data class PlaybackTime(
    val absolute: Long,
    val relative: Int
)
