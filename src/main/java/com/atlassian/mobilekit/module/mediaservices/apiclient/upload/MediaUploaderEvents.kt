/*
 * Sends the uploader's analytics through the anonymous tracker. Every event carries the uploader
 * version given at construction.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.upload

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem

/**
 * Analytics of the uploader.
 */
class MediaUploaderEvents(
    private val atlassianAnonymousTracking: AtlassianAnonymousTracking,
    private val uploaderVersion: Int
) {
    /**
     * Records the start of an upload with its size and MIME type. A missing type is sent as
     * unknown/unknown, so the field is never null.
     */
    fun commenced(mediaUploadItem: MediaUploadItem) {
        atlassianAnonymousTracking.track(
            "mediaUploadCommenced",
            mapOf(
                "uploaderVersion" to uploaderVersion,
                "fileSize" to mediaUploadItem.size,
                "fileMimetype" to (mediaUploadItem.mimeType ?: "unknown/unknown")
            )
        )
    }
}
