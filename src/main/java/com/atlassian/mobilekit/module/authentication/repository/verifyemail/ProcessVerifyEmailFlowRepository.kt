/*
 * Drives the verify-email flow that starts from a verify-email link, on top of the shared sign-up
 * flow state machine in SignUpFlowRepository. A new entry starts in ValidateVerifyEmail, and
 * startValidation parses the URL, checks its host against the configured domains, and asks the
 * token-info endpoint which user the token belongs to. The result is matched against accounts
 * already on the device. It then launches browser verification, fails because the account already
 * exists, completes a partial account, or moves on to joining or creating a site. Each outcome is
 * written as a status update on the request's entry and reported to analytics, and errors offer a
 * retry that re-runs validation.
 */
package com.atlassian.mobilekit.module.authentication.repository.verifyemail

import android.net.Uri
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.AuthErrorType
import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.Dependency
import com.atlassian.mobilekit.module.authentication.ErrorCategory
import com.atlassian.mobilekit.module.authentication.SitesAndProfileResponse
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.createsite.IsSitePendingCreate
import com.atlassian.mobilekit.module.authentication.createsite.nositewarning.NoSiteWarningAnalytics
import com.atlassian.mobilekit.module.authentication.createsite.nositewarning.NoSiteWarningExperiment
import com.atlassian.mobilekit.module.authentication.di.Io
import com.atlassian.mobilekit.module.authentication.di.Main
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.event.AccountStatsReporter
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.CurrentWorkspace
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.processverifyemail.MatchedAccount
import com.atlassian.mobilekit.module.authentication.processverifyemail.SoftVerifyEmailTokenException
import com.atlassian.mobilekit.module.authentication.processverifyemail.TerminateReason
import com.atlassian.mobilekit.module.authentication.processverifyemail.UnexpectedVerifyEmailDomainException
import com.atlassian.mobilekit.module.authentication.processverifyemail.VerifyEmailMismatchException
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase
import com.atlassian.mobilekit.module.authentication.provider.UseCaseContext
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType
import com.atlassian.mobilekit.module.authentication.redux.model.AuthError
import com.atlassian.mobilekit.module.authentication.redux.model.AuthProductV2
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId
import com.atlassian.mobilekit.module.authentication.repository.SitesAndProfileLoader
import com.atlassian.mobilekit.module.authentication.repository.signup.SignUpFlowRepository.Companion.CommonSignupFailureReason
import com.atlassian.mobilekit.module.authentication.repository.signup.SignUpFlowRepository.Companion.SignupFailedReason
import com.atlassian.mobilekit.module.authentication.repository.signup.ShowSignUpError
import com.atlassian.mobilekit.module.authentication.repository.signup.SignUpFlowCompleted
import com.atlassian.mobilekit.module.authentication.repository.signup.SignUpFlowData
import com.atlassian.mobilekit.module.authentication.repository.signup.SignUpFlowRepository
import com.atlassian.mobilekit.module.authentication.repository.signup.SignUpFlowRequest
import com.atlassian.mobilekit.module.authentication.repository.signup.StartVerifyEmail
import com.atlassian.mobilekit.module.authentication.repository.signup.ValidateVerifyEmail
import com.atlassian.mobilekit.module.authentication.repository.signup.VerifyEmailErrorAckStatus
import com.atlassian.mobilekit.module.authentication.repository.signup.VerifyEmailStarted
import com.atlassian.mobilekit.module.authentication.rest.bean.TokenInfoResponse
import com.atlassian.mobilekit.module.authentication.signup.AuthVerifyEmail
import com.atlassian.mobilekit.module.authentication.signup.AuthVerifyEmailException
import com.atlassian.mobilekit.module.authentication.signup.CommonSignupTerminateReason
import com.atlassian.mobilekit.module.authentication.tokens.AuthEmailValidationStrategy
import com.atlassian.mobilekit.module.authentication.utils.Timeouts
import com.atlassian.mobilekit.module.authentication.utils.eventPropertiesForAnalytics
import com.atlassian.mobilekit.module.core.analytics.model.AtlassianAccountId
import java.net.URL
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import rx.Scheduler
import rx.Single

/**
 * Most constructor parameters are passed straight to SignUpFlowRepository; only the IO scheduler,
 * login use case, device policy, pending-site check, coroutine scope and main dispatcher are kept
 * here as private fields.
 */
open class ProcessVerifyEmailFlowRepository internal constructor(
    authAnalytics: AuthAnalytics,
    authInternal: AuthInternalApi,
    authConfig: AuthConfig,
    sitesAndProfileLoader: SitesAndProfileLoader,
    @Main mainScheduler: Scheduler,
    @Io private val ioScheduler: Scheduler,
    accountStatsReporter: AccountStatsReporter,
    private val loginUseCase: LoginUseCase,
    private val devicePolicy: DevicePolicyApi,
    private val isSitePendingCreate: IsSitePendingCreate,
    private val externalScope: CoroutineScope,
    @Main private val mainDispatcher: CoroutineDispatcher,
    noSiteWarningExperiment: NoSiteWarningExperiment,
    noSiteWarningAnalytics: NoSiteWarningAnalytics,
    timeouts: Timeouts,
) : SignUpFlowRepository(
    authAnalytics,
    authInternal,
    authConfig,
    sitesAndProfileLoader,
    mainScheduler,
    accountStatsReporter,
    timeouts,
    isSitePendingCreate,
    externalScope,
    mainDispatcher,
    noSiteWarningExperiment,
    noSiteWarningAnalytics,
) {

    /**
     * Every new verify-email entry begins in the validation state, so newEntrySaved can start
     * validation right away.
     */
    override fun buildNewEntry(request: SignUpFlowRequest) =
        SignUpFlowData(request = request, status = ValidateVerifyEmail)

    /**
     * Runs once a fresh entry is stored and starts validating its link; the request must carry a
     * verifyEmailUrl, or the `!!` throws.
     */
    override fun newEntrySaved(request: SignUpFlowRequest) {
        authAnalytics.trackEvent(GASAuthEvents.processVerifyEmailStarted)
        startValidation(request.requestId, request.verifyEmailUrl!!)
    }

    /**
     * Called instead of newEntrySaved when an entry for this request is already stored, so
     * validation is not started again.
     */
    override fun entryExists(request: SignUpFlowRequest) {
        // Restore the account if it is no longer available in memory
        val accountRestored = authInternal.restoreAccountIfNotAvailable(request.requestId)
        if (accountRestored) {
            authAnalytics.trackEvent(GASAuthEvents.processVerifyEmailAccountRestored)
        }
    }

    /**
     * Does nothing unless the entry is showing an error.
     */
    override fun retry(data: SignUpFlowData) {
        val status = (data.status as? ShowSignUpError) ?: return

        // Errors raised by this file's showError always carry ValidateVerifyEmail as their retry
        // status, so they land here and the whole validation re-runs from the stored URL; other
        // error states use the base retry.
        if (status.retryStatus is ValidateVerifyEmail) {
            // resume the validation flow with the old url, since the error happened during validation
            updateStatus(data.request.requestId, ValidateVerifyEmail)
            startValidation(data.request.requestId, data.request.verifyEmailUrl!!)
        } else {
            super.retry(data)
        }
    }

    /**
     * Acknowledging an error that this file raised, marked by VerifyEmailErrorAckStatus, ends the
     * flow as failed with REASON_BAD_VERIFY_EMAIL; any other error goes to the base handling.
     */
    override fun onErrorAcknowledged(requestId: String) {
        with(requestId) { entry ->
            val status = entry.status as? ShowSignUpError ?: return@with
            when (status.errorAckStatus) {
                is VerifyEmailErrorAckStatus -> signupFailed(
                    requestId,
                    CommonSignupFailureReason.REASON_BAD_VERIFY_EMAIL
                )

                else -> super.onErrorAcknowledged(requestId)
            }
        }
    }

    /**
     * Records that the browser verification requested by StartVerifyEmail has begun.
     */
    open fun verifyEmailStarted(requestId: String) {
        updateStatus(requestId, VerifyEmailStarted)
    }

    /**
     * Closes the VERIFY_EMAIL_FLOW task as a success and hands the OAuth token to the shared
     * sign-up completion, passing false as its last argument.
     */
    open fun onOAuthVerifyResult(
        requestId: String,
        authToken: AuthToken,
    ) {
        authAnalytics.taskSuccess(GASAuthEvents.AuthTaskId.VERIFY_EMAIL_FLOW)
        onOAuthSignupResult(requestId, authToken, false)
    }

    /**
     * Closes the task as failed with the OAuth-failed reason and category, then ends the flow
     * through signupFailed.
     */
    open fun onOAuthVerifyFailed(requestId: String, errorCategory: ErrorCategory) {
        authAnalytics.taskFail(
            GASAuthEvents.AuthTaskId.VERIFY_EMAIL_FLOW,
            TerminateReason.TERMINATE_REASON_VERIFY_EMAIL_OAUTH_FAILED.toString(),
            errorCategory
        )
        signupFailed(requestId, CommonSignupFailureReason.REASON_VERIFY_EMAIL_OAUTH_FAILED)
    }

    /**
     * A user cancel in the OAuth step aborts the analytics task rather than failing it, then takes
     * the normal cancel path.
     */
    open fun onOAuthVerifyCancelled(requestId: String) {
        authAnalytics.taskAbort(
            GASAuthEvents.AuthTaskId.VERIFY_EMAIL_FLOW,
            CommonSignupTerminateReason.TERMINATE_REASON_SIGNUP_CANCELED.toString()
        )
        signupCancelled(requestId)
    }

    /**
     * Cancelling after a partial account was created is treated the same as any other cancel in
     * this flow.
     */
    override fun signupCanceledPostPartialAccountCreation(requestId: String) {
        signupCancelled(requestId)
    }

    /**
     * Used when the link matched an account that is already complete on the device. The account is
     * attached to the error as metadata, and the request is recorded as a failed login.
     */
    override fun signupFailedWithAccountExists(localId: String, account: AuthAccount) {
        val error = AuthError(
            AuthErrorType.ERR_ACCOUNT_ALREADY_EXISTS
        ).apply { metaData = account }
        // The completion code depends on whether recording the failure worked: 1002 on success,
        // 1003 if failLoginForAccount threw. The exception itself is not rethrown.
        val finalErrorCode = runCatching {
            failLoginForAccount(localId, error)
        }.fold(
            onSuccess = { 1002 },
            onFailure = { 1003 }
        )
        // The completed status names the existing account's local and remote ids, not the request
        // id, and throws if that account has no remote id.
        updateStatus(
            localId,
            SignUpFlowCompleted(
                finalErrorCode,
                account.localId,
                account.remoteId!!
            )
        )
    }

    /**
     * Reports the reason's error code, then tries to record the failed login. Any exception from
     * that is swallowed, so the entry is always completed with code 1003 and no remote id.
     */
    override fun signupFailed(requestId: String, reason: SignupFailedReason) {
        val attributes = mapOf<String, Any>("error_code" to reason.getErrorCode())
        authAnalytics.trackEvent(GASAuthEvents.processVerifyEmailFailed, attributes)
        runCatching {
            failLoginForAccount(
                requestId,
                AuthError(
                    AuthErrorType.ERR_VERIFY_EMAIL_PROCESS_FAILED
                )
            )
        }
        updateStatus(
            requestId,
            SignUpFlowCompleted(
                1003,
                requestId,
                null
            )
        )
    }

    /**
     * Same pattern as signupFailed, but the completion code tracks the outcome: 0 when the cancel
     * error was stored, 1003 when storing it threw.
     */
    override fun signupCancelled(requestId: String) {
        authAnalytics.trackEvent(GASAuthEvents.processVerifyEmailCanceled)
        val error = AuthError(
            AuthErrorType.ERR_VERIFY_EMAIL_PROCESS_CANCELED
        )
        val finalErrorCode =
            runCatching { failLoginForAccount(requestId, error) }.fold(
                onSuccess = { 0 },
                onFailure = { 1003 }
            )

        updateStatus(
            requestId,
            SignUpFlowCompleted(
                finalErrorCode,
                requestId,
                null
            )
        )
    }

    /**
     * Final success step: reports account stats and the two success events, then completes the
     * entry with code -1 and the new account's ids.
     */
    override fun finishSignUp(
        localAccountId: String,
        accountRemoteId: String,
        email: String,
        products: List<AuthProductV2>,
        fromLogin: Boolean,
    ) {
        accountStatsReporter.report()
        authAnalytics.trackEvent(GASAuthEvents.processSignupSuccessful)
        authAnalytics.trackEvent(
            GASAuthEvents.getProcessVerifyEmailCompleteEventForAccountId(localAccountId),
            AtlassianAccountId(accountRemoteId, email),
            CurrentWorkspace.from(products)
        )
        updateStatus(
            localAccountId,
            SignUpFlowCompleted(-1, localAccountId, accountRemoteId)
        )
    }

    /**
     * Only reports the storage failure; no status change is made here.
     */
    override fun onAccountCreationPersistenceFailed() {
        authAnalytics.trackEvent(GASAuthEvents.processVerifyEmailStorageFailed)
    }

    /**
     * Starts the VERIFY_EMAIL_FLOW task and subscribes to the validation chain, whose callbacks
     * are observed on the main scheduler. Every success branch ends the task as a success, except
     * None, which keeps it open for the browser step.
     */
    private fun startValidation(
        requestId: String,
        verifyEmailUrl: String,
    ) {
        authAnalytics.taskStart(GASAuthEvents.AuthTaskId.VERIFY_EMAIL_FLOW)

        // Each MatchedAccount case leads to one next step. None launches the browser using the URL
        // from the parsed AuthVerifyEmail, and the other three act on the matched account.
        validateVerifyEmailUrlAndGetAccount(requestId, verifyEmailUrl).subscribe(
            { (account, authVerifyEmail) ->
                when (account) {
                    // Verify Email didn't match any accounts; we continue to launch browser verify email
                    is MatchedAccount.None -> launchEmailVerification(requestId, authVerifyEmail.url.toString())

                    // Verify email matched a complete account in the device; we fail with error
                    is MatchedAccount.Complete -> {
                        authAnalytics.taskSuccess(GASAuthEvents.AuthTaskId.VERIFY_EMAIL_FLOW)
                        signupFailedWithAccountExists(requestId, account.account)
                    }

                    // Verify email matched a partial account with sites and token; we can complete the account creation
                    is MatchedAccount.PartialWithSitesAndToken -> {
                        authAnalytics.taskSuccess(GASAuthEvents.AuthTaskId.VERIFY_EMAIL_FLOW)
                        completeAccountCreation(
                            account.account,
                            requestId
                        )
                    }

                    // Verify email matched a partial account without available sites
                    // So we either join or create a site
                    is MatchedAccount.Partial -> {
                        authAnalytics.taskSuccess(GASAuthEvents.AuthTaskId.VERIFY_EMAIL_FLOW)
                        startJoiningOrCreatingSite(account.account, requestId)
                    }
                }
            },
            { throwable ->
                when (throwable) {
                    is SoftVerifyEmailTokenException -> {
                        // With the soft validation strategy, a rejected token is not an error; the
                        // raw link is opened in the browser instead.
                        launchEmailVerification(requestId, verifyEmailUrl)
                    }

                    is AuthVerifyEmailException, is UnexpectedVerifyEmailDomainException -> {
                        // A malformed link or one from an unknown host becomes an
                        // INVALID_VERIFY_EMAIL validation error, categorised as an invalid-URL
                        // contract error, and is shown with the retry and acknowledge statuses set
                        // by the private showError.
                        val error = ValidationError(
                            ValidationError.Type.INVALID_VERIFY_EMAIL,
                            null,
                            null,
                            null,
                            errorCategory = ErrorCategory.Contract(Dependency.InvalidUrl)
                        )
                        authAnalytics.taskFail(
                            GASAuthEvents.AuthTaskId.VERIFY_EMAIL_FLOW,
                            error = error
                        )
                        showError(
                            requestId = requestId,
                            error = error,
                            errorDescription = "Invalid verify email received"
                        )
                    }

                    is VerifyEmailMismatchException -> {
                        // The mismatch error carries the device-policy account that the token's
                        // email failed to match, so the error screen can refer to it.
                        val error = ValidationError(
                            ValidationError.Type.VERIFY_EMAIL_MISMATCH,
                            null,
                            throwable.enforceLoginAccount,
                            null,
                            errorCategory = ErrorCategory.Contract(Dependency.InvalidUrl)
                        )

                        authAnalytics.taskFail(
                            GASAuthEvents.AuthTaskId.VERIFY_EMAIL_FLOW,
                            error = error
                        )
                        showError(
                            requestId = requestId,
                            error = error,
                            errorDescription = "Verify email mismatch"
                        )
                    }

                    else -> {
                        // Anything else, including a missing userId in the token info or a network
                        // error, is reported and shown as is.
                        authAnalytics.taskFail(GASAuthEvents.AuthTaskId.VERIFY_EMAIL_FLOW, error = throwable)
                        showError(
                            requestId = requestId,
                            throwable,
                            errorDescription = "Unknown email verification error"
                        )
                    }
                }
            }
        )
    }

    /**
     * Threading follows the operators: parsing runs on IO through subscribeOn, storing the domain
     * on the entry happens on main, the token lookup and account matching run on IO, and the final
     * result is delivered on main.
     */
    private fun validateVerifyEmailUrlAndGetAccount(
        requestId: String,
        verifyEmailUrl: String,
    ): Single<Pair<MatchedAccount, AuthVerifyEmail>> {
        // The domain is stored on the request before the token call, so later steps on this entry
        // see the environment the link came from, even if the call fails.
        return validateVerifyEmailUrlAndGetDomain(verifyEmailUrl)
            .observeOn(mainScheduler)
            .doOnSuccess { (_, domain) ->
                setSelectedEnvDomain(requestId, domain)
            }
            .observeOn(ioScheduler)
            .flatMap { (verifyEmail, domain) ->
                getTokenInfo(verifyEmail.token, domain)
                    .map { tokenInfoResponse ->
                        val account = authInternal.getAccountWithRemoteId(
                            requireNotNull(tokenInfoResponse.userId) {
                                "userId cannot be null"
                            }
                        )
                        // The local account may be null when no account on the device has this
                        // remote id; getMatchedAccount treats that as no match.
                        Triple(account, verifyEmail, tokenInfoResponse.isReverify)
                    }
            }
            .flatMap { (originalAccount, authVerifyEmail, requiresReverification) ->
                getMatchedAccount(requiresReverification, originalAccount, authVerifyEmail)
            }
            .doOnError {
                // Runs for failures from any step above, including the URL and domain checks, and
                // sends a dedicated event only for the three known verify-email exceptions.
                when (it) {
                    is AuthVerifyEmailException -> {
                        authAnalytics.trackEvent(GASAuthEvents.processVerifyEmailInvalid)
                    }

                    is UnexpectedVerifyEmailDomainException -> {
                        authAnalytics.trackEvent(GASAuthEvents.processVerifyEmailUnExpectedHost)
                    }

                    is VerifyEmailMismatchException -> {
                        authAnalytics.trackPlatformEvent(GASAuthEvents.processVerifyEmailMismatch)
                    }
                }
            }
            .doOnSuccess {
                // For a complete account, success events are sent now, before startValidation
                // moves the entry to the account-exists failure.
                when (val account = it.first) {
                    is MatchedAccount.Partial -> {
                        authAnalytics.trackEvent(GASAuthEvents.processVerifyEmailPartialAccountExists)
                    }

                    is MatchedAccount.Complete -> {
                        foundExistingAccountWhileLoadingSitesAndProfileForNewAccount(account)
                    }

                    else -> {
                        // We're not tracking other account events
                    }
                }
            }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
    }

    /**
     * Runs lazily inside fromCallable, so a malformed URL or an unknown host comes out as an error
     * of the Single instead of a thrown exception.
     */
    private fun validateVerifyEmailUrlAndGetDomain(
        verifyEmailUrl: String
    ): Single<Pair<AuthVerifyEmail, DomainEntry>> {
        return Single.fromCallable {
            val authVerifyEmail = AuthVerifyEmail(URL(verifyEmailUrl))
            // The first two characters of the host are dropped before the lookup. For example,
            // "id.example.com" is looked up as ".example.com", and a null entry means the host is
            // not a known domain.
            val domainEntry = authConfig
                .findDomainEntry(authVerifyEmail.url.host.substring(2))
                // Only hosts of known domains are accepted
                ?: throw UnexpectedVerifyEmailDomainException()

            // The host must also start with the fixed "id" sub-domain. Both checks throw the same
            // exception, so callers cannot tell which one failed.
            if (!authVerifyEmail.url.host.startsWith(FIXED_SUB_DOMAIN)) {
                throw UnexpectedVerifyEmailDomainException()
            }

            authVerifyEmail to domainEntry
        }
    }

    /**
     * Fetches token info from the domain's fixed sub-domain host, then applies the device policy's
     * enforced login account if one is set.
     */
    private fun getTokenInfo(
        token: String,
        domain: DomainEntry,
    ): Single<TokenInfoResponse> {
        authAnalytics.taskStart(GASAuthEvents.AuthTaskId.TOKEN_INFO_REST_API)

        // A null response fails the Single. If an enforced account is set and the token's email
        // does not validate against it, VerifyEmailMismatchException is thrown from inside map and
        // travels down the error path.
        return loginUseCase.getTokenInfo(
            baseUrl = domain.hostnameWithFixedSubDomain,
            token = token,
            useCaseContext = UseCaseContext(
                GASAuthEvents.AuthScreen.MOBILE_VERIFY_EMAIL_SCREEN
            )
        ).map { response ->
            requireNotNull(response) { "Empty token info response" }
            // MISSO Validations
            devicePolicy.enforceLoginAccount?.takeIf { enforceLoginAccount ->
                !authInternal.authTokenModuleApi.validate(enforceLoginAccount, response.email)
            }?.let { enforceLoginAccount ->
                throw VerifyEmailMismatchException(enforceLoginAccount)
            }
            response
        }
            .doOnSuccess {
                authAnalytics.taskSuccess(GASAuthEvents.AuthTaskId.TOKEN_INFO_REST_API)
            }
            .doOnError {
                // Runs before onErrorResumeNext, so the REST task is failed with the original
                // error, not with the translated one.
                authAnalytics.taskFail(
                    GASAuthEvents.AuthTaskId.TOKEN_INFO_REST_API,
                    error = it
                )
            }
            .onErrorResumeNext {
                // Only a BAD_REQUEST validation error is translated. The soft strategy turns it
                // into SoftVerifyEmailTokenException, which leads to the browser step, and any
                // other strategy turns it into AuthVerifyEmailException, which is shown as an
                // invalid link. Other errors pass through unchanged.
                if (it is ValidationError && it.errorType == ValidationError.Type.BAD_REQUEST) {
                    if (AuthEmailValidationStrategy.SOFT == authConfig.emailValidationStrategy) {
                        Single.error(SoftVerifyEmailTokenException())
                    } else {
                        Single.error(AuthVerifyEmailException("Bad TokenInfo Request"))
                    }
                } else {
                    Single.error(it)
                }
            }
    }

    /**
     * Branch order matters. Reverification, no local account, or the soft strategy always give
     * None, even when a device account exists. Only then is a partial account checked, and any
     * other account is complete.
     */
    private fun getMatchedAccount(
        requiresReverification: Boolean,
        originalAccount: AuthAccount?,
        authVerifyEmail: AuthVerifyEmail,
    ): Single<out Pair<MatchedAccount, AuthVerifyEmail>> {
        return when {
            requiresReverification || originalAccount == null || AuthEmailValidationStrategy.SOFT == authConfig.emailValidationStrategy ->
                Single.just(MatchedAccount.None to authVerifyEmail)

            // Partial accounts get their sites refreshed first; the refreshed account decides
            // between joining or creating a site, when none are available, and completing
            // creation.
            originalAccount.isAccountPartial() ->
                refreshPartialAccountSitesAndStopSiteCreationTrackingIfRequired(originalAccount)
                    .map { updatedAccount ->
                        // Update attributes to include new account type for instrumentation
                        updateAnalytics(eventPropertiesForAnalytics(updatedAccount.accountType))

                        // if no sites available, we continue to join or create a site
                        if (!updatedAccount.hasAvailableSites()) {
                            (MatchedAccount.Partial(updatedAccount) to authVerifyEmail)
                        } else {
                            (
                                MatchedAccount.PartialWithSitesAndToken(
                                    updatedAccount
                                ) to authVerifyEmail
                                )
                        }
                    }

            else ->
                updateAnalytics(eventPropertiesForAnalytics(originalAccount.accountType))
                    .let {
                        // updateAnalytics returns Unit, so let here only sequences the attribute
                        // update before building the Complete result.
                        Single.just(
                            MatchedAccount.Complete(originalAccount) to authVerifyEmail
                        )
                    }
        }
    }

    /**
     * Stores the domain on the request stored in the entry, leaving the rest of the entry as it
     * was.
     */
    private fun setSelectedEnvDomain(
        requestId: String,
        domain: DomainEntry
    ) {
        update(requestId) { data -> data.copy(request = data.request.copy(domainEntry = domain)) }
    }

    /**
     * Only refreshes the account's sites by its local id; the returned Single gives the updated
     * account.
     */
    private fun refreshPartialAccountSitesAndStopSiteCreationTrackingIfRequired(
        originalPartialAccount: AuthAccount
    ): Single<AuthAccount> {
        return authInternal.refreshSitesForLoggedInAccount(originalPartialAccount.localId)
    }

    /**
     * Reports the signup and verify-email completion events for an account that already exists,
     * flagged with account_already_loggedIn. A missing remote id or email is replaced by an empty
     * string, so the events are still sent.
     */
    private fun foundExistingAccountWhileLoadingSitesAndProfileForNewAccount(
        account: MatchedAccount.Complete
    ) {
        account.account.let { originalAccount ->
            val verifyEmailProcessEvent = GASAuthEvents.getProcessVerifyEmailCompleteEventForAccountId(
                originalAccount.localId
            )

            val analyticAttributes = mapOf("account_already_loggedIn" to true)

            val remoteId = originalAccount.remoteId ?: ""
            val email = originalAccount.userProfile?.email ?: ""
            val atlassianAccountId = AtlassianAccountId(remoteId, email)

            authAnalytics.trackEvent(GASAuthEvents.processSignupSuccessful, analyticAttributes)
            authAnalytics.trackEvent(verifyEmailProcessEvent, atlassianAccountId, CurrentWorkspace.from(originalAccount), analyticAttributes)
        }
    }

    /**
     * The state is updated with the account's sites, profile, token and partial id before the
     * coroutine runs, so both site paths start from that state.
     */
    private fun startJoiningOrCreatingSite(
        account: AuthAccount,
        requestId: String,
    ) {
        updateStateToIncludeSitesAndProfile(
            requestId = requestId,
            sitesAndProfileResponse = account.getSitesAndProfileResponseFromAccount(),
            authToken = account.getAuthToken(),
            partialAccountId = account.localId
        )

        // The pending-create check runs in a coroutine on the main dispatcher. A pending site
        // resumes creation with userInitiated false, and otherwise the joinable sites step starts.
        externalScope.launch(mainDispatcher) {
            if (isSitePendingCreate(account.localId)) {
                startSiteCreation(requestId, userInitiated = false)
            } else {
                startJoinableSites(requestId)
            }
        }
    }

    /**
     * The account type attribute is set to OAUTH before the status change, so events from the
     * browser step carry it.
     */
    private fun launchEmailVerification(
        requestId: String,
        verifyEmailUrl: String,
    ) {
        updateAnalytics(eventPropertiesForAnalytics(AuthAccountType.OAUTH))
        updateStatus(requestId, StartVerifyEmail(Uri.parse(verifyEmailUrl)))
    }

    /**
     * Delegates to the base completion with fromLogin false; the account must have an auth
     * environment and a token, or the `!!` throws.
     */
    private fun completeAccountCreation(
        account: AuthAccount,
        requestId: String,
    ) {
        account.getSitesAndProfileResponseFromAccount().let { sitesAndProfile ->
            completeAccountCreation(
                requestId,
                authEnvironment = account.authEnvironment!!,
                authToken = account.getAuthToken()!!,
                sitesAndProfileResponse = sitesAndProfile,
                fromLogin = false
            )
        }
    }

    /**
     * Builds a sites-and-profile response from data stored on the account; it throws if the
     * profile or the remote id is null.
     */
    private fun AuthAccount.getSitesAndProfileResponseFromAccount() =
        SitesAndProfileResponse(
            products = products,
            profile = userProfile!!,
            remoteId = remoteId!!
        )

    /**
     * Replaces the repository's analytics object with the one returned by addingAttributes;
     * nothing is added in place.
     */
    private fun updateAnalytics(attrsToUpload: Map<String, Any>) {
        authAnalytics = authAnalytics.addingAttributes(attrsToUpload)
    }

    /**
     * Every error shown by this file gets VerifyEmailErrorAckStatus and a ValidateVerifyEmail
     * retry, which retry and onErrorAcknowledged rely on.
     */
    private fun showError(
        requestId: String,
        error: Throwable,
        errorDescription: String,
    ) {
        showError(
            requestId = requestId,
            error = error,
            message = errorDescription,
            errorAckStatus = VerifyEmailErrorAckStatus,
            retryStatus = ValidateVerifyEmail
        )
    }

    /**
     * Logs a failure to record the login error, then rethrows it, so callers can choose the
     * completion code from the outcome.
     */
    private fun failLoginForAccount(
        requestId: String,
        error: AuthError,
    ) {
        runCatching {
            authInternal.loginFailed(requestId, error)
        }.onFailure {
            Sawyer.safe.wtf(
                TAG,
                it,
                "Failed to save account error for ID: $requestId"
            )
        }.getOrThrow()
    }

    /**
     * TAG labels the log entry in failLoginForAccount, and FIXED_SUB_DOMAIN is the host prefix
     * that verify-email links must start with.
     */
    private companion object {
        private const val TAG = "ProcessVerifyEmailFlowRepository"

        private const val FIXED_SUB_DOMAIN = "id"
    }
}
