package com.atlassian.android.jira.core.base.di.authenticated

import com.atlassian.android.common.account.model.Account

/**
 * marks an entry point that is launched with an [Account]
 */
interface AccountEntryPoint {
    /**
     * Implementers get the account as an intent extra from launchActivity.
     */
    val account: Account
}
