/*
 * Refreshes the stored provisioning status of a pending site. It looks the site up and returns
 * early when the site is absent or already complete. Otherwise it gets a token for the site's
 * account and queries the data source for the site's service at its status URL. It then saves a
 * copy of the site with the new status. Each stage reports to one analytics task. Non-cancellation
 * failures are rethrown as ValidationError tagged with the failing dependency and reported as task
 * failures.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl

import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.Dependency
import com.atlassian.mobilekit.module.authentication.consent.impl.ValidationError
import com.atlassian.mobilekit.module.authentication.createsite.ProvisioningId
import com.atlassian.mobilekit.module.authentication.createsite.ProvisioningStatus
import com.atlassian.mobilekit.module.authentication.createsite.SitePendingCreation
import com.atlassian.mobilekit.module.authentication.createsite.UpdateProvisioningSiteStatus
import com.atlassian.mobilekit.module.authentication.createsite.isCompleted
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.utils.kotlinx.coroutines.rx1.await
import com.atlassian.mobilekit.module.authentication.utils.throwIfCancelled

/**
 * The provisioningStatusDataSource map is keyed by the service id string held in
 * ProvisioningId.service.id.
 */
class UpdateProvisioningSiteStatusImpl internal constructor(
    private val authAnalytics: AuthAnalytics,
    private val networkManager: NetworkManager,
    private val repository: ProvisioningStateRepository,
    private val authInternalApi: AuthInternalApi,
    private val provisioningStatusDataSource: Map<String, ProvisioningStatusDataSource>
) : UpdateProvisioningSiteStatus {
    private companion object {
        private const val TAG = "UpdateProvisioningSiteStatus"
    }

    override suspend fun invoke(id: ProvisioningId): UpdateProvisioningSiteStatus.Result {
        authAnalytics.taskStart(GASAuthEvents.AuthTaskId.GET_SITE_PROVISIONING_STATUS)

        // An unknown id still counts as a successful task, because nothing is left to update.
        val site = repository.getProvisioningSite(id)
        if (site == null) {
            authAnalytics.taskSuccess(GASAuthEvents.AuthTaskId.GET_SITE_PROVISIONING_STATUS)
            return UpdateProvisioningSiteStatus.Result.NotFound
        }

        // already complete
        if (site.status.isCompleted()) {
            authAnalytics.taskSuccess(GASAuthEvents.AuthTaskId.GET_SITE_PROVISIONING_STATUS)
            return UpdateProvisioningSiteStatus.Result.Success
        }

        // The token is fetched first, so a token failure throws before any status request or save
        // happens.
        val token = getFreshTokenIfRequired(site.localAccountId.value)

        val status =
            runCatching {
                getProvisioningSiteStatus(token, site.statusUrl, id.service.id)
            }.throwIfCancelled {
                authAnalytics.taskAbort(GASAuthEvents.AuthTaskId.GET_SITE_PROVISIONING_STATUS)
            }.recoverCatching {
                // Errors from the status request, including a missing data source, are wrapped as
                // ValidationError for the site creation progress REST dependency, built within
                // networkManager's scope.
                throw with(networkManager) { ValidationError(it, Dependency.SiteCreationProgressRest) }
            }.onFailure {
                authAnalytics.taskFail(GASAuthEvents.AuthTaskId.GET_SITE_PROVISIONING_STATUS, error = it)
            }.getOrThrow()

        return runCatching {
            // The site is saved with only its status replaced. Storage errors are then tagged with
            // the DataKit dependency rather than the REST one.
            repository.save(site.copy(status = status))
        }.throwIfCancelled {
            authAnalytics.taskAbort(GASAuthEvents.AuthTaskId.GET_SITE_PROVISIONING_STATUS)
        }.recoverCatching {
            throw with(networkManager) { ValidationError(it, Dependency.DataKit) }
        }.map {
            UpdateProvisioningSiteStatus.Result.Success
        }.onFailure {
            authAnalytics.taskFail(GASAuthEvents.AuthTaskId.GET_SITE_PROVISIONING_STATUS, error = it)
        }.onSuccess {
            authAnalytics.taskSuccess(GASAuthEvents.AuthTaskId.GET_SITE_PROVISIONING_STATUS)
        }.getOrThrow()
    }

    private suspend fun getProvisioningSiteStatus(tokens: AuthToken, url: String, service: String): ProvisioningStatus {
        // An unmapped service throws IllegalArgumentException, which the caller's runCatching
        // turns into a ValidationError.
        val source = provisioningStatusDataSource[service]
            ?: throw IllegalArgumentException("No provisioning status data source for service: $service")
        return source.getProvisioningStatus(tokens, url)
    }

    private suspend fun getFreshTokenIfRequired(userId: String): AuthToken {
        return runCatching {
            getFreshTokenIfRequired(authInternalApi, userId)
        }.throwIfCancelled {
            authAnalytics.taskAbort(GASAuthEvents.AuthTaskId.GET_SITE_PROVISIONING_STATUS)
        }.recoverCatching {
            // Token errors carry no dependency tag, unlike the request and save failures.
            throw with(networkManager) { ValidationError(it, null) }
        }.onFailure {
            authAnalytics.taskFail(GASAuthEvents.AuthTaskId.GET_SITE_PROVISIONING_STATUS, error = it)
        }.getOrThrow()
    }

    private suspend fun getFreshTokenIfRequired(api: AuthInternalApi, accountId: String): AuthToken {
        // This blocks the coroutine until the stored account's token observable emits, and passes
        // TAG to identify the caller.
        return api.getFreshTokenIfRequiredForStoredAccount(accountId, TAG).await()
    }
}
