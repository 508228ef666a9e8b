/*
 * Runs a password reset request through the flow-state machine inherited from AuthFlowRepository.
 * A new entry starts at ValidatePasswordReset, and newEntrySaved validates the reset URL: its host
 * must start with "id", and the rest of the host must match a configured domain entry. On success
 * the repository adds OAuth account-type analytics attributes and moves the entry to
 * StartPasswordResetHandlingWithOAuth with that domain's auth environment. On failure it moves the
 * entry to an error status. Later callbacks move the flow on to PasswordResetInProgress, hand over
 * a token, or end it with a FlowCompleted code. Every state change goes through the base class's
 * update(requestId) transform.
 */
package com.atlassian.mobilekit.module.authentication.repository.passwordreset

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.Dependency
import com.atlassian.mobilekit.module.authentication.ErrorCategory
import com.atlassian.mobilekit.module.authentication.OpenClassDebug
import com.atlassian.mobilekit.module.authentication.account.ui.view.StickyAuthEnvironment
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.createsite.nositewarning.NoSiteWarningAnalytics
import com.atlassian.mobilekit.module.authentication.di.Io
import com.atlassian.mobilekit.module.authentication.di.Main
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager
import com.atlassian.mobilekit.module.authentication.passwordreset.PasswordResetDomainException
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.repository.SitesAndProfileLoader
import com.atlassian.mobilekit.module.authentication.repository.login.AuthFlowData
import com.atlassian.mobilekit.module.authentication.repository.login.AuthFlowRepository
import com.atlassian.mobilekit.module.authentication.repository.login.AuthFlowRequest
import com.atlassian.mobilekit.module.authentication.repository.login.AuthFlowStatus
import com.atlassian.mobilekit.module.authentication.repository.login.FlowCompleted
import com.atlassian.mobilekit.module.authentication.repository.login.PasswordResetInProgress
import com.atlassian.mobilekit.module.authentication.repository.login.ShowError
import com.atlassian.mobilekit.module.authentication.repository.login.StartPasswordResetHandlingWithOAuth
import com.atlassian.mobilekit.module.authentication.repository.login.ValidatePasswordReset
import com.atlassian.mobilekit.module.authentication.settings.featureflagging.SocialOptionsFeatureFlag
import com.atlassian.mobilekit.module.authentication.signup.AuthPasswordReset
import com.atlassian.mobilekit.module.authentication.signup.AuthPasswordResetException
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import com.atlassian.mobilekit.module.authentication.utils.eventPropertiesForAnalytics

import java.net.MalformedURLException
import java.net.URL

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

import rx.Scheduler

/**
 * Holds no state of its own; every constructor argument is passed to AuthFlowRepository unchanged
 * and in the same order.
 */
@OpenClassDebug
class ProcessPasswordResetFlowRepository internal constructor(
    authAnalytics: AuthAnalytics,
    authInternal: AuthInternalApi,
    authConfig: AuthConfig,
    networkManager: NetworkManager,
    sitesAndProfileLoader: SitesAndProfileLoader,
    @Io ioScheduler: Scheduler,
    @Main mainScheduler: Scheduler,
    socialOptionsFeatureFlag: SocialOptionsFeatureFlag,
    stickyAuthEnvironment: StickyAuthEnvironment,
    externalScope: CoroutineScope,
    @Main mainDispatcher: CoroutineDispatcher,
    noSitesWarningAnalytics: NoSiteWarningAnalytics
) : AuthFlowRepository(
    authAnalytics,
    authInternal,
    authConfig,
    networkManager,
    sitesAndProfileLoader,
    ioScheduler,
    mainScheduler,
    socialOptionsFeatureFlag,
    stickyAuthEnvironment,
    externalScope,
    mainDispatcher,
    noSitesWarningAnalytics
) {

    /**
     * Every new entry begins at ValidatePasswordReset, which is also the retry status that retry
     * checks before running validation again.
     */
    override fun buildNewEntry(request: AuthFlowRequest): AuthFlowData = AuthFlowData(
        request = request,
        status = ValidatePasswordReset
    )

    override fun newEntrySaved(request: AuthFlowRequest) {
        val requestId = request.requestId
        // A request without a URL throws IllegalArgumentException here, before any validation or
        // analytics, and is not turned into a ShowError status.
        val passwordResetUrl = requireNotNull(request.passwordResetUrl) {
            "passwordResetUrl cannot be null"
        }
        startValidation(requestId, passwordResetUrl)
    }

    /**
     * An existing entry is not validated again; only a restore analytics event is recorded.
     */
    override fun entryExists(request: AuthFlowRequest) {
        authAnalytics.trackEvent(GASAuthEvents.passwordResetAccountRestored)
    }

    override fun retry(data: AuthFlowData) {
        val status = data.status
        // Retry does nothing unless the entry is showing an error.
        if (status !is ShowError) return
        // Only errors from the unknown-error branch carry ValidatePasswordReset as retryStatus, so
        // only they run validation again here. The status is reset first, and with a null URL the
        // entry stays at ValidatePasswordReset without validating. The two invalid-URL errors have
        // a null retryStatus and fall through to the base retry.
        if (status.retryStatus == ValidatePasswordReset) {
            update(data.request.requestId) { it.copy(status = ValidatePasswordReset) }
            data.request.passwordResetUrl?.let {
                startValidation(data.request.requestId, passwordResetUrl = it)
            }
        } else {
            super.retry(data)
        }
    }

    /** Re-initialising cancels the current password reset flow. */
    override fun reInit(requestId: String) {
        onOAuthPasswordResetCanceled(requestId)
    }

    fun onOAuthPasswordResetFailed(requestId: String) {
        authAnalytics.taskFail(
            GASAuthEvents.AuthTaskId.PASSWORD_RESET_FLOW,
            "TERMINATE_REASON_PASSWORD_RESET_OAUTH_FAILED",
            ErrorCategory.Dependency(
                dependency = Dependency.OAuthFlow
            )
        )
        // Records the OAuth failure, then ends the flow with result code 1003 and the entry's own
        // request id.
        update(requestId) { it.copy(status = FlowCompleted(1003, it.request.requestId)) }
    }

    fun onOAuthPasswordResetResult(requestId: String, token: AuthTokenOAuth) {
        authAnalytics.taskSuccess(GASAuthEvents.AuthTaskId.PASSWORD_RESET_FLOW)
        // Success is reported to analytics before the base class's handleTokenAvailable takes the
        // wrapped token.
        handleTokenAvailable(requestId, AuthToken(token))
    }

    fun onOAuthPasswordResetCanceled(requestId: String) {
        authAnalytics.taskAbort(
            GASAuthEvents.AuthTaskId.PASSWORD_RESET_FLOW,
            "TERMINATE_REASON_SIGNUP_CANCELED"
        )
        // Cancelling, whether from the OAuth step or from reInit, ends the flow with result code
        // 0.
        update(requestId) { it.copy(status = FlowCompleted(0, it.request.requestId)) }
    }

    fun onPasswordResetStarted(requestId: String) {
        update(requestId) {
            // Only StartPasswordResetHandlingWithOAuth advances; any other status is returned
            // unchanged, so a repeated or late call does nothing.
            when (it.status) {
                StartPasswordResetHandlingWithOAuth -> it.copy(status = PasswordResetInProgress)
                else -> it
            }
        }
    }

    private fun startValidation(requestId: String, passwordResetUrl: String) {
        // A task start is recorded on each validation attempt, retries included, before the
        // outcome is known.
        authAnalytics.taskStart(GASAuthEvents.AuthTaskId.PASSWORD_RESET_FLOW)
        // Validation runs synchronously on the calling thread. Any Throwable, including a
        // MalformedURLException from URL parsing, goes to the failure handler instead of
        // propagating.
        try {
            onPasswordResetValidationSuccess(
                requestId = requestId,
                domain = validatePasswordReset(passwordResetUrl)
            )
        } catch (th: Throwable) {
            onPasswordResetValidationFailed(requestId, th)
        }
    }

    private fun onPasswordResetValidationFailed(
        requestId: String,
        error: Throwable
    ) {
        // Both known exception types report PASSWORD_RESET_INVALID with no retry status. Any other
        // error keeps its ValidationError type if it is one, otherwise it becomes UNKNOWN_ERROR,
        // and it can be retried. For example, a malformed URL gives an UNKNOWN_ERROR that can be
        // retried.
        when (error) {
            is PasswordResetDomainException -> {
                authAnalytics.taskFail(
                    GASAuthEvents.AuthTaskId.PASSWORD_RESET_FLOW,
                    ValidationError.Type.PASSWORD_RESET_INVALID.toString(),
                    ErrorCategory.Contract(
                        dependency = Dependency.InvalidUrl
                    )
                )
                showError(
                    requestId,
                    ValidationError.Type.PASSWORD_RESET_INVALID,
                    message = "PasswordReset Domain exception"
                )
            }
            is AuthPasswordResetException -> {
                authAnalytics.taskFail(
                    GASAuthEvents.AuthTaskId.PASSWORD_RESET_FLOW,
                    ValidationError.Type.PASSWORD_RESET_INVALID.toString(),
                    ErrorCategory.Contract(
                        dependency = Dependency.InvalidUrl
                    )
                )
                showError(
                    requestId,
                    ValidationError.Type.PASSWORD_RESET_INVALID,
                    message = "Invalid PasswordReset email received"
                )
            }
            else -> {
                authAnalytics.taskFail(GASAuthEvents.AuthTaskId.PASSWORD_RESET_FLOW, error = error)
                showError(
                    requestId,
                    if (error is ValidationError) error.errorType else ValidationError.Type.UNKNOWN_ERROR,
                    message = "Unknown PasswordReset Error",
                    retryStatus = ValidatePasswordReset
                )
            }
        }
    }

    private fun showError(
        requestId: String,
        errorType: ValidationError.Type,
        message: String,
        retryStatus: AuthFlowStatus? = null
    ) {
        // The message is only logged; the base showError receives just the error type and retry
        // status.
        Sawyer.safe.e(TAG, "[%s] %s ", errorType, message)
        super.showError(requestId, errorType, retryStatus)
    }

    private fun onPasswordResetValidationSuccess(requestId: String, domain: DomainEntry) {
        // Uses the OAuth account type's event properties as analytics attributes before the state
        // change.
        updateAnalytics(
            eventPropertiesForAnalytics(AuthAccountType.OAUTH)
        )
        startPasswordResetHandlingWithOAuth(
            requestId = requestId,
            domain = domain
        )
    }

    private fun startPasswordResetHandlingWithOAuth(
        requestId: String,
        domain: DomainEntry
    ) {
        update(requestId) {
            // Copies the domain's auth environment into both the request's oauthLoginData and the
            // entry's authEnvironment, so the two stay consistent.
            it.copy(
                request = it.request.copy(oauthLoginData = it.request.oauthLoginData.copy(domain.authEnvironment)),
                status = StartPasswordResetHandlingWithOAuth,
                authEnvironment = domain.authEnvironment
            )
        }
    }

    private fun updateAnalytics(eventProperties: Map<String, Any>) {
        // The result of addingAttributes replaces the authAnalytics field, so later events sent
        // through this repository carry these attributes, including events for other requests.
        authAnalytics = authAnalytics.addingAttributes(eventProperties)
    }

    @Throws(PasswordResetDomainException::class, AuthPasswordResetException::class, MalformedURLException::class)
    private fun validatePasswordReset(passwordResetUrl: String): DomainEntry {
        // URL throws MalformedURLException on malformed input, and the host is then read from the
        // URL held by AuthPasswordReset.
        val resetInfo = AuthPasswordReset(URL(passwordResetUrl))
        val domain = resetInfo.url.host
        // The prefix is removed by length and the remainder keeps its leading dot. For example,
        // host "id.example.com" is looked up as ".example.com". If no entry matches, the exception
        // carries the full host; a host without the prefix throws with a fixed error string
        // instead.
        if (domain.startsWith(FIXED_SUB_DOMAIN)) {
            val subDomain = domain.substring(FIXED_SUB_DOMAIN.length)
            val matchingDomain: DomainEntry? = authConfig.findDomainEntry(subDomain)
            return matchingDomain ?: throw PasswordResetDomainException(domain)
        } else {
            throw PasswordResetDomainException(PASSWORD_RESET_UNKNOWN_ERROR)
        }
    }

    companion object {
        private const val TAG = "ProcessPasswordResetFlowRepository"
        /**
         * Prefix that the reset URL's host must start with; only the part after it is matched
         * against the configured domains.
         */
        private const val FIXED_SUB_DOMAIN = "id"
        /**
         * Exception message used when the host lacks the required prefix.
         */
        private const val PASSWORD_RESET_UNKNOWN_ERROR = "PASSWORD_RESET_UNKNOWN_ERROR"
    }
}
