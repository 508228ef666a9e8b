/*
 * Turns the repository's per-request browser-session flow data into steps for the UI, and feeds UI
 * events back to the repository. A caller gets a LiveData of steps for a request id and
 * environment. Each flow data update passes through transform, which picks exactly one step. UI
 * callbacks for flow start, cancel check, a missing or unsupported browser, and browser launch
 * report analytics. Where needed, they also update the repository under the current request, which
 * yields new flow data and so the next step.
 */
package com.atlassian.mobilekit.module.managebrowser.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData

import com.atlassian.mobilekit.module.authentication.openid.BrowserFinder
import com.atlassian.mobilekit.idcore.viewmodel.AbstractLiveDataViewModel
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.Dependency
import com.atlassian.mobilekit.module.authentication.ErrorCategory
import com.atlassian.mobilekit.module.authentication.error.TokenError
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenConfig
import com.atlassian.mobilekit.module.authentication.utils.MDMInfo
import com.atlassian.mobilekit.module.managebrowser.repo.ManageBrowserSessionData
import com.atlassian.mobilekit.module.managebrowser.repo.ManageBrowserSessionRepo
import com.atlassian.mobilekit.module.managebrowser.repo.ManageBrowserSessionRequest

class ManageBrowserSessionViewModel(
        private val context: Context,
        override val repo: ManageBrowserSessionRepo,
        private val tokenConfig: AuthTokenConfig,
        private val mdmInfo: MDMInfo,
        private val authAnalytics: AuthAnalytics
) : AbstractLiveDataViewModel<ManageBrowserSessionRequest, ManageBrowserSessionData, ManageBrowserSessionStep>() {

    override fun onErrorAcknowledged() {

    }

    /**
     * Wraps the id and environment in a request and returns the step stream that getFlowData
     * produces for it.
     */
    internal fun getManageBrowserSessionData(requestId: String, authEnvironment: AuthEnvironment): LiveData<ManageBrowserSessionStep> {
        return getFlowData(ManageBrowserSessionRequest(requestId, authEnvironment))
    }

    /**
     * Branch order matters: an unstarted flow always yields the launch or domain-error step, and
     * cancel wins over error. For example, data with started, canceled and errorOccurred all true
     * becomes Canceled.
     */
    override fun transform(flowData: ManageBrowserSessionData): ManageBrowserSessionStep = when {
        !flowData.manageBrowserFlowStarted -> {
            // Without a domain entry for the environment there is no URI to open. The flow
            // therefore ends with an internal unknown error, after the failure is tracked and
            // logged.
            val config = tokenConfig.findDomainEntry(flowData.authEnvironment)
            if (config == null) {
                authAnalytics.trackPlatformEvent(GASAuthEvents.oauthDomainNotFound)
                Sawyer.safe.wtf(
                    "ManageBrowserSessionViewModel",
                    IllegalStateException("Domain information not found"), "Domain information not found"
                )
                val e = TokenError(TokenError.Type.UNKNOWN_ERROR, null, null, errorCategory = ErrorCategory.Internal)
                ManageBrowserSessionErrorOccurred(e)
            } else {
                val finder = BrowserFinder(context)
                val forcedTargetPackageName = finder.getForcedTargetPackageName()
                // A forced target package skips browser discovery and leaves the candidate list
                // empty; otherwise the finder's browser list is offered.
                val browserList = if (forcedTargetPackageName == null) finder.getBrowsersList() else arrayListOf()
                authAnalytics.trackPlatformEvent(GASAuthEvents.manageBrowserSessionScreenEvent)
                ManageBrowserSessionStarted(tokenConfig.removeAccountBaseUri(config), forcedTargetPackageName, browserList)
            }
        }
        flowData.manageBrowserFlowCanceled -> {
            authAnalytics.trackPlatformEvent(GASAuthEvents.manageBrowserSessionCanceled)
            ManageBrowserSessionCanceled
        }
        // An error flag with no stored error still produces an error step, using a generic
        // internal unknown error.
        flowData.errorOccurred -> ManageBrowserSessionErrorOccurred(flowData.error
                ?: TokenError(TokenError.Type.UNKNOWN_ERROR, null, null, errorCategory = ErrorCategory.Internal))
        else -> ManageBrowserSessionNoOp
    }

    /**
     * Reports a missing browser as a system dependency error. It uses the work-profile type when a
     * profile owner is known, and the personal-profile type otherwise.
     */
    fun noBrowserFound() {
            forRequest {
                val errorType = if (mdmInfo.workProfileOwnerInfo != null) {
                    TokenError.Type.NO_BROWSER_FOUND_WORK_PROFILE
                } else {
                    TokenError.Type.NO_BROWSER_FOUND_PERSONAL_PROFILE
                }

                authAnalytics.trackPlatformEvent(
                    GASAuthEvents.manageBrowserSessionNoBrowserFound,
                    mdmInfo.getProfileProperties()
                )
                repo.updateToError(
                    it,
                    TokenError(errorType, null, "no browser found", null, ErrorCategory.Dependency(Dependency.System))
                )
            }
    }

    fun manageBrowserFlowStarted() {
        forRequest { requestId ->
            repo.manageBrowserFlowStarted(requestId)
        }
    }

    fun checkManageBrowserFlowCanceled() {
            forRequest {
                repo.checkManageBrowserFlowCanceled(it)
            }
    }

    /**
     * Tracks the unsupported-package event through its own nested forRequest call, then stores a
     * system dependency error for the request.
     */
    fun unsupportedBrowserFound(packageName: String) {
            forRequest {
                trackUnsupportedBrowserFoundEvent(packageName)
                repo.updateToError(
                    it, TokenError(
                        TokenError.Type.UNSUPPORTED_BROWSER, null, "unsupported error type", null,
                        ErrorCategory.Dependency(Dependency.System)
                    )
                )
            }
    }

    /**
     * Only reports analytics; the repository is left untouched. Profile properties are added after
     * packageName, so a profile key of the same name would replace it.
     */
    fun browserLaunched(packageName: String) {
            forRequest {
                authAnalytics.trackPlatformEvent(
                    GASAuthEvents.manageBrowserSessionBrowserLaunched,
                    mapOf("packageName" to packageName) + mdmInfo.getProfileProperties()
                )
            }
    }

    fun trackUnsupportedBrowserFoundEvent(packageName: String) {
            forRequest {
                authAnalytics.trackPlatformEvent(
                    GASAuthEvents.manageBrowserSessionUnsupportedBrowserFound,
                    mapOf("packageName" to packageName)
                )
            }
    }

    companion object
}
