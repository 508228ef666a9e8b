/*
 * Waits for a pending site to finish being created. The site is read from
 * ProvisioningStateRepository before the first poll and again after each account-wide refresh by
 * UpdateProvisioningSitesForAccount, so progress is only seen if that refresh writes there.
 * Timeouts come from DynamicConfig for the account's environment, and a created site first
 * triggers RetrieveProvisionedSitesForAccount.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl

import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.config.DynamicConfig
import com.atlassian.mobilekit.module.authentication.createsite.ProvisioningId
import com.atlassian.mobilekit.module.authentication.createsite.ProvisioningStatus
import com.atlassian.mobilekit.module.authentication.createsite.SitePendingCreation
import com.atlassian.mobilekit.module.authentication.createsite.WatchSiteProvisioning
import com.atlassian.mobilekit.module.authentication.Dependency
import com.atlassian.mobilekit.module.authentication.consent.impl.ValidationError
import com.atlassian.mobilekit.module.authentication.utils.throwIfCancelled
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import kotlinx.coroutines.delay

/**
 * Polls the site's provisioning state every poll interval of the account's environment until the
 * site is created or has failed, or the create-site timeout has passed. A created site is then
 * moved into the account. The site as last seen is returned, so a timed-out watch gives a site
 * that is still being created.
 */
class WatchSiteProvisioningImpl(
    private val updateProvisioningSitesForAccount: UpdateProvisioningSitesForAccount,
    private val retrieveProvisionedSitesForAccount: RetrieveProvisionedSitesForAccount,
    private val analytics: AuthAnalytics,
    private val networkManager: NetworkManager,
    private val provisioningStateRepository: ProvisioningStateRepository,
    private val dynamicConfig: DynamicConfig,
    private val currentTimeMillis: CurrentTimeMillis,
    private val authInternalApi: AuthInternalApi,
) : WatchSiteProvisioning {

    override suspend fun invoke(provisioningId: ProvisioningId): SitePendingCreation {
        // Throws IllegalArgumentException when nothing is saved under this id, so the site must be
        // stored before watching starts.
        var site = requireNotNull(provisioningStateRepository.getProvisioningSite(provisioningId)) {
            "No site is being provisioned under $provisioningId"
        }
        val accountId = site.localAccountId.value
        // An account that is not found gets the production timeouts.
        val environment = authInternalApi.getAccount(accountId)?.authEnvironment ?: AuthEnvironment.PROD
        val timeouts = dynamicConfig.getTimeouts(environment).createSite
        val start = currentTimeMillis()
        while (true) {
            // One failed refresh ends the watch at once; no further poll is tried.
            runCatching { updateProvisioningSitesForAccount(accountId) }.throwIfCancelled().onFailure {
                // Failures reach the caller as validation errors, network ones told apart.
                throw with(networkManager) { ValidationError(it, Dependency.SiteCreationProgressRest) }
            }
            // If the repository has lost the site, the last copy seen is kept and checked again.
            site = provisioningStateRepository.getProvisioningSite(provisioningId) ?: site
            when (site.status) {
                is ProvisioningStatus.Created -> {
                    // Failures here are not wrapped as validation errors; the created site is
                    // returned only once this succeeds.
                    retrieveProvisionedSitesForAccount(accountId)
                    return site
                }
                ProvisioningStatus.Failed -> return site
                ProvisioningStatus.Creating -> {
                    // Elapsed time counts refreshes as well as delays. With a 60 s timeout, a 5 s
                    // interval and instant refreshes, polls run at 0, 5, … 60 s, and the one at 60
                    // s returns because equal counts as expired.
                    if (currentTimeMillis() - start >= timeouts.timeout.inWholeMilliseconds) {
                        analytics.logError(TAG, IllegalStateException("Site still being created after ${timeouts.timeout}"))
                        return site
                    }
                    delay(timeouts.pollInterval)
                }
            }
        }
    }

    private companion object {
        const val TAG = "WatchSiteProvisioning"
    }
}
