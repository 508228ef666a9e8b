/*
 * Runs the flow that accepts an invitation link: it checks the link's host against the configured
 * domains, fetches token info for the invitation signature, and looks for a signed-in account that
 * matches the invited email and site. A ProcessInvitationStateMachine owned by the presenter
 * drives the steps. It is started on the first view attach, or resumed from saved state, and the
 * OAuth callbacks are published back into it as events. The outcome methods (finish, fail, cancel,
 * account exists) report analytics, record login failures where needed, and notify the view. The
 * analytics task INVITE_RECEIVED_FLOW is started during validation and closed by whichever outcome
 * method runs.
 */
package com.atlassian.mobilekit.module.authentication.presenter

import com.atlassian.mobilekit.module.authentication.processinvite.UnexpectedInvitationDomainException

import com.atlassian.mobilekit.module.authentication.processinvite.InvitationExpiredException

import com.atlassian.mobilekit.module.authentication.processinvite.InvitationEmailMismatchException

import android.net.Uri
import android.os.Bundle
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.module.authentication.AuthErrorType
import com.atlassian.mobilekit.module.authentication.di.DiInjector
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.event.AccountStatsReporter
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthPresenter
import com.atlassian.mobilekit.module.authentication.provider.UseCaseContext
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthError
import com.atlassian.mobilekit.module.authentication.rest.bean.TokenInfoResponse
import com.atlassian.mobilekit.module.authentication.signup.AuthInvitation
import com.atlassian.mobilekit.module.authentication.signup.AuthInviteException
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import com.atlassian.mobilekit.module.authentication.utils.eventPropertiesForAnalytics
import com.atlassian.mobilekit.module.core.analytics.model.AtlassianAccountId
import rx.Single
import java.net.MalformedURLException
import java.net.URL
import javax.inject.Inject

/**
 * The optional bundle is passed straight to the base presenter; the invitation URL is kept for
 * validation and for the initial state-machine parameters.
 */
open class ProcessInvitationPresenter(
    private val invitationUrl: String,
    bundle: Bundle? = null
) : AbsAuthPresenter<ProcessInvitationMVPView>(bundle) {

    companion object {
        /**
         * Sub domain the invitation host is expected to start with.
         */
        const val FIXED_SUB_DOMAIN = "id"

        const val TAG = "ProcessInvitationPresenter"

        /**
         * Reasons an invitation can fail, each with the error code reported to analytics.
         */
        enum class InvitationProcessFailedReason {
            REASON_BAD_INVITATION {
                override fun getErrorCode() = 100
            },
            REASON_BAD_SITES_AND_PROFILE_RESPONSE {
                override fun getErrorCode() = 101
            },
            REASON_PERSISTENCE_FAILED {
                override fun getErrorCode() = 103
            },
            REASON_INVITE_OAUTH_FAILED {
                override fun getErrorCode() = 204
            };

            /**
             * invitationFailed sends this value as the error_code property, and taskFail receives
             * the constant's name.
             */
            abstract fun getErrorCode(): Int
        }
    }

    /**
     * Declared above the init block so that it already exists when init calls stateMachine.init();
     * Kotlin runs property initializers and init blocks in declaration order.
     */
    private val stateMachine = ProcessInvitationStateMachine(this)

    /**
     * Filled by inject() through DiInjector; reading it before injection throws, because it is
     * lateinit.
     */
    @Inject
    internal lateinit var accountStatsReporter: AccountStatsReporter

    @Inject
    internal lateinit var devicePolicy: DevicePolicyApi

    init {
        stateMachine.init()
    }

    override fun getStateMachine(): ProcessInvitationStateMachine {
        return stateMachine
    }

    override fun inject() {
        DiInjector.inject(this)
    }

    /**
     * Only a fresh attach acts. A recreated attach leaves the running state machine alone. With
     * saved state, the local account is restored if needed and the machine resumes. Without it,
     * the flow starts at site validation for invitationUrl.
     */
    override fun onAttachView(view: ProcessInvitationMVPView, recreated: Boolean) {
        super.onAttachView(view, recreated)
        if (!recreated) {
            savedInstance?.let {
                if (authInternal.restoreAccountIfNotAvailable(view.getLocalAccountId())) {
                    authAnalytics.trackEvent(GASAuthEvents.processInviteAccountRestored)
                }

                stateMachine.resume(it)
            } ?: run {
                authAnalytics.trackEvent(GASAuthEvents.processInviteStart)
                stateMachine.start(ProcessInvitationStateMachine.Companion.ProcessInvitationStateInitParams.ValidateInvitationSiteInitParams(invitationUrl))
            }
        }
    }

    /**
     * Analytics only, tagged with account_already_loggedIn; a missing remoteId or email is
     * reported as an empty string.
     */
    override fun foundExistingSignedInAccountWhileLoadingSitesAndProfileForNewAccount(account: AuthAccount) {
        // Report to analytics (we have a pre-existing account)
        val eventProperties = mapOf<String, Any>(Pair("account_already_loggedIn", true))
        authAnalytics.trackEvent(GASAuthEvents.processSignupSuccessful, eventProperties)
        authAnalytics.taskSuccess(GASAuthEvents.AuthTaskId.INVITE_RECEIVED_FLOW)
        authAnalytics.trackEvent(GASAuthEvents.getProcessInviteCompleteEventForAccountId(account.localId), AtlassianAccountId(account.remoteId ?: "", account.userProfile?.email ?: ""), eventProperties)
    }

    override fun onAccountCreationPersistenceFailed() {
        // Report to analytics
        authAnalytics.trackEvent(GASAuthEvents.processInviteStorageFailure)
    }

    /**
     * Calls taskStart right away, while the returned Single stays lazy. Host check, token info and
     * account lookup run on ioScheduler, and results arrive on mainScheduler. The Single emits a
     * matching signed-in account, or null, together with the invitation carrying the email from
     * the token info.
     */
    open fun validateInvitationAndGetAccountIfFound(): Single<Pair<AuthAccount?, AuthInvitation>> {
        authAnalytics.taskStart(GASAuthEvents.AuthTaskId.INVITE_RECEIVED_FLOW)

        return Single.fromCallable {
            // A malformed URL throws inside fromCallable, so the Single errors; no doOnError
            // branch below matches that exception, so it is not tracked as an invite event.
            val authInvitation = AuthInvitation(URL(invitationUrl))
            val host = authInvitation.url.host
            // Only the prefix is checked, case-sensitively: a host "id.example.com" leaves
            // ".example.com" as the domain key, and "idx.example.com" would leave "x.example.com".
            if (host.startsWith(FIXED_SUB_DOMAIN).not()) {
                throw UnexpectedInvitationDomainException()
            }

            // The run block returns authInvitation, so a found entry passes the invitation on; a
            // null lookup falls to the elvis and throws.
            authConfig.findDomainEntry(host.substring(FIXED_SUB_DOMAIN.length))?.run {
                // Set the selected domain, to be used in next steps
                setSelectedEnvDomain(host.substring(FIXED_SUB_DOMAIN.length))
                authInvitation
            } ?: throw UnexpectedInvitationDomainException()
        }.flatMap { authInvitation ->
            getTokenInfo(authInvitation.signature).flatMap {
                // The email from the token info replaces the invitation's email for every later
                // lookup.
                val invitationWithEmail = authInvitation.copy(email = it.email)
                // First pass: accounts filtered by email and continue URL, then narrowed to the
                // selected domain's auth environment; find takes the first match.
                val accountWithEmailAndSite = authInternal.getFilteredSignedInAuthAccounts(
                    invitationWithEmail.email,
                    invitationWithEmail.continueURL.toString(),
                    null
                ).find { account ->
                    account.authEnvironment == selectedDomain.authEnvironment
                }

                when (accountWithEmailAndSite) {
                    null -> {
                        // Second pass, email only, for accounts signed in with that email whose
                        // stored sites may be out of date.
                        val accountWithEmail = authInternal.getFilteredSignedInAuthAccounts(
                            invitationWithEmail.email,
                            null,
                            null
                        ).find { account ->
                            account.authEnvironment == selectedDomain.authEnvironment
                        }

                        val accountWithSiteInvitation = if (accountWithEmail != null) {
                            // Refreshes the account's sites and accepts the account only if one of
                            // the refreshed sites matches the invitation URL; otherwise it emits
                            // null with the invitation.
                            authInternal.refreshSitesForLoggedInAccount(accountWithEmail.localId).map { account ->
                                val matchedSite = account.getMatchingAuthSiteFromInvitationUrl(authInvitation.url.toString())
                                if (matchedSite != null) {
                                    updateAnalytics(account.accountType.eventPropertiesForAnalytics())
                                    Pair(account, invitationWithEmail)
                                } else {
                                    Pair(null, invitationWithEmail)
                                }
                            }
                        } else {
                            // No user exists for the email in the invite
                            null
                        }

                        // Reached with null only when no account has the email, giving the same
                        // "no account" result as an unmatched site.
                        accountWithSiteInvitation
                            ?: Single.just(Pair(null, invitationWithEmail))
                    }
                    else -> {
                        // User exists for email and url in invite
                        updateAnalytics(accountWithEmailAndSite.accountType.eventPropertiesForAnalytics())
                        Single.just(Pair(accountWithEmailAndSite, invitationWithEmail))
                    }
                }
            }
        }.doOnError { error ->
            when (error) {
                is AuthInviteException -> {
                    authAnalytics.trackEvent(GASAuthEvents.processInviteInvalidInvitation)
                }
                is InvitationExpiredException -> {
                    authAnalytics.trackEvent(GASAuthEvents.processInviteExpiredInvitation)
                }
                is UnexpectedInvitationDomainException -> {
                    authAnalytics.trackEvent(GASAuthEvents.processInviteUnexpectedHostError)
                }
                is InvitationEmailMismatchException -> {
                    authAnalytics.trackPlatformEvent(
                        GASAuthEvents.processInvitationEmailMismatch
                    )
                }
            }
        }.doOnSuccess { (existingAccount, _) ->
            if (existingAccount != null) {
                authAnalytics.trackEvent(GASAuthEvents.processInviteAccountExistsWithEmailAndSite)
            }
        }.subscribeOn(ioScheduler).observeOn(mainScheduler)
    }

    /**
     * Called inside flatMap, so taskStart runs on the IO thread when validation reaches this step.
     * A null response fails the Single via requireNotNull.
     */
    private fun getTokenInfo(invitationSig: String): Single<TokenInfoResponse> {
        authAnalytics.taskStart(GASAuthEvents.AuthTaskId.TOKEN_INFO_REST_API)
        return loginUseCase
            .getTokenInfo(selectedDomain.hostnameWithFixedSubDomain, invitationSig, UseCaseContext(GASAuthEvents.AuthScreen.MOBILE_INVITE_RECEIVE_SCREEN))
            .map { requireNotNull(it) { "Empty token info response" } }
            .map {
                // exp is in seconds
                if (it.exp * 1000L - System.currentTimeMillis() < 0) {
                    throw InvitationExpiredException()
                } else {
                    // The email check happens only when device policy enforces a login account;
                    // otherwise any invited email passes.
                    val loginAccount = devicePolicy.enforceLoginAccount
                    if (loginAccount != null && !authTokenModuleApi.validate(loginAccount, it.email)) {
                        throw InvitationEmailMismatchException()
                    }
                    it
                }
            }
            .doOnSuccess {
                authAnalytics.taskSuccess(GASAuthEvents.AuthTaskId.TOKEN_INFO_REST_API)
            }.doOnError {
                // Runs before onErrorResumeNext, so taskFail records the original error type or
                // message, not the mapped AuthInviteException.
                when (it) {
                    is ValidationError -> {
                        authAnalytics.taskFail(GASAuthEvents.AuthTaskId.TOKEN_INFO_REST_API, "${it.errorType}")
                    }
                    else -> {
                        authAnalytics.taskFail(GASAuthEvents.AuthTaskId.TOKEN_INFO_REST_API, it.message)
                    }
                }
            }
            .onErrorResumeNext {
                // Only a BAD_REQUEST validation error becomes an invalid invitation; every other
                // error, including expiry and email mismatch, passes through unchanged.
                if (it is ValidationError && it.errorType == ValidationError.Type.BAD_REQUEST) {
                    Single.error(AuthInviteException("Bad TokenInfo Request"))
                } else {
                    Single.error(it)
                }
            }
    }

    /**
     * The existing account travels as the error's metaData; remoteId must be non-null here or the
     * !! throws.
     */
    internal open fun invitationFailedWithAccountExists(account: AuthAccount, extra: String? = null) {
        val errorData = AuthError(AuthErrorType.ERR_ACCOUNT_ALREADY_EXISTS)
        errorData.metaData = account
        authInternal.loginFailed(view.getLocalAccountId(), errorData)
        view.invitationFailedWithAccountExists(account.localId, account.remoteId!!)
    }

    /**
     * Order: tracked event with the code, recorded login failure, closed flow task, then the view
     * is told.
     */
    internal open fun invitationFailed(reason: InvitationProcessFailedReason) {
        authAnalytics.trackEvent(GASAuthEvents.processInvitationFailed, mapOf(Pair("error_code", reason.getErrorCode())))

        authInternal.loginFailed(view.getLocalAccountId(), AuthError(AuthErrorType.ERR_INVITATION_PROCESS_FAILED))
        authAnalytics.taskFail(GASAuthEvents.AuthTaskId.INVITE_RECEIVED_FLOW, reason.toString())
        view.invitationProcessingFailed()
    }

    /**
     * The same AuthError is both recorded as the login failure and logged as the flow task's
     * failure text.
     */
    internal open fun invitationCanceled() {
        val errorData = AuthError(AuthErrorType.ERR_INVITATION_PROCESS_CANCELED)
        authAnalytics.trackEvent(GASAuthEvents.loginInviteCancel)
        authInternal.loginFailed(view.getLocalAccountId(), errorData)
        authAnalytics.taskFail(GASAuthEvents.AuthTaskId.INVITE_RECEIVED_FLOW, errorData.toString())
        view.invitationProcessCanceled()
    }

    /**
     * Runs after the account exists; the completion event is keyed by the view's local account id
     * and carries the remote id and email.
     */
    internal open fun finishInvitation(remoteId: String, email: String, extra: String? = null) {
        accountStatsReporter.report()
        authAnalytics.trackEvent(GASAuthEvents.processSignupSuccessful)
        authAnalytics.taskSuccess(GASAuthEvents.AuthTaskId.INVITE_RECEIVED_FLOW)
        authAnalytics.trackEvent(GASAuthEvents.getProcessInviteCompleteEventForAccountId(view.getLocalAccountId()), AtlassianAccountId(remoteId, email))
        view.finishInvitationProcess(remoteId)
    }

    open fun startInvitationProcessingWithOAuth(invitationURL: String) {
        val invitationUri = Uri.parse(invitationURL)
        // The OAuth flow uses the auth environment of the currently selected domain, so validation
        // must have chosen a domain first.
        view.startInvitationProcessingForOAuth(authTokenModuleApi, selectedDomain.authEnvironment, invitationUri)
    }

    internal open fun getExistingAccount(remoteId: String): AuthAccount {
        // Caller must know the account exists; a missing account throws on !!.
        return authInternal.getAccountWithRemoteId(remoteId)!!
    }

    internal fun onOAuthInviteResult(tokens: AuthTokenOAuth) {
        // The three OAuth callbacks only publish events; the state machine decides the next step.
        stateMachine.publish(ProcessInvitationStateMachine.Companion.ProcessInvitationSMEvent.OAuthInviteResultAvailable(tokens))
    }

    internal fun onOAuthInviteFailed() {
        stateMachine.publish(ProcessInvitationStateMachine.Companion.ProcessInvitationSMEvent.OAuthInviteFailed)
    }

    internal fun onOAuthInviteCanceled() {
        stateMachine.publish(ProcessInvitationStateMachine.Companion.ProcessInvitationSMEvent.OAuthInviteCanceled)
    }

    /**
     * Returns true when the preferred site's host matches the host of the selected domain's OAuth authorize endpoint.
     */
    @Throws(MalformedURLException::class)
    internal open fun shouldIgnorePreferredSiteCheck(preferredUrl: URL): Boolean {
        // Hosts are compared ignoring case: "Example.com" and "example.com" match; an unparsable
        // endpoint throws MalformedURLException.
        val urlFromTokenInfoResponse = URL(selectedDomain.oAuthAuthorizeEndPoint)
        return preferredUrl.host.equals(urlFromTokenInfoResponse.host, true)
    }
}
