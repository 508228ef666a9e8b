package com.atlassian.android.jira.core.common.external.mobilekit.authentication

import com.atlassian.android.common.account.model.Account

/**
 * Register to be notified of [Account] related events.
 */
interface AccountProviderListener {
    /**
     * onAccountChanged and onLoggedOut each receive the Account concerned.
     */
    fun onAccountChanged(account: Account)
    fun onLoggedOut(account: Account)
}
