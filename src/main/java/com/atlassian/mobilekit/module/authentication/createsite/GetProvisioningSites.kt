/*
 * Suspends while it collects the sites pending creation for the given id.
 */
package com.atlassian.mobilekit.module.authentication.createsite

import com.atlassian.mobilekit.module.authentication.createsite.SitePendingCreation

interface GetProvisioningSites {
    suspend operator fun invoke(id: String): List<SitePendingCreation>
}
