/*
 * Maps a joinable-sites flow's repository data into screen steps and forwards user and lifecycle
 * events back to the repository. A screen first calls getFlowData, which wraps its arguments in a
 * JoinableSitesRequest and returns the LiveData of steps. Each later event method runs inside
 * forRequest and passes the request id to the matching repository call. Each step carries the
 * current status along with the token and compliance APIs, so the screen can act on it.
 */
package com.atlassian.mobilekit.module.authentication.viewmodel

import androidx.lifecycle.LiveData
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi
import com.atlassian.mobilekit.idcore.viewmodel.AbstractLiveDataViewModel
import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.joinablesites.JoinableSiteSelection
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.repository.joinablesites.JoinableSitesFlowData
import com.atlassian.mobilekit.module.authentication.repository.joinablesites.JoinableSitesFlowRepository
import com.atlassian.mobilekit.module.authentication.repository.joinablesites.JoinableSitesFlowStatus
import com.atlassian.mobilekit.module.authentication.repository.joinablesites.JoinableSitesRequest
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi

open class JoinableSitesViewModel(
    override val repo: JoinableSitesFlowRepository,
    private val authInternal: AuthInternalApi,
    private val deviceComplianceModuleApi: DeviceComplianceModuleApi,
) : AbstractLiveDataViewModel<JoinableSitesRequest, JoinableSitesFlowData, JoinableSitesViewModel.JoinableSitesStep?>() {

    /**
     * Pairs the flow status, which may be null, with the module APIs the screen needs for
     * follow-up actions.
     */
    data class JoinableSitesStep(
        val status: JoinableSitesFlowStatus?,
        val authTokenModuleApi: AuthTokenModuleApi,
        val deviceComplianceModuleApi: DeviceComplianceModuleApi
    )

    override fun transform(flowData: JoinableSitesFlowData): JoinableSitesStep? {
        /**
         * Builds a new step on every flow update, and reads the token API from authInternal at
         * that moment.
         */
        return JoinableSitesStep(flowData.status, authInternal.authTokenModuleApi, deviceComplianceModuleApi)
    }

    internal open fun getFlowData(
        requestId: String,
        authAccountProfile: AuthAccountProfile,
        selectedDomain: DomainEntry,
        canCreateNewSite: Boolean
    ): LiveData<JoinableSitesStep?> {
        // Wraps the four arguments into one request and passes it to the getFlowData overload that
        // takes a JoinableSitesRequest.
        return getFlowData(
            JoinableSitesRequest(requestId, authAccountProfile, selectedDomain, canCreateNewSite)
        )
    }

    override fun onErrorAcknowledged() {
        forRequest { repo.onErrorAcknowledged(it) }
    }

    fun userConsentReceivedForReverify() {
        forRequest { requestId ->
            authInternal.getAccount(requestId)?.remoteId?.let {
                repo.startReverifyEmailConsent(requestId, it)
            }
        }
    }

    fun startedReverifyEmailConsent() {
        forRequest { repo.startedReverifyEmailConsent(it) }
    }

    /**
     * sendAnalytics defaults to true, so callers pass false to cancel without recording analytics.
     */
    fun reverifyCanceled(sendAnalytics: Boolean = true) {
        forRequest { repo.reverifyCanceled(it, sendAnalytics) }
    }

    fun cancelReverifyEmailFlow() {
        forRequest { repo.cancelReverifyEmailFlow(it) }
    }

    fun trackSiteSelected() = forRequest { repo.trackSiteSelected(it) }

    fun joinSiteButtonClicked(siteSelected: JoinableSiteSelection) {
        forRequest { repo.handleJoinableSiteSelection(it, siteSelected) }
    }

    fun cancelJoinableSitesFlow(resultCode: Int) = forRequest {
        repo.cancelJoinableSitesFlow(it, resultCode)
    }

    fun launchSiteCreationScreen() = forRequest {
        // Always passes true as the second argument to launchSiteCreationScreen.
        repo.launchSiteCreationScreen(it, true)
    }

    fun complianceVerificationCanceled() = forRequest {
        repo.complianceVerificationCanceled(it)
    }

    fun complianceVerificationCompleted() = forRequest {
        repo.complianceVerificationCompleted(it)
    }

    fun startedComplianceVerification() = forRequest {
        repo.startedComplianceVerification(it)
    }

    /**
     * onPause and onResume tell the repository whether the screen is in the background or
     * foreground, keyed by the same request id.
     */
    fun onPause() = forRequest { repo.onScreenInBackground(it) }

    fun onResume() = forRequest { repo.onScreenInForeground(it) }
}
