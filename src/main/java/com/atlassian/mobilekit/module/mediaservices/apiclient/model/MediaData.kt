package com.atlassian.mobilekit.module.mediaservices.apiclient.model

/**
 * What kind of media a card shows: only files get cards; anything else is unknown.
 */
interface MediaData {
    enum class Type {
        FILE,
        UNKNOWN
    }
}
