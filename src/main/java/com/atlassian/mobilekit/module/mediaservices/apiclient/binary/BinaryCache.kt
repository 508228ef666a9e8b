/*
 * Keeps downloaded binaries in a file store named "binaryCache", with an LRU memory cache of 50
 * MiB and an LRU disk cache of 500 MiB. get turns a cached entry into a temporary file, and put
 * copies a stream into the entry for a key. Both methods turn any thrown error into null, and they
 * log every error except cancellation.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.binary

import android.content.Context
import com.atlassian.mobilekit.devicepolicy.DevicePolicy
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.io.MiB
import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.model.getOrNull
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.filestore.DiskCacheType
import com.atlassian.mobilekit.module.datakit.filestore.FileStore
import com.atlassian.mobilekit.module.datakit.filestore.FileStoreFactory
import com.atlassian.mobilekit.module.datakit.filestore.MemoryCacheType
import com.atlassian.mobilekit.module.datakit.filestore.Storage
import com.atlassian.mobilekit.module.mediaservices.dagger.TopLevelContext
import java.io.File
import java.io.InputStream
import java.util.concurrent.CancellationException

internal class BinaryCache(@TopLevelContext context: Context, @TopLevelContext fileStoreFactory: FileStoreFactory) {

    /**
     * The storage location is read once, when the cache is built, so a later change to the device
     * policy does not move this cache.
     */
    private val storageType: Storage = if (DevicePolicy.enforceDataExportRestriction) {
        Storage.INTERNAL
    } else {
        Storage.EXTERNAL
    }

    private val fileStore: FileStore = fileStoreFactory.createFileStore(
        context,
        "binaryCache",
        "mediaServices",
        MemoryCacheType.LRU(50.MiB.toBytes.toInt()),
        DiskCacheType.LRU(500.MiB.toBytes, storageType)
    )

    /**
     * Returns null when the store's Result holds no value and also when any error is thrown, so
     * the caller cannot tell a cache miss from a failure.
     */
    internal suspend fun get(binaryKey: Key<Unit>, filename: String): File? {
        return try {
            fileStore.makeTemporaryFileAsync(binaryKey, filename).getOrNull()
        } catch (t: Throwable) {
            // Cancellation is only left out of the log. It is still caught here and gives null
            // instead of being thrown on.
            if (t !is CancellationException) {
                Sawyer.safe.wtf("CacheUtils", t, "swallowed an exception")
            }
            null
        }
    }

    /**
     * Copies the whole stream into the store entry for the key but does not close the stream, so
     * the caller must close it. Returns null when any error is thrown.
     */
    internal suspend fun put(binaryKey: Key<Unit>, inputStream: InputStream): Result<Unit>? {
        return try {
            fileStore.writeStreamAsync(binaryKey) { outputStream -> inputStream.copyTo(outputStream) }
        } catch (t: Throwable) {
            if (t !is CancellationException) {
                Sawyer.safe.wtf("CacheUtils", t, "swallowed an exception")
            }
            null
        }
    }
}
