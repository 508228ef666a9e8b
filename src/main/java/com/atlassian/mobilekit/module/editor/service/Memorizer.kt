package com.atlassian.mobilekit.module.editor.service

/**
 * The service that will be used to [peek] and [save] certain entities temporarily.
 */
interface Memorizer<Key, Value> {
    /**
     * Implementations are expected to return defaultValue for a key never saved.
     */
    fun peek(key: Key, defaultValue: Value): Value
    fun save(key: Key, value: Value)
}
