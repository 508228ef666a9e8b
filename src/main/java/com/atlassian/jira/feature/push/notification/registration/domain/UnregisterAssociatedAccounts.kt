package com.atlassian.jira.feature.push.notification.registration.domain

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.peripheral.push.registration.UnregisterReason
import java.io.IOException

/**
 * Unregisters the device for an account at every site its user is registered at.
 */
interface UnregisterAssociatedAccounts {

    @Throws(IOException::class)
    fun execute(account: Account, reason: UnregisterReason)
}
