package com.atlassian.mobilekit.module.mediaservices.apiclient.upload

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.atlassian.mobilekit.module.mediaservices.common.api.FileId
import com.atlassian.mobilekit.module.mediaservices.picker.MediaUri
import java.io.FileNotFoundException

/**
 * An upload item as the uploader works with it: the file id it is created under (the item's own
 * key) and the uri to read it from. Two of them are equal when they stand for the same item.
 */
internal data class NewMediaUploadItem(private val legacy: MediaUploadItem) {
    val fileId: FileId get() = FileId(legacy.key)

    val mediaUri: MediaUri by lazy {
        MediaUri(
            legacy.uri ?: throw FileNotFoundException("Upload item ${legacy.key} has no uri"),
            legacy.name ?: "media-file",
            legacy.size,
            legacy.mimeType ?: "unknown/unknown"
        )
    }

    fun toLegacy(): MediaUploadItem = legacy
}

internal fun MediaUploadItem.toNew(): NewMediaUploadItem = NewMediaUploadItem(this)
