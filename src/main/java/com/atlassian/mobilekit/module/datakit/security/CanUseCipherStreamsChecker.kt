package com.atlassian.mobilekit.module.datakit.security

/**
 * Tells whether this device's cipher streams can be relied on.
 */
interface CanUseCipherStreamsChecker {
    fun canUseCipherStreams(): Boolean
}
