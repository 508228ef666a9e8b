/*
 * Unregisters an account by marking its stored registrations dirty and then running the cleanup
 * use case. Only rows for the account's id under its current base URL are flagged. When the reason
 * is a logout, the flagging is also reported to analytics without a registration id. Every other
 * reason skips analytics and goes straight to the flagging.
 */
package com.atlassian.android.jira.core.peripheral.push.registration.usecases.defaults

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.BaseUrlBuilder
import com.atlassian.android.jira.core.peripheral.push.registration.PushRegistrationAnalytics
import com.atlassian.android.jira.core.peripheral.push.registration.SetDirtyReason
import com.atlassian.android.jira.core.peripheral.push.registration.UnregisterReason
import com.atlassian.android.jira.core.peripheral.push.registration.data.local.DbPushRegistrationRepository
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.CleanupRegistrations
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.UnregisterAccount
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.execute
import javax.inject.Inject

internal class DefaultUnregisterAccount @Inject constructor(
    private val pushRegistrationRepository: DbPushRegistrationRepository,
    private val cleanupRegistrations: CleanupRegistrations,
    private val urlBuilder: BaseUrlBuilder,
    private val analytics: PushRegistrationAnalytics
) : UnregisterAccount {

    override fun execute(parameter: UnregisterAccount.Parameters) {
        val (account, reason) = parameter
        when (reason) {
            UnregisterReason.Logout -> {
                // The registration id is passed as null because this event covers every row for
                // the account, not one registration.
                analytics.trackSetRegistrationDirty(SetDirtyReason.Logout, account.accountId, account.cloudId, registrationId = null)
            }
            else -> Unit
        }
        // The flag has to be set before cleanup runs, so that cleanup sees this account's rows as
        // dirty.
        pushRegistrationRepository.setDirty(account.accountId, urlBuilder.buildBaseUrl(account).toString(), isDirty = true)
        cleanupRegistrations.execute()
    }
}
