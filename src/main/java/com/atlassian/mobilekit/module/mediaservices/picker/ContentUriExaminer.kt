package com.atlassian.mobilekit.module.mediaservices.picker

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

private const val FALLBACK_NAME = "media-file"

/**
 * Returns a result even when the resolver gives no cursor: the name falls back to FALLBACK_NAME,
 * the size to 0, and the MIME type to "unknown/unknown".
 */
fun examine(context: Context, uri: Uri): ExamineResult {
    val mimeType = context.contentResolver.getType(uri) ?: "unknown/unknown"
    var result: ExamineResult? = null
    context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
        val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
        cursor.moveToFirst()
        val name = cursor.getString(nameIndex) ?: FALLBACK_NAME
        val size = cursor.getLong(sizeIndex)
        result = ExamineResult(name, size, mimeType)
    }
    return result ?: ExamineResult(FALLBACK_NAME, 0L, mimeType)
}
