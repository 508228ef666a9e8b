package com.atlassian.mobilekit.module.datakit

/**
 * A store that encrypts every value it holds.
 */
interface SecureStore : BaseStore, LockScope<SecureStore> {

    /** Removes every value and the key they were encrypted with. */
    fun resetStore()
}
