/*
 * Caches image data in memory and on disk, keyed by the file locator plus an optional requested
 * size. put copies a stream into the store, get returns a temporary file for a cached entry, and
 * clear empties the store. Each wraps its store call in safe, so a failure gives null rather than
 * throwing.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.image

import android.content.Context
import com.atlassian.mobilekit.devicepolicy.DevicePolicy
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.io.MiB
import com.atlassian.mobilekit.model.getOrNull
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.filestore.AsyncFileStore
import com.atlassian.mobilekit.module.datakit.filestore.DiskCacheType
import com.atlassian.mobilekit.module.datakit.filestore.FileStoreFactory
import com.atlassian.mobilekit.module.datakit.filestore.MemoryCacheType
import com.atlassian.mobilekit.module.datakit.filestore.Storage
import com.atlassian.mobilekit.module.mediaservices.common.api.FileLocator
import com.atlassian.mobilekit.module.mediaservices.dagger.TopLevelContext
import java.io.InputStream
import java.util.concurrent.CancellationException

class ImageCache(private val fileStore: AsyncFileStore) {

    /**
     * Builds an LRU store with a 25 MiB memory tier and a 75 MiB disk tier, kept on internal
     * storage when the device policy restricts data export.
     */
    constructor(@TopLevelContext context: Context, @TopLevelContext fileStoreFactory: FileStoreFactory) :
        this(
            fileStore = fileStoreFactory.createFileStore(
                context,
                "imageCache",
                "mediaServices",
                MemoryCacheType.LRU(25.MiB.toBytes.toInt()),
                DiskCacheType.LRU(
                    75.MiB.toBytes,
                    if (DevicePolicy.enforceDataExportRestriction) Storage.INTERNAL else Storage.EXTERNAL
                )
            )
        )

    internal suspend fun get(imageIdentifier: ImageIdentifier) = safe {
        // Callers get null both when the lookup result holds no value and when an exception was
        // swallowed.
        fileStore.makeTemporaryFileAsync(imageIdentifier.toKey(), imageIdentifier.fileLocator.id.value).getOrNull()
    }

    internal suspend fun put(imageIdentifier: ImageIdentifier, inputStream: InputStream) = safe {
        // The whole input stream is copied into the store's output stream; this method does not
        // close the input stream.
        fileStore.writeStreamAsync(imageIdentifier.toKey()) { outputStream -> inputStream.copyTo(outputStream) }
    }

    internal suspend fun clear() = safe {
        fileStore.removeAllAsync()
    }

    // Runs the block, logging and swallowing any failure other than cancellation.
    private inline fun <T> safe(block: () -> T): T? =
        runCatching(block)
            .onFailure {
                // runCatching also catches cancellation, which is not logged here but still ends
                // as null rather than being rethrown.
                if (it !is CancellationException) {
                    Sawyer.safe.wtf("CacheUtils", it, "swallowed an exception")
                }
            }
            .getOrNull()

    data class ImageIdentifier(val fileLocator: FileLocator, val width: Int? = null, val height: Int? = null) {
        // For example, id "abc" with width 100 and no height gives "abc__100x-1", so a missing
        // dimension and an explicit -1 map to the same key.
        fun toKey() = Key("${fileLocator.id.value}__${width ?: -1}x${height ?: -1}", Unit::class.java)
    }
}
