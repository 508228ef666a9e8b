/*
 * Logs a throwable at error level under one fixed tag, passing the throwable itself along with a
 * message.
 */
package com.atlassian.mobilekit.module.mediaservices.common.util

import com.atlassian.mobilekit.infrastructure.logging.Sawyer

object DebugUtils {
    private const val TAG = "DebugUtils"

    @JvmStatic
    fun printExceptionStackTrace(throwable: Throwable) {
        // A throwable without a message is logged with its class's simple name instead, for
        // example "IOException".
        Sawyer.safe.e(TAG, throwable, throwable.message ?: throwable.javaClass.simpleName)
    }
}
