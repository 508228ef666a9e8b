/*
 * Receives BiometricPrompt outcomes and turns each final one into an integer result offered to a
 * LocalAuthMessenger, which decides what finally reaches the caller. Success maps to
 * Activity.RESULT_OK, cancellations to RESULT_CANCELED, and lockout and other errors to their own
 * codes; the error cases also send an analytics event. destroy and restartIfPossible forward to
 * the same messenger, and a destroyed callback ignores restarts.
 */
package com.atlassian.mobilekit.module.authentication.localauth.system

import android.app.Activity
import androidx.biometric.BiometricPrompt
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.localauth.analytics.GASLocalAuthEvent
import com.atlassian.mobilekit.module.authentication.localauth.analytics.LocalAuthAnalytics
import com.atlassian.mobilekit.module.authentication.localauth.di.LocalAuthDependencyContainer

class LocalAuthCallback(requestId: String, private val messenger: LocalAuthMessenger) :
    BiometricPrompt.AuthenticationCallback() {

    internal var requestId: String = requestId
        private set
    private var isDestroyed = false
    /**
     * Set by the dependency injection in init; sendLocalAuthFailedEvent needs it.
     */
    internal lateinit var analytics: LocalAuthAnalytics

    companion object {
        const val TAG = "LocalAuthCallback"
    }

    init {
        LocalAuthDependencyContainer.component.inject(this)
    }

    override fun onAuthenticationError(errorCode: Int, errorInfo: CharSequence) {
        super.onAuthenticationError(errorCode, errorInfo)
        Sawyer.unsafe.d(TAG, "$requestId AuthenticationError $errorCode , $errorInfo")
        // Cancellation by the system, the user or the negative button counts as a plain cancel and
        // sends no analytics event.
        when (errorCode) {
            BiometricPrompt.ERROR_CANCELED,
            BiometricPrompt.ERROR_USER_CANCELED,
            BiometricPrompt.ERROR_NEGATIVE_BUTTON -> {
                messenger.offerResult(Activity.RESULT_CANCELED)
            }
            BiometricPrompt.ERROR_LOCKOUT -> {
                // too many attempts
                messenger.offerResult(2010)
                sendLocalAuthFailedEvent(errorCode = errorCode, errorInfo = errorInfo)
            }
            else -> {
                // general error
                messenger.offerResult(2002)
                sendLocalAuthFailedEvent(errorCode = errorCode, errorInfo = errorInfo)
            }
        }
    }

    /**
     * A rejected biometric leaves the prompt open for another try, so nothing is offered to the
     * messenger.
     */
    override fun onAuthenticationFailed() {
        super.onAuthenticationFailed()
        Sawyer.unsafe.d(TAG, "$requestId onAuthenticationFailed")
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        super.onAuthenticationSucceeded(result)
        Sawyer.safe.d(TAG, "$requestId onAuthenticationSucceeded")
        messenger.offerResult(Activity.RESULT_OK)
    }

    fun destroy() {
        // The guard makes destroy idempotent: the messenger is destroyed only on the first call.
        if (!isDestroyed) {
            messenger.destroy()
        }
        isDestroyed = true
    }

    fun restartIfPossible(newRequestId: String) {
        if (!isDestroyed) {
            this.requestId = newRequestId
            messenger.restartIfPossible(newRequestId)
        }
    }

    private fun sendLocalAuthFailedEvent(errorCode: Int, errorInfo: CharSequence) {
        mapOf(
            "error_code" to errorCode,
            "error_str" to errorInfo
        ).apply {
            analytics.trackEvent(GASLocalAuthEvent.localAuthError, this)
        }
    }
}
