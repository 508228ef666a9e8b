/*
 * Builds a map, skipping pairs whose key or value is null.
 */
package com.atlassian.mobilekit.fabric.analytics

internal fun <K : Any, V: Any> notNullMapOf(vararg pairs: Pair<K?, V?>): Map<K, V> =
    pairs.filterNot { (key, value) -> key == null || value == null  }.toMap() as Map<K, V>
