/*
 * Persists the current account as three separate SharedPreferences strings, guarded by a
 * read-write lock. Reads rebuild a CurrentAccount only when all three keys are present. Writes
 * replace all three together, so assigning null clears the stored account.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.authentication.currentaccount

import android.content.SharedPreferences
import androidx.core.content.edit
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.currentaccount.CurrentAccount
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.currentaccount.CurrentAccountStorage
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.withLock

internal class DefaultCurrentAccountStorage(appPrefs: AppPrefs) : CurrentAccountStorage {

    private val sharedPrefs: SharedPreferences = appPrefs
    private val lock = ReentrantReadWriteLock()

    /**
     * The getter holds the read lock so it never sees a write that is only partly done. If any key
     * is missing, it returns null rather than a partial account.
     */
    override var currentAccount: CurrentAccount?
        get() = lock.read {
            val localAuthId = sharedPrefs.getString(CURRENT_ACCOUNT_LOCAL_AUTH_ID, null)
            val accountId = sharedPrefs.getString(CURRENT_ACCOUNT_ACCOUNT_ID, null)
            val cloudId = sharedPrefs.getString(CURRENT_ACCOUNT_CLOUD_ID, null)

            if (localAuthId == null || accountId == null || cloudId == null) {
                null
            } else {
                CurrentAccount(localAuthId, accountId, cloudId)
            }
        }
        set(value) {
            // The write lock keeps the three puts from interleaving with a reader or another
            // writer, and edit applies them as one batch.
            lock.writeLock().withLock {
                sharedPrefs.edit {
                    // With a null account each value is null, and putString with null removes the
                    // key, so the getter then yields null.
                    putString(CURRENT_ACCOUNT_LOCAL_AUTH_ID, value?.localAuthId)
                    putString(CURRENT_ACCOUNT_ACCOUNT_ID, value?.accountId)
                    putString(CURRENT_ACCOUNT_CLOUD_ID, value?.cloudId)
                }
            }
        }
}
