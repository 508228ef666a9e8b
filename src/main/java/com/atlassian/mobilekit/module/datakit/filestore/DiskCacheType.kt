package com.atlassian.mobilekit.module.datakit.filestore

public sealed class DiskCacheType {
    /**
     * You can store files forever in the disk cache.
     * Cache is persisted across restarts.
     */
    public class Persistent(public override val storage: Storage) : DiskCacheType()

    /**
     * Encrypted Disk cache which will only be cleared when your application data is cleared.
     */
    public class EncryptedPersistent(public override val storage: Storage) : DiskCacheType()

    /**
     * LRU disk cache, which will clear less recently accessed data when the cache reaches its limit.
     */
    public class LRU(public val size: Long, public override val storage: Storage) : DiskCacheType()

    /**
     * Picks the cache root. LRU types also get passed isLru = true when resolving it.
     */
    public abstract val storage: Storage
}
