/*
 * Asks the sign-up use case for the provisioning state of a site at a tracking URL and maps the
 * reply to a ProvisioningStatus. The call runs inside runCatching so that analytics can record the
 * outcome before control returns. Cancellation sends a task-abort event, and any other failure
 * sends a task-fail event and is rethrown. A mapped status sends a task-success event carrying the
 * status as text.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl.legacy

import com.atlassian.mobilekit.module.authentication.createsite.ProvisioningStatus
import com.atlassian.mobilekit.module.authentication.createsite.impl.ProvisioningStatusDataSource
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthScreen
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthTaskId
import com.atlassian.mobilekit.module.authentication.provider.SignUpUseCases
import com.atlassian.mobilekit.module.authentication.provider.UseCaseContext
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.redux.model.CloudId
import com.atlassian.mobilekit.module.authentication.utils.throwIfCancelled
import com.atlassian.mobilekit.module.authentication.utils.kotlinx.coroutines.rx1.await

class CofsProvisioningStatusDataSource(
    private val signUpUseCase: SignUpUseCases,
    private val authAnalytics: AuthAnalytics
) : ProvisioningStatusDataSource {
    override suspend fun getProvisioningStatus(
        tokens: AuthToken,
        url: String
    ): ProvisioningStatus {
        // Recorded before the call, so each later abort, fail or success event follows a start.
        authAnalytics.taskStart(AuthTaskId.PROVISIONING_PROGRESS_API)
        return kotlin.runCatching {
            // await suspends until the use case's rx1 result arrives.
            signUpUseCase.getSiteStatus(
                authToken = tokens,
                trackStatusUrl = url,
                useCaseContext = UseCaseContext(AuthScreen.MOBILE_CREATE_SITE_PROGRESS_SCREEN),
            ).await()
        }.throwIfCancelled { authAnalytics.taskAbort(AuthTaskId.PROVISIONING_PROGRESS_API) }
            .onFailure { authAnalytics.taskFail(AuthTaskId.PROVISIONING_PROGRESS_API, error = it) }
            .getOrThrow()
            .let { response ->
                when {
                    // Order decides the case: successful wins regardless of completed; unfinished
                    // gives Creating; completed but unsuccessful gives Failed.
                    response.successful -> ProvisioningStatus.Created(cloudId = CloudId(response.cloudId))
                    !response.completed -> ProvisioningStatus.Creating
                    else -> ProvisioningStatus.Failed
                }
            }
            .also { status -> authAnalytics.taskSuccess(AuthTaskId.PROVISIONING_PROGRESS_API, mapOf("status" to status.toString())) }
    }
}
