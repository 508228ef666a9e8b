/*
 * Keeps the failed sign-in count under one Int key in the preference store, with no copy held in
 * memory.
 */
package com.atlassian.mobilekit.module.authentication.help

import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.PreferenceStore
import javax.inject.Inject

/** [HelpState] kept in the preference store. */
class PreferenceHelpState @Inject constructor(
    private val preferenceStore: PreferenceStore,
) : HelpState {

    /**
     * Reads and writes go straight to the store; a missing value reads as 0.
     */
    override var failedLoginAttempts: Int
        get() = preferenceStore.get(FAILED_LOGIN_ATTEMPTS_KEY) ?: 0
        set(value) = preferenceStore.put(FAILED_LOGIN_ATTEMPTS_KEY, value)

    private companion object {
        val FAILED_LOGIN_ATTEMPTS_KEY = Key("auth_help_failed_login_attempts", Int::class)
    }
}
