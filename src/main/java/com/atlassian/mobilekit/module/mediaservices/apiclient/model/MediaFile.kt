package com.atlassian.mobilekit.module.mediaservices.apiclient.model

import com.atlassian.mobilekit.module.mediaservices.apiclient.item.ProcessingStatus
import com.atlassian.mobilekit.module.mediaservices.common.model.MimeType

class MediaFile(id: String) : MediaItem(id) {
    /**
     * The URL a link mark on the media node points to, if any.
     */
    var link: String? = null

    /**
     * What the metadata service tells of the file; unset until it has been asked.
     */
    var name: String? = null
    var size: Long = 0
    var mimeType: String? = null
    var mediaType: MimeType.MediaType? = null
    var mediaStatus: ProcessingStatus? = null

    /**
     * The id that analytics events name the file by.
     */
    val analyticsId: String
        get() = id

    /**
     * The file with the metadata the service gave for it.
     */
    constructor(remoteMediaFile: com.atlassian.mobilekit.module.mediaservices.apiclient.item.MediaFile) : this(remoteMediaFile.id) {
        name = remoteMediaFile.details.name
        size = remoteMediaFile.details.size
        mimeType = remoteMediaFile.details.mimeType
        mediaType = MimeType.getMediaType(remoteMediaFile.details.mimeType)
        mediaStatus = remoteMediaFile.details.processingStatus
    }
}
