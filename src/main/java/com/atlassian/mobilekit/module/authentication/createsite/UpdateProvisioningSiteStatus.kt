/*
 * Suspending contract that updates a provisioning site's status by ID.
 */
package com.atlassian.mobilekit.module.authentication.createsite

interface UpdateProvisioningSiteStatus {

    enum class Result {
        NotFound, Success
    }

    suspend fun invoke(id: ProvisioningId): Result
}
