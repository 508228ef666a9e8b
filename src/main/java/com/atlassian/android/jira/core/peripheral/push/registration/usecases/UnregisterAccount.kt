/*
 * Synchronous use case whose parameters bundle the Account to unregister with its
 * UnregisterReason, returning nothing.
 */
package com.atlassian.android.jira.core.peripheral.push.registration.usecases

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.peripheral.push.registration.UnregisterReason

internal interface UnregisterAccount : SynchronousUseCase<UnregisterAccount.Parameters, Unit> {

    data class Parameters(val account: Account, val reason: UnregisterReason)
}
