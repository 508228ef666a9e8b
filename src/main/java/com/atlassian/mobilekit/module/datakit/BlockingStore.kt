package com.atlassian.mobilekit.module.datakit

/**
 * Blocking key-based access to the values of a store.
 */
interface BlockingStore {

    /**
     * Gets a value stored in this store, or null when there is none.
     */
    fun <T> get(key: Key<T>): T?

    /**
     * Stores a value in this store; a null value removes the key.
     */
    fun <T> put(key: Key<T>, value: T)

    fun <T> remove(key: Key<T>)

    /** The identifiers of every stored value. */
    fun getKeyIdentifiers(): List<String>

    /** A description of what the store holds, for diagnostics. */
    fun generateStoreStateReport(): String
}
