package com.atlassian.mobilekit.module.reactions

/**
 * Key/value string storage. getString may return null, and putString accepts a null value.
 */
interface Storage {
    /**
     * Retrieves a String value from the key.
     * @param key The key in the key/value storage system
     * @return Returns the string value for the specified key.
     */
    fun getString(key: String): String?

    /**
     * Store a String value into the key.
     * @param key The key in the key/value storage system.
     * @param value The string value to store for the key.
     */
    fun putString(key: String, value: String?)
}
