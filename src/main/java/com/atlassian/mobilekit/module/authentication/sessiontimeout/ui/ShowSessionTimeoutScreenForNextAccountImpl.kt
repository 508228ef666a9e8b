/*
 * Takes the first list of signed-in accounts, moves the account of the current org or workspace
 * context to the front, and shows the timeout screen, with the alarm's interval, for the first
 * account that has an alarm. True means one screen was shown.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui

import com.atlassian.mobilekit.module.authentication.sessiontimeout.GetSignedInAccounts
import com.atlassian.mobilekit.module.user.OrgContext
import com.atlassian.mobilekit.module.user.UserContextProvider
import com.atlassian.mobilekit.module.user.WorkspaceContext
import kotlinx.coroutines.flow.first

/**
 * Looks through the signed-in accounts, the one the user is working in first, and shows the
 * screen for the first account whose notice is due.
 */
class ShowSessionTimeoutScreenForNextAccountImpl(
    private val getSignedInAccounts: GetSignedInAccounts,
    private val showSessionTimeoutScreen: ShowSessionTimeoutScreen,
    private val userContextProvider: UserContextProvider?,
    private val isAccountEligibleToBeNotifiedOfSessionTimeout: IsAccountEligibleToBeNotifiedOfSessionTimeout,
) : ShowSessionTimeoutScreenForNextAccount {

    override suspend fun invoke(): Boolean {
        // Null for a missing provider or context, or for another kind of context; then no account
        // is moved ahead.
        val currentLocalId = when (val context = userContextProvider?.currentContext?.value) {
            is OrgContext -> context.accountLocalId
            is WorkspaceContext -> context.accountLocalId
            else -> null
        }
        val accounts = getSignedInAccounts().first()
            .sortedByDescending { it.localId == currentLocalId }
        for (account in accounts) {
            val alarm = isAccountEligibleToBeNotifiedOfSessionTimeout(account) ?: continue
            showSessionTimeoutScreen(account, alarm.interval)
            return true
        }
        return false
    }
}
