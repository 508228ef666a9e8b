/*
 * Returns every stored pending-creation site for one local account by wrapping the id and
 * delegating to ProvisioningStateRepository.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl

import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId
import com.atlassian.mobilekit.module.authentication.createsite.GetProvisioningSites
import com.atlassian.mobilekit.module.authentication.createsite.SitePendingCreation
import javax.inject.Inject

class GetProvisioningSitesImpl @Inject constructor(
    private val repository: ProvisioningStateRepository
) : GetProvisioningSites {
    override suspend operator fun invoke(id: String): List<SitePendingCreation> {
        // The repository migrates legacy pending sites before reading, so the result also includes
        // sites known only to the older account data.
        return repository.getProvisioningSitesForAccount(LocalAccountId(id))
    }
}
