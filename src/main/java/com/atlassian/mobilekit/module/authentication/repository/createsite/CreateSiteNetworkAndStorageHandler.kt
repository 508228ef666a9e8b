package com.atlassian.mobilekit.module.authentication.repository.createsite

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.createsite.RemoveProvisioningSite
import com.atlassian.mobilekit.module.authentication.createsite.SitePendingCreation
import com.atlassian.mobilekit.module.authentication.di.Io
import com.atlassian.mobilekit.module.authentication.di.Main
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.provider.SignUpUseCases
import com.atlassian.mobilekit.module.authentication.provider.UseCaseContext
import com.atlassian.mobilekit.module.authentication.rest.bean.CNASResponse.SiteAvailability
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import rx.Scheduler
import rx.Single

/**
 * The network and storage calls of site creation: the site name check and the removal of a
 * provisioning that is no longer tracked.
 */
internal open class CreateSiteNetworkAndStorageHandler(
    private val authAnalytics: AuthAnalytics,
    private val signUpUseCase: SignUpUseCases,
    @Io private val ioScheduler: Scheduler,
    @Main private val mainScheduler: Scheduler,
    private val removeProvisioningSite: RemoveProvisioningSite,
    private val externalScope: CoroutineScope,
) {

    /**
     * Asks the name availability service of [selectedDomain] about [siteName]. A response with
     * errors counts as [SiteAvailability.ERROR]. Delivered on the main scheduler.
     */
    open fun validateSiteName(siteName: String, selectedDomain: DomainEntry): Single<SiteAvailability> {
        authAnalytics.taskStart(GASAuthEvents.AuthTaskId.CNAS_REST_API)
        return signUpUseCase.checkCloudNameAvailability(
            siteName,
            selectedDomain.cnasRestEndPoint,
            UseCaseContext(GASAuthEvents.AuthScreen.MOBILE_CREATE_SITE_SCREEN)
        )
            .map { response -> if (response.hasErrors) SiteAvailability.ERROR else response.availability }
            .doOnSuccess { authAnalytics.taskSuccess(GASAuthEvents.AuthTaskId.CNAS_REST_API) }
            .doOnError { authAnalytics.taskFail(GASAuthEvents.AuthTaskId.CNAS_REST_API, error = it) }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
    }

    /**
     * Drops [pendingCreation] from the account [requestId]; runs on its own, a failure is only
     * logged.
     */
    open fun removePendingWorkspacesFromPartialAccount(requestId: String, pendingCreation: SitePendingCreation) {
        externalScope.launch {
            runCatching { removeProvisioningSite(pendingCreation) }
                .onFailure { Sawyer.safe.wtf(TAG, it, "Could not remove pending site of account %s", requestId) }
        }
    }

    private companion object {
        const val TAG = "CreateSiteNetworkAndStorageHandler"
    }
}
