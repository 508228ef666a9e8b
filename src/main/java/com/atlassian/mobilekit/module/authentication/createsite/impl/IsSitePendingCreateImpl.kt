/*
 * Reports whether a local account still has any unfinished site provisioning, via
 * ProvisioningStateRepository.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl

import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId
import com.atlassian.mobilekit.module.authentication.createsite.IsSitePendingCreate
import javax.inject.Inject

class IsSitePendingCreateImpl @Inject constructor(
    private val repository: ProvisioningStateRepository
) : IsSitePendingCreate {
    override suspend operator fun invoke(localAccountId: String): Boolean {
        // True only if at least one stored site for this account has a status that is not
        // completed; completed entries still in the store do not count.
        return repository.accountHasProvisioningSite(LocalAccountId(localAccountId))
    }
}
