/*
 * Starts creating a named site for a local account in an auth environment, with consent optional,
 * and suspends until it returns the pending site record.
 */
package com.atlassian.mobilekit.module.authentication.createsite

import com.atlassian.mobilekit.module.authentication.createsite.ProvisioningConsent
import com.atlassian.mobilekit.module.authentication.createsite.SitePendingCreation
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment

interface ProvisionSite {
    suspend operator fun invoke( siteName: String, consent: ProvisioningConsent?, localAccountId: String, authEnvironment: AuthEnvironment, ): SitePendingCreation
}
