package com.atlassian.mobilekit.module.authentication.createsite.impl

/** Asks the provisioning services for the state of each site an account has being created. */
interface UpdateProvisioningSitesForAccount {
    suspend operator fun invoke(accountId: String)
}
