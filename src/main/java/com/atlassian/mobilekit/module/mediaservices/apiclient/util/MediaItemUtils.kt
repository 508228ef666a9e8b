package com.atlassian.mobilekit.module.mediaservices.apiclient.util

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaData
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaFile
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaItem

object MediaItemUtils {
    /**
     * A media file is a FILE; every other item is UNKNOWN.
     */
    @JvmStatic
    fun getMediaItemType(mediaItem: MediaItem?): MediaData.Type =
        if (mediaItem is MediaFile) MediaData.Type.FILE else MediaData.Type.UNKNOWN
}
