package com.atlassian.jira.feature.push.notification.impl.registration.domain.defaults

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.peripheral.push.registration.PushRegistrationAnalytics
import com.atlassian.android.jira.core.peripheral.push.registration.SetDirtyReason
import com.atlassian.android.jira.core.peripheral.push.registration.UnregisterReason
import com.atlassian.android.jira.core.peripheral.push.registration.data.local.DbPushRegistrationRepository
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.CleanupRegistrations
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.execute
import com.atlassian.jira.feature.push.notification.registration.domain.UnregisterAssociatedAccounts
import javax.inject.Inject

/**
 * Marks every registration of the account's user dirty, at whichever site it was made, and leaves
 * their removal to the cleanup.
 */
internal class DefaultUnregisterAssociatedAccounts @Inject constructor(
    private val pushRegistrationRepository: DbPushRegistrationRepository,
    private val cleanupRegistrations: CleanupRegistrations,
    private val analytics: PushRegistrationAnalytics
) : UnregisterAssociatedAccounts {

    override fun execute(account: Account, reason: UnregisterReason) {
        pushRegistrationRepository.getRegistrations()
            .filter { it.userId == account.accountId && !it.isDirty }
            .forEach { registration ->
                pushRegistrationRepository.setDirty(registration.registrationId, true)
                // Only Logout is reported to analytics; other reasons mark the rows dirty
                // without an event.
                if (reason == UnregisterReason.Logout) {
                    analytics.trackSetRegistrationDirty(
                        SetDirtyReason.Logout,
                        accountId = registration.userId,
                        cloudId = account.cloudId,
                        registrationId = registration.registrationId
                    )
                }
            }
        // Runs after the rows are marked so the newly dirty ones are included.
        cleanupRegistrations.execute()
    }
}
