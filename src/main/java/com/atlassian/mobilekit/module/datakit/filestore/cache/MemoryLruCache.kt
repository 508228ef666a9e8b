/*
 * Keeps cache entries in an in-memory LRU map bounded to the given size, and on a memory-trim call
 * shrinks it according to how often it has been hit.
 */
package com.atlassian.mobilekit.module.datakit.filestore.cache

import android.util.LruCache
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

internal class MemoryLruCache(size: Int) : Cache<String, CacheEntry> {

    private val tag = "MemoryLruCache"
    private val lowHitRatio = FloatRange(0.5f, 0.6f)
    private val mediumHitRatio = FloatRange(0.6f, 0.7f)
    private val highHitRatio = FloatRange(0.7f, 1f)

    private val cache = object : LruCache<String, CacheEntry>(size) {}

    override fun get(key: String): CacheEntry? = cache.get(key)

    override fun set(key: String, value: CacheEntry): Boolean {
        cache.put(key, value)
        return true
    }

    override fun remove(key: String): Boolean {
        cache.remove(key)
        return true
    }

    override fun removeAll(): Boolean {
        cache.evictAll()
        return true
    }

    fun memoryCacheTrimmer(): () -> Unit = ::onTrimMemory

    fun onTrimMemory() {
        // This is hits against hits plus puts: 70 hits and 30 puts give 0.7. With no hits and no
        // puts the ratio is NaN, which no range contains, so the truncation ratio becomes 0.
        val hitRatio = cache.hitCount() / (cache.hitCount() + cache.putCount()).toFloat()
        val truncationRatio =
            calculateTruncationRatio(hitRatio)
        // With the default size of one per entry, 100 entries at a hit ratio of 0.7 keep 75. A
        // ratio below 0.5 gives 0, and trimToSize then evicts everything. Only entries are
        // evicted; the maximum size is unchanged.
        val targetMaxSize = (cache.size() * truncationRatio).toInt()
        Sawyer.safe.d(tag, "onTrimMemory old size: ${cache.size()}, new size: $targetMaxSize")

        cache.trimToSize(targetMaxSize)
    }

    private fun calculateTruncationRatio(hitRatio: Float): Float {
        return when {
            lowHitRatio.contains(hitRatio) -> 0.25f
            mediumHitRatio.contains(hitRatio) -> 0.5f
            highHitRatio.contains(hitRatio) -> 0.75f
            else -> 0f
        }
    }

    /**
     * Half-open range: includes [startInclusive], excludes [endExclusive].
     */
    private data class FloatRange(val startInclusive: Float, val endExclusive: Float) {
        fun contains(value: Float): Boolean {
            return value >= startInclusive && value < endExclusive
        }
    }
}
