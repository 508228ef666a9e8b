/*
 * Chooses the site-provisioning backend per call and forwards the request to it. When the
 * create-site experiment enables BXP signup, the BXP implementation handles the call. Otherwise
 * the COFS implementation handles it. Both implementations are constructed up front, and only the
 * chosen one is invoked, with the arguments passed unchanged.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl

import com.atlassian.mobilekit.module.authentication.createsite.CreateSiteExperiment
import com.atlassian.mobilekit.module.authentication.createsite.ProvisionSite
import com.atlassian.mobilekit.module.authentication.createsite.ProvisioningConsent
import com.atlassian.mobilekit.module.authentication.createsite.SitePendingCreation
import com.atlassian.mobilekit.module.authentication.createsite.impl.bxp.ProvisionSiteBxpImpl
import com.atlassian.mobilekit.module.authentication.createsite.impl.legacy.ProvisionSiteCofsImpl
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import javax.inject.Inject

class DefaultProvisionSite @Inject constructor(
    private val createSiteExperiment: CreateSiteExperiment,
    private val createSitesBxp: ProvisionSiteBxpImpl,
    private val createSitesCofs: ProvisionSiteCofsImpl,
) : ProvisionSite {
    override suspend fun invoke(
        siteName: String,
        consent: ProvisioningConsent?,
        localAccountId: String,
        authEnvironment: AuthEnvironment,
    ): SitePendingCreation {
        // The flag is read on each invocation rather than captured at construction, so the backend
        // choice reflects the configuration at the moment of the call.
        val provision = if (createSiteExperiment.configuration.isBxpSignupEnabled) {
            createSitesBxp
        } else {
            createSitesCofs
        }
        return provision.invoke(siteName, consent, localAccountId, authEnvironment)
    }
}
