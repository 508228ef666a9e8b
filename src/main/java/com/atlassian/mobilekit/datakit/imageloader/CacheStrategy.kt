/*
 * Pairs a disk caching mode with a flag for skipping memory caching.
 */
package com.atlassian.mobilekit.datakit.imageloader

data class CacheStrategy(
    val diskStrategy: DiskStrategy,
    val skipMemory: Boolean = false,
)
