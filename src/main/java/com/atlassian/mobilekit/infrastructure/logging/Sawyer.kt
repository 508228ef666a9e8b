/*
 * Global logger singleton that is itself the unsafe logger, with a separate anonymous SafeLogger
 * exposed as safe.
 */
package com.atlassian.mobilekit.infrastructure.logging

object Sawyer : UnsafeLogger() {

    private val id: String = "unsafe"

    @JvmField
    val safe: SafeLogger = object : SafeLogger() {
        private val id: String = "safe"
    }

    @JvmField
    val unsafe: UnsafeLogger = this
}
