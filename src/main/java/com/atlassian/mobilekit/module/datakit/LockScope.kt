package com.atlassian.mobilekit.module.datakit

/**
 * Runs a block of store calls that no other thread interleaves with.
 */
interface LockScope<S> {
    fun withLock(block: (S) -> Unit)
}
