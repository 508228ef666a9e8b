/*
 * Two helpers: one copies an InputStream into a new temporary file in the app cache directory, the
 * other runs a block and returns null instead of throwing, logging any exception other than a
 * cancellation.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient

import android.content.Context
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.concurrent.CancellationException

/**
 * Both the input and output streams are closed before the file is returned.
 */
fun InputStream.toTemporaryFile(
    context: Context,
    filenamePrefix: String = "temp"
): File =
    use { input ->
        File.createTempFile(filenamePrefix, null, context.cacheDir).also { file ->
            FileOutputStream(file).use { output ->
                input.copyTo(output)
            }
        }
    }

inline fun <R> runCatchingAndLog(block: () -> R): R? =
    runCatching(block).also { result ->
        result.exceptionOrNull()
            ?.takeIf { it !is CancellationException }
            ?.also { Sawyer.safe.wtf(TAG, it, "swallowed an exception") }
    }.getOrNull()

const val TAG = "CacheUtils"
