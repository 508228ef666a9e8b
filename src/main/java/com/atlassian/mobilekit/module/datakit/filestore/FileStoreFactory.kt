package com.atlassian.mobilekit.module.datakit.filestore

import android.content.Context
import com.atlassian.mobilekit.module.datakit.transformation.ToFromTypedMapper

/**
 * DefaultFileStoreFactory rejects a non-matching name or namespace with IllegalArgumentException.
 * The first overload supplies a default mapper.
 */
public interface FileStoreFactory {

    @Suppress("LongParameterList")
    /**
     * Create a new FileStore
     *
     * Name/namespace should match the regex `[a-zA-Z0-9._-]{1,64}` as these strings
     * are passed right into file names.
     */
    public fun createFileStore(
        context: Context,
        name: String,
        namespace: String,
        memory: MemoryCacheType,
        disk: DiskCacheType,
    ): FileStore

    @Suppress("LongParameterList")
    /**
     * Create a new FileStore
     *
     * Name/namespace should match the regex `[a-zA-Z0-9._-]{1,64}` as these strings
     * are passed right into file names.
     */
    public fun createFileStore(
        context: Context,
        name: String,
        namespace: String,
        memory: MemoryCacheType,
        disk: DiskCacheType,
        toFromTypedMapper: ToFromTypedMapper,
    ): FileStore
}
