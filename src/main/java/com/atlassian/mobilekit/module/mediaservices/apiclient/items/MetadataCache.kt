/*
 * Caches MediaFile metadata per file id in a FileStore with a 1 MiB in-memory LRU layer and a 10
 * MiB on-disk LRU layer. Both get and put build a Key from the locator, run the store call inside
 * runCatching, log failures other than CancellationException, and return null instead of throwing.
 * Callers therefore read a null from get as either a miss or an error.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.items

import android.content.Context

import com.atlassian.mobilekit.devicepolicy.DevicePolicy
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.io.MiB
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.filestore.DiskCacheType
import com.atlassian.mobilekit.module.datakit.filestore.FileStore
import com.atlassian.mobilekit.module.datakit.filestore.FileStoreFactory
import com.atlassian.mobilekit.module.datakit.filestore.MemoryCacheType
import com.atlassian.mobilekit.module.datakit.filestore.Storage
import com.atlassian.mobilekit.module.mediaservices.apiclient.item.MediaFile
import com.atlassian.mobilekit.module.mediaservices.common.api.FileLocator
import com.atlassian.mobilekit.module.mediaservices.dagger.TopLevelContext
import com.atlassian.mobilekit.model.getOrNull

import java.util.concurrent.CancellationException

internal class MetadataCache(@TopLevelContext context: Context, @TopLevelContext fileStoreFactory: FileStoreFactory) {

    /**
     * When the device policy enforces data export restrictions, the disk layer stays in internal
     * storage; otherwise it uses external storage.
     */
    private val storageType = if (DevicePolicy.enforceDataExportRestriction) Storage.INTERNAL else Storage.EXTERNAL

    private val fileStore: FileStore = fileStoreFactory.createFileStore(
        context,
        "metadataCache",
        "mediaServices",
        MemoryCacheType.LRU(1.MiB.toBytes.toInt()),
        DiskCacheType.LRU(10.MiB.toBytes, storageType)
    )

    internal suspend operator fun get(fileLocator: FileLocator): MediaFile? {
        // Key building and the store read both sit inside runCatching, so a failure in either
        // gives null; a hit comes back through getOrNull on the store's result.
        val result = runCatching {
            val key = fileLocator.toKey()
            fileStore.getAsync(key).getOrNull()
        }
        // Failures are swallowed; all but cancellations get logged
        val e = result.exceptionOrNull()
        if (e != null && e !is CancellationException) {
            Sawyer.safe.wtf("CacheUtils", e, "swallowed an exception")
        }
        return result.getOrNull()
    }

    /**
     * Returns Unit when the write completed and null when it threw, so callers can tell the two
     * apart without catching.
     */
    internal suspend fun put(fileLocator: FileLocator, mediaFile: MediaFile): Unit? {
        val result: Result<Unit> = runCatching {
            val key = fileLocator.toKey()
            fileStore.putAsync(key, mediaFile)
        }
        // Failures are swallowed; all but cancellations get logged
        val e = result.exceptionOrNull()
        if (e != null && e !is CancellationException) {
            Sawyer.safe.wtf("CacheUtils", e, "swallowed an exception")
        }
        return result.getOrNull()
    }

    /**
     * Only the id value and the MediaFile class go into the key, so locators that share an id read
     * and overwrite the same entry.
     */
    private fun FileLocator.toKey(): Key<MediaFile> =
        Key(
            id.value,
            MediaFile::class.java
        )
}
