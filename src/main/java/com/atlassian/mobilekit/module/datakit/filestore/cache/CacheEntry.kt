package com.atlassian.mobilekit.module.datakit.filestore.cache

/**
 * A value held in memory, with the size of its serialized bytes.
 */
internal data class CacheEntry(val value: Any?, val size: Int)
