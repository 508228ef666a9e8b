package com.atlassian.mobilekit.module.authentication.createsite.impl

import com.atlassian.mobilekit.module.authentication.createsite.GetProvisioningSites
import com.atlassian.mobilekit.module.authentication.createsite.ProvisioningStatus
import com.atlassian.mobilekit.module.authentication.createsite.UpdateProvisioningSiteStatus
import com.atlassian.mobilekit.module.authentication.di.Io
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Updates the sites that are still being created, one after the other; sites already created or
 * failed are not asked for again.
 */
class UpdateProvisioningSitesForAccountImpl(
    private val updateProvisioningSiteStatus: UpdateProvisioningSiteStatus,
    private val getProvisioningSites: GetProvisioningSites,
    @Io private val ioDispatcher: CoroutineDispatcher,
) : UpdateProvisioningSitesForAccount {

    override suspend fun invoke(accountId: String) = withContext(ioDispatcher) {
        getProvisioningSites(accountId)
            .filter { it.status == ProvisioningStatus.Creating }
            .forEach { updateProvisioningSiteStatus.invoke(it.provisioningId) }
    }
}
