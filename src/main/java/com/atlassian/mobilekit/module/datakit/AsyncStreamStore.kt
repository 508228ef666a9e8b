/*
 * Suspending write under a Key, where the caller's action fills an OutputStream.
 */
package com.atlassian.mobilekit.module.datakit

import com.atlassian.mobilekit.model.Result
import java.io.OutputStream

interface AsyncStreamStore {
    suspend fun writeStreamAsync(key: Key<Unit>, action: (OutputStream) -> Unit): Result<Unit>
}
