/*
 * Removes a site pending creation by passing it straight to the provisioning state repository,
 * with no analytics or error mapping here.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl

import com.atlassian.mobilekit.module.authentication.createsite.RemoveProvisioningSite
import com.atlassian.mobilekit.module.authentication.createsite.SitePendingCreation

class RemoveProvisioningSiteImpl(private val repo: ProvisioningStateRepository) : RemoveProvisioningSite {
    override suspend fun invoke(sitePendingCreation: SitePendingCreation) {
        repo.remove(sitePendingCreation)
    }
}
