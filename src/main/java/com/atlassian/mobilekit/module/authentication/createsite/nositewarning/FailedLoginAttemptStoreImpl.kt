/*
 * Keeps the remote ids of accounts with failed login attempts as one list under a single
 * preference key. Adds and removes both go through mutateAccounts, which reads, changes and writes
 * the list inside store.withLock.
 */
package com.atlassian.mobilekit.module.authentication.createsite.nositewarning

import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.PreferenceStore

class FailedLoginAttemptStoreImpl(private val store: PreferenceStore) : FailedLoginAttemptStore {
    override fun addAccount(remoteId: String) {
        // Appends even if the id is already there, so an id can appear twice.
        mutateAccounts { it + remoteId }
    }

    override fun removeAccount(remoteId: String) {
        // List minus drops only the first match: ["a","a"] minus "a" leaves ["a"].
        mutateAccounts { it - remoteId }
    }

    override fun getAllAccounts(): List<String> {
        return store.get(FAILED_LOGIN_ATTEMPTS_KEY)?.remoteIds ?: emptyList()
    }

    private fun mutateAccounts(mutation: (List<String>) -> List<String>) {
        store.withLock {
            val failedLoginAttempts = store.get(FAILED_LOGIN_ATTEMPTS_KEY)?.remoteIds ?: emptyList()

            store.put(FAILED_LOGIN_ATTEMPTS_KEY, FailedLoginAttempts(mutation(failedLoginAttempts)))
        }
    }

    private companion object {
        private val FAILED_LOGIN_ATTEMPTS_KEY = Key("failed_login_attempts", FailedLoginAttempts::class.java)
    }
}
