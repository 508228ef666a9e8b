package com.atlassian.jira.feature.push.notification.impl.registration.domain

import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Scheduler
import com.atlassian.android.jira.core.peripheral.push.registration.UnregisterReason
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.PushRegistrations
import com.atlassian.jira.feature.push.notification.impl.registration.data.local.LocalPushDeviceNameDataSource
import com.atlassian.jira.feature.push.notification.registration.domain.UpdatePushDeviceNameUseCase
import com.atlassian.jira.infrastructure.account.AccountRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Keeps the new name, then registers each signed-in account again, as the name goes with each
 * registration.
 */
class UpdatePushDeviceNameUseCaseImpl @Inject constructor(
    private val pushRegistrations: PushRegistrations,
    private val localPushDeviceNameDataSource: LocalPushDeviceNameDataSource,
    private val accountRepository: AccountRepository,
    @Scheduler(Scheduler.Type.Io) private val ioDispatcher: CoroutineDispatcher
) : UpdatePushDeviceNameUseCase {

    override suspend fun execute(deviceName: String) = withContext(ioDispatcher) {
        localPushDeviceNameDataSource.setDeviceName(deviceName)
        // The registrations run one after another in the order asked for, so each account is
        // unregistered before it is registered again.
        accountRepository.getAccounts().forEach { account ->
            pushRegistrations.unregister(account, UnregisterReason.RegistrationDirty)
            pushRegistrations.register(account)
        }
    }
}
