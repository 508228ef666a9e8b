/*
 * Runs a per-request state machine for joining an existing site. It either loads the joinable
 * sites or resumes a workspace already marked as joining, then persists the chosen workspace to
 * the partial account, calls join, tracks joining status and, when MAM is enabled, routes through
 * compliance verification before completing. Each step writes a new JoinableSitesFlowStatus into
 * the request's JoinableSitesFlowData through the base repository's update helpers. One shared
 * Subscription holds the network call in flight; backgrounding drops it and foregrounding restarts
 * the call that matches the saved status. Failures become ShowJoinableSitesFlowError with an
 * optional retry status, or end the flow with a result code chosen by terminateFlow.
 */
package com.atlassian.mobilekit.module.authentication.repository.joinablesites

import android.net.Uri
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceEnvironment
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.idcore.repository.AbstractLiveDataRepository
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.Dependency
import com.atlassian.mobilekit.module.authentication.ErrorCategory
import com.atlassian.mobilekit.module.authentication.JoinableSiteParcelable
import com.atlassian.mobilekit.module.authentication.OpenClassDebug
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthTaskId.JOINABLE_SITES_FLOW
import com.atlassian.mobilekit.module.authentication.joinablesites.JoinableSiteRetryCause
import com.atlassian.mobilekit.module.authentication.joinablesites.JoinableSiteSelection
import com.atlassian.mobilekit.module.authentication.joinablesites.JoinableSiteTracker
import com.atlassian.mobilekit.module.authentication.joinablesites.RetriesExhaustedException
import com.atlassian.mobilekit.module.authentication.joinablesites.SiteJoiningStatus
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace
import com.atlassian.mobilekit.module.authentication.redux.model.CloudId
import com.atlassian.mobilekit.module.authentication.redux.model.OrgId
import com.atlassian.mobilekit.module.authentication.signup.AuthSiteReadyLink
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.utils.eventPropertiesForAnalytics
import rx.Observable
import rx.Subscription

/**
 * Entries are keyed by requestId. The four overrides in the first region are the base repository's
 * hooks for creating, re-requesting and retrying an entry; everything else moves an existing entry
 * from one status to the next.
 */
@OpenClassDebug
class JoinableSitesFlowRepository internal constructor(
    internal val authAnalytics: AuthAnalytics,
    private val authInternal: AuthInternalApi,
    private val networkHandler: JoinableSitesFlowNetworkAndStorageHandler,
    private val authConfig: AuthConfig,
    private val joinableSiteTracker: JoinableSiteTracker,
    private val devicePolicyApi: DevicePolicyApi
) : AbstractLiveDataRepository<JoinableSitesRequest, JoinableSitesFlowData>(KEY_REPO_JOINABLE_SITES_FLOW) {

    /**
     * Holds whichever Rx call the current step started, shared across all requests.
     * onScreenInForeground only restarts a step while this is null, and resetSubscription sets it
     * to null after backgrounding.
     */
    private var subscription: Subscription? = null
    /**
     * Lazy, so authConfig is only read the first time an error status is built.
     */
    private val productName by lazy { authConfig.productName }

    companion object {
        const val TAG = "JoinableSitesFlowRepository"
        const val KEY_REPO_JOINABLE_SITES_FLOW = "KEY_REPO_JOINABLE_SITES_FLOW"
    }

    //region JoinableSitesFlowData machine overrides
    override fun buildNewEntry(request: JoinableSitesRequest): JoinableSitesFlowData {
        // Every new entry starts at LoadJoinableSites, and newEntrySaved then begins the actual
        // loading.
        return JoinableSitesFlowData(request, LoadJoinableSites)
    }

    override fun newEntrySaved(request: JoinableSitesRequest) {
        // The analytics task starts only for a new entry; re-requesting an existing entry or
        // retrying does not start it again.
        authAnalytics.taskStart(GASAuthEvents.AuthTaskId.JOINABLE_SITES_FLOW)
        loadJoinableSites(request.requestId, request.selectedDomain)
    }

    override fun entryExists(request: JoinableSitesRequest) {
        val requestId = request.requestId
        with(requestId) { data ->
            val status = data.status
            // && binds tighter than ||, so loading restarts when the status is LoadJoinableSites,
            // or when it is CompleteFlow with success false. In-progress joins, a shown site list
            // and successful completions are left untouched.
            if (status is LoadJoinableSites || status is CompleteFlow && !status.success) {
                updateJoinSiteToLoadSites(requestId, request.selectedDomain)
            }
        }
    }

    override fun retry(data: JoinableSitesFlowData) {
        when (val status = data.status) {
            is ShowJoinableSitesFlowError -> when (status.retryStatus) {
                // Both retryable steps restart from a full reload rather than rejoining directly.
                // Errors whose retryStatus is null, such as persistence and tracking failures,
                // ignore retry.
                LoadJoinableSites, JoinSite -> updateJoinSiteToLoadSites(data.request.requestId, data.request.selectedDomain)
            }
        }
    }

    //endregion

    //region Public API

    fun onErrorAcknowledged(requestId: String) {
        // Only an error status reacts. Its termination reason is passed with no result code, so
        // finishJoinableSitesFlow always routes it through terminateFlow.
        with(requestId) { data ->
            when (val status = data.status) {
                is ShowJoinableSitesFlowError ->
                    finishJoinableSitesFlow(data.request.requestId, joinableSitesErrorType = status.joinableSitesErrorType)
            }
        }
    }

    fun startReverifyEmailConsent(requestId: String, aaId: String) {
        authAnalytics.trackEvent(GASAuthEvents.joinSiteContinueToReverifyEmail)
        update(requestId) {
            // The status carries the aaId and the request's selected domain for the reverification
            // step.
            it.copy(status = StartReverifyEmailConsent(aaId, it.request.selectedDomain))
        }
    }

    fun startedReverifyEmailConsent(requestId: String) = updateStatus(requestId, ReverifyEmailStarted)

    fun reverifyCanceled(
        requestId: String,
        sendAnalytics: Boolean = true
    ) {
        // Passing false lets a caller move to CancelReverifyEmail without logging the cancel
        // event.
        if (sendAnalytics) authAnalytics.trackEvent(GASAuthEvents.joinSiteCancelReverifyEmail)
        updateStatus(requestId, CancelReverifyEmail)
    }

    fun cancelReverifyEmailFlow(requestId: String) {
        // Removes the joining workspace from the partial account. On a true result it returns to
        // the cached site list, or reloads if none was cached. A false result or an error ends
        // with the persistence-failure reason, which terminateFlow maps to 5007. data.workspace!!
        // throws if no workspace was stored by updateJoinSiteToStateStoreStatus.
        with(requestId) { data ->
            val joinableSitesList = data.joinableSitesList
            networkHandler.removeJoiningSiteFromPartialAccount(
                requestId,
                data.workspace!!,
                onSuccess = {
                    if (it) {
                        if (joinableSitesList.isNotEmpty()) showJoinableSitesScreen(requestId, joinableSitesList)
                        else updateJoinSiteToLoadSites(requestId, data.request.selectedDomain)
                    } else {
                        JoinableSitesErrorType.TERMINATE_REASON_JOIN_SITE_FAILED_WITH_PERSISTENCE_FAILED.also { type ->
                            authAnalytics.taskFail(JOINABLE_SITES_FLOW, type.toString(), ErrorCategory.Internal)
                            finishJoinableSitesFlow(requestId, joinableSitesErrorType = type)
                        }
                    }
                },
                onError = {
                    authAnalytics.taskFail(
                        JOINABLE_SITES_FLOW,
                        error = ValidationError(ValidationError.Type.UNKNOWN_ERROR, it, null, errorCategory = ErrorCategory.Internal)
                    )
                    finishJoinableSitesFlow(
                        requestId,
                        joinableSitesErrorType = JoinableSitesErrorType.TERMINATE_REASON_JOIN_SITE_FAILED_WITH_PERSISTENCE_FAILED
                    )
                }
            )
        }
    }

    fun trackSiteSelected(requestId: String) = authAnalytics.trackEvent(GASAuthEvents.joinableSitesSiteSelected)

    /**
     * terminateFlow calls this with userInitiated false when no joinable sites exist.
     */
    fun launchSiteCreationScreen(requestId: String, userInitiated: Boolean) =
        with(requestId) { data ->
            launchSiteCreationHandler(userInitiated, this@JoinableSitesFlowRepository, requestId)
        }

    fun cancelJoinableSitesFlow(requestId: String, resultCode: Int) {
        // The user cancels: the task is aborted in analytics, then the flow completes with the
        // caller's result code.
        authAnalytics.taskAbort(JOINABLE_SITES_FLOW, "5002")
        terminateJoinableSitesFlow(requestId, resultCode)
    }

    /**
     * Because resultCode is non-null, finishJoinableSitesFlow writes CompleteFlow directly instead
     * of calling terminateFlow again. This is what keeps terminateFlow, this method and
     * finishJoinableSitesFlow from looping.
     */
    private fun terminateJoinableSitesFlow(requestId: String, resultCode: Int) {
        authAnalytics.trackEvent(GASAuthEvents.joinableSitesCanceled)
        finishJoinableSitesFlow(requestId, resultCode = resultCode)
    }

    internal fun updateJoinSiteToJoinSiteTracking(requestId: String, workspace: AuthWorkspace, authToken: AuthToken) {
        // The status is set before tracking starts, so a foreground restart after backgrounding
        // sees JoinSiteTracking and re-runs joinSite.
        updateStatus(requestId, JoinSiteTracking)
        startJoinableSiteTracking(requestId, workspace, authToken)
    }

    fun handleJoinableSiteSelection(requestId: String, siteSelected: JoinableSiteSelection) {
        authAnalytics.trackEvent(GASAuthEvents.joinClicked)
        // The expected site URL is built from the selected URL's authority, the product name and
        // the account's remote id. authority!! throws for a URL without one, such as a bare host
        // with no scheme.
        val cloudUrl = Uri.parse(siteSelected.selectedSiteUrl)
        // Throws IllegalArgumentException if the account or its remote id is missing.
        val accountId = getPartialAccountRemoteId(requestId)
        val expectedSiteCreatedUrl =
            AuthSiteReadyLink.getExpectedSiteCreatedUrl(cloudUrl.authority!!, authConfig.productName, accountId)
        // The workspace gets an empty orgId, the first configured product id (first() throws on an
        // empty list) and JOINING_SITE status. The selection supplies the remaining fields.
        val result = AuthWorkspace(
            orgId = OrgId(""), authProductId = authConfig.productIds.first(),
            cloudId = CloudId(siteSelected.cloudID),
            expectedSiteCreatedUrl = expectedSiteCreatedUrl,
            siteName = siteSelected.siteName, avatarUrl = siteSelected.avatarUrl,
            status = AuthWorkspace.SiteStatus.JOINING_SITE
        )
        updateJoinSiteToStateStoreStatus(requestId, result)
    }

    fun complianceVerificationCompleted(requestId: String) {
        authAnalytics.trackEvent(GASAuthEvents.joinableSitesComplete)
        // Ends the same way as a join that needs no compliance step: task success and CompleteFlow
        // with 5004.
        updateJoinSiteToSuccess(requestId)
    }

    fun complianceVerificationCanceled(requestId: String) {
        JoinableSitesErrorType.TERMINATE_REASON_SITE_JOINING_PROCESS_CANCELED_WITH_SITE_JOIN_CANCELED.also {
            authAnalytics.taskAbort(JOINABLE_SITES_FLOW, it.toString())
            // terminateFlow maps this cancel reason to result code 5005.
            terminateFlow(requestId, it)
        }
    }

    fun startedComplianceVerification(requestId: String) = updateStatus(requestId, ComplianceVerificationStarted)

    fun onScreenInBackground(requestId: String) {
        with(requestId) { data ->
            when (data.status) {
                // Only the three network-driven steps hold a call worth dropping. The status is
                // kept, so onScreenInForeground can resume the same step.
                AddJoinSiteToStateStore, JoinSite, JoinSiteTracking -> {
                    resetSubscription()
                }
            }
        }
    }

    fun onScreenInForeground(requestId: String) {
        with(requestId) { data ->
            val workspace = data.workspace
            // Restarts only when a workspace was stored and no call is held. LoadJoinableSites is
            // never restarted here.
            if (workspace != null && subscription == null) {
                when (data.status) {
                    AddJoinSiteToStateStore -> addJoinSiteToStateStore(requestId, workspace)
                    // Tracking is not resumed directly: both statuses call joinSite again, and a
                    // successful join fetches a fresh token before tracking restarts.
                    JoinSite, JoinSiteTracking -> {
                        joinSite(requestId, workspace)
                    }
                }
            }
        }
    }

    /**
     * Completes the entry or hands it to terminateFlow. With only an error type it delegates, and
     * terminateFlow picks a code or opens site creation. Otherwise it writes CompleteFlow with
     * whatever code and reason were given; for example, cancelJoinableSitesFlow(id, 0) gives
     * CompleteFlow(id, list, null, 0).
     */
    private fun finishJoinableSitesFlow(
        requestId: String,
        resultCode: Int? = null,
        joinableSitesErrorType: JoinableSitesErrorType? = null
    ) {
        if (joinableSitesErrorType != null && resultCode == null) {
            terminateFlow(requestId, joinableSitesErrorType)
            return
        }

        update(requestId) {
            it.copy(status = CompleteFlow(requestId, it.joinableSitesList, joinableSitesErrorType, resultCode))
        }
    }
    //endregion

    private fun joinSite(requestId: String, workspace: AuthWorkspace) {
        // On success the returned token moves the flow to tracking.
        with(requestId) { data ->
            subscription = networkHandler
                .joinSite(requestId, workspace, data.request.selectedDomain)
                .subscribe({ authToken ->
                    updateJoinSiteToJoinSiteTracking(requestId, workspace, authToken)
                }, { error ->
                    if (error is ValidationError && error.errorType == ValidationError.Type.JOIN_SITE_VERIFICATION_REQUIRED) {
                        // A verification-required error keeps the stored workspace and asks for
                        // email reverification instead of failing.
                        updateStatus(requestId, ShowReverifyEmail)
                    } else {
                        // Any other failure removes the joining workspace, ignoring the outcome of
                        // that call, and shows an error retryable as JoinSite, which retry turns
                        // into a full reload.
                        networkHandler.removeJoiningSiteFromPartialAccount(requestId, workspace)
                        showError(
                            requestId, error,
                            JoinableSitesErrorType.TERMINATE_REASON_SITE_JOINING_PROCESS_FAILED_WITH_SITE_JOINING_FAILED,
                            JoinSite
                        )
                    }
                })
        }
    }

    /**
     * Picks between resuming a join and loading the site list.
     */
    private fun loadJoinableSites(
        requestId: String,
        selectedDomain: DomainEntry
    ) {
        authAnalytics.trackEvent(GASAuthEvents.joinableSitesFlowStarted)
        // If the partial account already has a workspace in JOINING_SITE or ERROR_JOINING_SITE,
        // the flow resumes by persisting and joining it; otherwise it fetches the list.
        // accountType!! throws if the account is missing or has no type.
        authInternal.getAccount(requestId)
            .also { authAnalytics.addingAttributes(it?.accountType!!.eventPropertiesForAnalytics()) }
            .let { findJoiningWorkspaces(it) }
            ?.let {
                updateJoinSiteToStateStoreStatus(requestId, it)
            } ?: loadSites(requestId, selectedDomain)
    }

    private fun loadSites(requestId: String, selectedDomain: DomainEntry) {
        // An empty list and a JOINABLE_SITES_BAD_REQUEST error are both treated as "no sites
        // found". terminateFlow turns that into the site creation screen instead of showing an
        // error.
        subscription = networkHandler.getJoinableSites(requestId, selectedDomain)
            .subscribe({ joinableSites ->
                if (joinableSites.isEmpty()) {
                    finishJoinableSitesFlow(
                        requestId,
                        joinableSitesErrorType = JoinableSitesErrorType.TERMINATE_JOIN_SITE_NO_JOINABLE_SITES_FOUND
                    )
                } else {
                    showJoinableSitesScreen(requestId, joinableSites)
                }
            }, { error ->
                if (error is ValidationError &&
                    error.errorType == ValidationError.Type.JOINABLE_SITES_BAD_REQUEST
                ) {
                    finishJoinableSitesFlow(
                        requestId,
                        joinableSitesErrorType = JoinableSitesErrorType.TERMINATE_JOIN_SITE_NO_JOINABLE_SITES_FOUND
                    )
                } else {
                    // Other load failures show an error whose retry reloads the list.
                    showError(
                        requestId = requestId,
                        joinableSitesErrorType = JoinableSitesErrorType.TERMINATE_JOINABLE_SITES_FAILED,
                        error = error,
                        retryStatus = LoadJoinableSites
                    )
                }
            })
    }

    /**
     * Persists the workspace to the partial account before joining it.
     */
    private fun addJoinSiteToStateStore(
        requestId: String,
        workspace: AuthWorkspace
    ) {
        subscription = networkHandler.addJoiningSiteToPartialAccount(requestId, workspace)
            .subscribe({
                // Only a true result moves on to JoinSite. A false result and an error both show a
                // persistence error with no retry status, which maps to 5007 when acknowledged.
                if (it) {
                    authAnalytics.trackEvent(GASAuthEvents.joinSiteProgressStarted)
                    updateStatus(requestId, JoinSite)
                    joinSite(requestId, workspace)
                } else
                    showError(
                        requestId = requestId,
                        joinableSitesErrorType = JoinableSitesErrorType.TERMINATE_REASON_JOIN_SITE_FAILED_WITH_PERSISTENCE_FAILED,
                        error = Throwable("Failed to persist workspace to stateStore")
                    )
            }, {
                showError(
                    requestId = requestId,
                    joinableSitesErrorType = JoinableSitesErrorType.TERMINATE_REASON_JOIN_SITE_FAILED_WITH_PERSISTENCE_FAILED,
                    error = it
                )
            })
    }

    private fun showJoinableSitesScreen(requestId: String, joinableSitesList: List<JoinableSiteParcelable>) {
        authAnalytics.trackEvent(GASAuthEvents.joinableSitesViewed)
        // The list is cached on the entry so cancelReverifyEmailFlow can show it again without
        // refetching.
        update(requestId) {
            it.copy(
                joinableSitesList = joinableSitesList,
                status = ShowJoinableSitesScreen(joinableSitesList, it.request.canCreateNewSite)
            )
        }
    }

    /**
     * Each tracking status is handled as it arrives. SiteJoined dismisses any notification for the
     * site, then goes to compliance verification with the join token's headers if MAM is enabled
     * and the account has a remote id; otherwise it completes successfully. TrackingError and
     * SiteJoiningError go to their handlers, and any other status is only logged.
     */
    private fun startJoinableSiteTracking(
        requestId: String,
        workspace: AuthWorkspace,
        authToken: AuthToken
    ) {
        subscription = startJoinableSiteTrackingForUI(requestId, workspace)
            .subscribe({
                Sawyer.safe.d(TAG, "New Status $it")
                if (it is SiteJoiningStatus.SiteJoined) {
                    joinableSiteTracker.dismissNotificationIfAnyForSite(workspace)
                    val siteJoinedAccountId: String? = authInternal.getAccount(requestId)?.remoteId
                    if (devicePolicyApi.isMAMEnabled && siteJoinedAccountId != null) {
                        updateJoinSiteToShowVerifyCompliance(requestId, siteJoinedAccountId, authToken)
                    } else {
                        authAnalytics.trackEvent(GASAuthEvents.joinableSitesComplete)
                        updateJoinSiteToSuccess(requestId)
                    }
                } else if (it is SiteJoiningStatus.TrackingError) {
                    handleTrackingError(requestId, workspace, it)
                } else if (it is SiteJoiningStatus.SiteJoiningError) {
                    handleSiteJoiningError(requestId, workspace, it)
                }
            }) { errorTrackingJoinStatus ->
                Sawyer.unsafe.wtf(TAG, errorTrackingJoinStatus, "Error while tracking ")
                // If the stream itself fails, the joining workspace is removed and a non-retryable
                // tracking error is shown, which terminateFlow maps to 5006.
                networkHandler.removeJoiningSiteFromPartialAccount(requestId, workspace)
                showError(
                    requestId,
                    ValidationError(
                        ValidationError.Type.JOIN_SITE_TRACKING_FAILED, errorTrackingJoinStatus, null,
                        errorCategory = ErrorCategory.Internal
                    ),
                    JoinableSitesErrorType.TERMINATE_REASON_SITE_JOINING_PROCESS_FAILED_WITH_SITE_JOINING_TRACKING_FAILED
                )
            }
    }

    /**
     * Removes the workspace and reports JOIN_SITE_FAILED against the AccessibleProductsRest
     * dependency. There is no retry status, and terminateFlow maps the reason to 5006.
     */
    private fun handleSiteJoiningError(
        requestId: String,
        workspace: AuthWorkspace,
        it: SiteJoiningStatus.SiteJoiningError
    ) {
        networkHandler.removeJoiningSiteFromPartialAccount(requestId, workspace)
        showError(
            requestId,
            ValidationError(
                ValidationError.Type.JOIN_SITE_FAILED, it.error, null,
                errorCategory = ErrorCategory.Dependency(Dependency.AccessibleProductsRest)
            ),
            JoinableSitesErrorType.TERMINATE_REASON_SITE_JOINING_PROCESS_FAILED_WITH_SITE_JOINING_FAILED
        )
    }

    private fun handleTrackingError(
        requestId: String,
        workspace: AuthWorkspace,
        it: SiteJoiningStatus.TrackingError
    ) {
        networkHandler.removeJoiningSiteFromPartialAccount(requestId, workspace)
        // The category follows the retry cause: NO_INTERNET maps to Network and NON_COMPLETE to
        // AccessibleProductsRest. Any throwable other than RetriesExhaustedException is Internal.
        val errorCategory: ErrorCategory = when (it.throwable) {
            is RetriesExhaustedException -> {
                when (it.throwable.retryCause) {
                    JoinableSiteRetryCause.NO_INTERNET -> ErrorCategory.Dependency(Dependency.Network)
                    JoinableSiteRetryCause.NON_COMPLETE -> ErrorCategory.Dependency(Dependency.AccessibleProductsRest)
                }
            }
            else -> ErrorCategory.Internal
        }
        showError(
            requestId,
            ValidationError(ValidationError.Type.JOIN_SITE_TRACKING_FAILED, it.throwable, null, errorCategory = errorCategory),
            JoinableSitesErrorType.TERMINATE_REASON_SITE_JOINING_PROCESS_FAILED_WITH_SITE_JOINING_TRACKING_FAILED
        )
    }

    private fun startJoinableSiteTrackingForUI(requestId: String, workspace: AuthWorkspace): Observable<SiteJoiningStatus> {
        val accountId = getPartialAccountRemoteId(requestId)
        // The tracker's flag-and-stream pair is passed unchanged to the network handler, which
        // returns the stream this repository subscribes to.
        val result: Pair<Boolean, Observable<SiteJoiningStatus>> = joinableSiteTracker.getSiteJoiningStatus(accountId, workspace)
        return networkHandler.handleJoinableSiteTrackingStatus(requestId, workspace, result)
    }

    /**
     * Returns the first workspace in either joining status, or null when the account is null, has
     * no workspaces or none match.
     */
    private fun findJoiningWorkspaces(partialAccount: AuthAccount?) =
        partialAccount?.allWorkspaces?.filter {
            it.status == AuthWorkspace.SiteStatus.JOINING_SITE || it.status == AuthWorkspace.SiteStatus.ERROR_JOINING_SITE
        }?.firstOrNull()

    /**
     * Uses separate exception messages for a missing account and a missing remote id.
     */
    private fun getPartialAccountRemoteId(requestId: String) =
        (authInternal.getAccount(requestId) ?: throw IllegalArgumentException("account not found")).remoteId
            ?: throw IllegalArgumentException("account must have remote id")

    private fun showError(
        requestId: String,
        error: Throwable,
        joinableSitesErrorType: JoinableSitesErrorType,
        retryStatus: JoinableSitesFlowStatus? = null
    ) {
        // A non-ValidationError is shown and reported as UNKNOWN_ERROR with Internal category. For
        // example, Throwable("Failed to persist workspace to stateStore") is displayed as
        // UNKNOWN_ERROR.
        val errorType: ValidationError.Type =
            (error as? ValidationError)?.errorType ?: ValidationError.Type.UNKNOWN_ERROR

        authAnalytics.taskFail(
            JOINABLE_SITES_FLOW,
            error = (error as? ValidationError)
                ?: ValidationError(ValidationError.Type.UNKNOWN_ERROR, error, null, errorCategory = ErrorCategory.Internal)
        )
        showError(requestId, errorType, joinableSitesErrorType, retryStatus)
    }

    private fun showError(
        requestId: String,
        errorType: ValidationError.Type,
        joinableSitesErrorType: JoinableSitesErrorType,
        retryStatus: JoinableSitesFlowStatus? = null
    ) {
        // retry reads retryStatus from this status and onErrorAcknowledged reads
        // joinableSitesErrorType, so both must be set here.
        updateStatus(requestId, ShowJoinableSitesFlowError(productName, errorType, joinableSitesErrorType, retryStatus))
    }

    //region local state update
    private fun updateJoinSiteToLoadSites(requestId: String, selectedDomain: DomainEntry) {
        // The status goes back to LoadJoinableSites before loading, so entryExists treats the
        // entry as loading during the reload.
        updateStatus(requestId, LoadJoinableSites)
        loadJoinableSites(requestId, selectedDomain)
    }

    private fun updateJoinSiteToStateStoreStatus(
        requestId: String,
        workspace: AuthWorkspace
    ) {
        // The workspace is stored on the entry here; onScreenInForeground and
        // cancelReverifyEmailFlow later read it from data.workspace.
        update(requestId) { it.copy(status = AddJoinSiteToStateStore, workspace = workspace) }
        addJoinSiteToStateStore(requestId, workspace)
    }

    private fun updateJoinSiteToSuccess(requestId: String) {
        authAnalytics.taskSuccess(JOINABLE_SITES_FLOW)
        // Success always completes with no error type, result code 5004 and success true, which is
        // what entryExists checks to avoid reloading a finished flow.
        updateAsync(requestId) {
            it.copy(
                status = CompleteFlow(requestId, it.joinableSitesList, null, 5004, true)
            )
        }
    }

    private fun resetSubscription() {
        subscription?.unsubscribe()
        // Setting the field to null is what allows onScreenInForeground to restart a step.
        subscription = null
    }

    private fun updateJoinSiteToShowVerifyCompliance(
        requestId: String,
        remoteAccountId: String,
        authToken: AuthToken
    ) {
        update(requestId) {
            it.copy(
                status = ShowComplianceVerification(remoteAccountId, authToken.authenticationHeaders, mapDeviceComplianceEnvironment(it.request.selectedDomain))
            )
        }
    }

    private fun updateStatus(
            requestId: String,
            status: JoinableSitesFlowStatus
    ) {
        update(requestId) { it.copy(status = status) }
    }
    //endregion

    private fun terminateFlow(requestId: String, joinableSitesErrorType: JoinableSitesErrorType) {
        // Maps each termination reason to an outcome: load failure gives 5003, persistence failure
        // 5007, joining or tracking failure 5006 and user cancel 5005. "No sites found" opens site
        // creation with no result code. Any other reason does nothing and leaves the status
        // unchanged.
        when (joinableSitesErrorType) {
            JoinableSitesErrorType.TERMINATE_JOINABLE_SITES_FAILED -> terminateJoinableSitesFlow(
                requestId,
                5003
            )
            JoinableSitesErrorType.TERMINATE_JOIN_SITE_NO_JOINABLE_SITES_FOUND -> launchSiteCreationScreen(
                requestId,
                false
            )
            JoinableSitesErrorType.TERMINATE_REASON_JOIN_SITE_FAILED_WITH_PERSISTENCE_FAILED -> terminateJoinableSitesFlow(
                requestId,
                5007
            )
            JoinableSitesErrorType.TERMINATE_REASON_SITE_JOINING_PROCESS_FAILED_WITH_SITE_JOINING_TRACKING_FAILED,
            JoinableSitesErrorType.TERMINATE_REASON_SITE_JOINING_PROCESS_FAILED_WITH_SITE_JOINING_FAILED -> terminateJoinableSitesFlow(
                requestId,
                5006
            )
            JoinableSitesErrorType.TERMINATE_REASON_SITE_JOINING_PROCESS_CANCELED_WITH_SITE_JOIN_CANCELED -> terminateJoinableSitesFlow(
                requestId,
                5005
            )
            else -> {}
        }
    }

    internal fun mapDeviceComplianceEnvironment(domainEntry: DomainEntry): DeviceComplianceEnvironment {
        // STG and DEV map one-to-one; every other environment maps to PROD.
        return when (domainEntry.authEnvironment) {
            AuthEnvironment.STG -> DeviceComplianceEnvironment.STG
            AuthEnvironment.DEV -> DeviceComplianceEnvironment.DEV
            else -> DeviceComplianceEnvironment.PROD
        }
    }
}
