/*
 * Suspending put and get by typed Key, each returning its outcome as a Result.
 */
package com.atlassian.mobilekit.module.datakit

import com.atlassian.mobilekit.model.Result

interface AsyncStore {
    suspend fun <T> putAsync(key: Key<T>, value: T): Result<Unit>
    suspend fun <T> getAsync(key: Key<T>): Result<T?>
}
