/*
 * Size checks and gzip helpers for saved editor state. A parcelable is measured by writing it into
 * a pooled Parcel, raw content is measured by its byte count, and strings are compressed to and
 * restored from UTF-8 gzip bytes.
 */
package com.atlassian.mobilekit.editor

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

internal fun isParcelWithinMaxSizeLimit(
    key: String,
    editable: Boolean,
    eventHandler: EditorEventHandler?,
    maxSizeKb: Int,
    parcelable: Parcelable
): Boolean {
    val parcel = Parcel.obtain()
    parcel.writeParcelable(parcelable, 0)
    // Bytes are divided by 1000, not 1024. A 2,500-byte parcel counts as 2.5 kB, so with maxSizeKb
    // 2 it is logged, reported to the handler and rejected.
    val parcelSize = parcel.dataSize().toDouble() / 1000
    parcel.recycle()

    return if (parcelSize > maxSizeKb) {
        Sawyer.d(key, "Parcel size was $parcelSize kB, larger than allowed $maxSizeKb")
        eventHandler?.parcelOversize(parcelSize, editable, key)
        false
    } else {
        true
    }
}

/**
 * The limit is inclusive, so exactly 2,000 bytes passes with maxSizeKb 2.
 */
internal fun isContentWithinMaxSizeLimit(
    maxSizeKb: Int,
    content: ByteArray
): Boolean = content.size.toDouble() / 1000 <= maxSizeKb

internal fun String.gzip(): ByteArray {
    val deflated = ByteArrayOutputStream()
    BufferedWriter(
        OutputStreamWriter(GZIPOutputStream(deflated), Charsets.UTF_8),
        8192
    ).use {
        it.write(this)
    }
    // The bytes are read only after use closes the writer, which flushes the buffer and writes the
    // gzip trailer.
    return deflated.toByteArray()
}

internal fun ByteArray.unGzip(): String {
    val inflated = GZIPInputStream(ByteArrayInputStream(this))
    return BufferedReader(
        InputStreamReader(inflated, Charsets.UTF_8),
        8192
    ).use { it.readText() }
}
