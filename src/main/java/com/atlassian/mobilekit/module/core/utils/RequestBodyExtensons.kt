/*
 * Builds an OkHttp RequestBody that reads a content Uri through a ContentResolver each time
 * writeTo runs, and reports the given content type.
 */
package com.atlassian.mobilekit.module.core.utils

import android.content.ContentResolver
import android.net.Uri
import java.io.IOException
import java.io.InputStream
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

/**
 * Returns a new request body that transmits the content from a [uri].
 */

fun ContentUriRequestBody(
    uri: Uri,
    contentResolver: ContentResolver,
    contentType: MediaType?,
): RequestBody {
    return object : RequestBody() {
        override fun contentType(): MediaType? = contentType

        @Throws(IOException::class)
        override fun writeTo(sink: BufferedSink) {
            // If the resolver returns no stream, the write fails with an IOException instead of
            // writing nothing.
            val stream: InputStream =
                contentResolver.openInputStream(uri)
                    ?: throw IOException("Could not open $uri")
            // use closes the stream once the copy finishes or throws.
            stream.use { sink.writeAll(it.source()) }
        }
    }
}
