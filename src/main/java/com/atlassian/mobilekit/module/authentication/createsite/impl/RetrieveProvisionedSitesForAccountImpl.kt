/*
 * Confirms that sites pending creation for an account have finished provisioning and show up among
 * the account's workspaces, then removes them from pending state. The invoke operator fetches
 * pending sites and keeps those in Created status. It then refreshes the account repeatedly until
 * every new cloud id appears or a timeout from dynamic config passes, and finally removes each
 * handled pending entry. All steps report to one REFRESH_SITES analytics task, which is started
 * once and then ended with success, fail or abort.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl

import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.Dependency
import com.atlassian.mobilekit.module.authentication.ErrorCategory
import com.atlassian.mobilekit.module.authentication.config.DynamicConfig
import com.atlassian.mobilekit.module.authentication.consent.impl.ValidationError as toValidationError
import com.atlassian.mobilekit.module.authentication.createsite.GetProvisioningSites
import com.atlassian.mobilekit.module.authentication.createsite.ProvisioningStatus
import com.atlassian.mobilekit.module.authentication.createsite.RemoveProvisioningSite
import com.atlassian.mobilekit.module.authentication.createsite.SitePendingCreation
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.CloudId
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.utils.kotlinx.coroutines.rx1.await
import com.atlassian.mobilekit.module.authentication.utils.throwIfCancelled
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class RetrieveProvisionedSitesForAccountImpl(
    private val authInternal: AuthInternalApi,
    private val getProvisioningSites: GetProvisioningSites,
    private val removeSiteProvisioning: RemoveProvisioningSite,
    private val authAnalytics: AuthAnalytics,
    private val networkManager: NetworkManager,
    private val currentTimeMillis: CurrentTimeMillis,
    private val dynamicConfig: DynamicConfig,
) : RetrieveProvisionedSitesForAccount {

    @Suppress("TooGenericExceptionCaught")
    override suspend operator fun invoke(accountId: String) {
        // The task must be started before any helper runs, because each helper can end it with
        // fail or abort.
        authAnalytics.taskStart(GASAuthEvents.AuthTaskId.REFRESH_SITES)
        val newSites = getNewlyCreatedSites(accountId)

        // Having no Created site is treated as an internal error rather than a no-op: it is
        // recorded as a task failure and then thrown.
        if (newSites.isEmpty()) {
            val error = ValidationError(
                ValidationError.Type.UNKNOWN_ERROR,
                null,
                "Account $accountId has no pending sites in created state",
                errorCategory = ErrorCategory.Internal,
            )
            authAnalytics.taskFail(GASAuthEvents.AuthTaskId.REFRESH_SITES, error = error)
            throw error
        }

        // Workspaces are confirmed before pending entries are removed. A timeout or refresh
        // failure therefore leaves those entries in state.
        updateWorkspacesForAccount(accountId, newSites.map { it.first })
        removeSitesFromState(newSites.map { it.second })
        authAnalytics.taskSuccess(GASAuthEvents.AuthTaskId.REFRESH_SITES)
    }

    @Suppress("RedundantSuspendModifier")
    private suspend fun getNewlyCreatedSites(accountId: String): List<Pair<CloudId, SitePendingCreation>> {
        // In this chain, the throwIfCancelled step reports cancellation as an abort.
        // recoverCatching rethrows other errors converted to ValidationError tagged with DataKit,
        // so onFailure logs the converted error.
        return runCatching {
            getProvisioningSites(accountId)
        }.throwIfCancelled {
            authAnalytics.taskAbort(GASAuthEvents.AuthTaskId.REFRESH_SITES, "Cancelled")
        }.recoverCatching {
            throw with(networkManager) { toValidationError(it, Dependency.DataKit) }
        }.onFailure {
            authAnalytics.taskFail(GASAuthEvents.AuthTaskId.REFRESH_SITES, error = it)
        }.getOrThrow().mapNotNull {
            // Example: pending sites with statuses Created(A), non-Created, Created(B) give [(A,
            // site1), (B, site3)]. Non-Created sites are dropped silently.
            when (val status = it.status) {
                is ProvisioningStatus.Created -> status.cloudId to it
                else -> null
            }
        }
    }

    @Suppress("NestedBlockDepth")
    private suspend fun updateWorkspacesForAccount(accountId: String, newCloudIds: List<CloudId>) {
        val startTime = currentTimeMillis()
        // Falls back to PROD timeouts when the account cannot be found.
        val siteTimeout = dynamicConfig.getTimeouts(
            environment = authInternal.getAccount(accountId)?.authEnvironment ?: AuthEnvironment.PROD,
        ).refreshSites

        // Measured with the injected clock, so the timeout can be driven by a fake time source.
        fun elapsedSince(start: Long): Duration = (currentTimeMillis() - start).toDuration(DurationUnit.MILLISECONDS)

        while (coroutineContext.isActive) {
            val newAccount = refreshSiteInAccount(accountId)
            val workspacesInAccount = newAccount.allWorkspaces
            // Example: new ids [A, B] and account workspaces containing A give [B], so polling
            // continues.
            val newCloudIdsNotInAccount = newCloudIds.filter { newCloudId ->
                workspacesInAccount.find { it.cloudId == newCloudId } == null
            }

            if (newCloudIdsNotInAccount.isEmpty()) {
                return
            }

            // Timeout check
            if (elapsedSince(startTime) > siteTimeout.timeout) {
                val cloudIdsString = newCloudIdsNotInAccount.joinToString(",") { it.value }
                // A timeout is reported as an abort, not a fail. The elapsed time is read again,
                // so the logged value can slightly exceed the value that tripped the check.
                authAnalytics.taskAbort(
                    GASAuthEvents.AuthTaskId.REFRESH_SITES,
                    "Timed out after ${elapsedSince(startTime).inWholeMilliseconds} ms",
                )
                throw ValidationError(
                    ValidationError.Type.SITE_CREATION_FAILED,
                    null,
                    "Could not find workspaces for sites: $cloudIdsString",
                    errorCategory = ErrorCategory.Contract(Dependency.SiteCreationRest),
                )
            }

            delay(siteTimeout.pollInterval)
        }
    }

    @Suppress("RedundantSuspendModifier", "TooGenericExceptionCaught")
    private suspend fun refreshSiteInAccount(accountId: String): AuthAccount {
        return runCatching {
            // Waits on the Rx1 result of the refresh and returns the updated account used for the
            // workspace comparison.
            authInternal.refreshSitesAndProfileForLoggedInAccount(accountId).await()
        }.throwIfCancelled {
            authAnalytics.taskAbort(GASAuthEvents.AuthTaskId.REFRESH_SITES, "Cancelled")
        }.recoverCatching {
            // The conversion is tagged AccessibleProductsRest, unlike the DataKit tag used by the
            // fetch and removal steps.
            throw with(networkManager) { toValidationError(it, Dependency.AccessibleProductsRest) }
        }.onFailure {
            authAnalytics.taskFail(GASAuthEvents.AuthTaskId.REFRESH_SITES, error = it)
        }.getOrThrow()
    }

    @Suppress("RedundantSuspendModifier", "TooGenericExceptionCaught")
    private suspend fun removeSitesFromState(newSites: List<SitePendingCreation>) {
        return runCatching {
            // Sites are removed one at a time. A failure stops the remaining removals, and sites
            // already removed stay removed.
            newSites.forEach {
                removeSiteProvisioning(it)
            }
        }.throwIfCancelled {
            authAnalytics.taskAbort(GASAuthEvents.AuthTaskId.REFRESH_SITES, "Cancelled")
        }.recoverCatching {
            throw with(networkManager) { toValidationError(it, Dependency.DataKit) }
        }.onFailure {
            authAnalytics.taskFail(GASAuthEvents.AuthTaskId.REFRESH_SITES, error = it)
        }.getOrThrow()
    }
}
