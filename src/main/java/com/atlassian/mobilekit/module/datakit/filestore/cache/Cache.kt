package com.atlassian.mobilekit.module.datakit.filestore.cache

/**
 * A key-value cache; each change reports whether it succeeded.
 */
internal interface Cache<K, V> {
    fun get(key: K): V?
    fun set(key: K, value: V): Boolean
    fun remove(key: K): Boolean
    fun removeAll(): Boolean
}
