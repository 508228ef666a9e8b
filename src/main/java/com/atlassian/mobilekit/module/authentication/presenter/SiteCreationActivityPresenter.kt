/*
 * Runs the create-site screen. View lifecycle callbacks and button clicks become
 * SiteCreationStateMachine events, and the machine calls back into this presenter's validate,
 * create, track and show methods. Typed site names pass through a debounced subject before the
 * availability check. Creation first gets a fresh token, then asks the sign-up use case to start
 * provisioning, then stores the new site on the local account as pending so tracking can pick it
 * up later, even on a later launch. Each REST call is wrapped in analytics task start, success and
 * fail events, runs on the io scheduler and delivers on the main scheduler.
 */
package com.atlassian.mobilekit.module.authentication.presenter

import android.os.Bundle
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.createsite.SiteNameValidationError
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.di.DiInjector
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthPresenter
import com.atlassian.mobilekit.module.authentication.provider.SignUpUseCase
import com.atlassian.mobilekit.module.authentication.provider.SiteUserProfile
import com.atlassian.mobilekit.module.authentication.provider.UseCaseContext
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace
import com.atlassian.mobilekit.module.authentication.redux.model.CloudId
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.rest.bean.CNASResponse
import com.atlassian.mobilekit.module.authentication.rest.bean.COFSSiteCreationResponse
import com.atlassian.mobilekit.module.authentication.signup.AuthSiteReadyLink
import com.atlassian.mobilekit.module.authentication.sitetracking.SiteCreationStatus
import com.atlassian.mobilekit.module.authentication.sitetracking.SiteTracker
import com.atlassian.mobilekit.module.authentication.utils.eventPropertiesForAnalytics
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import rx.Observable
import rx.Single
import rx.subjects.BehaviorSubject

/**
 * Presenter to manipulate and handle the interaction between [SiteCreationActivityMVPView]
 * and provider module.
 */
open class SiteCreationActivityPresenter(
    bundle: Bundle? = null,
    private val accountLocalId: String,
    private val authAccountProfile: AuthAccountProfile,
    inputDomain: DomainEntry
) : AbsAuthPresenter<SiteCreationActivityMVPView>(bundle) {

    companion object {
        const val PUNY_CODE_ACE_PREFIX = "xn--"
        const val MINIMUM_REQUIRED_SITE_NAME_LENGTH = 6
        const val MAXIMUM_ALLOWED_SITE_NAME_LENGTH = 50
        /**
         * Debounce window for typed names: a name moves on to validation only after 800 ms pass
         * with no newer name.
         */
        const val SITE_NAME_THROTTLING_FACTOR = 800L // In milliseconds
        /**
         * The profile's full name is split at the first occurrence of this character into first
         * and last name.
         */
        private const val CHAR_TO_SPLIT_NAME = ' '
        /**
         * Lowercase letters, digits and hyphens, with an alphanumeric first and last character and
         * at least 6 characters (1 + 4 + 1). "my-site" matches, but "-site1" and "abc" do not. The
         * getter builds a new Regex on every access.
         */
        internal val CLOUD_NAME_REGEX
            get() = Regex("^[a-z0-9][a-z0-9-]{4,}[a-z0-9]$")
        const val TAG = "SiteCreationActivityPresenter"

        /**
         * Identifies the phase that failed, tracking or creation, and is passed to
         * siteCreationFailed.
         */
        enum class SiteCreationFailureReason {
            SITE_TRACKING_FAILED,
            SITE_CREATION_FAILED
        }
    }

    /**
     * Filled in through inject(). Reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var signUpUseCase: SignUpUseCase

    @Inject
    lateinit var siteTracker: SiteTracker

    /**
     * The machine holds this presenter and drives the flow by calling its internal methods.
     */
    private val stateMachine: SiteCreationStateMachine = SiteCreationStateMachine(this)
    /**
     * A BehaviorSubject replays the latest name to a new subscriber, so resubscribing to
     * getNamesToBeValidated re-emits the last typed name.
     */
    private val siteNameSubject = BehaviorSubject.create<String>()

    init {
        // Init runs after the property initializers above, so stateMachine already exists here.
        stateMachine.init()

        // Initialize the environment for the VM from inputDomain
        setSelectedEnvDomain(inputDomain.domainSuffix)
    }

    override fun getStateMachine(): SiteCreationStateMachine {
        return stateMachine
    }

    override fun inject() {
        DiInjector.inject(this)
    }

    /**
     * While restoring nothing is started, because the machine keeps its state. A first attach with
     * no saved state starts fresh, and a saved state is handed back to the machine.
     */
    override fun onAttachView(
        view: SiteCreationActivityMVPView,
        restoring: Boolean
    ) {
        super.onAttachView(view, restoring)

        if (!restoring) {
            if (savedInstance == null) {
                // Check the account to see whether it has a pending site creation request
                val pendingSite = findSitePendingCreation()
                authAnalytics.trackEvent(GASAuthEvents.createSiteStarted)
                // The machine must be started before any event is published, so
                // SitePendingCreationFound reaches a running machine.
                stateMachine.start(SiteCreationStateMachine.Companion.SiteCreationSMInitParams.ShowSiteCreationScreenInitParams())

                // If site creation is pending then get straight into tracking
                if (pendingSite != null) {
                    authAnalytics.trackEvent(GASAuthEvents.createSiteStartedForPendingAccount)
                    stateMachine.publish(SiteCreationStateMachine.Companion.SiteCreationSMEvent.SitePendingCreationFound(pendingSite))
                }
            } else {
                stateMachine.resume(savedInstance)
            }
        }
    }

    /**
     * Lifecycle changes reach the machine as events, so the machine decides, for example, whether
     * tracking pauses.
     */
    override fun onViewPaused() {
        stateMachine.publish(SiteCreationStateMachine.Companion.SiteCreationSMEvent.ViewPaused)
    }

    override fun onViewResumed(restoring: Boolean) {
        stateMachine.publish(SiteCreationStateMachine.Companion.SiteCreationSMEvent.ViewResumed)
    }

    override fun onAccountCreationPersistenceFailed() {
        // Nothing to do here
    }

    // region Site Creation Functions
    internal open fun getNamesToBeValidated(): Observable<String> {
        // In-progress is shown on main for every name at once, the debounce runs on the
        // computation scheduler, and the result comes back to main. For example, with "abcd" typed
        // 300 ms after "abc", progress is shown twice but only "abcd" is emitted, 800 ms after it
        // arrived.
        return siteNameSubject.asObservable()
            .observeOn(mainScheduler)
            .doOnNext { showSiteValidationInProgress() }
            .debounce(SITE_NAME_THROTTLING_FACTOR, TimeUnit.MILLISECONDS, computationScheduler)
            .observeOn(mainScheduler)
    }

    internal open fun showSiteValidationInProgress() {
        view.showSiteValidationInProgressState()
    }

    internal open fun validateSiteName(siteName: String): Single<CNASResponse> {
        authAnalytics.taskStart(GASAuthEvents.AuthTaskId.CNAS_REST_API)
        // The endpoint comes from the domain selected in init from inputDomain.
        val endPointUrl = selectedDomain.cnasRestEndPoint
        return signUpUseCase.checkCloudNameAvailability(
            name = siteName,
            baseUrl = endPointUrl,
            useCaseContext = UseCaseContext(GASAuthEvents.AuthScreen.MOBILE_CREATE_SITE_SCREEN)
        )
            .doOnSuccess {
                authAnalytics.taskSuccess(GASAuthEvents.AuthTaskId.CNAS_REST_API)
            }
            .doOnError { throwable ->
                if (throwable is ValidationError) {
                    // A ValidationError reports its errorType. Any other error reports its
                    // message, which may be null.
                    authAnalytics.taskFail(GASAuthEvents.AuthTaskId.CNAS_REST_API, throwable.errorType.toString())
                } else {
                    authAnalytics.taskFail(GASAuthEvents.AuthTaskId.CNAS_REST_API, throwable.message)
                }
            }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
    }

    internal open fun startSiteCreation(siteName: String): Single<AuthSite> {
        // Requires a non-null profile name. A null name throws here, before any Single is
        // returned, not as an error of the Single.
        val name = authAccountProfile.name!!.trim()
        // "Ada King Lovelace" gives "Ada" and "King Lovelace", and "Ada" gives "Ada" and ".".
        // Trimming first keeps a leading space from producing an empty first name.
        val splitName = if (name.contains(CHAR_TO_SPLIT_NAME)) {
            name.substringBefore(CHAR_TO_SPLIT_NAME) to name.substringAfter(CHAR_TO_SPLIT_NAME)
        } else name to "."
        val siteUserProfile = SiteUserProfile(
            siteName,
            authAccountProfile.email,
            splitName.first,
            splitName.second,
            timeZone = TimeZone.getDefault().id
        )
        authAnalytics.taskStart(GASAuthEvents.AuthTaskId.CREATE_CLOUD_REST_API)
        // Site creation is chained in flatMap so it only runs with a token refreshed where needed.
        return authInternal.getFreshTokenIfRequiredForStoredAccount(accountLocalId)
            .flatMap { authToken ->
                val productIds = if (authConfig.provisioningProductIds.isNullOrEmpty())
                    authConfig.productIds
                else
                // If [provisioningProductIds] has been set, only send that these for provisioning,
                // otherwise send all [productIds].
                    authConfig.provisioningProductIds
                parseCOFSResponseAndAddPendingSiteToPartialAccount(
                    siteName,
                    source = startSiteCreationCOFS(
                        authToken = authToken,
                        siteUserProfile = siteUserProfile,
                        productIdsAvailableForProvisioning = productIds!!.map { it.value }.toMutableList(),
                        siteName = siteName
                    )
                )
            }
            .doOnSuccess {
                // Success is only reported after the whole chain, persisting the pending site
                // included, has finished.
                authAnalytics.taskSuccess(GASAuthEvents.AuthTaskId.CREATE_CLOUD_REST_API)
            }
            .doOnError { throwable ->
                authAnalytics.taskFail(GASAuthEvents.AuthTaskId.CREATE_CLOUD_REST_API, throwable.message)
            }
    }

    /**
     * Sends the provisioning request to the selected domain's private API host. A null
     * provisioningSource is sent as an empty string.
     */
    internal open fun startSiteCreationCOFS(
        authToken: AuthToken,
        siteUserProfile: SiteUserProfile,
        productIdsAvailableForProvisioning: MutableList<String>,
        siteName: String
    ): Single<COFSSiteCreationResponse> {
        return signUpUseCase.startSiteCreation(
            authToken = authToken,
            siteUserProfile = siteUserProfile,
            products = productIdsAvailableForProvisioning,
            baseUrl = selectedDomain.apiPrivateHost,
            provisioningSource = authConfig.provisioningSource ?: "",
            useCaseContext = UseCaseContext(GASAuthEvents.AuthScreen.MOBILE_CREATE_SITE_SCREEN)
        )
    }

    private fun parseCOFSResponseAndAddPendingSiteToPartialAccount(
        siteName: String,
        source: Single<COFSSiteCreationResponse>
    ): Single<AuthSite> {
        // Runs only after the COFS response arrives. A missing account or remote id fails the
        // returned Single instead of escaping to the caller.
        return source.flatMap { cofsSiteCreationResponse ->
            val account = authInternal.getAccount(accountLocalId)!!
            val progressUri = if (cofsSiteCreationResponse.progressUri.endsWith("/"))
                cofsSiteCreationResponse.progressUri
            else "${cofsSiteCreationResponse.progressUri}/"
            // The expected URL joins the site name with the provisioning domain. The
            // PENDING_CREATION status is what findSitePendingCreation looks for on a later launch.
            val authSite = AuthSite(
                AuthSiteReadyLink.getExpectedSiteCreatedUrl(
                    "$siteName${getSiteDomain()}",
                    authConfig.productName,
                    account.remoteId!!
                ),
                cofsSiteCreationResponse.cloudId,
                null,
                siteName,
                AuthSite.SiteStatus.PENDING_CREATION,
                progressUri
            )
            addPendingSiteToPartialAccount(account, authSite)
        }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
    }

    private fun addPendingSiteToPartialAccount(account: AuthAccount, site: AuthSite): Single<AuthSite> {
        // The site is stored under the first configured product id, and first() throws
        // NoSuchElementException when that list is empty.
        return authInternal.addSite(account.localId, AuthWorkspace.fromAuthSite(site, authConfig.productIds.first()))
            .doOnSuccess {
                // A false result is only logged, and map still emits the site, so the flow
                // continues. A thrown error is logged and still fails the Single.
                if (!it) {
                    Sawyer.safe.wtf(TAG, RuntimeException("Failed To Persist Partial Site"), "Failed To Persist Partial Site")
                }
            }
            .doOnError {
                Sawyer.safe.wtf(TAG, it, "Failed To Persist Partial Site")
            }
            .map { site }
    }

    internal open fun getSiteDomain(): String {
        return selectedDomain.provisioningDomain
    }
    // endregion

    private fun findSitePendingCreation(): AuthSite? {
        // Requires the account to exist. Its account type is also added to the analytics
        // properties before searching.
        val account = authInternal.getAccount(accountLocalId)!!

        updateAnalytics(account.accountType.eventPropertiesForAnalytics())
        // Look for a site pending creation in the first product of this account
        return if (!account.productList.isNullOrEmpty()) {
            account.productList!!.first().siteList.firstOrNull { site ->
                site.status == AuthSite.SiteStatus.PENDING_CREATION
            }
        } else {
            null
        }
    }

    // region Site Creation UI Functions
    private fun toSiteNameValidationError(availability: CNASResponse.SiteAvailability) =
        when (availability) {
            // Any availability not listed here, such as a value meaning available, falls back to
            // NAME_TAKEN.
            CNASResponse.SiteAvailability.TAKEN -> SiteNameValidationError.NAME_TAKEN
            CNASResponse.SiteAvailability.ERROR -> SiteNameValidationError.NAME_ERROR
            CNASResponse.SiteAvailability.INVALID -> SiteNameValidationError.NAME_INVALID
            else -> SiteNameValidationError.NAME_TAKEN
        }

    internal open fun onNewSiteNameAvailableForValidation(siteName: String) {
        // Each name fed here goes through the debounce in getNamesToBeValidated.
        siteNameSubject.onNext(siteName)
    }

    internal open fun onCreateSiteButtonCLicked() {
        authAnalytics.trackEvent(GASAuthEvents.createSiteButtonClicked)
        // The machine, not the presenter, decides what the click does in the current state.
        stateMachine.publish(SiteCreationStateMachine.Companion.SiteCreationSMEvent.CreateSiteButtonClicked)
    }

    internal open fun showSiteCreationScreen() {
        view.showSiteCreationScreen(
            getSiteDomain(),
            productName = authConfig.productName,
            provisioningSoftwareName = authConfig.provisioningSoftwareName
        )
    }

    internal open fun startTrackingForUI(site: AuthSite): Observable<SiteCreationStatus> {
        // A missing account is logged and returned as an error Observable, so subscribers see it
        // in onError rather than a thrown exception.
        val account = authInternal.getAccount(accountLocalId) ?: run {
            val error = Exception("No account for tracking site creation.")
            Sawyer.safe.wtf(TAG, error, "startTrackingForUI Account LocalId %s", accountLocalId)
            return Observable.error(error)
        }
        return siteTracker.getSiteCreationStatus(account.remoteId!!, site)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
    }

    internal open fun showSiteCreationTracking(pendingSite: AuthSite) {
        authAnalytics.trackEvent(GASAuthEvents.createSiteProgressStarted)
        // Requires a progress URI. Sites built by
        // parseCOFSResponseAndAddPendingSiteToPartialAccount always carry one.
        view.showSiteCreationTrackingUI(pendingSite.progressUri!!)
    }

    internal open fun trackSiteCreationFailure(site: AuthSite) {
        val additionalInfo = mutableMapOf<String, String>()
        // The URL and cloud id are attached so the failed site can be identified in analytics.
        additionalInfo["site_url"] = site.url
        additionalInfo["cloud_id"] = site.cloudId
        authAnalytics.trackEvent(GASAuthEvents.createSiteFatalError, additionalInfo)
    }

    internal open fun showSiteNameAvailableState(siteName: String) {
        authAnalytics.trackEvent(GASAuthEvents.siteNameAvailable, mapOf("site_name" to siteName))
        view.showSiteNameAvailableState(siteName)
    }

    internal open fun showSiteNameValidationError(siteName: String, availability: CNASResponse.SiteAvailability) {
        val additionalInfo = mutableMapOf<String, String>()
        additionalInfo["site_name"] = siteName
        // The availability is sent in lowercase, so TAKEN is reported as "taken".
        additionalInfo["error_str"] = availability.name.lowercase(Locale.getDefault())
        authAnalytics.trackEvent(GASAuthEvents.siteNameAvailabilityError, additionalInfo)
        view.showSiteNameValidationError(toSiteNameValidationError(availability))
    }

    internal open fun showSiteValidationIdleState() {
        view.showSiteValidationIdleState()
    }

    /**
     * Client-side errors go straight to the view with no analytics event, unlike
     * showSiteNameValidationError.
     */
    internal open fun showSiteNameClientSideValidationError(siteNameValidationError: SiteNameValidationError) {
        view.showSiteNameValidationError(siteNameValidationError)
    }

    fun completeSiteCreation(authSite: AuthSite) {
        // The completion event carries the site's cloud id before the view is told to finish.
        authAnalytics.trackEvent(GASAuthEvents.createSiteCompleted(CloudId(authSite.cloudId)))
        view.completeSiteCreation(authSite)
    }

    internal open fun siteCreationFailed(reason: SiteCreationFailureReason) {
        view.siteCreationFailed()
    }

    internal open fun siteCreationProcessCanceled() {
        view.siteCreationProcessCanceled()
    }

    /**
     * Abandoning tracking is reported as createSiteCanceled. siteCreationProcessCanceled sends no
     * analytics event.
     */
    internal open fun siteCreationTrackingAbandoned() {
        authAnalytics.trackEvent(GASAuthEvents.createSiteCanceled)
        view.siteCreationTrackingAbandoned()
    }
    // endregion

    fun hideSiteCreatedNotificationIfAny(site: AuthSite) {
        // Removes any notification the tracker posted for this site.
        siteTracker.dismissNotificationIfAnyForSite(site)
    }
}
