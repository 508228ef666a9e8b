package com.atlassian.android.common.model.utils;

/**
 * Where a request for cached data may take its result from.
 */
public enum ResultSource {
    /**
     * The cached value, whether expired or not, when one exists; otherwise the network.
     */
    CACHE_IF_EXISTS,
    /**
     * The cached value first, followed by the network result when the cached value has expired or
     * is missing.
     */
    CACHE_THEN_NETWORK_IF_EXPIRED,
    /**
     * The cached value only while it has not expired; otherwise the network result alone.
     */
    CACHE_BUT_NETWORK_IF_EXPIRED,
    /**
     * The network result alone; the cache is not read.
     */
    NETWORK_ONLY
}
