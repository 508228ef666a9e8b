package com.atlassian.mobilekit.module.mediaservices.picker

import android.content.Context
import android.net.Uri
import java.io.FileNotFoundException
import java.io.InputStream

/**
 * A picked file: its uri and the name, size and MIME type read from it.
 */
data class MediaUri(
    val uri: Uri,
    val name: String,
    val size: Long,
    val mimeType: String
) {
    constructor(context: Context, uri: Uri) : this(uri, examine(context, uri))

    private constructor(uri: Uri, examined: ExamineResult) : this(uri, examined.name, examined.size, examined.type)

    fun openInputStream(context: Context): InputStream =
        context.contentResolver.openInputStream(uri) ?: throw FileNotFoundException(uri.toString())
}
