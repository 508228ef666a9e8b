package com.atlassian.editor.media

import com.atlassian.editor.media.adf.Media
import com.atlassian.editor.media.adf.MediaInline
import com.atlassian.mobilekit.module.mediaservices.common.api.FileLocator

/**
 * Where the file of this media node lives in the media service.
 */
fun Media.fileLocator(): FileLocator = FileLocator(id, collection, occurrenceKey)

/**
 * Where the file of this inline media node lives in the media service.
 */
fun MediaInline.fileLocator(): FileLocator = FileLocator(id, collection, occurrenceKey)

/**
 * The key that the loaded metadata of this node is kept under: the same file in the same
 * collection shares it.
 */
fun Media.getDataFetcherKey(): String = id + collection
