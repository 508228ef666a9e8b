package com.atlassian.mobilekit.module.mediaservices.apiclient.uploader

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem

/**
 * Changes each item (its name, for example) before it is uploaded.
 */
fun interface MediaUploadItemTransformer {
    fun transform(mediaUploadItem: MediaUploadItem): MediaUploadItem
}
