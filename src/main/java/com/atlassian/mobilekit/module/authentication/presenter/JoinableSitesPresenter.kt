/*
 * Runs the joinable-sites step of sign-in. It fetches the sites the stored account may join, lets
 * the user pick one, joins it, and follows the join until it finishes, recording analytics
 * throughout. The presenter owns a JoinableSitesStateMachine built in the constructor. View
 * lifecycle callbacks and user actions become events published to that machine, and the machine
 * calls back into the internal open methods to run REST calls, persist the joining site and drive
 * the view. Network and persistence chains subscribe on the IO scheduler and deliver on the main
 * scheduler. Every REST call first obtains a fresh token for the account keyed by accountLocalId.
 */
package com.atlassian.mobilekit.module.authentication.presenter

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle

import com.atlassian.mobilekit.devicecompliance.DeviceComplianceEnvironment
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.JoinableSiteParcelable
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.di.DiInjector
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthScreen
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthTaskId
import com.atlassian.mobilekit.module.authentication.joinablesites.JoinableSiteSelection
import com.atlassian.mobilekit.module.authentication.joinablesites.JoinableSiteTracker
import com.atlassian.mobilekit.module.authentication.joinablesites.SiteJoiningStatus
import com.atlassian.mobilekit.module.authentication.presenter.JoinableSitesStateMachine.Companion.JoinableSitesSMEvent
import com.atlassian.mobilekit.module.authentication.presenter.JoinableSitesStateMachine.Companion.JoinableSitesSMInitParams.LoadJoinableSitesInitParams
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthPresenter
import com.atlassian.mobilekit.module.authentication.provider.UseCaseContext
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace
import com.atlassian.mobilekit.module.authentication.rest.bean.JoinableSites
import com.atlassian.mobilekit.module.authentication.signup.AuthSiteReadyLink
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.utils.eventPropertiesForAnalytics

import javax.inject.Inject

import rx.Completable
import rx.Observable
import rx.Single
import rx.functions.Action1

open class JoinableSitesPresenter : AbsAuthPresenter<JoinableSitesMVPView> {

    /**
     * Read only by isMAMEnabled.
     */
    @Inject
    lateinit var devicePolicyApi: DevicePolicyApi

    /**
     * Handed to the view when device compliance verification starts for the joined site.
     */
    @Inject
    lateinit var deviceComplianceModuleApi: DeviceComplianceModuleApi

    /**
     * Supplies the join-status stream for a site and dismisses a site's joined notification.
     */
    @Inject
    lateinit var joinableSiteTracker: JoinableSiteTracker

    /**
     * Created with this presenter as its callback target, so its transitions come back into the
     * methods below.
     */
    private val stateMachine: JoinableSitesStateMachine

    /**
     * Key for every account lookup, token refresh and partial-account site change in this
     * presenter.
     */
    private val accountLocalId: String
    /**
     * Passed to the state machine each time the flow starts through reInit.
     */
    private val profile: AuthAccountProfile

    /**
     * Set to true on pause and cleared on resume and on every attach, so it tracks whether the
     * view is currently in the background.
     */
    internal var isViewPaused = false

    constructor(
        state: Bundle? = null,
        accountLocalId: String,
        profile: AuthAccountProfile,
        inputDomain: DomainEntry,
    ) : super(state) {
        this.accountLocalId = accountLocalId
        this.profile = profile
        // Both fields are assigned before the machine receives this presenter, so any callback it
        // makes during init already sees them.
        stateMachine = JoinableSitesStateMachine(this)
        stateMachine.init()
        // Later calls read selectedDomain for the API host and the auth environment, so the domain
        // has to be chosen here from the input.
        setSelectedEnvDomain(inputDomain.domainSuffix)
    }

    override fun getStateMachine(): JoinableSitesStateMachine {
        return stateMachine
    }

    override fun inject() {
        DiInjector.inject(this)
    }

    override fun onAttachView(view: JoinableSitesMVPView, isOrientationChange: Boolean) {
        super.onAttachView(view, isOrientationChange)
        isViewPaused = false
        // An orientation change neither restarts nor resumes the machine, so the flow carries on
        // in whatever state it was in.
        if (!isOrientationChange) {
            // Without saved state the flow starts fresh; otherwise the machine restores itself
            // from the saved bundle.
            if (savedInstance == null) {
                reInit()
            } else {
                stateMachine.resume(savedInstance)
            }
        }
    }

    override fun onAccountCreationPersistenceFailed() {
        // no-op
    }

    override fun onViewResumed(withOrientationChange: Boolean) {
        isViewPaused = false
        // The machine gets the same lifecycle signal that updates isViewPaused.
        stateMachine.publish(JoinableSitesSMEvent.ViewResumed)
    }

    override fun onViewPaused() {
        isViewPaused = true
        stateMachine.publish(JoinableSitesSMEvent.ViewPaused)
    }

    /**
     * taskStart fires when the Single is built, not when it is subscribed. The token refresh is
     * chained ahead of the request, and a null response body becomes an empty list, not an error.
     * Errors still reach the subscriber after the failure is recorded.
     */
    internal open fun getJoinableSites(): Single<List<JoinableSiteParcelable>> {
        authAnalytics.taskStart(AuthTaskId.JOINABLE_SITES_REST_API)
        return authInternal.getFreshTokenIfRequiredForStoredAccount(accountLocalId)
            .flatMap { token ->
                loginUseCase.getJoinableSites(selectedDomain.apiPrivateHost, token, authConfig.productIds.map { it.value }, UseCaseContext(AuthScreen.MOBILE_JOINABLE_SITES_SCREEN))
                    .map { response -> response?.let(::mapResponseToJoinableSites).orEmpty() }
            }
            .doOnSuccess { authAnalytics.taskSuccess(AuthTaskId.JOINABLE_SITES_REST_API) }
            .doOnError {
                // A ValidationError reports its errorType as the failure reason. Any other
                // throwable reports its message, which may be null.
                if (it is ValidationError) {
                    authAnalytics.taskFail(AuthTaskId.JOINABLE_SITES_REST_API, it.errorType.toString())
                } else {
                    authAnalytics.taskFail(AuthTaskId.JOINABLE_SITES_REST_API, it.message)
                }
            }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
    }

    /**
     * Keeps the response order and converts one site at a time. A site with a null avatarUrl gets
     * an empty string, so the parcelable never holds a null avatar.
     */
    private fun mapResponseToJoinableSites(it: JoinableSites): List<JoinableSiteParcelable> {
        val joinableSites = ArrayList<JoinableSiteParcelable>()
        for (site in it.joinableSites) {
            val joinableSite =
                JoinableSiteParcelable(site.cloudId, site.products, site.url, site.validDisplayName(), site.avatarUrl ?: "")
            joinableSites.add(joinableSite)
        }
        return joinableSites
    }

    /**
     * Follows the same pattern as getJoinableSites: analytics start at build time, then a token
     * refresh, then the join request. The computation scheduler is passed into the use case.
     */
    internal open fun joinSite(site: AuthSite): Completable {
        authAnalytics.taskStart(AuthTaskId.JOIN_SITE_REST_API)
        return authInternal.getFreshTokenIfRequiredForStoredAccount(accountLocalId)
            .flatMapCompletable { loginUseCase.joinSite(selectedDomain.apiPrivateHost, it, site.cloudId, computationScheduler, UseCaseContext(AuthScreen.MOBILE_JOIN_SITE_PROGRESS_SCREEN)) }
            .doOnCompleted { authAnalytics.taskSuccess(AuthTaskId.JOIN_SITE_REST_API) }
            .doOnError {
                // Same failure-reason rule as the joinable-sites request.
                if (it is ValidationError) {
                    authAnalytics.taskFail(AuthTaskId.JOIN_SITE_REST_API, it.errorType.toString())
                } else {
                    authAnalytics.taskFail(AuthTaskId.JOIN_SITE_REST_API, it.message)
                }
            }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
    }

    /**
     * Requires the account to exist and have an account type, since the !! throws otherwise.
     * Analytics properties are refreshed from the account type before the search starts.
     */
    internal open fun findSiteJoining(): AuthSite? {
        // Returns the first site of the first product that is joining or failed to join
        val account = authInternal.getAccount(accountLocalId)
        updateAnalytics(eventPropertiesForAnalytics(account?.accountType!!))

        // A null or empty product list yields null, and so does a first product with no site in a
        // joining or error state.
        if (account.productList?.isNotEmpty() == true) {
            account.productList!![0].siteList.forEach {
                if (it.status == AuthSite.SiteStatus.JOINING_SITE || it.status == AuthSite.SiteStatus.ERROR_JOINING_SITE) {
                    return it
                }
            }
        }
        return null
    }

    // The joined site belongs to the app's product, whose name its expected URL carries
    private fun AuthSite.toWorkspace(): AuthWorkspace = AuthWorkspace.fromAuthSite(this, authConfig.productIds.first())

    /**
     * The site is stored as a workspace of the first configured product. A false result or an
     * error is logged, but neither is altered: false still reaches the subscriber, and the error
     * still propagates.
     */
    internal open fun addJoiningSiteToPartialAccount(authSite: AuthSite): Single<Boolean> {
        return authInternal.addSite(accountLocalId, authSite.toWorkspace())
            .doOnSuccess { persistAccountResult ->
                if (!persistAccountResult) {
                    Sawyer.safe.wtf(TAG, RuntimeException("Failed To Persist Partial Site"), "Failed To Persist Partial Site")
                }
            }
            .doOnError { failure -> Sawyer.safe.wtf(TAG, failure, "Failed To Persist Partial Site") }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
    }

    /**
     * Fire-and-forget: the subscription is not kept, so the caller cannot cancel it. By default,
     * success is ignored and errors are logged, in addition to the log written by doOnError.
     */
    @SuppressLint("RxLeakedSubscription")
    internal open fun removeJoiningSiteFromPartialAccount(
        authSite: AuthSite,
        onSuccess: Action1<Boolean> = Action1<Boolean> { },
        onError: Action1<Throwable> = Action1<Throwable> { failure ->
            Sawyer.safe.wtf(TAG, failure, "Unknown Error while removing the site to partial account")
        },
    ) {
        authInternal.removeSite(accountLocalId, authSite.toWorkspace())
            .doOnSuccess { persistAccountResult ->
                if (persistAccountResult.not()) {
                    Sawyer.safe.wtf(TAG, RuntimeException("Failed to persist partial account during removal of auth site"), "Failed to persist partial account during removal of auth site")
                }
            }
            .doOnError { failure ->
                Sawyer.safe.wtf(TAG, failure, "Failed to persist the partial account during removal of auth joining site")
            }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(onSuccess, onError)
    }

    /**
     * Requires a stored account with a remote id and a selected URL with an authority, since each
     * !! throws otherwise. Only the selected URL's host part goes into the expected site-created
     * URL. The new site starts in the JOINING_SITE status, and the machine decides what happens
     * next.
     */
    internal fun joinSiteButtonClicked(site: JoinableSiteSelection) {
        authAnalytics.trackEvent(GASAuthEvents.joinClicked)
        val accountRemoteId: String = authInternal.getAccount(accountLocalId)!!.remoteId!!
        val authSite = AuthSiteReadyLink.getExpectedSiteCreatedUrl(Uri.parse(site.selectedSiteUrl).authority!!, authConfig.productName, accountRemoteId).let {
            AuthSite(it, site.cloudID, site.avatarUrl, site.siteName, AuthSite.SiteStatus.JOINING_SITE, null)
        }
        stateMachine.publish(JoinableSitesSMEvent.JoinSiteEvent(authSite))
    }

    internal open fun showJoinableSites(joinableSites: ArrayList<JoinableSiteParcelable>) {
        // The viewed event is recorded every time the list is shown, including re-shows.
        authAnalytics.trackEvent(GASAuthEvents.joinableSitesViewed)
        view.showJoinableSitesScreen(joinableSites)
    }

    internal open fun showSiteJoininingProgressUI() {
        // The progress-started event is recorded before the view switches screens.
        authAnalytics.trackEvent(GASAuthEvents.joinSiteProgressStarted)
        view.showSiteJoininingProgressUI()
    }

    internal open fun showReverifyConsent() {
        view.showReverifyConsent()
    }

    /**
     * The tracker returns a pair. The first flag says whether the site must be added to the
     * partial account before tracking, and the second is the status stream. When the flag is
     * false, tracking starts at once with true. When persisting returns false, the stream fails
     * instead of emitting statuses.
     */
    internal open fun startJoinableSiteTrackingForUI(site: AuthSite): Observable<SiteJoiningStatus> {
        val accountRemoteId: String = authInternal.getAccount(accountLocalId)!!.remoteId!!
        val joiningSiteTrackerData = joinableSiteTracker.getSiteJoiningStatus(accountRemoteId, site.toWorkspace())

        val persistedSuccess = if (joiningSiteTrackerData.first) {
            addJoiningSiteToPartialAccount(site)
        } else {
            Single.just(true)
        }

        return persistedSuccess
            .toObservable()
            .flatMap {
                if (it) {
                    joiningSiteTrackerData.second
                } else {
                    Observable.error(Throwable("Failed to persist authSite to stateStore "))
                }
            }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
    }

    internal fun updateJoinableSitesList(joinableSites: List<JoinableSiteParcelable>) {
        view.updateJoinableSites(joinableSites)
    }

    internal open fun cancelJoinableSites() {
        // Records the JOINABLE_SITES_FLOW task as failed with the canceled reason, so cancelling
        // counts as a flow failure.
        authAnalytics.trackEvent(GASAuthEvents.joinableSitesCanceled)
        authAnalytics.taskFail(AuthTaskId.JOINABLE_SITES_FLOW, JOINABLE_SITES_CANCELED)
        view.cancelJoinableSites()
    }

    /**
     * Only an account with a remote id opens the reverify UI. A missing account or id leaves the
     * view unchanged after the event is recorded.
     */
    internal open fun userConsentReceivedForReverify() {
        authAnalytics.trackEvent(GASAuthEvents.joinSiteContinueToReverifyEmail)
        val account: AuthAccount? = authInternal.getAccount(accountLocalId)
        account?.remoteId?.let {
            view.showReverifyUI(
                authTokenModuleApi,
                it,
                selectedDomain.authEnvironment,
            )
        }
    }

    /**
     * Moving on to site creation closes the joinable-sites flow as a success before the machine is
     * told.
     */
    internal fun transitionToSiteCreationScreen() {
        authAnalytics.taskSuccess(AuthTaskId.JOINABLE_SITES_FLOW)
        authAnalytics.trackEvent(GASAuthEvents.joinableSitesCreateSite)
        stateMachine.publish(JoinableSitesSMEvent.CreateSiteScreenEvent)
    }

    /**
     * The no-site event fires only for a non-null empty list. For example, an empty list records
     * it while null does not, and both still reach the view.
     */
    internal open fun launchSiteCreationScreen(joinableSites: ArrayList<JoinableSiteParcelable>?) {
        if (joinableSites != null && joinableSites.isEmpty()) {
            authAnalytics.trackEvent(GASAuthEvents.joinableSitesNoSite)
        }
        view.launchSiteCreationScreen(joinableSites)
    }

    internal open fun joinableSitesFailed() {
        // Each of the flow-ending methods below records JOINABLE_SITES_FLOW as failed with its own
        // reason from the companion, then tells the view.
        authAnalytics.taskFail(AuthTaskId.JOINABLE_SITES_FLOW, JOINABLE_SITES_FAILED)
        view.joinableSitesFailed()
    }

    internal open fun completeJoinableSite(authSite: AuthSite) {
        authAnalytics.trackEvent(GASAuthEvents.joinableSitesComplete)
        view.completeSiteJoining(authSite)
    }

    /**
     * When the account has a remote id, compliance verification starts, and it requires the
     * account's token to carry authentication headers because of the !!. Without an account or
     * remote id, compliance is skipped and joining completes at once.
     */
    internal open fun startComplianceVerification(authSite: AuthSite) {
        val account = authInternal.getAccount(accountLocalId)
        account?.remoteId?.let { userId ->
            view.startComplianceVerification(
                deviceComplianceModuleApi,
                userId,
                selectedDomain.authEnvironment.getDeviceComplianceEnvironment(),
                account.getAuthToken()?.authenticationHeaders!!,
            )
        } ?: run {
            view.completeSiteJoining(authSite)
        }
    }

    /**
     * STG and DEV map to their matching compliance environments, and every other auth environment
     * maps to PROD.
     */
    private fun AuthEnvironment.getDeviceComplianceEnvironment(): DeviceComplianceEnvironment {
        return when (this) {
            AuthEnvironment.STG -> DeviceComplianceEnvironment.STG
            AuthEnvironment.DEV -> DeviceComplianceEnvironment.DEV
            else -> DeviceComplianceEnvironment.PROD
        }
    }

    internal open fun siteJoinFailed() {
        // Reason recorded when the join request or the tracking reports failure.
        authAnalytics.taskFail(AuthTaskId.JOINABLE_SITES_FLOW, SITE_JOINING_FAILED)
        view.siteJoiningFailed()
    }

    internal open fun siteJoinCanceled() {
        authAnalytics.taskFail(AuthTaskId.JOINABLE_SITES_FLOW, SITE_JOINING_CANCELED)
        view.siteJoiningCanceled()
    }

    internal open fun siteJoiningTrackingAbandoned() {
        // Reason recorded when the join was not followed to the end.
        authAnalytics.taskFail(AuthTaskId.JOINABLE_SITES_FLOW, SITE_JOINING_TRACKING_ABANDONED)
        view.siteJoiningTrackingAbandoned()
    }

    internal open fun joinableSitesFailedWithPersistenceFailed() {
        // Reason recorded when the joining site could not be persisted to the partial account.
        authAnalytics.taskFail(AuthTaskId.JOINABLE_SITES_FLOW, SITE_JOINING_FAILED_WITH_PERSISTENCE)
        view.siteJoiningFailedWithPersistenceFailed()
    }

    internal fun trackSiteSelected() {
        authAnalytics.trackEvent(GASAuthEvents.joinableSitesSiteSelected)
    }

    internal open fun hideSiteJoinedNotificationIfAny(site: AuthSite) {
        // The site is converted to a workspace the same way as when it was persisted, so the
        // tracker matches the same entry.
        joinableSiteTracker.dismissNotificationIfAnyForSite(site.toWorkspace())
    }

    /**
     * Callers pass false to cancel reverification without recording the cancel event; the machine
     * is told in both cases.
     */
    internal open fun reverifyCanceled(trackAnalytics: Boolean = true) {
        if (trackAnalytics) {
            authAnalytics.trackEvent(GASAuthEvents.joinSiteCancelReverifyEmail)
        }
        stateMachine.publish(JoinableSitesSMEvent.ReverifyCanceled)
    }

    internal open fun complianceVerificationSuccess() {
        // Compliance results are forwarded to the machine, which decides the next step.
        stateMachine.publish(JoinableSitesSMEvent.ComplianceVerificationSuccess)
    }

    internal open fun complianceVerificationCanceled() {
        stateMachine.publish(JoinableSitesSMEvent.ComplianceVerificationCanceled)
    }

    /**
     * Runs on the first attach without saved state. Each call records a new flow-started event and
     * starts the machine again from loading the joinable sites.
     */
    internal open fun reInit() {
        authAnalytics.trackEvent(GASAuthEvents.joinableSitesFlowStarted)
        stateMachine.start(LoadJoinableSitesInitParams(profile))
    }

    internal open fun isMAMEnabled(): Boolean {
        return devicePolicyApi.isMAMEnabled
    }

    /**
     * The private strings are failure reasons for the JOINABLE_SITES_FLOW task, and TAG labels the
     * log entries written here.
     */
    companion object {
        private const val JOINABLE_SITES_FAILED = "JOINABLE_SITES_FAILED"
        private const val JOINABLE_SITES_CANCELED = "JOINABLE_SITES_CANCELED"
        private const val SITE_JOINING_FAILED = "SITE_JOINING_FAILED"
        private const val SITE_JOINING_FAILED_WITH_PERSISTENCE = "SITE_JOINING_FAILED_WITH_PERSISTENCE"
        private const val SITE_JOINING_CANCELED = "SITE_JOINING_CANCELED"
        private const val SITE_JOINING_TRACKING_ABANDONED = "SITE_JOINING_TRACKING_ABANDONED"
        const val TAG = "JoinableSitesPresenter"
    }
}
