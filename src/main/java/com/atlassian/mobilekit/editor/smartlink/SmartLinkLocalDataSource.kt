/*
 * Stores resolved smart-link JSON strings keyed by URL in a file store that pairs an LRU memory
 * cache with an LRU disk cache on internal storage. The store is built through DeferredInitializer
 * with the io dispatcher and the supplied scope, and every read and write goes through it.
 * Instances come only from the companion's getInstance, because the constructor is private.
 */
package com.atlassian.mobilekit.editor.smartlink

import android.content.Context
import com.atlassian.mobilekit.coroutines.DeferredInitializer
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.fabric.common.CustomSingletonHolder
import com.atlassian.mobilekit.io.MiB
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.filestore.DiskCacheType
import com.atlassian.mobilekit.module.datakit.filestore.FileStore
import com.atlassian.mobilekit.module.datakit.filestore.FileStoreFactory
import com.atlassian.mobilekit.module.datakit.filestore.MemoryCacheType
import com.atlassian.mobilekit.module.datakit.filestore.Storage
import kotlinx.coroutines.CoroutineScope

class SmartLinkLocalDataSource private constructor(
    context: Context,
    scope: CoroutineScope,
    dispatcherProvider: DispatcherProvider,
    fileStoreFactory: FileStoreFactory
) {
    /**
     * Both caches are capped at 20 MiB; the memory limit is turned into an Int count of bytes, 20
     * × 1,048,576 = 20,971,520, which fits in Int range.
     */
    private val fileStore by
        DeferredInitializer<FileStore>(dispatcherProvider.io, scope) {
            fileStoreFactory.createFileStore(
                context.applicationContext,
                "smart-link-store",
                "fabric-media-support",
                MemoryCacheType.LRU(20.MiB.toBytes.toInt()),
                DiskCacheType.LRU(20.MiB.toBytes, Storage.INTERNAL)
            )
        }

    fun resolveBatch(urls: List<String>): List<String?> {
        // The result has one entry per input URL, in the same order, with null wherever nothing is
        // cached for that URL.
        return urls.map { fileStore.get(it.toKey()) }
    }

    fun put(url: String, json: String) {
        fileStore.put(url.toKey(), json)
    }

    /**
     * Writes and reads build the key the same way from the URL string, so a put and a later lookup
     * for the same URL match.
     */
    private fun String.toKey() = Key<String>(this, String::class.java)

    companion object : CustomSingletonHolder<SmartLinkLocalDataSource>() {
        fun getInstance(
            context: Context,
            coroutineScope: CoroutineScope,
            dispatcherProvider: DispatcherProvider,
            fileStoreFactory: FileStoreFactory
        ) =
            getInstance {
                SmartLinkLocalDataSource(context, coroutineScope, dispatcherProvider, fileStoreFactory)
            }
    }
}
