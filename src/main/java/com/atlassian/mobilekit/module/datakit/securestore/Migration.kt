package com.atlassian.mobilekit.module.datakit.securestore

import com.atlassian.mobilekit.module.datakit.SecureStore

/**
 * Moves the values of an older secure store into a new one, the first time the new one is used.
 */
interface Migration {
    /** The store the values come from. */
    val migrateFromSecureStore: SecureStore

    /** Copies what [from] holds into [to]; false when the migration has to be tried again. */
    fun migrate(from: SecureStore, to: SecureStore): Boolean
}
