/*
 * Runs an account sign-up, or the end of a login, as a state machine. Each request has one
 * SignUpFlowData entry, keyed by request id, and the entry's status says what comes next. A new
 * entry either starts OAuth, when the request has no token, or goes straight to loading sites and
 * profile. The UI then reports back through the open callbacks: OAuth result, site joined or
 * created, error acknowledged, cancellation. Loading sites and profile picks the branch. A matched
 * partial account goes to joining or creating a site. A response with workspaces saves a complete
 * account and finishes. A response without workspaces saves a partial account and goes to joinable
 * sites. Each ending sets SignUpFlowCompleted with a result code, and analytics tasks are opened
 * and closed along the way through the shared authAnalytics.
 */
package com.atlassian.mobilekit.module.authentication.repository.signup

import com.atlassian.mobilekit.idcore.repository.AbstractLiveDataRepository
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.Dependency
import com.atlassian.mobilekit.module.authentication.ErrorCategory
import com.atlassian.mobilekit.module.authentication.JoinableSiteParcelable
import com.atlassian.mobilekit.module.authentication.SitesAndProfileResponse
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.createsite.IsSitePendingCreate
import com.atlassian.mobilekit.module.authentication.createsite.nositewarning.NoSiteWarningAnalytics
import com.atlassian.mobilekit.module.authentication.createsite.nositewarning.NoSiteWarningExperiment
import com.atlassian.mobilekit.module.authentication.di.Main
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.event.AccountStatsReporter
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.CurrentWorkspace
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthTaskId
import com.atlassian.mobilekit.module.authentication.processverifyemail.MatchedAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.redux.model.AuthProductV2
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId
import com.atlassian.mobilekit.module.authentication.repository.SitesAndProfileLoader
import com.atlassian.mobilekit.module.authentication.signup.CommonSignupTerminateReason
import com.atlassian.mobilekit.module.authentication.signup.SingupTerminateReason
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.utils.eventPropertiesForAnalytics
import com.atlassian.mobilekit.module.authentication.utils.retryWithDelay
import com.atlassian.mobilekit.module.authentication.utils.Timeouts
import com.atlassian.mobilekit.module.core.analytics.model.AtlassianAccountId

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import rx.Scheduler
import rx.Single

/**
 * Holds the SignUpFlowData entries under KEY_REPO_SIGN_UP_FLOW, and subclasses can override the
 * open callbacks and ending methods. authAnalytics is a var because updateAnalytics replaces it
 * with a copy that carries extra attributes. Events tracked through this field afterwards carry
 * every attribute added so far.
 */
open class SignUpFlowRepository(
    protected var authAnalytics: AuthAnalytics,
    val authInternal: AuthInternalApi,
    protected val authConfig: AuthConfig,
    private val sitesAndProfileLoader: SitesAndProfileLoader,
    @Main protected val mainScheduler: Scheduler,
    protected val accountStatsReporter: AccountStatsReporter,
    private val timeouts: Timeouts,
    private val isSitePendingCreate: IsSitePendingCreate,
    private val externalScope: CoroutineScope,
    @Main private val mainDispatcher: CoroutineDispatcher,
    private val noSiteWarningExperiment: NoSiteWarningExperiment,
    private val noSiteWarningAnalytics: NoSiteWarningAnalytics
) : AbstractLiveDataRepository<SignUpFlowRequest, SignUpFlowData>(KEY_REPO_SIGN_UP_FLOW) {

    /**
     * Read once, on first use, and passed into each ShowSignUpError that showError builds.
     */
    protected val productName: String by lazy { authConfig.productName }

    /**
     * Builds the first entry for a request. request.domain must be non-null, or the !! throws
     * before any status is chosen.
     */
    override fun buildNewEntry(request: SignUpFlowRequest): SignUpFlowData {

        with(request) {
            val authEnvironment = domain!!.authEnvironment

            // A request that already holds a token skips OAuth. Only the OAuth path opens the
            // SIGNUP_FLOW analytics task, which onSignupSuccess later closes.
            val status = if (authToken != null) {
                SignUpLoadSitesAndProfile
            } else {
                authAnalytics.taskStart(GASAuthEvents.AuthTaskId.SIGNUP_FLOW)
                StartSignUpOAuth(authEnvironment)
            }

            // here we have Account Type.
            updateAnalytics(eventPropertiesForAnalytics(accountType))

            // The request's token is copied into the entry, where loadSitesAndProfile looks first.
            return SignUpFlowData(
                request = request,
                status = status,
                authToken = request.authToken
            )
        }
    }

    /**
     * Loading starts here rather than in buildNewEntry because loadSitesAndProfile reads the
     * stored entry by requestId.
     */
    override fun newEntrySaved(request: SignUpFlowRequest) {
        with(request) {
            authAnalytics.trackEvent(GASAuthEvents.processSignupStarted)

            // By default we need to check if partial account or oAuth
            // response and if Token is not null go directly to SitesAndProfile
            request.authToken?.let {
                // allowChangeOfAccountType is true here and is passed unchanged to the sites and
                // profile loader.
                loadSitesAndProfile(requestId, true)
            }
        }
    }

    /**
     * For a request whose entry already exists, the account may be restored first, and then a
     * finished flow is restarted.
     */
    override fun entryExists(request: SignUpFlowRequest) {
        with(request) {
            // The restore event is tracked only when restoreAccountIfNotAvailable returns true.
            if (authInternal.restoreAccountIfNotAvailable(requestId)) {
                authAnalytics.trackEvent(GASAuthEvents.processSignupAccountRestored)
            }

            reInitIfRequired(request, requestId)
        }
    }

    /**
     * Only a ShowSignUpError whose retryStatus is SignUpLoadSitesAndProfile can be retried. Any
     * other status or retryStatus, including the null one set for an invalid token, leaves the
     * entry as it is.
     */
    override fun retry(data: SignUpFlowData) {
        with(data) {
            val status = data.status as? ShowSignUpError ?: return

            when (status.retryStatus) {
                is SignUpLoadSitesAndProfile -> {
                    // The status leaves ShowSignUpError before loading starts, so a second retry
                    // on the same entry does nothing until loading fails again.
                    updateStatus(request.requestId, SignUpLoadSitesAndProfile)
                    loadSitesAndProfile(request.requestId, true)
                }
            }
        }
    }

    /**
     * When a completed flow is re-initialised we start sign up again from scratch:
     * with an auth token we load sites and profile, otherwise we go to oauth for sign up.
     */
    private fun reInitIfRequired(newRequest: SignUpFlowRequest, requestId: String) {
        // The stored entry is handed to the lambda. An entry in any status other than
        // SignUpFlowCompleted is left running untouched.
        with(requestId) { storedData ->
            if (storedData.status !is SignUpFlowCompleted) {
                return@with
            }

            // The new request picks the restart point the same way buildNewEntry does. Its domain
            // must be non-null when it carries no token.
            val newStartingStatus = if (newRequest.authToken == null) {
                StartSignUpOAuth(newRequest.domain!!.authEnvironment)
            } else {
                SignUpLoadSitesAndProfile
            }

            // Only the request and the status are replaced; copy keeps the stored sites response,
            // token, joinable sites and partialAccountId.
            update(requestId) {
                it.copy(
                    request = newRequest,
                    status = newStartingStatus
                )
            }
            newRequest.authToken?.let {
                loadSitesAndProfile(requestId, true)
            }
        }
    }

    /**
     * Ends the flow after a ShowSignUpError, with the stored errorAckStatus choosing the ending.
     * Example: a failed partial account save stores AddPartialAccountErrorAckStatus, so this fails
     * with error code 104 and result code 1002. An entry that is not showing an error is ignored.
     */
    open fun onErrorAcknowledged(requestId: String) {
        with(requestId) { data ->
            val status = data.status as? ShowSignUpError ?: return@with

            when (status.errorAckStatus) {
                is SignUpCompletionErrorAckStatus ->
                    signupFailed(
                        requestId,
                        CommonSignupFailureReason.REASON_ACCOUNT_PERSISTENCE_FAILED
                    )
                is AddPartialAccountErrorAckStatus ->
                    signupFailed(
                        requestId,
                        CommonSignupFailureReason.REASON_PARTIAL_ACCOUNT_PERSISTENCE_FAILED
                    )
                is SignUpLoadSitesAndProfile ->
                    signupFailed(
                        requestId,
                        CommonSignupFailureReason.REASON_BAD_SITES_AND_PROFILE_RESPONSE
                    )
                else -> {
                    // Any other ack status ends the flow as a plain cancellation with result code
                    // 1003.
                    signupCancelled(requestId)
                }
            }
        }
    }

    /**
     * Moves the entry off StartSignUpOAuth once OAuth is under way.
     */
    open fun signUpStarted(requestId: String) {
        updateStatus(requestId, SignUpOAuthStarted)
    }

    /**
     * Closes the SIGNUP_FLOW task that buildNewEntry opened on the OAuth path, then continues with
     * account type changes allowed.
     */
    open fun onSignupSuccess(requestId: String, authToken: AuthToken) {
        authAnalytics.taskSuccess(GASAuthEvents.AuthTaskId.SIGNUP_FLOW)
        onOAuthSignupResult(requestId, authToken, true)
    }

    /**
     * The token is stored before loading because loadSitesAndProfile reads data.authToken first.
     * It falls back to request.authToken only when that is missing, and request.authToken is null
     * on the OAuth path.
     */
    protected fun onOAuthSignupResult(
        requestId: String,
        authToken: AuthToken,
        allowChangeOfAccountType: Boolean
    ) {

        update(requestId) {
            it.copy(
                status = SignUpLoadSitesAndProfile,
                authToken = authToken
            )
        }

        loadSitesAndProfile(
            requestId,
            allowChangeOfAccountType
        )
    }

    /**
     * After a site is joined, sites and profile are loaded again so the account can take the
     * workspace branch and complete.
     */
    open fun onSiteJoined(requestId: String) {
        authAnalytics.taskSuccess(GASAuthEvents.AuthTaskId.JOINABLE_SITES_FLOW)
        updateStatus(requestId, SignUpLoadSitesAndProfile)
        loadSitesAndProfile(
            requestId,
            true
        )
    }

    /**
     * When site created we need get sites and profile again with workspace information.
     */
    open fun onSiteCreated(requestId: String) {
        authAnalytics.taskSuccess(GASAuthEvents.AuthTaskId.CREATE_SITE_FLOW)
        updateStatus(requestId, SignUpLoadSitesAndProfile)
        // With requireWorkspaces set, a response without workspaces becomes a NO_SITES error and
        // is retried after the eventual consistency delay. It does not fall into the partial
        // account branch.
        loadSitesAndProfile(
            requestId = requestId,
            allowChangeOfAccountType = true,
            requireWorkspaces = true
        )
    }

    /**
     * If the entry holds joinable sites, stored earlier by startSiteCreation, the user goes back
     * to joining one. Otherwise the flow ends with result code 1005.
     */
    open fun onSiteCreationCanceled(requestId: String) {
        with(requestId) { data ->
            if (!data.joinableSites.isNullOrEmpty()) {
                authAnalytics.taskAbort(
                    GASAuthEvents.AuthTaskId.SIGNUP_FLOW,
                    CommonSignupTerminateReason.TERMINATE_REASON_CREATE_SITE_FLOW_CANCELED_HAS_JOINABLE_SITES.toString()
                )

                startJoinableSites(requestId)
            } else {
                authAnalytics.taskAbort(
                    GASAuthEvents.AuthTaskId.SIGNUP_FLOW,
                    CommonSignupTerminateReason.TERMINATE_REASON_SIGNUP_CANCELED_POST_PARTIAL_ACCOUNT_CREATION.toString()
                )

                signupCanceledPostPartialAccountCreation(requestId)
            }
        }
    }

    /**
     * The stored token is kept when authToken is null, but partialAccountId is overwritten on
     * every call, so a call without it clears any earlier id. For example, the workspace and
     * no-workspace branches of loadSitesAndProfile pass none. startJoinableSites then falls back
     * to the requestId.
     */
    protected fun updateStateToIncludeSitesAndProfile(
        requestId: String,
        sitesAndProfileResponse: SitesAndProfileResponse,
        authToken: AuthToken? = null,
        partialAccountId: String? = null
    ) =
        update(requestId) {
            it.copy(
                authToken = authToken ?: it.authToken,
                sitesAndProfileResponse = sitesAndProfileResponse,
                partialAccountId = partialAccountId
            )
        }

    /**
     * Needs sitesAndProfileResponse and request.domain in the entry, or the !! throws; the loading
     * paths store the response first. The local account id is the matched partial account's id
     * when there is one, otherwise the requestId.
     */
    protected fun startJoinableSites(requestId: String) = with(requestId) { data ->
        val localAccountId = data.partialAccountId ?: requestId

        updateStatus(
            requestId,
            StartJoinableSites(
                localAccountId,
                data.sitesAndProfileResponse!!.profile,
                data.request.domain!!
            )
        )
    }

    /**
     * Moves the entry off StartJoinableSites once that flow is running.
     */
    open fun joinableSitesStarted(requestId: String) =
        updateStatus(requestId, SignUpJoinableSitesStarted)

    /**
     * Builds StartSiteCreation inside update, so the warning decision and analytics use the entry
     * as stored at that moment. joinableSites replaces the stored list and defaults to empty, and
     * onSiteCreationCanceled later checks it.
     */
    protected fun startSiteCreation(
        requestId: String,
        joinableSites: ArrayList<JoinableSiteParcelable> = arrayListOf(),
        userInitiated: Boolean
    ) = update(requestId) { data ->
        val localAccountId = data.partialAccountId ?: requestId
        val accountId = data.sitesAndProfileResponse?.remoteId
        val email = data.sitesAndProfileResponse?.profile?.email
        // Example: startJoinOrCreateSiteFlow passes userInitiated false, so with request.fromLogin
        // true this is true. loginAttemptedWithoutSites is then sent if the remoteId is known, and
        // the warning shows if the experiment allows it. A user-initiated call gives false, and
        // neither happens.
        val fromLoginWithoutUserInitiation = !userInitiated && data.request.fromLogin

        if (fromLoginWithoutUserInitiation && accountId != null) {
            noSiteWarningAnalytics.loginAttemptedWithoutSites(accountId, email)
        }
        data.copy(
            status = StartSiteCreation(
                accountLocalId = localAccountId,
                showWarning = fromLoginWithoutUserInitiation && noSiteWarningExperiment.shouldShowWarning,
                selectedDomain = data.request.domain!!
            ),
            joinableSites = joinableSites
        )
    }

    /**
     * Moves the entry off StartSiteCreation once site creation is running.
     */
    open fun siteCreationStarted(requestId: String) =
        updateStatus(requestId, SignUpSiteCreationStarted)

    /**
     * The main branching step: it checks the token, fetches sites, profile and matched account,
     * then routes to the partial account flow, completion, or saving a partial account. Each call
     * opens a TOKEN_FLOW task, which the success or error callback closes. request.domain must be
     * non-null.
     */
    private fun loadSitesAndProfile(
        requestId: String,
        allowChangeOfAccountType: Boolean,
        requireWorkspaces: Boolean = false
    ) = with(requestId) { data ->
        val authEnvironment = data.request.domain!!.authEnvironment
        val domainEntry = data.request.domain
        // A token stored by onOAuthSignupResult takes priority over the one the request came with.
        val authToken = data.authToken ?: data.request.authToken
        val fromLogin = data.request.fromLogin
        authAnalytics.taskStart(AuthTaskId.TOKEN_FLOW)
        // A missing token, or one that fails validateToken, is not retried and goes straight to
        // the else branch.
        if (authToken != null && authToken.validateToken()) {
            sitesAndProfileLoader.getSitesAndProfileAndMatchedAccount(
                requestId,
                authEnvironment,
                authToken,
                allowChangeOfAccountType,
                fromLogin
            )
                .flatMap { triple ->
                    // After site creation the new workspace has to be visible before continuing
                    if (requireWorkspaces && !hasWorkspaces(triple.second)) {
                        // Raised as a NO_SITES ValidationError so that the retryWithDelay
                        // predicate below retries it. Other errors from the loader skip the retry
                        // and reach the error callback.
                        Single.error<Triple<MatchedAccount, SitesAndProfileResponse, AuthToken>>(
                            ValidationError(
                                errorType = ValidationError.Type.NO_SITES,
                                error = null,
                                nullableHtml = null,
                                errorCategory = ErrorCategory.Dependency(Dependency.AccessibleProductsRest)
                            )
                        )
                    } else {
                        Single.just(triple)
                    }
                }
                .retryWithDelay(
                    maxAttempts = 5,
                    delay = timeouts.eventualConsistencyRefreshDelay,
                    shouldRetry = { error ->
                        error is ValidationError && error.errorType == ValidationError.Type.NO_SITES
                    }
                ).subscribe(
                    { (matchedAccount, sitesAndProfile, token) ->
                        authAnalytics.taskSuccess(AuthTaskId.TOKEN_FLOW)
                        // A matched partial account brings its own token and local id, so
                        // startJoinOrCreateSiteFlow stores the response with them instead of here.
                        if (matchedAccount is MatchedAccount.Partial) {
                            startJoinOrCreateSiteFlow(matchedAccount, requestId, sitesAndProfile)
                        } else if (hasWorkspaces(sitesAndProfile)) {
                            // With at least one workspace the account is complete, and the
                            // requestId serves as the local account id when it is saved.
                            updateStateToIncludeSitesAndProfile(requestId, sitesAndProfile, token)
                            completeAccountCreation(
                                requestId,
                                authEnvironment,
                                token,
                                sitesAndProfile,
                                fromLogin
                            )
                        } else {
                            // With no workspace, a partial account is saved first, and the user
                            // then joins or creates a site.
                            updateStateToIncludeSitesAndProfile(requestId, sitesAndProfile, token)
                            addPartialAccount(
                                requestId,
                                token,
                                sitesAndProfile.profile,
                                sitesAndProfile.remoteId,
                                domainEntry!!
                            )
                        }
                    },
                    { error: Throwable ->
                        val causeValidationError = ValidationError(
                            errorType = (error as? ValidationError)?.errorType
                                ?: ValidationError.Type.UNKNOWN_ERROR,
                            error = error,
                            nullableHtml = null,
                            errorCategory = ErrorCategory.Internal
                        )

                        // Each failure is first turned into a ValidationError, keeping the
                        // original type when it already was one. Any other throwable becomes
                        // UNKNOWN_ERROR, which showError logs. Both the ack and retry statuses are
                        // SignUpLoadSitesAndProfile, so the user can retry, or acknowledge and
                        // fail with error code 101.
                        authAnalytics.taskFail(
                            AuthTaskId.TOKEN_FLOW,
                            error = causeValidationError
                        )
                        showError(
                            requestId,
                            causeValidationError,
                            "Error while loading sites",
                            SignUpLoadSitesAndProfile,
                            SignUpLoadSitesAndProfile
                        )
                    }
                )
        } else {
            // Example: a token that fails validateToken lands here with INVALID_OAUTH_TOKENS. No
            // retryStatus is passed, so retry ignores this error, and acknowledging it fails the
            // flow with error code 101 and result code 1002.
            val errorType = ValidationError.Type.INVALID_OAUTH_TOKENS
            val error = ValidationError(
                errorType = errorType,
                error = null,
                nullableHtml = "Could not validate Auth Token",
                errorCategory = ErrorCategory.Contract(Dependency.InvalidToken)
            )
            authAnalytics.taskFail(AuthTaskId.TOKEN_FLOW, errorType.toString(), error)
            showError(requestId, error, "Could not parse Aa Token", SignUpLoadSitesAndProfile)
        }
    }

    /**
     * Stores the partial account's token and local id together with the response, then picks site
     * creation or joining.
     */
    private fun startJoinOrCreateSiteFlow(
        matchedAccountResult: MatchedAccount.Partial,
        requestId: String,
        sitesAndProfile: SitesAndProfileResponse
    ) {
        matchedAccountResult.account.let { partialAccount ->
            updateStateToIncludeSitesAndProfile(
                requestId,
                sitesAndProfile,
                partialAccount.getAuthToken(),
                partialAccount.localId
            )

            // isSitePendingCreate is called in a coroutine launched in externalScope, so the
            // branch runs asynchronously and its status updates run on the main dispatcher.
            externalScope.launch(mainDispatcher) {
                if (isSitePendingCreate(partialAccount.localId)) {
                    // For this user already tried to create site so lets load in the flows
                    // and analytics for that.
                    startSiteCreation(requestId, userInitiated = false)
                } else {
                    startJoinableSites(requestId)
                }
            }
        }
    }

    /**
     * localId is the requestId. Because partialAccountId was just cleared, startJoinableSites uses
     * it both to find the entry and as the local account id. Opens the PARTIAL_ACCOUNT_FLOW task,
     * which each outcome closes.
     */
    private fun addPartialAccount(
        localId: String,
        authToken: AuthToken,
        profile: AuthAccountProfile,
        remoteId: String,
        domainEntry: DomainEntry
    ) {
        authAnalytics.taskStart(AuthTaskId.PARTIAL_ACCOUNT_FLOW)

        // The storage failure event is tracked in doOnError and doOnSuccess before observeOn, so
        // it fires both for an error and for a false result. The subscriber then reacts on the
        // main scheduler.
        authInternal.addPartialAccount(
            localAccountId = localId,
            tokensMap = authToken.toMap(),
            userProfile = profile,
            parsedAid = remoteId,
            authAccountType = authToken.getAuthAccountType(),
            authEnvironment = domainEntry.authEnvironment
        )
            .doOnError { trackPersistingPartialAccountFailedEvent() }
            .doOnSuccess { wasSaved -> if (!wasSaved) trackPersistingPartialAccountFailedEvent() }
            .observeOn(mainScheduler)
            .subscribe(
                { saved: Boolean ->
                    if (saved) {
                        authAnalytics.taskSuccess(AuthTaskId.PARTIAL_ACCOUNT_FLOW)
                        startJoinableSites(localId)
                    } else {
                        // A false result means nothing was saved, although no exception was
                        // thrown; it is reported as PARTIAL_ACCOUNT_PERSISTENCE_FAILED.
                        val errorType = ValidationError.Type.PARTIAL_ACCOUNT_PERSISTENCE_FAILED
                        val errorVal =
                            ValidationError(
                                errorType = errorType,
                                error = null,
                                nullableHtml = null,
                                errorCategory = ErrorCategory.Dependency(Dependency.DataKit)
                            )
                        authAnalytics.taskFail(
                            AuthTaskId.PARTIAL_ACCOUNT_FLOW,
                            errorType.toString(),
                            errorVal
                        )
                        showPartialAccountError(localId, errorVal)
                    }
                },
                { error: Throwable ->
                    val causeValidationError =
                        ValidationError(
                            errorType = (error as? ValidationError)?.errorType
                                ?: ValidationError.Type.UNKNOWN_ERROR,
                            error = error,
                            nullableHtml = null,
                            errorCategory = ErrorCategory.Dependency(Dependency.DataKit)
                        )
                    authAnalytics.taskFail(
                        AuthTaskId.PARTIAL_ACCOUNT_FLOW,
                        error = causeValidationError
                    )
                    // The raw error is passed on, so showError keeps it if it is a ValidationError
                    // and otherwise wraps and logs it as UNKNOWN_ERROR.
                    showPartialAccountError(localId, error)
                }
            )
    }

    /**
     * AddPartialAccountErrorAckStatus makes onErrorAcknowledged fail the flow with error code 104,
     * and no retry is offered.
     */
    private fun showPartialAccountError(requestId: String, error: Throwable) =
        showError(requestId, error, "Could not persist partial account", AddPartialAccountErrorAckStatus)

    private fun trackPersistingPartialAccountFailedEvent() =
        authAnalytics.trackEvent(GASAuthEvents.processSignupPartialAccountStorageFailed)

    /**
     * Persists the completed account via [AuthInternalApi.completeLogin] and finishes the sign up.
     */
    protected fun completeAccountCreation(
        localId: String,
        authEnvironment: AuthEnvironment,
        authToken: AuthToken,
        sitesAndProfileResponse: SitesAndProfileResponse,
        fromLogin: Boolean
    ) {
        // Follows the same pattern as addPartialAccount: failure analytics run before observeOn
        // for both an error and a false result. Then, on the main scheduler, either finishSignUp
        // runs or a PERSISTENCE_FAILED error is shown. completeLogin's result is turned into a
        // Single first.
        authInternal.completeLogin(
            localAccountId = localId,
            tokensMap = authToken.toMap(),
            products = sitesAndProfileResponse.products,
            userProfile = sitesAndProfileResponse.profile,
            parsedAid = sitesAndProfileResponse.remoteId,
            authAccountType = authToken.getAuthAccountType(),
            authEnvironment = authEnvironment
        )
            .toSingle()
            .doOnError {
                onAccountCreationPersistenceFailed()
            }
            .doOnSuccess { success ->
                if (!success) onAccountCreationPersistenceFailed()
            }
            .observeOn(mainScheduler)
            .subscribe(
                { success ->
                    if (success) {
                        finishSignUp(
                            localId,
                            sitesAndProfileResponse.remoteId,
                            sitesAndProfileResponse.profile.email,
                            sitesAndProfileResponse.products,
                            fromLogin
                        )
                    } else {
                        val error = ValidationError(
                            errorType = ValidationError.Type.PERSISTENCE_FAILED,
                            error = null,
                            nullableHtml = null,
                            errorCategory = ErrorCategory.Dependency(Dependency.DataKit)
                        )
                        // Acknowledging this error fails the flow with error code 103 and result
                        // code 1006.
                        showCompletionAccountError(localId, error)
                    }
                },
                { error -> showCompletionAccountError(localId, error) }
            )
    }

    /**
     * Replaces only the status and keeps every other field of the entry.
     */
    protected fun updateStatus(requestId: String, status: SignUpFlowStatus) =
        update(requestId) { it.copy(status = status) }

    /**
     * A throwable that is not a ValidationError is wrapped as UNKNOWN_ERROR, with its message as
     * the html text. retryStatus defaults to null, which makes retry do nothing for that error.
     */
    protected fun showError(
        requestId: String,
        error: Throwable,
        message: String,
        errorAckStatus: SignUpErrorAckStatus,
        retryStatus: SignUpFlowStatus? = null
    ) {
        val validationError = if (error is ValidationError) {
            error
        } else {
            ValidationError(
                errorType = ValidationError.Type.UNKNOWN_ERROR,
                error = error,
                nullableHtml = error.message,
                errorCategory = ErrorCategory.Internal
            )
        }

        // Logs through Sawyer for unknown errors, whether they were wrapped here or already typed
        // UNKNOWN_ERROR by the caller. Validation errors of any other type are not logged.
        if (validationError.errorType == ValidationError.Type.UNKNOWN_ERROR || error !is ValidationError) {
            Sawyer.safe.wtf(TAG, error, "[%s] %s ", ValidationError.Type.UNKNOWN_ERROR, message)
        }

        updateStatus(
            requestId,
            ShowSignUpError(
                productName,
                validationError,
                errorAckStatus,
                retryStatus
            )
        )
    }

    private fun showCompletionAccountError(requestId: String, error: Throwable) =
        showError(requestId, error, "Could not persist account", SignUpCompletionErrorAckStatus)

    /**
     * Open so subclasses can replace the event; it is called from both failure hooks of
     * completeAccountCreation.
     */
    protected open fun onAccountCreationPersistenceFailed() =
        authAnalytics.trackEvent(GASAuthEvents.processSignupStorageFailed)

    /**
     * Ends a successful flow with result code 1001. The request's account type is merged into the
     * analytics attributes again before the events, and fromLogin chooses login events over
     * sign-up events. The entry is looked up by localAccountId, which is the requestId on this
     * path.
     */
    protected open fun finishSignUp(
        localAccountId: String,
        accountRemoteId: String,
        email: String,
        products: List<AuthProductV2>,
        fromLogin: Boolean
    ) {
        with(localAccountId) {
            updateAnalytics(eventPropertiesForAnalytics(it.request.accountType))
        }
        val sucessEvent =
            if (fromLogin) GASAuthEvents.loginSuccess else GASAuthEvents.processSignupSuccessful
        val completeEvent =
            if (fromLogin) {
                GASAuthEvents.getLoginCompleteEventForAccountId(
                    localAccountId
                )
            } else {
                GASAuthEvents.getProcessSignupCompleteEventForAccountId(localAccountId)
            }

        accountStatsReporter.report()

        authAnalytics.trackEvent(sucessEvent)
        noSiteWarningAnalytics.successfullyLoggedIn(accountRemoteId)
        // The complete event carries the remote account id with the profile email, and the current
        // workspace derived from the products.
        authAnalytics.trackEvent(
            completeEvent,
            AtlassianAccountId(accountRemoteId, email),
            CurrentWorkspace.from(products)
        )
        updateStatus(
            localAccountId,
            SignUpFlowCompleted(
                resultCode = 1001,
                accountLocalId = localAccountId,
                accountRemoteId = accountRemoteId
            )
        )
    }

    /**
     * Ends with result code 1004, using the existing account's local and remote ids rather than
     * the requestId. account.remoteId must be non-null.
     */
    protected open fun signupFailedWithAccountExists(
        localId: String,
        account: AuthAccount
    ) = updateStatus(
        localId,
        SignUpFlowCompleted(
            resultCode = 1004,
            accountLocalId = account.localId,
            accountRemoteId = account.remoteId!!
        )
    )

    // #########################
    // Sign-up completion - failure cases
    // #########################
    internal open fun joiningSiteFinishedWithSiteCreation(
        requestId: String,
        joinableSites: ArrayList<JoinableSiteParcelable> = arrayListOf(),
        userInitiated: Boolean
    ) = startSiteCreation(requestId, joinableSites, userInitiated)

    /**
     * Fails the signup with [reason]
     */
    internal open fun signupFailed(requestId: String, reason: SignupFailedReason) {
        // Each of these three reasons closes the SIGNUP_FLOW task with its own terminate reason
        // and error category.
        if (reason == CommonSignupFailureReason.REASON_JOINABLE_SITES_FAILED) {
            authAnalytics.taskFail(
                GASAuthEvents.AuthTaskId.SIGNUP_FLOW,
                CommonSignupTerminateReason.TERMINATE_REASON_SIGNUP_FAILED_RETRIEVING_JOINABLE_SITES.toString(),
                ErrorCategory.Dependency(Dependency.JoinableSitesFlow)
            )
        }

        if (reason == CommonSignupFailureReason.REASON_ACCOUNT_PERSISTENCE_FAILED) {
            authAnalytics.taskFail(
                GASAuthEvents.AuthTaskId.SIGNUP_FLOW,
                CommonSignupTerminateReason.TERMINATE_REASON_SIGNUP_FAILED_WITH_ACCOUNT_PERSISTENCE_FAILED.toString(),
                ErrorCategory.Dependency(Dependency.JoinableSitesFlow)
            )
        }
        if (reason == CommonSignupFailureReason.REASON_SITE_CREATION_FAILED) {
            authAnalytics.taskFail(
                GASAuthEvents.AuthTaskId.SIGNUP_FLOW,
                CommonSignupTerminateReason.TERMINATE_REASON_SIGNUP_FAILED_WITH_SITE_CREATION_FAILED.toString(),
                ErrorCategory.Dependency(Dependency.CreateSiteFlow)
            )
        }

        // The processSignupFailed event carries the reason's numeric code, for example 103 for
        // REASON_ACCOUNT_PERSISTENCE_FAILED.
        authAnalytics.trackEvent(
            GASAuthEvents.processSignupFailed,
            mapOf("error_code" to reason.getErrorCode())
        )

        // Account persistence, site creation and joinable sites failures end with result code
        // 1006. Every other reason ends with 1002, including bad sites and profile (101) and
        // partial account persistence (104).
        when (reason) {
            CommonSignupFailureReason.REASON_ACCOUNT_PERSISTENCE_FAILED,
            CommonSignupFailureReason.REASON_SITE_CREATION_FAILED,
            CommonSignupFailureReason.REASON_JOINABLE_SITES_FAILED ->
                updateStatus(
                    requestId,
                    SignUpFlowCompleted(
                        resultCode = 1006,
                        accountLocalId = requestId,
                        accountRemoteId = null
                    )
                )
            else ->
                updateStatus(
                    requestId,
                    SignUpFlowCompleted(
                        resultCode = 1002,
                        accountLocalId = requestId,
                        accountRemoteId = null
                    )
                )
        }
    }

    /**
     * An OAuth failure ends with result code 1003, the same code that signupCancelled uses.
     */
    internal open fun signUpFailedViaOAuth(requestId: String) {
        authAnalytics.taskFail(
            GASAuthEvents.AuthTaskId.SIGNUP_FLOW,
            SingupTerminateReason.TERMINATE_REASON_SIGNUP_FAILED_WITH_OAUTH_FAILED.toString(),
            ErrorCategory.Dependency(Dependency.OAuthFlow)
        )

        authAnalytics.trackEvent(GASAuthEvents.processSignupFailed)

        updateStatus(
            requestId,
            SignUpFlowCompleted(
                resultCode = 1003,
                accountLocalId = requestId,
                accountRemoteId = null
            )
        )
    }

    // #########################
    // Sign-up completion - cancellation cases
    // #########################
    internal open fun signupCancelledViaOAuth(requestId: String) {
        // The OAuth abort reason is recorded first, and then signupCancelled sets result code
        // 1003.
        authAnalytics.taskAbort(
            GASAuthEvents.AuthTaskId.SIGNUP_FLOW,
            SingupTerminateReason.TERMINATE_REASON_SIGNUP_CANCELED_WITH_OAUTH_CANCELED.toString()
        )
        // Treating Cancelled from Oauth as Cancelled
        signupCancelled(requestId)
    }

    /**
     * Ends with result code 1003 and no remote account id. onErrorAcknowledged also reaches it for
     * ack statuses it does not match.
     */
    protected open fun signupCancelled(requestId: String) {
        authAnalytics.trackEvent(GASAuthEvents.processSignupCanceled)

        updateStatus(
            requestId,
            SignUpFlowCompleted(
                resultCode = 1003,
                accountLocalId = requestId,
                accountRemoteId = null
            )
        )
    }

    /**
     * Completes the signup flow without accepting a partial
     * [AuthAccount].
     */
    internal open fun signupCancelledPostJoinableSitesFlow(requestId: String) {
        authAnalytics.taskAbort(
            GASAuthEvents.AuthTaskId.SIGNUP_FLOW,
            CommonSignupTerminateReason.TERMINATE_REASON_SIGNUP_CANCELED_POST_PARTIAL_ACCOUNT_CREATION.toString()
        )

        signupCanceledPostPartialAccountCreation(requestId)
    }

    /**
     * Uses the same abort reason as signupCancelledPostJoinableSitesFlow, and both end with result
     * code 1005.
     */
    internal open fun signupCancelledPostSiteCreationFlow(requestId: String) {
        authAnalytics.taskAbort(
            GASAuthEvents.AuthTaskId.SIGNUP_FLOW,
            CommonSignupTerminateReason.TERMINATE_REASON_SIGNUP_CANCELED_POST_PARTIAL_ACCOUNT_CREATION.toString()
        )

        signupCanceledPostPartialAccountCreation(requestId)
    }

    /**
     * Ends with result code 1005 and tracks the same cancel event as signupCancelled.
     */
    protected open fun signupCanceledPostPartialAccountCreation(requestId: String) {
        authAnalytics.trackEvent(GASAuthEvents.processSignupCanceled)

        updateStatus(
            requestId,
            SignUpFlowCompleted(
                resultCode = 1005,
                accountLocalId = requestId,
                accountRemoteId = null
            )
        )
    }

    // #########################
    // Helpers
    // #########################

    /**
     * Merges to the existing event properties that are common across all events
     * Call this periodically anywhere new information is added that can be sent
     * to Analytics.
     */
    private fun updateAnalytics(eventProperties: Map<String, Any>) {
        // The merged copy replaces the field, so only events tracked afterwards through this
        // repository carry the new attributes.
        authAnalytics = authAnalytics.addingAttributes(eventProperties)
    }

    /**
     * Checks if there is even a single product with workspace not empty
     */
    private fun hasWorkspaces(response: SitesAndProfileResponse) =
        response.products.any { product ->
            product.workspaces.isNotEmpty()
        }

    /**
     * TAG labels the Sawyer logs from showError, and KEY_REPO_SIGN_UP_FLOW is the key passed to
     * the base repository.
     */
    companion object {
        private const val TAG = "SignUpFlowRepository"
        const val KEY_REPO_SIGN_UP_FLOW = "KEY_REPO_SIGN_UP_FLOW"

        /**
         * Error codes sent as error_code with processSignupFailed. Each constant supplies its own
         * code through the abstract getErrorCode below.
         */
        enum class CommonSignupFailureReason : SignupFailedReason {
            REASON_BAD_SITES_AND_PROFILE_RESPONSE {
                override fun getErrorCode(): Int {
                    return 101
                }
            },
            REASON_ACCOUNT_PERSISTENCE_FAILED {
                override fun getErrorCode(): Int {
                    return 103
                }
            },
            REASON_PARTIAL_ACCOUNT_PERSISTENCE_FAILED {
                override fun getErrorCode(): Int {
                    return 104
                }
            },
            REASON_SITE_CREATION_FAILED {
                override fun getErrorCode(): Int {
                    return 105
                }
            },
            REASON_JOINABLE_SITES_FAILED {
                override fun getErrorCode(): Int {
                    return 106
                }
            },
            REASON_BAD_VERIFY_EMAIL {
                override fun getErrorCode(): Int {
                    return 201
                }
            },
            REASON_VERIFY_EMAIL_OAUTH_FAILED {
                override fun getErrorCode(): Int {
                    return 204
                }
            };

            /**
             * Declared abstract so that every constant must return its own code.
             */
            override abstract fun getErrorCode(): Int
        }

        /**
         * Lets signupFailed accept reasons outside this enum; any such reason takes the result
         * code 1002 branch.
         */
        interface SignupFailedReason {
            fun getErrorCode(): Int
        }
    }
}
