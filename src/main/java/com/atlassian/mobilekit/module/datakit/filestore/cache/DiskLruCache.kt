/*
 * Adds recency to the persistent disk cache: reads refresh a file's modified time, and every write
 * then deletes the oldest files until the directory total fits maxSize.
 */
package com.atlassian.mobilekit.module.datakit.filestore.cache

import java.io.File
import java.io.InputStream
import java.io.OutputStream

/**
 * Disk cache of at most [maxSize] bytes: each write drops the least recently used files until the
 * rest fit.
 */
internal class DiskLruCache(directory: File, private val maxSize: Long) : DiskPersistentCache(directory) {

    override fun readInternal(key: String, action: (InputStream?) -> Unit) {
        // Modified time stands for last use, so a read moves the file to the back of the eviction
        // order.
        createFile(key).takeIf { it.exists() }?.setLastModified(System.currentTimeMillis())
        super.readInternal(key, action)
    }

    override fun writeInternal(key: String, action: (OutputStream) -> Unit): Boolean =
        super.writeInternal(key, action).also { trimToSize() }

    private fun trimToSize() {
        // Oldest first. With files of 40, 30 and 50 bytes and maxSize 60, the total is 120:
        // deleting 40 leaves 80 and deleting 30 leaves 50, which fits.
        val files = directory.listFiles()?.filter { it.isFile }?.sortedBy { it.lastModified() } ?: return
        var size = files.sumOf { it.length() }
        for (file in files) {
            if (size <= maxSize) break
            size -= file.length()
            file.delete()
        }
    }
}
