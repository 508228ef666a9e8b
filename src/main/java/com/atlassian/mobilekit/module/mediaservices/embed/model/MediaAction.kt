package com.atlassian.mobilekit.module.mediaservices.embed.model

/**
 * What a tap on a media card, or on one of its menu actions, asks for.
 */
enum class MediaAction {
    OPEN,
    SELECT,
    REMOVE,
    RETRY,
    CANCEL
}
