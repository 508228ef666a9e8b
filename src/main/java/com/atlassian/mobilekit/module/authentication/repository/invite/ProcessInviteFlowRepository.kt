/*
 * Runs the multi-step flow that turns an invitation link into a signed-in account, keeping each
 * request's progress as an InviteFlowData entry keyed by requestId in the base live-data
 * repository. A new entry starts at ValidateInvitation. The link is parsed and matched to a
 * configured domain, its signature is checked through the token-info call, and the result either
 * matches an already signed-in account or moves the status to ProcessInviteOAuth. After OAuth,
 * sites and profile are loaded, the preferred site is checked, and the login is saved before the
 * status becomes ProcessInviteFlowCompleted. Failures park the entry in ShowProcessInviteError,
 * which records an ack status for onErrorAcknowledged and an optional retry status for retry.
 */
package com.atlassian.mobilekit.module.authentication.repository.invite

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.net.Uri
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.idcore.repository.AbstractLiveDataRepository
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.AuthErrorType.ERR_ACCOUNT_ALREADY_EXISTS
import com.atlassian.mobilekit.module.authentication.AuthErrorType.ERR_INVITATION_PROCESS_CANCELED
import com.atlassian.mobilekit.module.authentication.AuthErrorType.ERR_INVITATION_PROCESS_FAILED
import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.Dependency
import com.atlassian.mobilekit.module.authentication.ErrorCategory
import com.atlassian.mobilekit.module.authentication.ErrorCategory.Contract
import com.atlassian.mobilekit.module.authentication.SitesAndProfileResponse
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.di.Io
import com.atlassian.mobilekit.module.authentication.di.Main
import com.atlassian.mobilekit.module.authentication.error.AccountAlreadyExistsError
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.event.AccountStatsReporter
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.CurrentWorkspace
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthScreen.MOBILE_INVITE_RECEIVE_SCREEN
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthTaskId.INVITE_RECEIVED_FLOW
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthTaskId.TOKEN_FLOW
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthTaskId.TOKEN_INFO_REST_API
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.Companion.loginInviteCancel
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.Companion.processInvitationEmailMismatch
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.Companion.processInvitationFailed
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.Companion.processInviteAccountExistsWithEmailAndSite
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.Companion.processInviteAccountRestored
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.Companion.getProcessInviteCompleteEventForAccountId
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.Companion.processInviteExpiredInvitation
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.Companion.processInviteInvalidInvitation
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.Companion.processInviteStart
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.Companion.processInviteStorageFailure
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.Companion.processInviteUnexpectedHostError
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.Companion.processSignupSuccessful
import com.atlassian.mobilekit.module.authentication.processinvite.InvitationEmailMismatchException
import com.atlassian.mobilekit.module.authentication.processinvite.InvitationExpiredException
import com.atlassian.mobilekit.module.authentication.processinvite.UnexpectedInvitationDomainException
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase
import com.atlassian.mobilekit.module.authentication.provider.UseCaseContext
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType
import com.atlassian.mobilekit.module.authentication.redux.model.AuthError
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace
import com.atlassian.mobilekit.module.authentication.repository.SitesAndProfileLoader
import com.atlassian.mobilekit.module.authentication.rest.bean.TokenInfoResponse
import com.atlassian.mobilekit.module.authentication.signup.AuthInvitation
import com.atlassian.mobilekit.module.authentication.signup.AuthInviteException
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.utils.eventPropertiesForAnalytics
import com.atlassian.mobilekit.module.core.analytics.model.AtlassianAccountId
import java.io.IOException
import java.net.URL
import rx.Scheduler
import rx.Single

internal open class ProcessInviteFlowRepository(
    private val authInternal: AuthInternalApi,
    private val authConfig: AuthConfig,
    @Main
    private val mainScheduler: Scheduler,
    @Io
    private val ioScheduler: Scheduler,
    private val loginUseCase: LoginUseCase,
    private val sitesAndProfileLoader: SitesAndProfileLoader,
    private val devicePolicy: DevicePolicyApi,
    private val accountStatsReporter: AccountStatsReporter,
    private var authAnalytics: AuthAnalytics
) : AbstractLiveDataRepository<InviteFlowRequest, InviteFlowData>(KEY_REPO_INVITE_FLOW) {

    /**
     * Read from the config only on first use, which is the first error shown, because showError is
     * the only reader.
     */
    private val productName by lazy {
        authConfig.productName
    }

    /**
     * Every new entry starts in ValidateInvitation, so retry and the UI see validation as the
     * first step before any async work has begun.
     */
    override fun buildNewEntry(request: InviteFlowRequest): InviteFlowData {
        return InviteFlowData(request, ValidateInvitation)
    }

    /**
     * Calls super first so the base repository handles the new entry before this flow tracks its
     * start and begins validation.
     */
    override fun newEntrySaved(request: InviteFlowRequest) {
        super.newEntrySaved(request)
        authAnalytics.trackEvent(processInviteStart)
        // Starts the async validation chain; its outcome moves the status to ProcessInviteOAuth,
        // to a completed account-exists result, or to an error.
        startValidation(request.requestId, request.invitationUrl)
    }

    /**
     * For a request whose entry is already stored, no new validation starts; only the account
     * under the request id is restored if it is missing, and an analytics event is sent when a
     * restore happened.
     */
    override fun entryExists(request: InviteFlowRequest) {
        if (authInternal.restoreAccountIfNotAvailable(request.requestId)) {
            authAnalytics.trackEvent(processInviteAccountRestored)
        }
    }

    /**
     * Only an entry showing ShowProcessInviteError can be retried, and only when its retryStatus
     * is one of the three handled steps. Errors created without a retryStatus, such as invalid
     * OAuth tokens, make this a no-op.
     */
    override fun retry(data: InviteFlowData) {
        val status = data.status
        if (status !is ShowProcessInviteError) {
            return
        }
        when (val retryStatus = status.retryStatus) {
            is ValidateInvitation -> {
                // The status is reset before the step restarts so observers stop showing the error
                // while the work runs again.
                updateStatus(data.request.requestId, ValidateInvitation)
                startValidation(data.request.requestId, data.request.invitationUrl)
            }
            is ProcessInviteLoadSitesAndProfile -> {
                updateStatus(data.request.requestId, ProcessInviteLoadSitesAndProfile)
                startLoadSitesAndProfile(data.request.requestId)
            }
            is ProcessCompleteInviteFlow -> {
                // Completion needs the domain, token and sites response already stored in the
                // entry. loadSitesAndProfile stores the token and response before it can set this
                // retry status, and validation stores the domain earlier, so the non-null
                // assertions hold on this path.
                updateStatus(data.request.requestId, ProcessCompleteInviteFlow)
                completeInvitation(
                    data.request.requestId,
                    data.domain!!.authEnvironment,
                    data.authToken!!,
                    data.sitesAndProfileResponse!!
                )
            }
            else -> return
        }
    }

    /**
     * Moves the status past ProcessInviteOAuth once the OAuth screen has been launched for this
     * request.
     */
    fun processInviteOAuthStarted(requestId: String) {
        updateStatus(requestId, ProcessInviteOAuthStarted)
    }

    /**
     * Ends the invite-received task as a success, then stores the OAuth token together with the
     * new status in a single update. The token must be saved before startLoadSitesAndProfile runs,
     * because that method reads the token back from the entry rather than taking it as a
     * parameter.
     */
    open fun onOAuthInviteSuccess(requestId: String, token: AuthToken) {
        authAnalytics.taskSuccess(INVITE_RECEIVED_FLOW)
        update(requestId) { stateData ->
            stateData.copy(
                status = ProcessInviteLoadSitesAndProfile,
                authToken = token
            )
        }
        startLoadSitesAndProfile(requestId)
    }

    /**
     * Records the OAuth flow as the failing dependency and ends the flow through invitationFailed
     * with error code 204, so no retry is offered.
     */
    open fun onOAuthInviteFailed(requestId: String) {
        val inviteFlowFailedReason = InvitationProcessFailedReason.REASON_INVITE_OAUTH_FAILED
        authAnalytics.taskFail(
            INVITE_RECEIVED_FLOW,
            inviteFlowFailedReason.toString(),
            ErrorCategory.Dependency(Dependency.OAuthFlow)
        )
        invitationFailed(requestId, inviteFlowFailedReason)
    }

    /**
     * An OAuth cancel is reported as an aborted task rather than a failure and finishes the flow
     * as canceled.
     */
    open fun onOAuthInviteCanceled(requestId: String) {
        val inviteFlowFailedReason = InvitationProcessFailedReason.REASON_INVITE_OAUTH_CANCELED
        authAnalytics.taskAbort(INVITE_RECEIVED_FLOW, inviteFlowFailedReason.toString())
        invitationCanceled(requestId)
    }

    /**
     * Turns the user's acknowledgement of an error into the next step chosen by the ack status
     * stored with the error. Three ack statuses end the flow as failed with a matching reason
     * code. A missing site in the invited account still completes the login from the stored data.
     * A missing site in an already signed-in account ends with the account-exists result. Any
     * other ack status, or a status that is not an error, changes nothing.
     */
    fun onErrorAcknowledged(requestId: String) {
        // Uses the base repository's with, which hands the block this request's current entry
        // data.
        with(requestId) { stateData ->
            val status = stateData.status
            if (status !is ShowProcessInviteError) {
                return@with
            }

            when (status.ackStatus) {
                InviteFlowAckStatus.REASON_INVITATION_PROCESS_FAILED_WITH_BAD_INVITATION ->
                    invitationFailed(requestId, InvitationProcessFailedReason.REASON_BAD_INVITATION)
                InviteFlowAckStatus.REASON_INVITATION_PROCESS_FAILED_WITH_PERSISTENCE_FAILED ->
                    invitationFailed(requestId, InvitationProcessFailedReason.REASON_PERSISTENCE_FAILED)
                InviteFlowAckStatus.REASON_INVITATION_PROCESS_FAILED_WITH_BAD_SITES_AND_PROFILE_RESPONSE ->
                    invitationFailed(requestId, InvitationProcessFailedReason.REASON_BAD_SITES_AND_PROFILE_RESPONSE)
                // The user accepted that the preferred site is missing, so the login is saved
                // anyway. The token and response used here were stored by loadSitesAndProfile
                // before the error was shown.
                InviteFlowAckStatus.REASON_SITE_NOT_AVAILABLE_IN_INVITED_ACCOUNT ->
                    completeInvitation(
                        requestId,
                        stateData.domain!!.authEnvironment,
                        stateData.authToken!!,
                        stateData.sitesAndProfileResponse!!
                    )
                // The local id was put on the error by loadSitesAndProfile. Both assertions throw
                // if it is absent or the account can no longer be found.
                InviteFlowAckStatus.REASON_SITE_NOT_AVAILABLE_IN_EXISTING_INVITED_ACCOUNT -> {
                    inviteFailedWithAccountExists(
                        stateData.request.requestId,
                        authInternal.getAccount(status.signedInAccountLocalId!!)!!
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Starts the invite-received analytics task here, so a retry of validation starts it again.
     */
    private fun startValidation(requestId: String, invitationUrl: String) {
        authAnalytics.taskStart(INVITE_RECEIVED_FLOW)

        // A null account in the result means no signed-in account matched the invitation's email
        // and environment, so a new OAuth sign-in is needed. A non-null account means the invitee
        // is already signed in, and the flow ends with the account-exists result without any
        // OAuth.
        validateInvitationAndGetAccountIfFound(requestId, invitationUrl)
            .subscribe({ (matchedAccount, invitation) ->
                if (matchedAccount == null) {
                    startInviteOAuth(requestId, invitation)
                } else {
                    authAnalytics.trackEvent(
                        processInviteAccountExistsWithEmailAndSite
                    )
                    authAnalytics.taskSuccess(INVITE_RECEIVED_FLOW)
                    inviteFailedWithAccountExists(requestId, matchedAccount)
                }
            }, { error ->
                when (error) {
                    is AuthInviteException -> {
                        authAnalytics.trackEvent(processInviteInvalidInvitation)
                        ValidationError.Type.INVALID_INVITATION.let {
                            authAnalytics.taskFail(
                                INVITE_RECEIVED_FLOW, it.toString(), Contract(
                                    Dependency.InvalidUrl
                                )
                            )
                            showError(
                                requestId,
                                ValidationError(it, error, null, errorCategory = Contract(Dependency.InvalidUrl)),
                                InviteFlowAckStatus.REASON_INVITATION_PROCESS_FAILED_WITH_BAD_INVITATION,
                                retryStatus = ValidateInvitation
                            )
                        }
                    }
                    is UnexpectedInvitationDomainException -> {
                        authAnalytics.trackEvent(processInviteUnexpectedHostError)
                        ValidationError.Type.INVALID_INVITATION.let {
                            authAnalytics.taskFail(
                                INVITE_RECEIVED_FLOW, it.toString(), Contract(
                                    Dependency.InvalidUrl
                                )
                            )
                            showError(
                                requestId,
                                ValidationError(it, error, null, errorCategory = Contract(Dependency.InvalidUrl)),
                                InviteFlowAckStatus.REASON_INVITATION_PROCESS_FAILED_WITH_BAD_INVITATION,
                                retryStatus = ValidateInvitation
                            )
                        }
                    }
                    is InvitationExpiredException -> {
                        authAnalytics.trackEvent(processInviteExpiredInvitation)
                        ValidationError.Type.INVITATION_EXPIRED.let {
                            authAnalytics.taskFail(
                                INVITE_RECEIVED_FLOW, it.toString(), Contract(
                                    Dependency.ExpiredUrl
                                )
                            )
                            showError(
                                requestId,
                                ValidationError(it, error, null, errorCategory = Contract(Dependency.ExpiredUrl)),
                                InviteFlowAckStatus.REASON_INVITATION_PROCESS_FAILED_WITH_BAD_INVITATION,
                                retryStatus = ValidateInvitation
                            )
                        }
                    }
                    is InvitationEmailMismatchException -> {
                        authAnalytics.trackPlatformEvent(processInvitationEmailMismatch)
                        ValidationError.Type.INVITE_EMAIL_MISMATCH.let {
                            authAnalytics.taskFail(
                                INVITE_RECEIVED_FLOW, it.toString(), Contract(
                                    Dependency.InvalidUrl
                                )
                            )
                            showError(
                                requestId,
                                ValidationError(
                                    it,
                                    error,
                                    error.enforceLoginAccount,
                                    errorCategory = Contract(
                                        Dependency.InvalidUrl
                                    )
                                ),
                                InviteFlowAckStatus.REASON_INVITATION_PROCESS_FAILED_WITH_BAD_INVITATION,
                                retryStatus = ValidateInvitation
                            )
                        }
                    }
                    else -> {
                        authAnalytics.taskFail(INVITE_RECEIVED_FLOW, error = error)
                        logErrorIfNeeded(error)
                        showError(
                            requestId,
                            error,
                            InviteFlowAckStatus.REASON_INVITATION_PROCESS_FAILED_WITH_BAD_INVITATION,
                            retryStatus = ValidateInvitation
                        )
                    }
                }
            })
    }

    /**
     * Checks the stored OAuth token before any network call. A missing token, or one that fails
     * validateToken, shows INVALID_OAUTH_TOKENS with no retry status, so the only way out is
     * acknowledging it, which fails the flow with code 101.
     */
    private fun startLoadSitesAndProfile(requestId: String) {
        with(requestId) { stateData ->
            authAnalytics.taskStart(TOKEN_FLOW)
            val authToken = stateData.authToken
            if (authToken == null || authToken.validateToken().not()) {
                ValidationError.Type.INVALID_OAUTH_TOKENS.let {
                    authAnalytics.taskFail(TOKEN_FLOW, it.toString(), Contract(Dependency.OauthTokenRest))
                    showError(
                        requestId,
                        ValidationError(it, null, null, errorCategory = Contract(Dependency.OauthTokenRest)),
                        InviteFlowAckStatus.REASON_INVITATION_PROCESS_FAILED_WITH_BAD_SITES_AND_PROFILE_RESPONSE
                    )
                }
            } else {
                // The domain and continue URL were stored by addDomainAndInviteToState during
                // validation. The assertions throw if this runs for an entry that never passed
                // validation.
                loadSitesAndProfile(
                    requestId,
                    authToken,
                    stateData.domain!!,
                    stateData.continueUrl!!
                )
            }
        }
    }

    /**
     * Loads the sites and profile for the token, and errors out when the profile belongs to an
     * account that is already signed in. The preferred URL is the invitation's continue URL, and
     * reaching that site decides whether the flow can complete.
     */
    private fun loadSitesAndProfile(
        requestId: String,
        token: AuthToken,
        domain: DomainEntry,
        preferredUrlStr: String
    ) {
        sitesAndProfileLoader.getSitesAndProfileOrUpdateAndErrorOutIfSignedInAccountExists(
            requestId, domain.authEnvironment, token, false
        )
            .subscribe({ (response, updatedToken) ->
                update(requestId) { stateData ->
                    stateData.copy(
                        authToken = updatedToken,
                        sitesAndProfileResponse = response
                    )
                }

                // at least one product has to expose a site
                if (response.products.any { it.workspaces.isNotEmpty() }) {
                    // Workspaces from all products are flattened into one list. For example,
                    // product A with sites s1 and s2 and product B with s3 gives [s1, s2, s3] for
                    // the host comparison.
                    val sites = response.products.flatMap {
                        it.workspaces
                    }

                    // Completion is passed updatedToken, not the token given to this method, so
                    // the login is saved with the token returned by the loader.
                    if (isPreferredSiteAvailable(domain, sites, preferredUrlStr)) {
                        authAnalytics.taskSuccess(TOKEN_FLOW)
                        updateStatus(requestId, ProcessCompleteInviteFlow)
                        completeInvitation(requestId, domain.authEnvironment, updatedToken, response)
                    } else {
                        // The account works but cannot reach the invited site. The ack path can
                        // still complete the login, while retry reloads sites, which helps if
                        // access is granted meanwhile.
                        ValidationError.Type.PREFERRED_SITE_NOT_AVAILABLE_IN_INVITED_ACCOUNT.let {
                            authAnalytics.taskFail(
                                TOKEN_FLOW,
                                it.toString(),
                                Contract(Dependency.AccessibleProductsRest)
                            )
                            showError(
                                requestId,
                                ValidationError(
                                    it,
                                    null,
                                    null,
                                    errorCategory = Contract(Dependency.AccessibleProductsRest)
                                ),
                                InviteFlowAckStatus.REASON_SITE_NOT_AVAILABLE_IN_INVITED_ACCOUNT,
                                retryStatus = ProcessInviteLoadSitesAndProfile
                            )
                        }
                    }
                } else {
                    // Reached when no product lists any workspace. Acknowledging it fails the flow
                    // with code 101, and retry reloads the sites.
                    ValidationError.Type.NO_SITES.let {
                        authAnalytics.taskFail(
                            TOKEN_FLOW,
                            it.toString(),
                            Contract(Dependency.AccessibleProductsRest)
                        )
                        showError(
                            requestId,
                            ValidationError(it, null, null, errorCategory = Contract(Dependency.AccessibleProductsRest)),
                            InviteFlowAckStatus.REASON_INVITATION_PROCESS_FAILED_WITH_BAD_SITES_AND_PROFILE_RESPONSE,
                            retryStatus = ProcessInviteLoadSitesAndProfile
                        )
                    }
                }
            }, { error ->
                when (error) {
                    is AccountAlreadyExistsError -> {
                        // The error carries the account that is already signed in for this
                        // profile, and the assertion throws if it does not.
                        val signedInAccount = error.account!!
                        authAnalytics.taskSuccess(TOKEN_FLOW)
                        // The existing account's own workspaces are checked against the preferred
                        // URL. A match ends the flow with that account. No match shows an error
                        // whose ack status leads to the same account-exists ending, with the local
                        // id saved on the error for onErrorAcknowledged.
                        if (isPreferredSiteAvailable(domain, signedInAccount.allWorkspaces, preferredUrlStr)) {
                            inviteFailedWithAccountExists(requestId, signedInAccount)
                        } else {
                            showError(
                                requestId,
                                ValidationError(
                                    ValidationError.Type.PREFERRED_SITE_NOT_AVAILABLE_IN_EXISTING_INVITED_ACCOUNT,
                                    null,
                                    null,
                                    errorCategory = Contract(Dependency.AccessibleProductsRest)
                                ),
                                InviteFlowAckStatus.REASON_SITE_NOT_AVAILABLE_IN_EXISTING_INVITED_ACCOUNT,
                                signedInAccountLocalId = signedInAccount.localId,
                                retryStatus = ProcessInviteLoadSitesAndProfile
                            )
                        }
                    }
                    else -> {
                        // Any other loader error, including network failures, is shown with the
                        // sites-and-profile ack status and can be retried from the loading step.
                        authAnalytics.taskFail(TOKEN_FLOW, error = error)
                        showError(
                            requestId,
                            error,
                            InviteFlowAckStatus.REASON_INVITATION_PROCESS_FAILED_WITH_BAD_SITES_AND_PROFILE_RESPONSE,
                            retryStatus = ProcessInviteLoadSitesAndProfile
                        )
                    }
                }
            })
    }

    /**
     * Saves the login through authInternal and ends the flow. The request id is used as the new
     * account's local id in completeFlow.
     */
    private fun completeInvitation(
        requestId: String,
        authEnvironment: AuthEnvironment,
        authToken: AuthToken,
        sitesAndProfileResponse: SitesAndProfileResponse
    ) {
        // The token goes in as a map, and its account type and the auth environment are passed
        // alongside the sites, profile and remote id.
        authInternal.completeLogin(
            requestId,
            authToken.toMap(),
            sitesAndProfileResponse.products,
            sitesAndProfileResponse.profile,
            sitesAndProfileResponse.remoteId,
            authToken.getAuthAccountType(),
            authEnvironment
        )
            .toSingle()
            .doOnError { onAccountCreationPersistenceFailed() }
            .doOnSuccess { isSaved ->
                if (isSaved.not()) {
                    onAccountCreationPersistenceFailed()
                }
            }
            .observeOn(mainScheduler)
            .subscribe({ isSaved ->
                if (isSaved) {
                    accountStatsReporter.report()
                    authAnalytics.trackEvent(processSignupSuccessful)
                    // The completion event carries an account id built from the remote id and
                    // profile email, plus the current workspace derived from the products.
                    authAnalytics.trackEvent(
                        getProcessInviteCompleteEventForAccountId(requestId),
                        AtlassianAccountId(sitesAndProfileResponse.remoteId, sitesAndProfileResponse.profile.email),
                        CurrentWorkspace.from(sitesAndProfileResponse.products)
                    )
                    completeFlow(requestId, RESULT_OK, requestId, sitesAndProfileResponse.remoteId)
                } else {
                    showError(
                        requestId,
                        ValidationError(
                            ValidationError.Type.PERSISTENCE_FAILED,
                            null,
                            null,
                            errorCategory = ErrorCategory.Dependency(Dependency.DataKit)
                        ),
                        InviteFlowAckStatus.REASON_INVITATION_PROCESS_FAILED_WITH_PERSISTENCE_FAILED,
                        retryStatus = ProcessCompleteInviteFlow
                    )
                }
            }, { error ->
                showError(
                    requestId,
                    error,
                    InviteFlowAckStatus.REASON_INVITATION_PROCESS_FAILED_WITH_PERSISTENCE_FAILED,
                    retryStatus = ProcessCompleteInviteFlow
                )
            })
    }

    /**
     * Threads the validation steps across schedulers. URL parsing and domain lookup run on the io
     * scheduler because of subscribeOn. The domain and continue URL are then written to the entry
     * on the main scheduler, the token-info and account matching run back on io, and the result is
     * delivered on main. The state write must come before the flatMap, because later steps read
     * the domain and continue URL from the entry.
     */
    private fun validateInvitationAndGetAccountIfFound(
        requestId: String,
        invitationUrl: String
    ): Single<Pair<AuthAccount?, AuthInvitation>> {
        return validateInviteUrlAndGetDomain(invitationUrl)
            .observeOn(mainScheduler)
            .doOnSuccess { (invitation, domain) ->
                addDomainAndInviteToState(requestId, domain, invitation)
            }
            .observeOn(ioScheduler)
            .flatMap { (invitation, domain) ->
                performTokenInfoAndGetMatchedAccount(invitation, domain)
            }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
    }

    /**
     * Stores the continue URL as a string. completeFlow later copies it into the completed status,
     * so it stays null for flows that fail before this point.
     */
    private fun addDomainAndInviteToState(requestId: String, domain: DomainEntry, invitation: AuthInvitation) {
        update(requestId) { stateData ->
            stateData.copy(
                domain = domain,
                continueUrl = invitation.continueURL.toString()
            )
        }
    }

    /**
     * Tags later analytics with the OAuth account type. The status then carries the domain's auth
     * environment and the invitation URL, which together start the OAuth sign-in. stateData.domain
     * was stored during validation.
     */
    private fun startInviteOAuth(requestId: String, invitation: AuthInvitation) {
        updateAnalytics(eventPropertiesForAnalytics(AuthAccountType.OAUTH))

        val inviteOppUri = Uri.parse(invitation.url.toString())
        update(requestId) { stateData ->
            stateData.copy(
                status = ProcessInviteOAuth(stateData.domain!!.authEnvironment, inviteOppUri)
            )
        }
    }

    /**
     * IOExceptions are not logged here, so network failures reach only the task-fail analytics.
     */
    private fun logErrorIfNeeded(error: Throwable) {
        if (error !is IOException) {
            authAnalytics.logError(TAG, error)
        }
    }

    /**
     * Confirms the invitation's signature and takes the invitee's email from the token-info
     * response, then searches for a matching signed-in account in the same auth environment. The
     * first search is by email and the continue URL's site. If that finds nothing, accounts are
     * searched by email alone, the first one in the environment has its sites refreshed, and it
     * matches only if any refreshed workspace shares the continue URL's host.
     */
    private fun performTokenInfoAndGetMatchedAccount(invitation: AuthInvitation, domain: DomainEntry):
        Single<Pair<AuthAccount?, AuthInvitation>> {
        return getTokenInfo(invitation.signature, domain)
            .flatMap { tokenInfo ->
                val invitationWithEmail = invitation.copy(email = tokenInfo.email)
                val signedInAccounts = authInternal.getFilteredSignedInAuthAccounts(
                    email = invitationWithEmail.email,
                    siteUrl = invitationWithEmail.continueURL.toString(),
                    cloudId = null
                )
                val account1 =
                    signedInAccounts.firstOrNull { it.authEnvironment == domain.authEnvironment }
                if (account1 != null) {
                    updateAnalytics(eventPropertiesForAnalytics(account1.accountType))
                    // Matching both email and site means the invitee is already signed in to the
                    // invited site, so no site refresh is needed.
                    Single.just(account1 to invitationWithEmail)
                } else {
                    val signedInAccounts = authInternal.getFilteredSignedInAuthAccounts(
                        email = invitationWithEmail.email,
                        siteUrl = null,
                        cloudId = null
                    )
                    val account2 =
                        signedInAccounts.firstOrNull { it.authEnvironment == domain.authEnvironment }
                    if (account2 != null) {
                        // The refresh covers an account that holds the email but did not yet list
                        // the invited site. For example, if its refreshed workspaces now include
                        // the continue URL's host, it counts as a match; otherwise the result is
                        // null and OAuth follows.
                        authInternal.refreshSitesForLoggedInAccount(account2.localId)
                            .map { refreshedAccount ->
                                val siteFound = refreshedAccount.allWorkspaces.any { site ->
                                    site.isSiteUrlHostSameAs(invitationWithEmail.continueURL)
                                }
                                if (siteFound) {
                                    updateAnalytics(eventPropertiesForAnalytics(refreshedAccount.accountType))
                                    refreshedAccount to invitationWithEmail
                                } else {
                                    null to invitationWithEmail
                                }
                            }
                    } else {
                        Single.just<Pair<AuthAccount?, AuthInvitation>>(null to invitationWithEmail)
                    }
                }
            }
    }

    /**
     * Parsing inside fromCallable turns a malformed URL into an error of the returned Single
     * instead of an exception at call time.
     */
    private fun validateInviteUrlAndGetDomain(invitationUrl: String): Single<Pair<AuthInvitation, DomainEntry>> {
        return Single.fromCallable {
            val invite = AuthInvitation(URL(invitationUrl))
            // the host without the fixed sub domain prefix identifies the domain entry
            val domain = authConfig.findDomainEntry(invite.url.host.substring(2))
                ?: throw UnexpectedInvitationDomainException()

            if (invite.url.host.startsWith(FIXED_SUB_DOMAIN).not()) throw UnexpectedInvitationDomainException()
            return@fromCallable invite to domain
        }
    }

    /**
     * Calls token info against the domain's host with the fixed subdomain, passing the invitation
     * signature as the token, and tracks its own analytics task.
     */
    private fun getTokenInfo(token: String, domain: DomainEntry): Single<TokenInfoResponse> {
        authAnalytics.taskStart(TOKEN_INFO_REST_API)
        return loginUseCase.getTokenInfo(
            domain.hostnameWithFixedSubDomain,
            token,
            UseCaseContext(MOBILE_INVITE_RECEIVE_SCREEN)
        )
            .map { response ->
                requireNotNull(response) { "Empty token info response" }
                // exp is treated as seconds and compared in milliseconds. For example, exp 1,000
                // becomes 1,000,000 ms, so a current time of 1,000,001 ms gives a negative
                // difference and the invitation counts as expired.
                if ((response.exp * 1000L - System.currentTimeMillis()) < 0L) throw InvitationExpiredException()
                // When device policy enforces a login account, the invitation's email must equal
                // it, ignoring case, or the flow stops with a mismatch carrying the enforced
                // email.
                val enforceEmail = devicePolicy.enforceLoginAccount
                if (enforceEmail != null && enforceEmail.equals(response.email, ignoreCase = true).not()) {
                    throw InvitationEmailMismatchException(enforceEmail)
                }

                response
            }
            .doOnSuccess { authAnalytics.taskSuccess(TOKEN_INFO_REST_API) }
            .doOnError { error -> authAnalytics.taskFail(TOKEN_INFO_REST_API, error = error) }
            .onErrorResumeNext { error ->
                when (error) {
                    is ValidationError -> when (error.errorType) {
                        // A BAD_REQUEST validation error becomes AuthInviteException, which
                        // startValidation reports as an invalid invitation. Other errors pass
                        // through unchanged.
                        ValidationError.Type.BAD_REQUEST -> Single.error(AuthInviteException("Bad TokenInfo Request"))
                        else -> Single.error(error)
                    }
                    else -> Single.error(error)
                }
            }
    }

    /**
     * Given the user signedInActiveAuthAccount sites & the user preferred url, check if let the user access it
     */
    private fun isPreferredSiteAvailable(
        domain: DomainEntry,
        sites: List<AuthWorkspace>,
        preferredUrlStr: String
    ): Boolean {
        // The string is parsed here, so an unparsable preferred URL throws inside the caller's
        // callback.
        val preferredUrl = URL(preferredUrlStr)
        // Passes when the preferred URL is the OAuth authorize host or when any site's URL host
        // matches it. An empty site list can only pass through the first check.
        return shouldIgnorePreferredSiteCheck(domain = domain, preferredUrl = preferredUrl) ||
            sites.any { site -> site.isSiteUrlHostSameAs(preferredUrl) }
    }

    /**
     * The preferred site check is skipped when the preferred url points at the host
     * of the domain's OAuth authorize end point.
     * */
    private fun shouldIgnorePreferredSiteCheck(domain: DomainEntry, preferredUrl: URL) =
        preferredUrl.host.equals(URL(domain.oAuthAuthorizeEndPoint).host, ignoreCase = true)

    /**
     * Used by completeInvitation's error and false-result hooks, so the storage-failure event also
     * fires for attempts later shown as errors.
     */
    private fun onAccountCreationPersistenceFailed() {
        authAnalytics.trackEvent(processInviteStorageFailure)
    }

    /**
     * Every error screen goes through here. The status holds the product name, the error as a
     * ValidationError, the ack status read by onErrorAcknowledged, an optional account local id,
     * and the step retry should run.
     */
    private fun showError(
        requestId: String,
        error: Throwable,
        ackStatus: InviteFlowAckStatus,
        signedInAccountLocalId: String? = null,
        retryStatus: InviteFlowStatus? = null
    ) {
        // A non-ValidationError is wrapped as UNKNOWN_ERROR with the Internal category, keeping
        // the original as the cause and its message as the third argument.
        val validationError = error as? ValidationError
            ?: ValidationError(
                ValidationError.Type.UNKNOWN_ERROR,
                error,
                error.message,
                errorCategory = ErrorCategory.Internal
            )
        updateStatus(
            requestId,
            ShowProcessInviteError(
                productName,
                validationError,
                ackStatus,
                signedInAccountLocalId,
                retryStatus
            )
        )
    }

    /**
     * Ends the flow in favor of an already signed-in account. The error given to loginFailed for
     * this request id carries the existing account as metadata. Result code 1002 is used when
     * recording that failure succeeded and 1003 when it threw, and the status carries the existing
     * account's ids, not the request id.
     */
    private fun inviteFailedWithAccountExists(localId: String, account: AuthAccount) {
        val error = AuthError(ERR_ACCOUNT_ALREADY_EXISTS)
        error.metaData = account

        val signOutSucceeded = runCatching { failLoginForAccount(localId, error) }.isSuccess

        completeFlow(
            requestId = localId,
            resultCode = if (signOutSucceeded) 1002
            else 1003,
            accountLocalId = account.localId,
            accountRemoteId = account.remoteId!!
        )
    }

    /**
     * Sends the failure event with the reason's numeric code. The flow then always completes with
     * code 1003 and no remote id, whether or not recording the login failure succeeded.
     */
    private fun invitationFailed(requestId: String, reason: InvitationProcessFailedReason) {
        authAnalytics.trackEvent(processInvitationFailed, mapOf("error_code" to reason.errorCode))

        // A failure here is already logged inside failLoginForAccount and is dropped so the flow
        // can still complete.
        kotlin.runCatching {
            failLoginForAccount(requestId, AuthError(ERR_INVITATION_PROCESS_FAILED))
        }

        completeFlow(requestId, 1003, requestId, null)
    }

    /**
     * Completes with RESULT_CANCELED only when the cancel error was recorded for the request id.
     * If recording threw, it falls back to code 1003.
     */
    private fun invitationCanceled(requestId: String) {
        authAnalytics.trackEvent(loginInviteCancel)

        val signOutSucceeded =
            runCatching {
                failLoginForAccount(requestId, AuthError(ERR_INVITATION_PROCESS_CANCELED))
            }
                .isSuccess

        completeFlow(
            requestId = requestId,
            resultCode = if (signOutSucceeded) RESULT_CANCELED else 1003,
            accountLocalId = requestId,
            accountRemoteId = null
        )
    }

    /**
     * Replaces only the status and leaves the token, domain, URL and response in the entry as they
     * are.
     */
    private fun updateStatus(requestId: String, status: InviteFlowStatus) {
        update(requestId) { stateData ->
            stateData.copy(status = status)
        }
    }

    /**
     * Terminal status for every ending. It copies the stored continue URL, which is null if the
     * flow ended before validation stored it, for example on an unparsable link.
     */
    private fun completeFlow(requestId: String, resultCode: Int, accountLocalId: String, accountRemoteId: String?) {
        update(requestId) { stateData ->
            stateData.copy(
                status = ProcessInviteFlowCompleted(
                    resultCode,
                    accountLocalId,
                    accountRemoteId,
                    stateData.continueUrl
                )
            )
        }
    }

    /**
     * authAnalytics is replaced, not changed in place, so only events tracked after this call
     * carry the new attributes, such as the account type.
     */
    private fun updateAnalytics(eventProperties: Map<String, Any>) {
        authAnalytics = authAnalytics.addingAttributes(eventProperties)
    }

    /**
     * Records the login failure for the local id. A failure is logged and then rethrown, so
     * callers wrapping this in runCatching see isSuccess false and choose their fallback result
     * code.
     */
    private fun failLoginForAccount(localId: String, error: AuthError) {
        authInternal.runCatching {
            loginFailed(localId, error)
        }.onFailure {
            Sawyer.safe.wtf(TAG, it, "Failed to save account error for ID: $localId")
        }.getOrThrow()
    }

    companion object {
        const val TAG = "InviteFlowRepository"
        /**
         * Required host prefix of invitation links. Its two-character length matches the
         * characters dropped before the domain lookup.
         */
        const val FIXED_SUB_DOMAIN = "id"
        const val KEY_REPO_INVITE_FLOW = "KEY_REPO_INVITE_FLOW"

        /**
         * The errorCode of each reason is sent as error_code in the invitation-failed event, for
         * example 100 for a bad invitation and 204 for a failed OAuth.
         */
        enum class InvitationProcessFailedReason(val errorCode: Int) {
            REASON_BAD_INVITATION(100),
            REASON_BAD_SITES_AND_PROFILE_RESPONSE(101),
            REASON_PERSISTENCE_FAILED(103),
            REASON_INVITE_OAUTH_FAILED(204),
            REASON_INVITE_OAUTH_CANCELED(207),
            REASON_SIGN_UP_FEATURE_FLAG_DISABLED(209)
        }
    }
}
