/*
 * Builds the datakit FileStore that holds authentication state. It persists only to internal disk
 * storage, keeps no memory cache, and converts values through the supplied CompositeMapper.
 */
package com.atlassian.mobilekit.module.authentication.redux.storage

import android.content.Context

import com.atlassian.mobilekit.module.datakit.FileStore
import com.atlassian.mobilekit.module.datakit.filestore.DatakitFileStoreConfig
import com.atlassian.mobilekit.module.datakit.filestore.DiskCacheType
import com.atlassian.mobilekit.module.datakit.filestore.MemoryCacheType
import com.atlassian.mobilekit.module.datakit.filestore.Storage
import com.atlassian.mobilekit.module.datakit.transformation.CompositeMapper

open class FileStoreBuilder(private val appCtx: Context, private val compositeMapper: CompositeMapper) {

    /**
     * A true flag picks a different store name from false, so the same builder can open either of
     * two named stores.
     */
    internal open fun build(forceFileStore: Boolean): FileStore =
        DatakitFileStoreConfig.FileStore(
            appCtx,
            if (forceFileStore) "auth_state_forced_file_store" else "auth_state",
            "com.atlassian.mobilekit.module.authentication",
            MemoryCacheType.None,
            DiskCacheType.Persistent(Storage.INTERNAL),
            compositeMapper)
}
