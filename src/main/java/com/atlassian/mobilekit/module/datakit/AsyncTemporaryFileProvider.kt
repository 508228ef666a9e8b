/*
 * Suspending call that turns a key's stored value into a named file, returning it inside a Result.
 */
package com.atlassian.mobilekit.module.datakit

import com.atlassian.mobilekit.model.Result
import java.io.File

/**
 * The suspending form of [TemporaryFileProvider].
 */
interface AsyncTemporaryFileProvider {
    /**
     * Uses Expiration.default when the caller gives no expiration.
     */
    suspend fun <T> makeTemporaryFileAsync(
        key: AbsKey<T>,
        fileName: String,
        expiration: Expiration = Expiration.default
    ): Result<File>
}
