package com.atlassian.mobilekit.module.analytics.atlassian.utils

/**
 * Puts the value only when it is not null.
 */
fun <K, V> MutableMap<K, V>.putNotNull(key: K, value: V?) {
    if (value != null) {
        put(key, value)
    }
}
