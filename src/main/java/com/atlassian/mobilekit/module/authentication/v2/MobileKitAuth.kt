/*
 * Builds and exposes the authentication API. The top-level AuthApi function validates the config
 * for the build mode, builds the dependency-injection component and runs its start-up side
 * effects, then returns the component's authApi. MobileKitAuth implements AuthApi mostly by
 * delegating to AuthInternalApi, AuthTokenModuleApi and AuthAnalytics. Methods that open screens
 * start a coroutine on externalScope, mostly on the main dispatcher, and return at once; most of
 * them first check that the launcher has a context. Account operations first confirm through
 * getAccountIfSignedIn that the account exists and is signed in, reading the current state
 * synchronously from the redux store.
 */
package com.atlassian.mobilekit.module.authentication.v2

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager.CONNECTIVITY_ACTION
import androidx.annotation.DrawableRes
import com.atlassian.mobilekit.base.contract.AtlassianNotificationService
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi
import com.atlassian.mobilekit.experiments.ExperimentsClient
import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.authentication.BuildMode
import com.atlassian.mobilekit.module.authentication.DevicePolicyAccountDataProvider
import com.atlassian.mobilekit.module.authentication.OnBoardingFrame
import com.atlassian.mobilekit.module.authentication.config.AuthConfigValidator
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.di.AuthDaggerWrapper
import com.atlassian.mobilekit.module.authentication.experiments.wrap
import com.atlassian.mobilekit.module.authentication.managers.ConnectivityReceiver
import com.atlassian.mobilekit.module.authentication.settings.AuthInternalSettings
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.user.UserContextProvider
import android.content.Intent
import android.net.Uri
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.idcore.annotations.TrelloPublicApi
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.DevicePolicyUpdater
import com.atlassian.mobilekit.module.authentication.LogoutStatus
import com.atlassian.mobilekit.module.authentication.SiteSwitcher
import com.atlassian.mobilekit.module.authentication.SiteSwitcherImpl
import com.atlassian.mobilekit.module.authentication.config.model.AuthDomainConfig
import com.atlassian.mobilekit.module.authentication.config.model.AuthSignInConfig
import com.atlassian.mobilekit.module.authentication.error.AccountNotFoundError
import com.atlassian.mobilekit.module.authentication.eus.EUSConfig
import com.atlassian.mobilekit.module.authentication.event.AccountStatsReporter
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.openid.OpenIdOptionalParams
import com.atlassian.mobilekit.module.authentication.redux.CustomRxStore
import com.atlassian.mobilekit.module.authentication.redux.actions.AccountAction
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSignInState
import com.atlassian.mobilekit.module.authentication.redux.model.AuthState
import com.atlassian.mobilekit.module.authentication.redux.model.CloudId
import com.atlassian.mobilekit.module.authentication.redux.reductor.StoreApi
import com.atlassian.mobilekit.module.authentication.siteselection.SiteSwitcherLauncher
import com.atlassian.mobilekit.module.authentication.siteswitcher.SiteSwitcherComposeImpl
import com.atlassian.mobilekit.module.authentication.siteswitcher.SiteSwitcherExperiment
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import com.atlassian.mobilekit.module.authentication.tokens.OAuthFlowType
import com.atlassian.mobilekit.module.eus.EUSModuleApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rx.Observable
import rx.Single

/**
 * Returns the authApi of the component that AuthDaggerWrapper.initComponent yields for this
 * context; the lambda below only says how to build and prepare that component. An invalid
 * authConfig surfaces from AuthConfigValidator.validate before any component is created.
 */
fun AuthApi(
    eventTracker: AtlassianAnonymousTracking,
    context: Context,
    authInternalSettings: AuthInternalSettings,
    authConfig: AuthConfig,
    devicePolicyCoreModuleApi: DevicePolicyCoreModuleApi,
    devicePolicyApi: DevicePolicyApi,
    deviceComplianceModuleApi: DeviceComplianceModuleApi,
    experimentsClient: ExperimentsClient,
    @DrawableRes productLogo: Int,
    valuePropAssets: List<OnBoardingFrame>,
    notificationService: AtlassianNotificationService,
    buildMode: BuildMode,
    userContentProvider: UserContextProvider?
): AuthApi {
    return AuthDaggerWrapper.initComponent(context) {
        // The component receives the validated config and a wrapped experiments client rather than
        // the raw arguments. The also block runs start-up side effects on the new component before
        // it is handed back.
        DaggerAuthAndroidComponent.factory().create(
            eventTracker,
            context,
            authInternalSettings,
            AuthConfigValidator(authConfig).validate(buildMode),
            devicePolicyCoreModuleApi,
            devicePolicyApi,
            deviceComplianceModuleApi,
            experimentsClient.wrap(),
            productLogo,
            valuePropAssets,
            notificationService,
            userContentProvider
        ).also { component ->
            devicePolicyCoreModuleApi.setAccountDataProvider(
                DevicePolicyAccountDataProvider(
                    component.authApi,
                    component.authAnalytics
                )
            )
            // Initial account statistics are reported as soon as the component exists, before any
            // API call can change the account set.
            component.accountStatsReporter.reportOnInit()
            // Any pending token-refresh job is cancelled asynchronously, so start-up does not wait
            // on the cancellation.
            component.authTokenRefreshJobHandler.cancelJobAsync()
            // Connectivity broadcasts are forwarded to the component's networkManager through a
            // ConnectivityReceiver registered on the given context.
            context.registerReceiver(
                ConnectivityReceiver(component.networkManager),
                IntentFilter(CONNECTIVITY_ACTION)
            )
            // initialize runs last, after the device-policy provider, stats report and
            // connectivity receiver are in place.
            component.initialize()
        }
    }.authApi
}

/**
 * Public AuthApi implementation. The store, internal API, analytics and token module are injected,
 * and externalScope owns every coroutine these methods start, so the UI flows outlive the call
 * that started them.
 */
class MobileKitAuth internal constructor(
    internal val authStateStore: StoreApi<AuthState, AccountAction>,
    private val authInternalApi: AuthInternalApi,
    internal val authAnalytics: AuthAnalytics,
    private val externalScope: CoroutineScope,
    private val accountStatsReporter: AccountStatsReporter,
    private val devicePolicyUpdater: DevicePolicyUpdater,
    private val authTokenModuleApi: AuthTokenModuleApi,
    private val eusConfig: EUSConfig,
    private val siteSwitcherExperiment: SiteSwitcherExperiment
) : AuthApi {
    /**
     * Exposes the redux store as an Rx Observable. getAuthAccount and getAccountIfSignedIn both
     * read through this observable.
     */
    override fun getAuthState(): Observable<AuthState> = CustomRxStore.asObservable(authStateStore)

    override fun getSignedInAuthAccounts(): Observable<Map<String, AuthAccount>> {
        return authInternalApi.getSignedInAuthAccounts()
    }

    /**
     * The launcher's context is read eagerly, so a null context throws IllegalArgumentException on
     * the caller's thread before any coroutine starts. The login flow itself runs later on the
     * main dispatcher.
     */
    override fun startNewLoginFlow(
        launcher: Launcher,
        localAccountId: String,
        authSignInConfig: AuthSignInConfig,
        oauthFlowType: OAuthFlowType?,
        requestCode: Int
    ) {
        val context = launcher.context
            ?: throw IllegalArgumentException("MobileKitAuth::startNewLoginFlow launcher#getContext() should not be null")
        externalScope.launch(Dispatchers.Main) {
            startLoginFlowWithAccount(localAccountId, context, authSignInConfig, oauthFlowType, launcher, requestCode)
        }
    }

    /**
     * Unlike the config-based overload, this one does no up-front context check; it hands the
     * launcher and environment straight to startDirectLoginFlow on the main dispatcher.
     */
    override fun startNewLoginFlow(
        launcher: Launcher,
        localAccountId: String,
        authEnvironment: AuthEnvironment,
        requestCode: Int,
        oauthFlowType: OAuthFlowType?,
        baseUri: Uri?,
        openIdOptionalParams: OpenIdOptionalParams?,
        signupEnabled: Boolean
    ) {
        externalScope.launch(Dispatchers.Main) {
            startDirectLoginFlow(
                localAccountId,
                launcher,
                authEnvironment,
                signupEnabled,
                baseUri,
                oauthFlowType,
                openIdOptionalParams,
                requestCode
            )
        }
    }

    /**
     * Fails fast with IllegalArgumentException when the launcher has no context. The coroutine
     * uses externalScope's own dispatcher, since none is given.
     */
    override fun processInvitation(launcher: Launcher, localAccountId: String, invitationUrl: String, requestCode: Int) {
        val context = launcher.context
            ?: throw IllegalArgumentException("MobileKitAuth::processInvitation launcher#getContext() should not be null")
        externalScope.launch {
            // The fully qualified name selects the package-level processInvitation rather than
            // this member of the same name.
            com.atlassian.mobilekit.module.authentication.v2.processInvitation(localAccountId, this@MobileKitAuth, context, invitationUrl, launcher, requestCode)
        }
    }

    override fun processVerifyEmail(launcher: Launcher, localAccountId: String, verifyEmailUrl: String, requestCode: Int) {
        val context = launcher.context
            ?: throw IllegalArgumentException("MobileKitAuth::processVerifyEmail launcher#getContext() should not be null")
        externalScope.launch {
            com.atlassian.mobilekit.module.authentication.v2.processVerifyEmail(localAccountId, this@MobileKitAuth, context, verifyEmailUrl, launcher, requestCode)
        }
    }

    override fun processSiteIsReady(launcher: Launcher, localAccountId: String, siteIsReadyUrl: String, requestCode: Int) {
        val context = launcher.context
            ?: throw IllegalArgumentException("MobileKitAuth::processSiteIsReady launcher#getContext() should not be null")
        externalScope.launch {
            com.atlassian.mobilekit.module.authentication.v2.processSiteIsReady(localAccountId, this@MobileKitAuth, context, siteIsReadyUrl, launcher, requestCode)
        }
    }

    override fun startPasswordReset(launcher: Launcher, localAccountId: String, passwordResetUrl: String, requestCode: Int) {
        val context = launcher.context
            ?: throw IllegalArgumentException("MobileKitAuth::processPasswordReset launcher#getContext() should not be null")
        externalScope.launch {
            startPasswordResetFlow(localAccountId, context, passwordResetUrl, launcher, requestCode)
        }
    }

    /**
     * Opens site selection without a site refresh; it shares the private helper with the
     * AndUpdateSites variant, which differs only in the flag.
     */
    override fun startSelectSitesActivity(launcher: Launcher, localAccountId: String, requestCode: Int) {
        startSelectSitesActivity(launcher, localAccountId, requestCode, updateSites = false)
    }

    override fun startSelectSitesActivityAndUpdateSites(launcher: Launcher, localAccountId: String, requestCode: Int) {
        startSelectSitesActivity(launcher, localAccountId, requestCode, updateSites = true)
    }

    /**
     * The logout analytics event is tracked when this method is called, not when the Single is
     * subscribed. A device-policy update is scheduled only for LOGOUT_SUCCESS; any other status
     * passes through unchanged.
     */
    override fun logout(localAccountId: String): Single<LogoutStatus> {
        authAnalytics.trackPlatformEvent(GASAuthEvents.logoutAPICalled)
        return authInternalApi.logout(localAccountId, accountStatsReporter)
            .doOnSuccess {
                if (it == LogoutStatus.LOGOUT_SUCCESS) {
                    devicePolicyUpdater.scheduleUpdate()
                }
            }
    }

    /**
     * If the account is missing or signed out, getAccountIfSignedIn fails first and the refresh
     * never runs. The account it resolves is discarded, because the refresh is keyed by
     * localAccountId.
     */
    override fun refreshSites(localAccountId: String): Single<AuthAccount> {
        return getAccountIfSignedIn(localAccountId, "refreshSites")
            .flatMap { authInternalApi.refreshSitesForLoggedInAccount(localAccountId) }
    }

    override fun updateProfile(localAccountId: String): Single<AuthAccount> {
        return getAccountIfSignedIn(localAccountId, "updateProfile")
            .flatMap { authInternalApi.refreshProfileForLoggedInAccount(localAccountId) }
    }

    override fun updateAccount(localAccountId: String): Single<AuthAccount> {
        return getAccountIfSignedIn(localAccountId, "updateAccount")
            .flatMap { authInternalApi.refreshSitesAndProfileForLoggedInAccount(localAccountId) }
    }

    /**
     * Blocks the calling thread until the store observable emits its first state. A null state is
     * logged via wtf and yields null, and an id absent from accountsMap also yields null.
     */
    override fun getAuthAccount(localAccountId: String): AuthAccount? {
        val authState = getAuthState().toBlocking().firstOrDefault(null)
        var account: AuthAccount? = null
        if (authState != null) {
            account = authState.accountsMap()[localAccountId]
        } else {
            Sawyer.safe.wtf("MobileKitAuth", IllegalStateException("getAuthAccount: Null authState"), "getAuthAccount: Null authState")
        }
        return account
    }

    /**
     * Builds the classic site switcher from the launcher's strategy, the account id and
     * supportAddSites.
     */
    override fun getSiteSwitcher(
        siteSwitcherLauncher: SiteSwitcherLauncher,
        selectedAuthAccountId: String,
        selectedSiteUrl: String,
        supportAddSites: Boolean
    ): SiteSwitcher = SiteSwitcherImpl.newInstance(siteSwitcherLauncher.getStrategy(), selectedAuthAccountId, supportAddSites)

    /**
     * The experiment flag picks the implementation. When enabled, the Compose switcher gets only
     * the cloud id and account id; otherwise the classic switcher also receives the launcher
     * strategy and supportAddSites.
     */
    override fun makeSiteSwitcher(
        siteSwitcherLauncher: SiteSwitcherLauncher,
        selectedAuthAccountId: String,
        selectedSiteCloudId: String,
        supportAddSites: Boolean
    ): SiteSwitcher {
        return if (siteSwitcherExperiment.isEnabled) {
            SiteSwitcherComposeImpl.newInstance(CloudId(selectedSiteCloudId), selectedAuthAccountId)
        } else {
            SiteSwitcherImpl.newSiteSwitcherInstance(siteSwitcherLauncher.getStrategy(), selectedSiteCloudId, selectedAuthAccountId, supportAddSites)
        }
    }

    /**
     * The account lookup happens when this method is called, but the domain config is computed
     * only when the Single is subscribed. An unknown id returns a failed Single with
     * AccountNotFoundError instead of throwing.
     */
    override fun getDomainConfigForAccount(localAccountId: String): Single<AuthDomainConfig> {
        val account = getAuthAccount(localAccountId)
        return if (account != null) {
            Single.fromCallable<AuthDomainConfig> { authInternalApi.getAuthDomainConfigForAccount(account) }
        } else {
            Single.error(AccountNotFoundError("Account Id: $localAccountId not found"))
        }
    }

    /**
     * Forwards only when the intent's data URI carries both a state and a code query parameter.
     * For example, a URI with state=x&code=y forwards x and y and returns true; if either
     * parameter or the URI itself is missing, nothing is forwarded and false is returned.
     */
    override fun forwardToOAuthFromInstantApp(launcher: Launcher, intent: Intent): Boolean {
        val uri = intent.data
        if (uri != null) {
            val state = uri.getQueryParameter("state")
            val code = uri.getQueryParameter("code")

            if (state != null && code != null) {
                authTokenModuleApi.forwardToOAuthFromInstantApp(launcher, state, code)
                return true
            }
        }
        return false
    }

    /**
     * Runs the signed-in check, then refreshes the token if needed. The refresh result is then
     * replaced by a fresh read from authInternalApi, so the caller gets the stored account as it
     * stands after any refresh.
     */
    override fun getFreshTokenIfRequired(localAccountId: String, callerName: String): Single<AuthAccount> {
        return getAccountIfSignedIn(localAccountId, "getFreshTokenIfRequired")
            .flatMap { authInternalApi.getFreshTokenIfRequiredForStoredAccount(localAccountId) }
            .map { authInternalApi.getAccount(localAccountId) }
    }

    /**
     * The analytics event is tracked after the token module call, with an empty attribute map.
     */
    override fun manageBrowserSessions(context: Context, authEnvironment: AuthEnvironment) {
        authTokenModuleApi.manageBrowserSessions(context, authEnvironment)
        authAnalytics.trackPlatformEvent(GASAuthEvents.manageBrowserSessionApiCalled, HashMap())
    }

    /**
     * Unlike the other launcher methods, this does no up-front context check; the package-level
     * startDeleteAccount runs on the main dispatcher with this instance.
     */
    override fun startDeleteAccount(launcher: Launcher, requestCode: Int, localId: String) {
        externalScope.launch(Dispatchers.Main) {
            com.atlassian.mobilekit.module.authentication.v2.startDeleteAccount(launcher, requestCode, localId, this@MobileKitAuth)
        }
    }

    override fun validate(emailAddress: String, againstEmail: String, ignoreCase: Boolean): Boolean {
        return authTokenModuleApi.validate(emailAddress, againstEmail, ignoreCase)
    }

    /**
     * Wraps the three raw tokens in an AuthTokenOAuth and returns the internal API's Result as is,
     * so failures reach the caller as a Result rather than an exception from here.
     */
    @TrelloPublicApi
    override suspend fun createAuthAccount(
        accessToken: String,
        idToken: String,
        refreshToken: String,
        environment: AuthEnvironment
    ): Result<AuthAccount> {
        val authToken = AuthTokenOAuth(accessToken, idToken, refreshToken)
        return authInternalApi.createAuthAccount(environment, authToken)
    }

    /**
     * Stores the module in the shared eusConfig, which later readers of that config will see.
     */
    override fun setExternalUserSecurityApi(eusModuleApi: EUSModuleApi) {
        eusConfig.setEUSModuleApi(eusModuleApi)
    }

    /**
     * Runs inside fromCallable, so the blocking state read happens on the subscriber's thread at
     * subscription time. A missing account throws "<calledFrom>: No such account."; a present
     * account that is not SIGNED_IN first tracks loginErrorAccountNotSignedIn with error_str, then
     * throws. For example, refreshSites on a signed-out account fails with "refreshSites called
     * for not signed in account".
     */
    private fun getAccountIfSignedIn(localAccountId: String, calledFrom: String): Single<AuthAccount> {
        return Single.fromCallable {
            getAuthAccount(localAccountId)?.let { account ->
                if (account.authSignInState == AuthSignInState.SIGNED_IN) {
                    account
                } else {
                    val errorMessage = "$calledFrom called for not signed in account"
                    authAnalytics.trackEvent(GASAuthEvents.loginErrorAccountNotSignedIn, HashMap<String, String>().apply { this["error_str"] = errorMessage })
                    throw IllegalArgumentException(errorMessage)
                }
            } ?: throw IllegalArgumentException("$calledFrom: No such account.")
        }
    }

    /**
     * Shared body of both public site-selection entry points; the launch runs on the main
     * dispatcher because it starts an activity.
     */
    private fun startSelectSitesActivity(launcher: Launcher, localAccountId: String, requestCode: Int, updateSites: Boolean) {
        externalScope.launch(Dispatchers.Main) {
            launcher.startSelectSitesActivity(localAccountId, updateSites, requestCode, this@MobileKitAuth)
        }
    }
}
