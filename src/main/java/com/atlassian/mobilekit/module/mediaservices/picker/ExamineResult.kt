package com.atlassian.mobilekit.module.mediaservices.picker

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import kotlin.io.use

/**
 * Given a Uri we retrieve the name, size and type of the file that we get.
 *
 * In case we cannot read the name we assign a fallback name.
 * In case the uri cannot be queried we assign the fallback name and size zero.
 */
internal fun examine(context: Context, uri: Uri): ExamineResult {
    // When the resolver reports no MIME type, "unknown/unknown" is used so the type is never null.
    val type = context.contentResolver.getType(uri) ?: "unknown/unknown"

    // use closes the cursor even when the block returns early.
    context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
        val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)

        if (!cursor.moveToFirst()) return ExamineResult(name = FALLBACK_NAME, size = 0L, type = type)

        return ExamineResult(
            name = (if (nameIndex >= 0) cursor.getString(nameIndex) else null) ?: FALLBACK_NAME,
            size = if (sizeIndex >= 0) cursor.getLong(sizeIndex) else 0L,
            type = type
        )
    }

    // Reached only when the query returns null; the size is then reported as zero.
    return ExamineResult(name = FALLBACK_NAME, size = 0L, type = type)
}

internal data class ExamineResult(val name: String, val size: Long, val type: String)

private const val FALLBACK_NAME = "media-file"
