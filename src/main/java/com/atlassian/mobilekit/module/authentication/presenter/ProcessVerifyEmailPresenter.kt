/*
 * Drives the screen that handles an email-verification link: it checks the link, looks up its
 * token, matches it to a stored account and then hands control to a state machine for the OAuth
 * step. The presenter and ProcessVerifyEmailStateMachine work as a pair: the machine is built with
 * this presenter and then started or resumed from onAttachView. It calls back into
 * validateVerifyEmailAndGetAccountIfFound and the tracking and finish hooks here. The OAuth result
 * methods at the bottom publish events back into the machine. Most steps also start, succeed or
 * fail an analytics task so each flow is closed on every path.
 */
package com.atlassian.mobilekit.module.authentication.presenter

import com.atlassian.mobilekit.module.authentication.processverifyemail.VerifyEmailMismatchException
import com.atlassian.mobilekit.module.authentication.processverifyemail.VerifyEmailExpiredException

import com.atlassian.mobilekit.module.authentication.processverifyemail.UnexpectedVerifyEmailDomainException

import android.net.Uri
import android.os.Bundle
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.module.authentication.AuthErrorType
import com.atlassian.mobilekit.module.authentication.di.DiInjector
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.event.AccountStatsReporter
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthScreen
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthTaskId
import com.atlassian.mobilekit.module.authentication.presenter.ProcessVerifyEmailStateMachine.Companion.VerifyEmailStateInitParams.ValidateVerifyEmailInitParams
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupPresenter
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupPresenter.Companion.SignupFailedReason
import com.atlassian.mobilekit.module.authentication.provider.UseCaseContext
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthError
import com.atlassian.mobilekit.module.authentication.rest.bean.TokenInfoResponse
import com.atlassian.mobilekit.module.authentication.signup.AuthVerifyEmail
import com.atlassian.mobilekit.module.authentication.signup.AuthVerifyEmailException
import com.atlassian.mobilekit.module.authentication.tokens.AuthEmailValidationStrategy
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import com.atlassian.mobilekit.module.authentication.utils.eventPropertiesForAnalytics
import com.atlassian.mobilekit.module.core.analytics.model.AtlassianAccountId
import java.net.URL
import javax.inject.Inject
import rx.Single

open class ProcessVerifyEmailPresenter(
    private val verifyEmailUrl: String,
    savedState: Bundle? = null
) : AbsSignupPresenter<ProcessVerifyEmailMVPView>(savedState) {

    /**
     * Declared above the init block, so it is already built when init() runs. It receives this
     * presenter while the presenter is still being constructed.
     */
    private val stateMachine: ProcessVerifyEmailStateMachine = ProcessVerifyEmailStateMachine(this)

    override fun getStateMachine(): ProcessVerifyEmailStateMachine = stateMachine

    /**
     * Lateinit, so reading it before DiInjector has filled it throws.
     */
    @Inject
    internal lateinit var accountStatsReporter: AccountStatsReporter

    @Inject
    internal lateinit var devicePolicy: DevicePolicyApi

    init {
        stateMachine.init()
    }

    override fun inject() {
        DiInjector.inject(this)
    }

    /**
     * Work is done only on the first attach. Without saved state the flow starts from the link.
     * With saved state the local account is restored first, if needed, so the resumed machine can
     * find it.
     */
    override fun onAttachView(view: ProcessVerifyEmailMVPView, isReattach: Boolean) {
        super.onAttachView(view, isReattach)
        if (!isReattach) {
            val state = savedInstance
            if (state == null) {
                authAnalytics.trackEvent(GASAuthEvents.processVerifyEmailStarted)
                stateMachine.start(ValidateVerifyEmailInitParams(verifyEmailUrl))
            } else {
                if (authInternal.restoreAccountIfNotAvailable(view.getLocalAccountId())) {
                    authAnalytics.trackEvent(GASAuthEvents.processVerifyEmailAccountRestored)
                }
                stateMachine.resume(state)
            }
        }
    }

    override fun onAccountCreationPersistenceFailed() {
        authAnalytics.trackEvent(GASAuthEvents.processVerifyEmailStorageFailed)
    }

    /**
     * Checks the link in four stages on the IO scheduler: parse, host check, token lookup, then
     * account matching. The result is delivered on the main scheduler. Any thrown exception ends
     * the chain, and doOnError logs an analytics event for the four known kinds.
     */
    internal open fun validateVerifyEmailAndGetAccountIfFound(): Single<Pair<MatchedAccount, AuthVerifyEmail>> {
        authAnalytics.taskStart(AuthTaskId.VERIFY_EMAIL_VALIDATION_FLOW)
        return Single.fromCallable {
            var authVerifyEmail: AuthVerifyEmail? = try {
                AuthVerifyEmail(URL(verifyEmailUrl))
            } catch (authVerifyEmailException: AuthVerifyEmailException) {
                throw authVerifyEmailException
            }

            // The link host must be the fixed sub-domain followed by a known environment domain
            val key = authVerifyEmail!!.url.host
            // A host that does not begin with FIXED_SUB_DOMAIN is rejected before any domain
            // lookup.
            if (!key.startsWith(FIXED_SUB_DOMAIN)) {
                throw UnexpectedVerifyEmailDomainException()
            } else {
                // The rest of the host after the prefix is the lookup key: a host "id.env.test"
                // gives ".env.test". An unknown key sets the link to null, so the next check
                // throws. A known key first becomes the selected environment, which getTokenInfo
                // later reads.
                authVerifyEmail = if (authConfig.findDomainEntry(authVerifyEmail!!.url.host.substring(FIXED_SUB_DOMAIN.length)) == null) {
                    null
                } else {
                    setSelectedEnvDomain(authVerifyEmail!!.url.host.substring(FIXED_SUB_DOMAIN.length))
                    authVerifyEmail
                }
                if (authVerifyEmail == null) {
                    throw UnexpectedVerifyEmailDomainException()
                } else {
                    authVerifyEmail
                }
            }
        }.flatMap { authVerifyEmail ->
            getTokenInfo(authVerifyEmail.token).map { tokenInfo ->
                val matchedAccount = authInternal.getAccountWithRemoteId(requireNotNull(tokenInfo.userId) { "userId cannot be null" })
                Triple(matchedAccount, authVerifyEmail, tokenInfo.isReverify)
            }
        }.flatMap { triplet ->
            val (account, email, reverify) = triplet
            // A reverify token, no local account or the SOFT validation strategy all give
            // MatchedAccount.None, even if an account exists.
            if (reverify || account == null || AuthEmailValidationStrategy.SOFT == authConfig.emailValidationStrategy) {
                Single.just(Pair(MatchedAccount.None, email))
            } else if (account.isAccountPartial()) {
                refreshPartialAccountSitesAndStopSiteCreationTrackingIfRequired(account)
                    .map { refreshedAccount ->
                        updateAnalytics(refreshedAccount.accountType.eventPropertiesForAnalytics())
                        if (!refreshedAccount.hasAvailableSites()) {
                            authAnalytics.taskStart(AuthTaskId.SIGNUP_FLOW)
                            Pair(MatchedAccount.Partial(refreshedAccount), email)
                        } else {
                            Pair(MatchedAccount.PartialWithSitesAndToken(refreshedAccount), email)
                        }
                    }
            } else {
                updateAnalytics(account.accountType.eventPropertiesForAnalytics())
                Single.just(Pair(MatchedAccount.Complete(account), email))
            }
        }.doOnError { throwable ->
            when (throwable) {
                is AuthVerifyEmailException -> {
                    authAnalytics.trackEvent(GASAuthEvents.processVerifyEmailInvalid)
                }

                is VerifyEmailExpiredException -> {
                    authAnalytics.trackEvent(GASAuthEvents.processVerifyEmailExpired)
                }

                is UnexpectedVerifyEmailDomainException -> {
                    authAnalytics.trackEvent(GASAuthEvents.processVerifyEmailUnExpectedHost)
                }

                is VerifyEmailMismatchException -> {
                    authAnalytics.trackPlatformEvent(GASAuthEvents.processVerifyEmailMismatch)
                }
            }
        }.doOnSuccess { result ->
            val matchedAccount = result.first
            authAnalytics.taskSuccess(AuthTaskId.VERIFY_EMAIL_VALIDATION_FLOW)
            if (matchedAccount is MatchedAccount.Partial) {
                authAnalytics.trackEvent(GASAuthEvents.processVerifyEmailPartialAccountExists)
            } else {
                foundExistingAccountWhileLoadingSitesAndProfileForNewAccount(matchedAccount)
            }
        }.subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
    }

    /**
     * Uses the host of the environment chosen during link validation, so it depends on
     * setSelectedEnvDomain having run first.
     */
    private fun getTokenInfo(token: String): Single<TokenInfoResponse> {
        authAnalytics.taskStart(AuthTaskId.TOKEN_INFO_REST_API)
        return loginUseCase.getTokenInfo(
            selectedDomain.hostnameWithFixedSubDomain,
            token,
            UseCaseContext(AuthScreen.MOBILE_VERIFY_EMAIL_SCREEN)
        ).map { requireNotNull(it) { "Empty token info response" } }.map { response ->
            if ((response.exp * 1000L) - System.currentTimeMillis() < 0) {
                throw VerifyEmailExpiredException()
            }

            // Only when the device policy fixes a login account must the token's email validate
            // against it. Otherwise any email passes.
            devicePolicy.enforceLoginAccount?.let { accountName ->
                if (!authTokenModuleApi.validate(accountName, response.email)) {
                    throw VerifyEmailMismatchException()
                }
            }

            response
        }.doOnSuccess {
            authAnalytics.taskSuccess(AuthTaskId.TOKEN_INFO_REST_API)
        }.doOnError { throwable ->
            if (throwable is ValidationError) {
                authAnalytics.taskFail(AuthTaskId.TOKEN_INFO_REST_API, throwable.errorType.toString())
            } else {
                authAnalytics.taskFail(AuthTaskId.TOKEN_INFO_REST_API, throwable.message)
            }
        }.onErrorResumeNext { error ->
            if (error is ValidationError && error.errorType == ValidationError.Type.BAD_REQUEST) {
                Single.error(AuthVerifyEmailException("Bad TokenInfo Request"))
            } else {
                Single.error(error)
            }
        }
    }

    /**
     * Returns the refreshed account from authInternal, not the one passed in. The caller checks
     * its sites and account type.
     */
    private fun refreshPartialAccountSitesAndStopSiteCreationTrackingIfRequired(account: AuthAccount): Single<AuthAccount> {
        return authInternal.refreshSitesForLoggedInAccount(account.localId)
            .doOnSuccess { refreshedAccount ->
                if (refreshedAccount.hasAvailableSites()) {
                    account.hasPendingCreationSites()
                }
            }
    }

    override fun foundExistingAccountWhileLoadingSitesAndProfileForNewAccount(
        matchedAccount: MatchedAccount,
        z: Boolean
    ) {
        // Only a Complete match is logged, with the account marked as already logged in. Other
        // matches do nothing here.
        if (matchedAccount is MatchedAccount.Complete) {
            val account = matchedAccount.account
            val getProcessVerifyEmailCompleteEventForAccountId =
                GASAuthEvents.getProcessVerifyEmailCompleteEventForAccountId(account.localId)
            val remoteId = account.remoteId ?: ""
            val email = account.userProfile?.email ?: ""
            val authProfile = AtlassianAccountId(remoteId, email)
            val trackingParams = mapOf("account_already_loggedIn" to true)
            authAnalytics.trackEvent(GASAuthEvents.processSignupSuccessful, trackingParams)
            authAnalytics.trackEvent(getProcessVerifyEmailCompleteEventForAccountId, authProfile, trackingParams)
        }
    }

    override fun trackPersistingPartialAccountFailedEvent() {
        authAnalytics.trackEvent(GASAuthEvents.processVerifyEmailPartialAccountStorageFailed)
    }

    /**
     * The reason's errorCode is sent as "error_code". The login is then failed with a
     * verify-email-process error before the view is told.
     */
    override fun signupFailed(reason: SignupFailedReason) {
        val properties = mapOf("error_code" to reason.errorCode)
        authAnalytics.trackEvent(GASAuthEvents.processVerifyEmailFailed, properties)
        authInternal.loginFailed(view.getLocalAccountId(), AuthError(AuthErrorType.ERR_VERIFY_EMAIL_PROCESS_FAILED))
        view.signupFailed()
    }

    /**
     * Starts the VERIFY_EMAIL_PROCESSING_FLOW task, which is closed by onOAuthVerifyResult,
     * onOAuthVerifyFailed, onOAuthVerifyCanceled or trackVerifyEmailProcessingCancel.
     */
    open fun startVerifyEmailProcessingWithOAuth(verifyEmailUrl: String) {
        val uri = Uri.parse(verifyEmailUrl)
        authAnalytics.taskStart(AuthTaskId.VERIFY_EMAIL_PROCESSING_FLOW)
        view.startVerifyEmailProcessingWithOAuth(authTokenModuleApi, uri)
    }

    open fun trackVerifyEmailProcessingCancel() {
        authAnalytics.taskFail(
            AuthTaskId.VERIFY_EMAIL_PROCESSING_FLOW,
            FLOW_CANCELED
        )
    }

    override fun trackCompletionFailState(message: String) {
        authAnalytics.taskFail(AuthTaskId.SIGNUP_FLOW, message)
    }

    override fun trackNoneAccountMatchedSuccessState() = Unit

    override fun trackPartialTokenAndSitesSuccessState() {
        authAnalytics.taskSuccess(AuthTaskId.SIGNUP_FLOW)
    }

    /**
     * Reports account stats and logs success before the view is told, keyed by the view's local
     * account id.
     */
    override fun finishSignup(accountRemoteId: String, email: String, z: Boolean) {
        accountStatsReporter.report()
        authAnalytics.trackEvent(GASAuthEvents.processSignupSuccessful)
        authAnalytics.trackEvent(
            GASAuthEvents.getProcessVerifyEmailCompleteEventForAccountId(view.getLocalAccountId()),
            AtlassianAccountId(accountRemoteId, email)
        )
        view.finishSignup(accountRemoteId)
    }

    /**
     * Cancelling fails the login with a cancel error, so the caller sees a cancel, not a plain
     * failure.
     */
    override fun signupCanceled() {
        val error = AuthError(AuthErrorType.ERR_VERIFY_EMAIL_PROCESS_CANCELED)
        authAnalytics.trackEvent(GASAuthEvents.processVerifyEmailCanceled)
        authInternal.loginFailed(view.getLocalAccountId(), error)
        view.signupCanceled()
    }

    /**
     * Closes the SIGNUP_FLOW task as cancelled, then runs the same cancel path as signupCanceled.
     */
    override fun signupCanceledPostPartialAccountCreation() {
        authAnalytics.taskFail(AuthTaskId.SIGNUP_FLOW, SIGNUP_CANCELED)
        signupCanceled()
    }

    /**
     * Each OAuth callback closes the processing task before it publishes its event, so analytics
     * are recorded even when the machine ignores the event.
     */
    fun onOAuthVerifyResult(tokens: AuthTokenOAuth) {
        authAnalytics.taskSuccess(AuthTaskId.VERIFY_EMAIL_PROCESSING_FLOW)
        stateMachine.publish(ProcessVerifyEmailStateMachine.Companion.VerifyEmailSMEvent.OAuthVerifyResultAvailable(tokens))
    }

    fun onOAuthVerifyFailed() {
        authAnalytics.taskFail(AuthTaskId.VERIFY_EMAIL_PROCESSING_FLOW, FLOW_FAILED)
        stateMachine.publish(ProcessVerifyEmailStateMachine.Companion.VerifyEmailSMEvent.OAuthVerifyFailed)
    }

    fun onOAuthVerifyCanceled() {
        authAnalytics.taskFail(AuthTaskId.VERIFY_EMAIL_PROCESSING_FLOW, FLOW_CANCELED)
        stateMachine.publish(ProcessVerifyEmailStateMachine.Companion.VerifyEmailSMEvent.OAuthVerifyCanceled)
    }

    companion object {
        const val TAG: String = "VerifyEmailPresenter"
        /**
         * Compared as a plain prefix of the host, and its length is cut off to form the domain
         * lookup key.
         */
        const val FIXED_SUB_DOMAIN: String = "id"
        private const val SIGNUP_CANCELED = "SIGNUP_CANCELED"
        private const val FLOW_FAILED = "FLOW_FAILED"
        private const val FLOW_CANCELED = "FLOW_CANCELED"

        /**
         * Failure reasons for this flow; each errorCode is logged as-is by signupFailed.
         */
        internal enum class VerifyEmailFailedReason(override val errorCode: Int) :
            SignupFailedReason {
            REASON_BAD_VERIFY_EMAIL(201),
            REASON_VERIFY_EMAIL_OAUTH_FAILED(204)
        }
    }
}
