package com.atlassian.mobilekit.module.featureflags.store

/**
 * Runs a block of store changes so that no other store call comes in between.
 */
internal interface Lock {
    fun withLock(block: () -> Unit)
}
