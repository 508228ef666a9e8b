package com.atlassian.mobilekit.module.mediaservices.apiclient.upload

import android.content.Context
import java.io.IOException

/**
 * A piece of a file being uploaded: its content hash (eTag), the upload it belongs to, its place
 * in the file and where its bytes lie.
 */
data class Chunk(
    val eTag: String,
    val uploadId: String,
    val partNumber: Int,
    val offset: Long,
    val size: Int
)

/**
 * Reads this chunk's bytes again from the item's file.
 */
internal fun Chunk.readChunkBytes(item: NewMediaUploadItem, context: Context): ByteArray =
    item.mediaUri.openInputStream(context).use { input ->
        var skipped = 0L
        while (skipped < offset) {
            val step = input.skip(offset - skipped)
            if (step <= 0) throw IOException("File ended before chunk $partNumber")
            skipped += step
        }
        val bytes = input.readNBytes(size)
        if (bytes.size != size) throw IOException("File ended inside chunk $partNumber")
        bytes
    }
