package com.atlassian.mobilekit.module.datakit

/**
 * Blocking access to values with soft and hard expiry; reads report freshness through Expirable.
 */
interface BlockingExpirableStore {

    /**
     * Gets a value stored in this store
     * @param key The unique key that identifies the value.
     * @return an instance of the value if it was found in store.
     */
    fun <T> get(key: ExpirableKey<T>): Expirable<T>

    /**
     * Stores a value in this store.
     * @param key The key use to store this value.
     * @param value The value to store.
     * @param expiration the expiration time of the value.
     */
    fun <T> put(key: ExpirableKey<T>, value: T, expiration: Expiration = Expiration.default): Unit

    fun <T> remove(key: ExpirableKey<T>): Unit
}
