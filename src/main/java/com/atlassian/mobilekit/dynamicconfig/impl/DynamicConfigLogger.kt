/*
 * Sends this module's logs to Sawyer under one tag, with debug messages through the safe logger
 * and errors through the unsafe one.
 */
package com.atlassian.mobilekit.dynamicconfig.impl

import com.atlassian.mobilekit.infrastructure.logging.Sawyer

internal object DynamicConfigLogger {
    fun d(message: String? = null, error: Throwable? = null) {
        Sawyer.safe.d(tag = "DynamicConfigClient", t = error, message = message)
    }

    fun e(error: Throwable, message: String?) {
        Sawyer.unsafe.e(tag = "DynamicConfigClient", t = error, message = message)
    }
}
