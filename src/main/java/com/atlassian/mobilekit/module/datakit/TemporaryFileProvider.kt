package com.atlassian.mobilekit.module.datakit

import java.io.File

/**
 * Copies a stored value into a file of the given name that callers may read directly.
 */
interface TemporaryFileProvider {
    fun <T> makeTemporaryFile(key: AbsKey<T>, fileName: String, expiration: Expiration = Expiration.default): File
}
