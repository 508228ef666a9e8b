/*
 * Suspending action run for one account id that hands no value back.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl

interface RetrieveProvisionedSitesForAccount {
    suspend operator fun invoke(accountId: String)
}
