/*
 * Supplies Glide's disk cache: build resolves the directory through the stored lambda each time it
 * runs, creates the directory if needed and wraps it in an ExpirableDiskLruCacheWrapper with the
 * stored size and expiration. The companion helper points that lambda at a named folder under the
 * app's cache directory.
 */
package com.atlassian.mobilekit.glideextensions.cache

import android.content.Context
import com.bumptech.glide.load.engine.cache.DiskCache
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Builds an [ExpirableDiskLruCacheWrapper] in the directory returned by [cacheDirectoryGetter].
 */
open class DiskLruCacheFactory(
    private val expirationMillis: Long,
    private val diskCacheSizeKb: Long,
    private val cacheDirectoryGetter: () -> File
) : DiskCache.Factory {

    override fun build(): DiskCache? {
        val cacheDirectory = cacheDirectoryGetter()
        // mkdirs also returns false when the folder already exists, so its result is ignored and
        // the checks below decide; a null result tells Glide no disk cache could be created.
        cacheDirectory.mkdirs()
        return if (cacheDirectory.exists() && cacheDirectory.isDirectory) {
            ExpirableDiskLruCacheWrapper(cacheDirectory, diskCacheSizeKb, expirationMillis)
        } else {
            null
        }
    }

    companion object {
        private val defaultExpiration = TimeUnit.DAYS.toMillis(30)
        fun createInternalDiskCacheFactory(
            context: Context,
            expiration: Long = defaultExpiration,
            diskCacheName: String = "image_manager_disk_cache",
            diskCacheSize: Long = 250L * 1024L * 1024L
        ): DiskLruCacheFactory {
            return DiskLruCacheFactory(
                expiration,
                diskCacheSize
            ) { File(context.cacheDir, diskCacheName) }
        }
    }
}
