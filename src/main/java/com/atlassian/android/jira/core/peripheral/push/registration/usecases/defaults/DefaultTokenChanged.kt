package com.atlassian.android.jira.core.peripheral.push.registration.usecases.defaults

import com.atlassian.android.jira.core.peripheral.push.registration.data.local.DbPushRegistrationRepository
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.CleanupRegistrations
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.RegisterAllAccounts
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.TokenChanged
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.execute
import javax.inject.Inject

internal class DefaultTokenChanged @Inject constructor(
    private val pushRegistrationRepository: DbPushRegistrationRepository,
    private val registerAllAccounts: RegisterAllAccounts,
    private val cleanupRegistrations: CleanupRegistrations
) : TokenChanged {

    override fun execute(parameter: Unit) {
        // Order matters. RegisterAccount matches on token, so rows holding the old token would
        // never match. Every existing row is disclaimed (marked dirty) and passed to cleanup
        // before every account is registered with the current token.
        pushRegistrationRepository.getRegistrations().forEach {
            pushRegistrationRepository.setDirty(it.registrationId, true)
        }
        cleanupRegistrations.execute()
        registerAllAccounts.execute()
    }
}
