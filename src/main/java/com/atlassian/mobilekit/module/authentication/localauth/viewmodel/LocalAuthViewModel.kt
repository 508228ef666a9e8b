/*
 * Turns the repository's status stream for one local-authentication request into UI steps and logs
 * an analytics event for most of them. getLocalAuthData must be called first. It records the
 * request id that localAuthStarted and localAuthExited later pass to the repository. It also marks
 * the shared current status as in progress until localAuthExited clears it. The remaining methods
 * only send analytics events.
 */
package com.atlassian.mobilekit.module.authentication.localauth.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthCurrentStatus
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthPromptInfo
import com.atlassian.mobilekit.module.authentication.localauth.analytics.GASLocalAuthEvent
import com.atlassian.mobilekit.module.authentication.localauth.analytics.LocalAuthAnalytics
import com.atlassian.mobilekit.module.authentication.localauth.di.LocalAuthDependencyContainer
import com.atlassian.mobilekit.module.authentication.localauth.repository.LocalAuthRepo
import com.atlassian.mobilekit.module.authentication.localauth.repository.LocalAuthRequest
import com.atlassian.mobilekit.module.authentication.localauth.repository.LocalAuthStatus
import com.atlassian.mobilekit.module.authentication.localauth.system.LocalAuthCallback
import com.atlassian.mobilekit.module.authentication.localauth.system.LocalAuthMessenger
import com.atlassian.mobilekit.module.authentication.localauth.system.LocalBiometricPromptInfo
import javax.inject.Inject

class LocalAuthViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Null until getLocalAuthData runs; while it is null, localAuthStarted and localAuthExited
     * skip the repository.
     */
    private var requestId: String? = null
    @Inject internal lateinit var repo: LocalAuthRepo
    @Inject internal lateinit var analytics: LocalAuthAnalytics
    @Inject internal lateinit var currentStatus: LocalAuthCurrentStatus

    init {
        // Injecting in init fills the lateinit fields before any method can read them; reading one
        // earlier would throw UninitializedPropertyAccessException.
        LocalAuthDependencyContainer.component.inject(this)
    }

    internal fun getLocalAuthData(
        requestId: String,
        localAuthPromptInfo: LocalAuthPromptInfo,
        prevRequestId: String? = null
    ): LiveData<LocalAuthStep> {
        // Each call overwrites the stored id, so later started and exited calls go to the newest
        // request only.
        this.requestId = requestId
        val request =
            LocalAuthRequest(
                requestId,
                localAuthPromptInfo,
                prevRequestId
            )
        currentStatus.setInProgress(true)
        // The mapping runs for each status the repository's LiveData emits while it is observed,
        // so a repeated terminal status logs its event again.
        return repo.getRequestData(request).map {
            when(it.status) {
                LocalAuthStatus.CANCELED -> {
                    analytics.trackEvent(GASLocalAuthEvent.localAuthCanceled)
                    LocalAuthCanceled
                }
                LocalAuthStatus.SUCCESS -> {
                    analytics.trackEvent(GASLocalAuthEvent.localAuthSuccess)
                    LocalAuthSuccess
                }
                LocalAuthStatus.FAILED -> {
                    analytics.trackEvent(GASLocalAuthEvent.localAuthFailed)
                    LocalAuthFailed
                }
                // A lockout is logged with the same failed event; only the returned step tells it
                // apart.
                LocalAuthStatus.ERROR_LOCKOUT -> {
                    analytics.trackEvent(GASLocalAuthEvent.localAuthFailed)
                    LocalAuthErrorLockout
                }
                LocalAuthStatus.IN_PROGRESS -> LocalAuthInProgress
                // Both statuses build a new messenger, callback and prompt for the same request
                // id. The last argument is true only for INITIAL, so RECONNECT yields
                // LocalAuthStart(callback, prompt, false).
                LocalAuthStatus.INITIAL,
                LocalAuthStatus.RECONNECT -> {
                    val messenger = LocalAuthMessenger(requestId, repo)
                    val callback = LocalAuthCallback(requestId, messenger)
                    val localAuthBuilder =
                        LocalBiometricPromptInfo(getApplication(), it.request.localAuthPromptInfo)
                            .build()
                    LocalAuthStart(
                        callback,
                        localAuthBuilder,
                        it.status == LocalAuthStatus.INITIAL
                    ).also {
                        analytics.trackEvent(GASLocalAuthEvent.localAuthScreenEvent)
                    }
                }

            }
        }
    }

    internal fun localAuthStarted(callback: LocalAuthCallback){
        requestId?.let{ repo.localAuthStarted(it, callback) }
    }

    internal fun localAuthExited() {
        // Cleared even when no request id is stored.
        currentStatus.setInProgress(false)
        requestId?.let { repo.localAuthExited(it) }
    }

    internal fun localAuthRetryClicked() {
        analytics.trackEvent(GASLocalAuthEvent.retryClicked)
    }

    internal fun localAuthBackPressed(isLockedDown: Boolean) {
        // For a back press while locked down, the event carries the property isLockDown = true.
        analytics.trackEvent(GASLocalAuthEvent.backButtonClicked, mapOf(Pair("isLockDown", isLockedDown)))
    }

    /**
     * report when the biometric dialog is missing
     */
    internal fun reportCancelOnBiometricDialogMissing() {
        analytics.trackEvent(
            GASLocalAuthEvent.localAuthCanceled,
            mapOf("dialog_missing" to true)
        )
    }
}
