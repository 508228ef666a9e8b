package com.atlassian.mobilekit.glideextensions.cache

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.cache.DiskCache
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper
import java.io.File

/**
 * Glide's disk LRU cache, in which an entry written more than [expirationMillis] ago counts as
 * missing and is deleted when read.
 */
internal class ExpirableDiskLruCacheWrapper(
    directory: File,
    maxSize: Long,
    private val expirationMillis: Long
) : DiskCache {

    private val cache: DiskCache = DiskLruCacheWrapper.create(directory, maxSize)

    override fun get(key: Key): File? {
        val file = cache.get(key) ?: return null
        return if (System.currentTimeMillis() - file.lastModified() > expirationMillis) {
            cache.delete(key)
            null
        } else {
            file
        }
    }

    override fun put(key: Key, writer: DiskCache.Writer) = cache.put(key, writer)

    override fun delete(key: Key) = cache.delete(key)

    override fun clear() = cache.clear()
}
