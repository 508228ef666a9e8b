/*
 * Keeps each byte array in a file named by its key under one directory. get and set go through
 * readStream and writeStream, which call readInternal and writeInternal so that subclasses can
 * hook every read and write. Writes create the directory first.
 */
package com.atlassian.mobilekit.module.datakit.filestore.cache

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * Disk cache that keeps each value in a file of the directory, named after its key, until it is
 * removed.
 */
internal open class DiskPersistentCache(protected val directory: File) : DiskCache<String, ByteArray> {

    protected fun createFile(key: String): File = File(directory, key)

    override fun get(key: String): ByteArray? {
        var bytes: ByteArray? = null
        // The stream is read inside the callback, before readInternal closes it; a missing file
        // leaves bytes null.
        readStream(key) { inputStream -> bytes = inputStream?.readBytes() }
        return bytes
    }

    override fun set(key: String, value: ByteArray): Boolean = writeStream(key) { it.write(value) }

    override fun remove(key: String): Boolean {
        val file = createFile(key)
        // A key with no file counts as removed, so removing it twice still returns true.
        return !file.exists() || file.delete()
    }

    override fun removeAll(): Boolean =
        directory.listFiles()?.fold(true) { removed, file -> file.deleteRecursively() && removed } ?: true

    override fun writeStream(key: String, action: (OutputStream) -> Unit): Boolean {
        // Without this, the first write to a new directory could not open its file.
        directory.mkdirs()
        return writeInternal(key, action)
    }

    override fun readStream(key: String, action: (InputStream?) -> Unit) = readInternal(key, action)

    override fun getFilePath(key: String): File? = createFile(key).takeIf { it.exists() }

    protected open fun readInternal(key: String, action: (InputStream?) -> Unit) {
        val file = createFile(key)
        if (file.exists()) {
            file.inputStream().use(action)
        } else {
            action(null)
        }
    }

    protected open fun writeInternal(key: String, action: (OutputStream) -> Unit): Boolean =
        try {
            // Opening replaces any old contents; an IOException from opening or from action is
            // logged and returns false.
            createFile(key).outputStream().use(action)
            true
        } catch (e: IOException) {
            logError("set $key", e)
            false
        }

    protected fun logError(operation: String, e: Exception) {
        Sawyer.safe.e("DiskPersistentCache", e, "$operation failed in $directory")
    }
}
