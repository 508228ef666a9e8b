/*
 * Stores a value under a key only when it is non-null.
 */
package com.atlassian.editor.media.adf

internal fun <K, V : Any> MutableMap<K, V>.putIfNotNull(key: K, value: V?) {
    value?.let {
        this[key] = it
    }
}
