package com.atlassian.mobilekit.module.mediaservices.apiclient.util

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaData
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem

object MediaTempItemUtils {
    /**
     * Every upload item is a local file going up, so it is a FILE.
     */
    @JvmStatic
    fun getMediaTempItemType(mediaUploadItem: MediaUploadItem): MediaData.Type = MediaData.Type.FILE
}
