/*
 * Suspends to fetch the ProvisioningStatus of the site at a URL using the caller's AuthToken.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl

import com.atlassian.mobilekit.module.authentication.createsite.ProvisioningStatus
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken

interface ProvisioningStatusDataSource {
    suspend fun getProvisioningStatus( tokens: AuthToken, url: String ): ProvisioningStatus
}
