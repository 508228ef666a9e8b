package com.atlassian.mobilekit.module.datakit.filestore.cache

import java.io.File
import java.io.InputStream
import java.io.OutputStream

/**
 * A cache whose values are files, which can also be streamed.
 */
internal interface DiskCache<K, V> : Cache<K, V> {
    fun writeStream(key: K, action: (OutputStream) -> Unit): Boolean

    /** Hands the value's stream to [action], or null when there is none. */
    fun readStream(key: K, action: (InputStream?) -> Unit)

    /** The file of the value, or null when there is none. */
    fun getFilePath(key: K): File?
}
