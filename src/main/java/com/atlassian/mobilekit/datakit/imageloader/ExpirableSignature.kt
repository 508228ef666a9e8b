/*
 * Cache signature whose key is the creation time divided into expiration-sized buckets, or the raw
 * time when expiration is zero.
 */
package com.atlassian.mobilekit.datakit.imageloader

data class ExpirableSignature(
    val expirationMillis: Long,
    private val time: Long = System.currentTimeMillis()
) : ImageSignature {
    override val key: Any
        get() = if (expirationMillis != 0L) {
            (time / expirationMillis)
        } else {
            time
        }
}
