/*
 * Suspends while it removes one pending site, which is passed as the whole record rather than by
 * id.
 */
package com.atlassian.mobilekit.module.authentication.createsite

import com.atlassian.mobilekit.module.authentication.createsite.SitePendingCreation

interface RemoveProvisioningSite {
    suspend operator fun invoke(sitePendingCreation: SitePendingCreation)
}
