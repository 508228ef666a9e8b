/*
 * Exposes the value under a typed Key as a Flow of nullable values.
 */
package com.atlassian.mobilekit.module.datakit

import kotlinx.coroutines.flow.Flow

interface ObservableStore {
    fun <T> observe(key: Key<T>): Flow<T?>
}
