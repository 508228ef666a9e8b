/*
 * Drives a password-reset link through a state machine: it checks the link's host against the
 * configured auth environments, hands the link to the view for OAuth, and forwards the OAuth
 * result or failure to the state machine as events. The signup callbacks inherited from the base
 * presenter then report the outcome to analytics, to the auth internals and to the view.
 * Password-reset steps are logged under one analytics task and account-completion steps under the
 * signup task.
 */
package com.atlassian.mobilekit.module.authentication.presenter

import com.atlassian.mobilekit.module.authentication.passwordreset.PasswordResetDomainException

import android.net.Uri
import android.os.Bundle
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.module.authentication.AuthErrorType
import com.atlassian.mobilekit.module.authentication.di.DiInjector
import com.atlassian.mobilekit.module.authentication.event.AccountStatsReporter
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthTaskId
import com.atlassian.mobilekit.module.authentication.presenter.ProcessPasswordResetStateMachine.Companion.PasswordResetSMEvent
import com.atlassian.mobilekit.module.authentication.presenter.ProcessPasswordResetStateMachine.Companion.PasswordResetStateInitParams
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupPresenter
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupPresenter.Companion.SignupFailedReason
import com.atlassian.mobilekit.module.authentication.redux.model.AuthError
import com.atlassian.mobilekit.module.authentication.signup.AuthPasswordReset
import com.atlassian.mobilekit.module.authentication.signup.AuthPasswordResetException
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import java.net.URL
import javax.inject.Inject
import rx.Single

open class ProcessPasswordResetPresenter(
    private val passwordResetUrl: String,
    savedInstanceState: Bundle? = null
): AbsSignupPresenter<ProcessPasswordResetMVPView>(savedInstanceState) {

    /**
     * Must stay above the init block: Kotlin runs property initializers and init blocks in textual
     * order, so moving it below would make init see a null machine.
     */
    private val stateMachine = ProcessPasswordResetStateMachine(this)

    /**
     * Both lateinit fields are filled by inject(); reading them before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject internal lateinit var devicePolicy: DevicePolicyApi
    @Inject internal lateinit var accountStatsReporter: AccountStatsReporter

    init {
        getStateMachine().init()
    }

    override fun getStateMachine() = stateMachine

    override fun inject() {
        DiInjector.inject(this)
    }

    override fun onAttachView(view: ProcessPasswordResetMVPView, restoring: Boolean) {
        super.onAttachView(view, restoring)

        // A restoring attach leaves the state machine where it is, so the flow is neither
        // restarted nor resumed twice.
        if (!restoring) {
            var init = true

            // Saved state means the process was recreated, so the local account may need restoring
            // before the saved machine state is resumed; a restored account is logged as a failed
            // reset task.
            savedInstance?.let {
                if (authInternal.restoreAccountIfNotAvailable(view.getLocalAccountId())) {
                    authAnalytics.taskFail(
                        AuthTaskId.PASSWORD_RESET_FLOW,
                        ACCOUNT_RESTORED
                    )
                }

                init = false
                getStateMachine().resume(it)
            }

            // Reached only when there is no saved state, so a fresh flow always begins with link
            // validation.
            if (init) {
                getStateMachine().start(PasswordResetStateInitParams.ValidatePasswordResetInitParams(passwordResetUrl))
            }
        }
    }

    /**
     * verify the passed in passwordResetUrl
     * @return Single observable that will return the valid [AuthPasswordReset]
     */
    internal open fun validatePasswordReset(): Single<AuthPasswordReset> {
         authAnalytics.taskStart(AuthTaskId.PASSWORD_RESET_FLOW)
        // Runs on the IO scheduler and emits on the main scheduler; a malformed URL makes the URL
        // constructor throw inside the callable, so it surfaces as an error.
        return Single.fromCallable<AuthPasswordReset> {
            val pwdReset = AuthPasswordReset(URL(passwordResetUrl))
            var result: AuthPasswordReset? = null

            //check hostname domain
            if (pwdReset.url.host.startsWith(FIXED_SUB_DOMAIN)) {
                // check if the suffix of the hostname matches any of environments
                if(authConfig.findDomainEntry(pwdReset.url.host.substring(2)) != null) {

                    //make sure the domain matches any of the configured auth environment
                    setSelectedEnvDomain(pwdReset.url.host.substring(2))

                    // Result stays null when the suffix matches no configured domain entry, which
                    // makes the elvis below throw with the full host.
                    result = pwdReset
                }
            } else {
                throw PasswordResetDomainException(PASSWORD_RESET_UNKNOWN_ERROR)
            }

            // A domain exception carries the host for a known prefix with an unknown domain, and
            // the unknown-error constant when the prefix is missing.
            result ?: throw PasswordResetDomainException(pwdReset.url.host)
        }
        .doOnError {
            // Only the two known exception types are logged as task failures; any other error,
            // such as a malformed URL, reaches subscribers without being tracked.
            if (it is PasswordResetDomainException) {
                authAnalytics.taskFail(
                    AuthTaskId.PASSWORD_RESET_FLOW,
                    it.domain)
            } else if (it is AuthPasswordResetException) {
                authAnalytics.taskFail(
                    AuthTaskId.PASSWORD_RESET_FLOW,
                    it.message)
            }
        }
        .subscribeOn(ioScheduler)
        .observeOn(mainScheduler)
    }

    /**
     * Use OAuth to get access token from [passwordResetUrl]
     */
    internal open fun startPasswordResetProcessingWithOAuth(passwordResetUrl: String) {

        // Turns the string into an android Uri so the view can start the OAuth flow with the token
        // module.
        val uri = Uri.parse(passwordResetUrl)
        view.startPasswordResetProcessingWithOAuth(authTokenModuleApi, uri)
    }

    internal fun onOAuthPasswordResetResult(tokens: AuthTokenOAuth) {
         // The reset task counts as successful once OAuth returns tokens; processing them is left
         // to the state machine event.
         authAnalytics.taskSuccess(AuthTaskId.PASSWORD_RESET_FLOW)
        // use result
        getStateMachine().publish(PasswordResetSMEvent.OAuthPasswordResetResultAvailable(tokens))
    }

    internal open fun onOAuthPasswordResetFailed() {
        authAnalytics.taskFail(
            AuthTaskId.PASSWORD_RESET_FLOW,
            PASSWORD_RESET_OAUTH_FLOW_FAILED)

        getStateMachine().publish(PasswordResetSMEvent.OAuthPasswordResetFailed)
    }

    internal open fun onOAuthPasswordResetCanceled() {
        authAnalytics.taskFail(
            AuthTaskId.PASSWORD_RESET_FLOW,
            PASSWORD_RESET_OAUTH_FLOW_CANCELED)

        getStateMachine().publish(PasswordResetSMEvent.OAuthPasswordResetCanceled)
    }

    /**
     * Logs the same cancel reason as the OAuth cancel callback, but publishes nothing to the state
     * machine.
     */
    internal open fun trackPasswordResetCancel() {
        authAnalytics.taskFail(AuthTaskId.PASSWORD_RESET_FLOW, PASSWORD_RESET_OAUTH_FLOW_CANCELED)
    }

    override fun onAccountCreationPersistenceFailed() {
        authAnalytics.taskFail(AuthTaskId.SIGNUP_FLOW, PASSWORD_RESET_ACCOUNT_COMPLETION_FAILED)
    }

    override fun foundExistingAccountWhileLoadingSitesAndProfileForNewAccount(
        account: MatchedAccount,
        partialAccountCreated: Boolean
    ) {
        // Only a complete match is tracked, as a successful signup with the
        // account_already_loggedIn flag; other matches and partialAccountCreated are ignored.
        if (account is MatchedAccount.Complete) {
            val eventProperties = mapOf(
                    "account_already_loggedIn" to true
            )

            authAnalytics.trackEvent(GASAuthEvents.processSignupSuccessful, eventProperties)
        }
    }

    override fun signupFailed(reason: SignupFailedReason) {
        // Reports the failure against the view's local account before telling the view; the reason
        // argument is not used.
        authInternal.loginFailed(view.getLocalAccountId(), AuthError(AuthErrorType.ERR_PROCESS_PASSWORD_RESET_FAILED))
        view.signupFailed()
    }

    override fun finishSignup(accountRemoteId: String, email: String, hasJira: Boolean) {
        // Needs accountStatsReporter injected; email and hasJira are not used and only the remote
        // id reaches the view.
        accountStatsReporter.report()
        authAnalytics.trackEvent(GASAuthEvents.processSignupSuccessful)
        view.finishSignup(accountRemoteId)
    }

    override fun signupCanceled() {
        authInternal.loginFailed(view.getLocalAccountId(),
            AuthError(AuthErrorType.ERR_PROCESS_PASSWORD_RESET_CANCELED))

        view.signupCanceled()
    }

    override fun signupCanceledPostPartialAccountCreation() {
        // Logs the partial-account cancel under the signup task, then reuses the plain cancel path
        // for the login failure and view update.
        authAnalytics.taskFail(AuthTaskId.SIGNUP_FLOW, PASSWORD_RESET_PARTIAL_ACCOUNT_CANCELED)
        signupCanceled()
    }

    override fun trackNoneAccountMatchedSuccessState() {
        // no op
    }

    override fun trackCompletionFailState(message: String) {
        authAnalytics.taskFail(AuthTaskId.SIGNUP_FLOW, message)
    }

    override fun trackPartialTokenAndSitesSuccessState() {
        authAnalytics.taskSuccess(AuthTaskId.SIGNUP_FLOW)
    }

    override fun trackPersistingPartialAccountFailedEvent() {
        authAnalytics.taskFail(AuthTaskId.SIGNUP_FLOW, PASSWORD_RESET_PARTIAL_ACCOUNT_FAILED)
    }

    companion object {
        private const val PASSWORD_RESET_ACCOUNT_COMPLETION_FAILED = "PASSWORD_RESET_ACCOUNT_COMPLETION_FAILED"
        internal const val PASSWORD_RESET_OAUTH_FLOW_CANCELED = "PASSWORD_RESET_OAUTH_FLOW_CANCELED"
        internal const val PASSWORD_RESET_OAUTH_FLOW_FAILED = "PASSWORD_RESET_OAUTH_FLOW_FAILED"
        private const val PASSWORD_RESET_PARTIAL_ACCOUNT_CANCELED = "PASSWORD_RESET_PARTIAL_ACCOUNT_CANCELED"
        private const val PASSWORD_RESET_PARTIAL_ACCOUNT_FAILED = "PASSWORD_RESET_PARTIAL_ACCOUNT_FAILED"
        private const val PASSWORD_RESET_UNKNOWN_ERROR = "PASSWORD_RESET_UNKNOWN_ERROR"
        private const val ACCOUNT_RESTORED = "ACCOUNT_RESTORED"

        /**
         * Two characters long, which the substring(2) calls in validatePasswordReset depend on.
         */
        internal const val FIXED_SUB_DOMAIN = "id"
        const val TAG = "ProcessPasswordResetPresenter"

        /**
         * Reset-specific failure reasons that plug into the base presenter's SignupFailedReason,
         * with error codes 101 and 102.
         */
        enum class PasswordResetFailedReason: SignupFailedReason {
            REASON_BAD_PASSWORD_RESET {
                override val errorCode: Int get() = 101
            },
            REASON_PASSWORD_RESET_OAUTH_FAILED {
                override val errorCode: Int get() = 102
            };
        }
    }
}
