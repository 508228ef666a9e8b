package com.atlassian.mobilekit.module.datakit.filestore

/**
 * None builds no memory cache. LRU also registers a memory-trim callback.
 */
public sealed class MemoryCacheType {
    /**
     * You won't be storing any files in memory cache.
     */
    public data object None : MemoryCacheType()

    /**
     * LRU memory cache, with less recently accessed data being evicted if you put files above the max size.
     */
    public class LRU(public val size: Int) : MemoryCacheType()
}
