package com.atlassian.mobilekit.module.datakit.filestore

import android.content.Context
import android.os.Environment

import com.atlassian.mobilekit.io.MiB
import com.atlassian.mobilekit.module.datakit.filestore.cache.DiskPersistentCache
import com.atlassian.mobilekit.module.datakit.transformation.CompositeMapper
import com.atlassian.mobilekit.module.datakit.transformation.ToFromTypedMapper

import java.io.File

/**
 * Whole-string match of 1 to 64 of these characters, so a name cannot be empty or contain a path
 * separator.
 */
private val DATAKIT_NAME_PATTERN = "[a-zA-Z0-9._-]{1,64}".toPattern()

/**
 * Constructs a new FileStore instance.
 * @param context Context
 * @param name The name of the file store. Use characters 0-9, a-z, A-Z, '_', '-', '.'.
 * @param namespace Namespace of the store. Use characters 0-9, a-z, A-Z, '_', '-', '.'
 * @param memory Configure a memory cache for this store.
 * @param disk Configure a disk cache for this store.
 * @param compositeMapper The type mapper. For custom type mappers, specify delegates.
 * @return FileStore
 */
object DatakitFileStoreConfig {

fun FileStore(
    context: Context,
    name: String,
    namespace: String = "common",
    memory: MemoryCacheType = MemoryCacheType.None,
    disk: DiskCacheType = DiskCacheType.LRU(10.MiB.toBytes, Storage.INTERNAL),
    compositeMapper: ToFromTypedMapper = CompositeMapper()
): FileStore {
    // "my-store.v2" passes; "my store" fails on the space and "a/b" on the slash.
    require(DATAKIT_NAME_PATTERN.matcher(name).matches()) { "name must match regex ${DATAKIT_NAME_PATTERN.pattern()}" }
    require(
        DATAKIT_NAME_PATTERN.matcher(namespace).matches()
    ) { "namespace must match regex ${DATAKIT_NAME_PATTERN.pattern()}" }
    val storeName = name
    val storeNamespace = namespace
    val storeContext = context
    val storeComponentsProvider = FileStoreComponentsProvider(storeContext, storeName, storeNamespace)
    val storeDiskCacheType = disk
    // The directory depends on the disk cache type, and the DAO provider, disk cache and purger
    // all share this one directory.
    val storeDirectory = storeComponentsProvider.provideStoreDirectory(storeDiskCacheType)
    val storeDaoProvider = FileStoreDaoProviderImpl(storeContext, storeDirectory)
    val store = BlockingFileStoreImpl(
        memoryCache = storeComponentsProvider.provideMemoryCache(memory),
        diskCache = storeComponentsProvider.provideDiskCache(storeDirectory, storeDiskCacheType, storeContext),
        temporaryFilesCache = DiskPersistentCache(storeComponentsProvider.provideTemporaryFilesDirectory()),
        toFromTypedMapper = compositeMapper,
        fileStoreDaoProvider = storeDaoProvider
    )
    // Callers receive the result of toConcurrentFileStore, not the blocking store itself.
    return store.toConcurrentFileStore()
}
}

/**
 * External storage is used only when requested and mounted; otherwise the internal cache or files
 * directory is returned.
 */
internal fun Context.getDatakitCacheDirectory(isLru: Boolean, storage: Storage): File =
    if (storage === Storage.EXTERNAL && Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
        // A null external cache directory falls back to the internal one, but a null external
        // files directory throws NullPointerException.
        if (isLru) externalCacheDir ?: cacheDir else getExternalFilesDir(null)!!
    } else {
        if (isLru) cacheDir else filesDir
    }
