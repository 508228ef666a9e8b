/*
 * Describes one uploaded file, whose name and MIME type may be absent.
 */
package com.atlassian.mobilekit.module.editor.media

data class UploadedFileMetadata(
    val mediaId: String,
    val uploadName: String?,
    val mimeType: String?,
    val collectionName: String,
    val size: Long
)
