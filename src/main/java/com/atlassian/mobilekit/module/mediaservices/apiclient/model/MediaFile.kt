package com.atlassian.mobilekit.module.mediaservices.apiclient.model

class MediaFile(id: String) : MediaItem(id) {
    /**
     * The URL a link mark on the media node points to, if any.
     */
    var link: String? = null
}
