/*
 * Drives the sign-up flow that starts from a site-is-ready email link. It checks the link, matches
 * it to a stored account, refreshes that account's sites and profile, and then either finishes the
 * login or ends the flow. Each request's progress is kept in a SiteIsReadyFlowData entry.
 * setStatus replaces that entry's status at every step, so entryExists and retry can resume from
 * the saved status through restartProcess. Failures become SiteIsReadyError statuses, some
 * carrying a retry status, and onErrorAcknowledged decides how to end the flow from there.
 * Analytics task start, success and fail calls bracket both the link check and the token refresh.
 */
package com.atlassian.mobilekit.module.authentication.repository.siteisready

import com.atlassian.mobilekit.idcore.repository.AbstractLiveDataRepository
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.AuthErrorType
import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.Dependency
import com.atlassian.mobilekit.module.authentication.ErrorCategory
import com.atlassian.mobilekit.module.authentication.OpenClassDebug
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.di.Io
import com.atlassian.mobilekit.module.authentication.di.Main
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type
import com.atlassian.mobilekit.module.authentication.event.AccountStatsReporter
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.CurrentWorkspace
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthError
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace
import com.atlassian.mobilekit.module.authentication.signup.AuthSiteReadyLink
import com.atlassian.mobilekit.module.authentication.signup.AuthSiteReadyLinkException
import com.atlassian.mobilekit.module.authentication.utils.eventPropertiesForAnalytics
import com.atlassian.mobilekit.module.core.analytics.model.AtlassianAccountId
import rx.Scheduler
import rx.Single
import java.net.URL

/**
 * authAnalytics is a var because updateAnalytics swaps in a version with account-type attributes
 * once an account is matched, and every later event uses that version.
 */
@OpenClassDebug
internal class SiteIsReadyEmailRepository(
    var authAnalytics: AuthAnalytics,
    val authInternal: AuthInternalApi,
    private val authConfig: AuthConfig,
    private val accountStatsReporter: AccountStatsReporter,
    @Io val ioScheduler: Scheduler,
    @Main val mainScheduler: Scheduler
) : AbstractLiveDataRepository<SiteIsReadyRequest, SiteIsReadyFlowData>(KEY_REPO_SITE_IS_READY) {

    /**
     * Read from authConfig only on first use, which is the first time an error status is built.
     */
    private val productName by lazy { authConfig.productName }

    /**
     * New entries start at ValidateSiteIsReadyEmail, and newEntrySaved then acts on that status.
     */
    override fun buildNewEntry(request: SiteIsReadyRequest) = SiteIsReadyFlowData(request, ValidateSiteIsReadyEmail)

    override fun newEntrySaved(request: SiteIsReadyRequest) {
        super.newEntrySaved(request)
        // A freshly saved entry starts validation straight away, after the superclass bookkeeping.
        validateSiteIsReadyEmail(request)
    }

    override fun entryExists(request: SiteIsReadyRequest) {
        super.entryExists(request)
        // For a request that is already known, the flow resumes from its stored status. An error
        // or completed status matches no branch in restartProcess, so nothing runs until retry or
        // onErrorAcknowledged is called.
        with(request.requestId) { restartProcess(it.status, request) }
    }

    /**
     * Only an error status with a non-null retryStatus restarts anything. Errors raised without
     * one, such as an invalid link or no matching account, cannot be retried here.
     */
    override fun retry(data: SiteIsReadyFlowData) {
        (data.status as? SiteIsReadyError)?.retryStatus?.let { restartProcess(it, data.request) }
    }

    /**
     * Statuses that are not errors are ignored. A new-site-not-created error continues with the
     * account found during loading, and any other error ends the flow as TERMINATED.
     */
    fun onErrorAcknowledged(requestId: String) {
        with(requestId) { state ->
            if (state.status !is SiteIsReadyError) return@with

            if (state.status.errorType == Type.SITE_CREATION_NEW_SITE_NOT_CREATED) {
                handleSiteNotCreatedAcknowledgment(state.status, requestId)
            } else {
                terminateWithFailure(requestId)
            }
        }
    }

    /**
     * Parses the trimmed email URL and finds the local account whose remote id equals the link's
     * user id; on success it moves on to loading sites. A link error gives
     * SITE_CREATION_INVALID_LINK. Any other throw, for example a malformed URL, gives the
     * ValidationError's type or UNKNOWN_ERROR. None of these errors carry a retry status.
     */
    private fun validateSiteIsReadyEmail(request: SiteIsReadyRequest) {
        try {
            authAnalytics.taskStart(GASAuthEvents.AuthTaskId.SITE_READY_FLOW)
            val link = AuthSiteReadyLink(URL(request.siteCreationEmailUrl.trim()))
            val matchedAccount = authInternal.getAccountWithRemoteId(link.userId)
            if (matchedAccount == null) {
                authAnalytics.trackEvent(GASAuthEvents.siteReadyErrorLoginRequired)
                val type = Type.SITE_CREATION_NO_MATCHING_ACCOUNT
                authAnalytics.taskFail(GASAuthEvents.AuthTaskId.SITE_READY_FLOW, type.toString(),
                    ErrorCategory.Contract(Dependency.Internal))
                showError(request.requestId, type)
            } else {
                // Must run before loadSitesAndProfile, which reads the stored domain with !!.
                setEnvToMatchedAccount(request.requestId, matchedAccount)
                updateAnalytics(eventPropertiesForAnalytics(matchedAccount.accountType))
                authAnalytics.taskSuccess(GASAuthEvents.AuthTaskId.SITE_READY_FLOW)
                loadSitesAndProfile(request.requestId, link.url.toString(), matchedAccount.remoteId!!)
            }
        } catch (e: AuthSiteReadyLinkException) {
            authAnalytics.trackEvent(GASAuthEvents.siteReadyErrorInvalidLink)
            val type = Type.SITE_CREATION_INVALID_LINK
            authAnalytics.taskFail(GASAuthEvents.AuthTaskId.SITE_READY_FLOW, type.toString(),
                ErrorCategory.Contract(Dependency.InvalidUrl))
            showError(request.requestId, type)
        } catch (e: Throwable) {
            authAnalytics.taskFail(GASAuthEvents.AuthTaskId.SITE_READY_FLOW, error = e)
            showError(request.requestId, e)
        }
    }

    /**
     * Records LoadSitesAndProfiles first so a resumed entry can repeat this step. It then
     * refreshes the account on the Io scheduler and picks the outcome from its workspaces on the
     * Main scheduler: no workspaces gives NO_SITES, no workspace matching newSiteUrl gives a
     * retryable not-created error, a full account ends as account-exists, and a partial account
     * completes sign-up.
     */
    private fun loadSitesAndProfile(requestId: String, newSiteUrl: String, matchedAccountRemoteId: String) =
        with(requestId) { state ->
            val profiles = LoadSitesAndProfiles(newSiteUrl, matchedAccountRemoteId)
            setStatus(requestId, profiles)

            authAnalytics.taskStart(GASAuthEvents.AuthTaskId.TOKEN_FLOW)

            updateSitesAndProfileForAccount(requestId, state.domain!!, matchedAccountRemoteId)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({ account ->
                    authAnalytics.taskSuccess(GASAuthEvents.AuthTaskId.TOKEN_FLOW)
                    val allSites = account.allWorkspaces
                    when {
                        allSites.isEmpty() -> {
                            val type = Type.NO_SITES
                            authAnalytics.taskFail(GASAuthEvents.AuthTaskId.TOKEN_FLOW,
                                type.toString(), ErrorCategory.Contract(Dependency.AccessibleProductsRest))
                            showError(requestId, type)
                        }
                        else -> {
                            val newSite = getNewlyCreatedSiteByUrl(newSiteUrl, sites = allSites)
                            if (newSite == null) {
                                val type = Type.SITE_CREATION_NEW_SITE_NOT_CREATED
                                authAnalytics.taskFail(GASAuthEvents.AuthTaskId.TOKEN_FLOW,
                                    type.toString(), ErrorCategory.Contract(Dependency.AccessibleProductsRest))
                                // The account's remote id is kept in the retry status because
                                // handleSiteNotCreatedAcknowledgment needs it to find the account
                                // again.
                                showError(requestId, type, profiles.copy(existingRemoteAccountId = account.remoteId))
                            } else if (account.isAccountPartial().not()) {
                                authAnalytics.trackEvent(GASAuthEvents.siteReadyAccountExistsWithNewSite)
                                terminateWithAccountExists(requestId, account)
                            } else {
                                authAnalytics.trackEvent(GASAuthEvents.siteReadyPartialAccountExistsWithNewSite)
                                completeSignUp(requestId, authAccount = account, siteIsReadySite = newSite)
                            }
                        }
                    }
                }, { e ->
                    authAnalytics.taskFail(GASAuthEvents.AuthTaskId.TOKEN_FLOW, error = e)
                    // Retrying restarts this step with the same site URL and account id.
                    showError(requestId, e, profiles)
                })
        }

    /**
     * Looks up the account and fetches sites and profile with its current token for the domain's
     * environment. It then writes the profile, the products and the token actually used back to
     * the account, and emits the updated account. The !! lookups throw at call time if the account
     * or its token is missing.
     */
    fun updateSitesAndProfileForAccount(
        requestId: String,
        domain: DomainEntry,
        matchedAccountRemoteId: String
    ): Single<AuthAccount> {
        val account = authInternal.getAccountWithRemoteId(matchedAccountRemoteId)!!
        val accountToken = account.getAuthToken()!!
        return authInternal
            .getSitesAndProfileForAccountBeingLoggedIn(requestId, accountToken, domain.authEnvironment)
            .toSingle()
            .flatMap { (response, usedToken) ->
                // Without a token in the answer, the account's own token is the one that was used.
                val authToken = usedToken ?: accountToken
                authInternal
                    .updateAccount(
                        account.localId,
                        authToken.toMap(),
                        authToken.getAuthAccountType(),
                        response.profile,
                        response.products
                    ).toSingle()
            }
    }

    /**
     * Saves FinalisingAccountCreation with the account id and the site URL so restartProcess can
     * rebuild these arguments, then completes the login with the account's token, products,
     * profile and the entry's environment. On success it reports completion. On failure it tracks
     * a storage-failure event and keeps this status as the retry point. siteIsReadySite is null
     * when the new site was never found.
     */
    fun completeSignUp(requestId: String, authAccount: AuthAccount, siteIsReadySite: AuthWorkspace?) =
        with(requestId) { state ->
            val status = FinalisingAccountCreation(
                existingAccountId = authAccount.remoteId,
                newWorkspaceUrl = siteIsReadySite?.workspaceUrl
            )
            setStatus(requestId, status)
            authInternal
                .completeLogin(
                    requestId,
                    authAccount.getAuthToken()!!.toMap(),
                    authAccount.products,
                    authAccount.userProfile!!,
                    authAccount.remoteId!!,
                    authAccount.getAuthToken()!!.getAuthAccountType(),
                    state.domain!!.authEnvironment
                )
                .toSingle()
                .observeOn(mainScheduler)
                .subscribe({
                    siteIsReadyEmailVerificationSuccessful(requestId, authAccount.remoteId!!,
                        authAccount.userProfile!!.email, siteIsReadySite)
                }, { e: Throwable ->
                    authAnalytics.trackEvent(GASAuthEvents.siteReadyErrorStorageFailure)
                    showError(requestId, e, status)
                })
        }

    /**
     * Maps a saved status back to its step. For FinalisingAccountCreation the account is fetched
     * again, and the site is re-resolved from the stored URL against the account's workspaces, or
     * left null if no URL was saved. Any other status does nothing.
     */
    private fun restartProcess(status: SiteIsReadyFlowStatus, request: SiteIsReadyRequest) {
        when {
            status == ValidateSiteIsReadyEmail -> validateSiteIsReadyEmail(request)
            status is FinalisingAccountCreation -> {
                val account = authInternal.getAccountWithRemoteId(status.existingAccountId!!)!!
                completeSignUp(request.requestId, account, status.newWorkspaceUrl?.let { newWorkspaceUrl ->
                    getNewlyCreatedSiteByUrl(newWorkspaceUrl, account.allWorkspaces)
                })
            }
            status is LoadSitesAndProfiles -> {
                loadSitesAndProfile(request.requestId, status.newSiteUrl, status.matchedAccountRemoteId)
            }
        }
    }

    /**
     * Relies on the retry status set in loadSitesAndProfile's not-created branch; without a
     * LoadSitesAndProfiles carrying existingRemoteAccountId, the !! throws. A partial account
     * still finishes sign-up without a site, while a full account ends as account-exists.
     */
    private fun handleSiteNotCreatedAcknowledgment(status: SiteIsReadyError, requestId: String) {
        val retryStatus = status.retryStatus as? LoadSitesAndProfiles
        val account = retryStatus?.existingRemoteAccountId?.let {
            authInternal.getAccountWithRemoteId(it)
        }!!
        if (account.isAccountPartial()) {
            authAnalytics.trackEvent(GASAuthEvents.siteReadyPartialAccountExistsWithoutNewSite)
            completeSignUp(requestId, authAccount = account, siteIsReadySite = null)
        } else {
            authAnalytics.trackEvent(GASAuthEvents.siteReadyAccountExistsWithoutNewSite)
            terminateWithAccountExists(requestId, account)
        }
    }

    /**
     * Final success step: it reports account stats, tracks the sign-up and site-ready completion
     * events with the account id, email and workspace, and then marks the entry SUCCESS.
     */
    fun siteIsReadyEmailVerificationSuccessful(
        requestId: String,
        remoteAccountId: String,
        email: String,
        site: AuthWorkspace?
    ) {
        accountStatsReporter.report()
        authAnalytics.trackEvent(GASAuthEvents.processSignupSuccessful)
        authAnalytics.trackEvent(GASAuthEvents.getSiteIsReadyCompleteEventForAccountId(requestId),
            AtlassianAccountId(remoteAccountId, email), CurrentWorkspace(site))
        setStatus(requestId, SiteIsReadyComplete(CompletionStatus.SUCCESS, requestId, remoteAccountId))
    }

    private fun terminateWithFailure(requestId: String) {
        val authError = AuthError(AuthErrorType.ERR_PROCESS_SITE_IS_READY_FAILED)
        // Any failure while storing the login error is swallowed, so the entry still reaches
        // TERMINATED.
        runCatching { failLoginForAccount(requestId, authError) }
        setStatus(requestId, SiteIsReadyComplete(CompletionStatus.TERMINATED, requestId))
    }

    fun terminateWithAccountExists(requestId: String, authAccount: AuthAccount) {
        // The error carries the account as metaData. If storing it fails, the status falls back to
        // TERMINATED instead of ERROR_ACCOUNT_EXISTS.
        val authError = AuthError(AuthErrorType.ERR_ACCOUNT_ALREADY_EXISTS).apply { metaData = authAccount }

        val status = try {
            failLoginForAccount(requestId, authError)
            CompletionStatus.ERROR_ACCOUNT_EXISTS
        } catch (e: Throwable) {
            CompletionStatus.TERMINATED
        }

        setStatus(requestId, SiteIsReadyComplete(status, authAccount.localId, authAccount.remoteId))
    }

    /**
     * Parses newSiteUrl and returns the first workspace that isSiteUrlHostSameAs accepts. It
     * returns null when nothing matches or the list is empty, and a malformed URL throws
     * MalformedURLException.
     */
    fun getNewlyCreatedSiteByUrl(newSiteUrl: String, sites: List<AuthWorkspace>): AuthWorkspace? {
        val url = URL(newSiteUrl)
        return sites.firstOrNull { it.isSiteUrlHostSameAs(url) }
    }

    private fun setEnvToMatchedAccount(requestId: String, matchedAccount: AuthAccount) {
        // The account's environment picks the DomainEntry that loadSitesAndProfile and
        // completeSignUp later read from the entry.
        val env = authConfig.findDomainEntry(matchedAccount.authEnvironment!!)
        update(requestId) { it.copy(domain = env) }
    }

    private fun updateAnalytics(eventProperties: Map<String, Any?>) {
        // The returned analytics object replaces the field, so every later event from this
        // repository carries these properties.
        authAnalytics = authAnalytics.addingAttributes(eventProperties)
    }

    private fun showError(requestId: String, error: Throwable, retryStatus: SiteIsReadyFlowStatus? = null) {
        // Only a ValidationError keeps its own type; every other throwable becomes UNKNOWN_ERROR.
        val type = if (error is ValidationError) error.errorType else ValidationError.Type.UNKNOWN_ERROR
        showError(requestId, type, retryStatus)
    }

    private fun showError(requestId: String, error: Type, retryStatus: SiteIsReadyFlowStatus? = null) {
        // A null retryStatus makes retry a no-op for this error.
        setStatus(requestId, SiteIsReadyError(productName, error, retryStatus))
    }

    fun setStatus(requestId: String, status: SiteIsReadyFlowStatus) {
        // Replaces only the status; other entry fields, such as domain, stay as they were.
        update(requestId) { it.copy(status = status) }
    }

    // Logs a failure to store the login error, then rethrows it
    private fun failLoginForAccount(localId: String, error: AuthError) {
        runCatching { authInternal.loginFailed(localId, error) }
            .onFailure { Sawyer.safe.wtf(TAG, it, "Failed to save account error for ID: $localId") }
            .getOrThrow()
    }

    /**
     * The key is passed to the superclass for this repository's entries, and TAG labels the log
     * written by failLoginForAccount.
     */
    companion object {
        private const val KEY_REPO_SITE_IS_READY = "KEY_REPO_SITE_IS_READY"
        private const val TAG = "SiteIsReadyEmailRepository"
    }
}
