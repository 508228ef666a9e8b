/*
 * Builds a FileStore from a name, a namespace and the cache choices. It checks both strings, works
 * out the store directory and assembles a BlockingFileStoreImpl from the memory, disk and
 * temporary-file caches, a mapper and a database provider. It returns that store wrapped in a
 * ConcurrentFileStore.
 */
package com.atlassian.mobilekit.module.datakit.filestore

import android.content.Context
import com.atlassian.mobilekit.module.datakit.filestore.cache.DiskPersistentCache
import com.atlassian.mobilekit.module.datakit.transformation.CompositeMapper
import com.atlassian.mobilekit.module.datakit.transformation.ToFromTypedMapper
import java.util.regex.Pattern

@SuppressWarnings("LongParameterList")
public class DefaultFileStoreFactory : FileStoreFactory {
    /**
     * Passes a new CompositeMapper as the mapper.
     */
    public override fun createFileStore(
        context: Context,
        name: String,
        namespace: String,
        memory: MemoryCacheType,
        disk: DiskCacheType,
    ): FileStore = createFileStore(context, name, namespace, memory, disk, CompositeMapper())

    public override fun createFileStore(
        context: Context,
        name: String,
        namespace: String,
        memory: MemoryCacheType,
        disk: DiskCacheType,
        toFromTypedMapper: ToFromTypedMapper,
    ): FileStore {
        // Both checks run before any directory, cache or database is created, so a bad value
        // throws IllegalArgumentException without touching disk; for example, "my store" fails
        // because of the space.
        require(DATAKIT_NAME_PATTERN.matcher(name).matches()) { "name must match regex ${DATAKIT_NAME_PATTERN.pattern()}" }
        require(DATAKIT_NAME_PATTERN.matcher(namespace).matches()) {
            "namespace must match regex ${DATAKIT_NAME_PATTERN.pattern()}"
        }

        val componentProvider = FileStoreComponentsProvider(context, name, namespace)
        val storeDirectory = componentProvider.provideStoreDirectory(disk)
        // The database file sits in the same store directory that holds the store-files
        // subdirectory.
        val fileStoreDaoProvider = FileStoreDaoProviderImpl(context, storeDirectory)
        val blockingFileStore = BlockingFileStoreImpl(
            componentProvider.provideMemoryCache(memory),
            componentProvider.provideDiskCache(storeDirectory, disk, context),
            DiskPersistentCache(componentProvider.provideTemporaryFilesDirectory()),
            toFromTypedMapper,
            fileStoreDaoProvider
        )
        return blockingFileStore.toConcurrentFileStore()
    }

    companion object {
        /**
         * The pattern also limits length: an empty string fails, and so does a 65-character one.
         */
        private val DATAKIT_NAME_PATTERN = Pattern.compile("[a-zA-Z0-9._-]{1,64}")
    }
}
