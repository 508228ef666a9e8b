/*
 * Creates the caches and directories for one store, placing them under a base cache directory at
 * namespace/name. The disk cache type chooses the base directory for the store. Temporary files
 * always go under the internal LRU base directory.
 */
package com.atlassian.mobilekit.module.datakit.filestore

import android.content.Context
import com.atlassian.mobilekit.module.datakit.filestore.cache.DiskCache
import com.atlassian.mobilekit.module.datakit.filestore.cache.DiskLruCache
import com.atlassian.mobilekit.module.datakit.filestore.cache.DiskPersistentCache
import com.atlassian.mobilekit.module.datakit.filestore.cache.EncryptedDiskPersistentCache
import com.atlassian.mobilekit.module.datakit.filestore.cache.MemoryLruCache
import java.io.File

internal class FileStoreComponentsProvider(
    private val context: Context,
    private val name: String,
    private val namespace: String
) {

    /**
     * None gives no memory cache. For LRU, a trim callback is registered on the application
     * context, so memory pressure runs the cache's trimmer.
     */
    fun provideMemoryCache(memory: MemoryCacheType): MemoryLruCache? = when (memory) {
        is MemoryCacheType.None -> null
        is MemoryCacheType.LRU -> MemoryLruCache(memory.size).also { lruCache ->
            context.applicationContext.registerComponentCallbacks(
                ComponentCallbacks2Adapter(onTrimMemory = lruCache.memoryCacheTrimmer())
            )
        }
    }

    fun provideDiskCache(storeDirectory: File, disk: DiskCacheType, context: Context): DiskCache<String, ByteArray> {
        // Disk cache files go in a store-files subdirectory, created with mkdirs before the cache
        // is built; for example, namespace a and name b give <base>/a/b/store-files.
        val storeFilesDirectory = File(storeDirectory, "store-files")
        storeFilesDirectory.mkdirs()
        return when (disk) {
            is DiskCacheType.Persistent -> DiskPersistentCache(storeFilesDirectory)
            is DiskCacheType.LRU -> DiskLruCache(storeFilesDirectory, disk.size)
            is DiskCacheType.EncryptedPersistent -> EncryptedDiskPersistentCache(context, storeFilesDirectory)
        }
    }

    fun provideStoreDirectory(disk: DiskCacheType): File {
        // isLru is true only for DiskCacheType.LRU, so the base directory depends on both the
        // cache type and its storage.
        val cacheDirectory = context.applicationContext.getDatakitCacheDirectory(
            isLru = disk is DiskCacheType.LRU, storage = disk.storage
        )

        return File(cacheDirectory, "$namespace/$name")
    }

    /**
     * The disk type is ignored here: isLru is always true and storage is always INTERNAL.
     */
    fun provideTemporaryFilesDirectory(): File =
        File(
            context.applicationContext.getDatakitCacheDirectory(isLru = true, storage = Storage.INTERNAL),
            "$namespace/$name/store-temporary-files"
        )
}
