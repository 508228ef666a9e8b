package com.atlassian.jira.infrastructure.account

import com.atlassian.android.common.account.model.Account

/**
 * Told when the current account changes and when an account is signed out.
 */
interface AccountRepositoryListener {

    fun onAccountChanged(account: Account)

    fun onLoggedOut(account: Account)
}
