package com.atlassian.mobilekit.module.authentication.createsite

/**
 * Follows the provisioning [provisioningId] until it is no longer in progress, and returns the
 * pending site with its final status.
 */
interface WatchSiteProvisioning {
    suspend operator fun invoke(provisioningId: ProvisioningId): SitePendingCreation
}
