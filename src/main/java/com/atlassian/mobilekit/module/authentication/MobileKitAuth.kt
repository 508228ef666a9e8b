package com.atlassian.mobilekit.module.authentication

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import com.atlassian.mobilekit.base.contract.AtlassianNotificationService
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi
import com.atlassian.mobilekit.experiments.ExperimentsClient
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.idcore.annotations.TrelloPublicApi
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.activity.SelectSitesActivity
import com.atlassian.mobilekit.module.authentication.config.AuthConfigValidator
import com.atlassian.mobilekit.module.authentication.config.DynamicConfig
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.config.model.AuthDomainConfig
import com.atlassian.mobilekit.module.authentication.config.model.AuthSignInConfig
import com.atlassian.mobilekit.module.authentication.deleteaccount.ui.DeleteAccountActivity
import com.atlassian.mobilekit.module.authentication.di.AuthDaggerWrapper
import com.atlassian.mobilekit.module.authentication.di.AuthInstanceHolder
import com.atlassian.mobilekit.module.authentication.di.Io
import com.atlassian.mobilekit.module.authentication.error.AccountNotFoundError
import com.atlassian.mobilekit.module.authentication.eus.EUSConfig
import com.atlassian.mobilekit.module.authentication.event.AccountStatsReporter
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.event.NetworkRequestTrackerImpl
import com.atlassian.mobilekit.module.authentication.joinablesites.JoinableSiteTracker
import com.atlassian.mobilekit.module.authentication.managers.AndroidNetworkManager
import com.atlassian.mobilekit.module.authentication.managers.ConnectivityReceiver
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager
import com.atlassian.mobilekit.module.authentication.openid.OpenIdOptionalParams
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCaseImpl
import com.atlassian.mobilekit.module.authentication.provider.SignUpUseCaseImpl
import com.atlassian.mobilekit.module.authentication.provider.SignUpUseCases
import com.atlassian.mobilekit.module.authentication.redux.CustomRxStore
import com.atlassian.mobilekit.module.authentication.redux.StateStoreContainer
import com.atlassian.mobilekit.module.authentication.redux.actions.AccountAction
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSignInState
import com.atlassian.mobilekit.module.authentication.redux.model.AuthState
import com.atlassian.mobilekit.module.authentication.redux.model.CloudId
import com.atlassian.mobilekit.module.authentication.redux.reductor.StoreApi
import com.atlassian.mobilekit.module.authentication.redux.storage.StateStorage
import com.atlassian.mobilekit.module.authentication.refreshtoken.AuthTokenRefreshJobHandler
import com.atlassian.mobilekit.module.authentication.rest.IsConnectedToVpn
import com.atlassian.mobilekit.module.authentication.rest.RestClient
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.SessionTimeoutLifecycleListener
import com.atlassian.mobilekit.module.authentication.settings.AuthInternalSettings
import com.atlassian.mobilekit.module.authentication.siteselection.SiteSwitcherLauncher
import com.atlassian.mobilekit.module.authentication.siteswitcher.SiteSwitcherComposeImpl
import com.atlassian.mobilekit.module.authentication.siteswitcher.SiteSwitcherExperiment
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import com.atlassian.mobilekit.module.authentication.tokens.OAuthFlowType
import com.atlassian.mobilekit.module.authentication.utils.Timeouts
import com.atlassian.mobilekit.module.authentication.view.LoginView
import com.atlassian.mobilekit.module.authentication.view.OAuthLoginView
import com.atlassian.mobilekit.module.authentication.view.ProcessInviteView
import com.atlassian.mobilekit.module.authentication.view.ProcessPasswordResetView
import com.atlassian.mobilekit.module.authentication.view.ProcessVerifyEmailView
import com.atlassian.mobilekit.module.authentication.view.SiteIsReadyEmailView
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.eus.EUSModuleApi
import com.atlassian.mobilekit.module.user.UserContextProvider
import com.atlassian.mobilekit.scheduler.MobileKitScheduler
import com.atlassian.mobilekit.scheduler.MobileKitSchedulerImpl
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.Executors
import rx.Observable
import rx.Scheduler
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers
import rx.subjects.AsyncSubject
import rx.subjects.Subject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import android.os.SystemClock
import androidx.annotation.DrawableRes
import com.atlassian.mobilekit.module.authentication.experiments.wrap
import com.atlassian.mobilekit.module.authentication.tokens.AuthDevTokenDomainConfig
import com.atlassian.mobilekit.module.authentication.tokens.AuthProductionTokenDomainConfig
import com.atlassian.mobilekit.module.authentication.tokens.AuthStagingTokenDomainConfig
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenConfig

/**
 * The main class for the authentication api
 */
@OpenClassDebug
class MobileKitAuth constructor(
    private val context: Context, private val buildMode: BuildMode,
    private val authInternalSettings: AuthInternalSettings, private val experimentsClient: ExperimentsClient
) : AuthApi {

    /**
     * A future containing the authentication application state.  This will be available after initialization completes.
     */
    override fun getAuthState(): Observable<AuthState> {
        // Emits only after initialization; until then subscribers wait, and after a failed init
        // they get the error.
        return initializedSubject.flatMap { CustomRxStore.asObservable(authStateStore) }
    }

    /**
     * A future containing the authentication accounts signed into this device.  This will be available after initialization completes.
     */
    override fun getSignedInAuthAccounts(): Observable<Map<LocalID, AuthAccount>> {
        return initializedSubject.flatMap { authInternal.getSignedInAuthAccounts() }
    }

    /**
     * AsyncSubject releases only its last value, and only once the source completes, so every
     * flatMap on it waits until initStore's chain has finished; late subscribers still get that
     * value. An init failure reaches every waiter as an error. It is serialized because onNext and
     * onCompleted arrive from an io thread while callers subscribe from any thread.
     */
    private val initializedSubject: Subject<Boolean, Boolean> = AsyncSubject.create<Boolean>().toSerialized()
    internal lateinit var loginUseCase: LoginUseCase
    internal lateinit var eusConfig: EUSConfig
    // The product's logo and onboarding frames, as handed to init, for the login screens.
    internal var logoId: Int = 0
    internal var valuePropAssets: List<OnBoardingFrame> = emptyList()
    @Io
    internal lateinit var io: Scheduler
    private lateinit var analyticsTracker: AtlassianAnonymousTracking
    private lateinit var authStorage: StateStorage<AuthState>
    private lateinit var authInternal: AuthInternalApi
    private lateinit var authStateStore: StoreApi<AuthState, AccountAction>
    private lateinit var authTokenModule: AuthTokenModuleApi
    private lateinit var devicePolicyUpdater: DevicePolicyUpdater
    internal lateinit var siteSwitcherExperiment: SiteSwitcherExperiment
    internal lateinit var networkManager: NetworkManager
    internal lateinit var authAnalytics: AuthAnalytics
    internal lateinit var mobileSessionTimeoutLifecycleListener: SessionTimeoutLifecycleListener
    internal lateinit var accountStatsReporter: AccountStatsReporter

    /**
     * Initializes the Authentication API.
     *
     * @param eventTracker used to report analytic events
     * @param authNotificationService events that occur during the authorization process will be piped into this service
     * @param config the auth configuration
     * @param devicePolicyCoreModuleApi the device policy API
     */
    internal fun init(
        eventTracker: AtlassianAnonymousTracking, authNotificationService: AtlassianNotificationService,
        config: AuthConfig, devicePolicyCoreModuleApi: DevicePolicyCoreModuleApi, devicePolicyApi: DevicePolicyApi,
        deviceComplianceModuleApi: DeviceComplianceModuleApi, productLogo: Int,
        valuePropAssets: List<OnBoardingFrame>,
        userContextProvider: UserContextProvider?
    ) {
        this.analyticsTracker = eventTracker
        this.logoId = productLogo
        this.valuePropAssets = valuePropAssets
        // The validated config is used from here on; the raw config parameter is not passed
        // further.
        val authConfig1 = AuthConfigValidator(config).validate(buildMode)
        // The lambda reads authInternal only after initializedSubject emits, by which time
        // initStore has assigned it.
        val authApiObservable: Observable<AuthApi> = initializedSubject.flatMap { Observable.just(this) }
        val authInternalApiObservable: Observable<AuthInternalApi> =
            initializedSubject.flatMap { Observable.just(authInternal) }
        val timeouts = Timeouts()
        val dynamicConfig = DynamicConfig(experimentsClient, timeouts)
        val authAnalytics = AuthAnalytics(eventTracker, dynamicConfig = dynamicConfig)
        val requestTracker = NetworkRequestTrackerImpl(authAnalytics)
        val isConnectedToVpn = IsConnectedToVpn(context)
        val restClient =
            RestClient(requestTracker, dynamicConfig, isConnectedToVpn)

        val networkManager = AndroidNetworkManager(context)
        val io = Schedulers.io()
        val computation = Schedulers.computation()
        val androidMainThread =
            AndroidSchedulers.mainThread()

        val scheduler: MobileKitScheduler =
            MobileKitSchedulerImpl.getInstance(context)

        val singleThreadExecutor =
            Executors.newSingleThreadExecutor()
        // One thread backs this scheduler, so refresh work handed to it runs one task at a time.
        val refreshScheduler =
            Schedulers.from(singleThreadExecutor)

        val authTokenRefreshJobHandler =
            AuthTokenRefreshJobHandler(scheduler, refreshScheduler, authInternalSettings)
        // Cancels through the refresh job handler during each init, before the use cases and the
        // store are built.
        authTokenRefreshJobHandler.cancelJobAsync()
        val loginUseCase = LoginUseCaseImpl(restClient, networkManager, authAnalytics)
        val signupUseCase = SignUpUseCaseImpl(restClient, networkManager, authAnalytics)
        val joinableSiteTracker =
            JoinableSiteTracker.getNewInstance(
                authInternalApiObservable, loginUseCase, io, authInternalSettings, scheduler,
                authNotificationService, context, authConfig1
            )
        val accountStatsReporter =
            AccountStatsReporter(context, authConfig1, authInternalApiObservable, authAnalytics)

        // Registers shared dependencies in AuthInstanceHolder before initStore starts the work
        // that performs the component injection.
        initDI(
            authAnalytics, authApiObservable, authInternalApiObservable, restClient,
            networkManager, io, computation, androidMainThread, authInternalSettings, joinableSiteTracker, signupUseCase,
            loginUseCase, authConfig1, accountStatsReporter, devicePolicyApi, deviceComplianceModuleApi,
            experimentsClient, productLogo, valuePropAssets, authNotificationService,
            userContextProvider
        )

        initStore(
            authConfig1,
            authAnalytics,
            devicePolicyApi,
            deviceComplianceModuleApi,
            experimentsClient
        )
        // Hands this instance to the device policy core module as its account data source.
        devicePolicyCoreModuleApi.setAccountDataProvider(
            DevicePolicyAccountDataProvider(
                this,
                authAnalytics
            )
        )

        // Used by logout to schedule a policy update after a successful logout.
        devicePolicyUpdater = DevicePolicyUpdater(devicePolicyCoreModuleApi, DispatcherProvider())

        // Reports once at the end of init, after the store setup has been started.
        accountStatsReporter.reportOnInit()
    }

    private fun initStore(
        authConfig: AuthConfig, authAnalytics: AuthAnalytics,
        devicePolicyApi: DevicePolicyApi,
        deviceComplianceModuleApi: DeviceComplianceModuleApi,
        experimentsClient: ExperimentsClient
    ) {

        // Start time for the initialization duration log below, measured across the io work.
        val ctx = System.currentTimeMillis()
        authStorage =
            AuthDaggerWrapper.getComponent(context).getAuthStateStateStorage()

        // This assignment runs synchronously on the caller of init, unlike the mapped block below.
        // So authTokenModule is set once init returns, without waiting on initializedSubject.
        authTokenModule = AuthTokenModuleApi.getInstance(
            context,
            AuthTokenConfig(authConfig),
            analyticsTracker,
            devicePolicyApi,
            deviceComplianceModuleApi,
            experimentsClient
        )

        val storeContainer = StateStoreContainer(authStorage)
        // The mapping body runs on Schedulers.io() and writes authStateStore, authInternal and the
        // injected fields. Code that needs them must go through initializedSubject rather than
        // reading them right after init returns.
        storeContainer.getStoreObservable().map { store ->
            this@MobileKitAuth.authStateStore = store
            val dependencyContainer =
                AuthDaggerWrapper.getComponent(context)
            dependencyContainer.inject(this@MobileKitAuth)

            // loginUseCase and io here are the injected fields, not the locals of init, which are
            // out of scope. They are set only by the inject call above, so building AuthInternal
            // before it would throw UninitializedPropertyAccessException.
            authInternal =
                AuthInternal(authConfig, authStateStore, dependencyContainer.getStorageActions(), loginUseCase, authTokenModule,
                    Schedulers.from(Executors.newSingleThreadExecutor()),
                    Schedulers.from(Executors.newSingleThreadExecutor()),
                    io, authAnalytics, DefaultGetTokenRefreshType(authConfig, ExpandScopeConfiguration(experimentsClient)))
            Sawyer.safe.d("MobileKitAuth", "init:Initialization Time: [ %d ms ]", System.currentTimeMillis() - ctx)
            // Runs after authInternal is assigned, so the initialize hook can reach the internal
            // API.
            dependencyContainer.initialize.invoke()

            // Uses the injected networkManager field, so it must stay after the inject call.
            onInitializationComplete()

            // This value becomes the single item that initializedSubject releases on completion.
            true
        }.doOnError { crashApp(it) }
            .subscribeOn(Schedulers.io())
            .subscribe(initializedSubject)
    }

    private fun initDI(
        authAnalytics: AuthAnalytics,
        authApiObservable: Observable<AuthApi>,
        authInternalApiFuture: Observable<AuthInternalApi>,
        restClient: RestClient,
        networkManager: NetworkManager,
        io: Scheduler,
        computation: Scheduler,
        mainThread: Scheduler,
        authInternalSettings: AuthInternalSettings,
        joinableSiteTracker: JoinableSiteTracker,
        signupUseCase: SignUpUseCases,
        loginUseCase: LoginUseCase,
        authConfig: AuthConfig,
        accountStatsReporter: AccountStatsReporter,
        devicePolicyApi: DevicePolicyApi,
        deviceComplianceModuleApi: DeviceComplianceModuleApi,
        experimentsClient: ExperimentsClient,
        productLogoResourceId: Int,
        valuePropAssetStream: List<OnBoardingFrame>,
        notificationService: AtlassianNotificationService,
        userContextProvider: UserContextProvider?
    ) {
        AuthInstanceHolder.setDependencies(
            authAnalytics,
            authApiObservable,
            authInternalApiFuture,
            restClient,
            networkManager,
            io,
            computation,
            mainThread,
            authInternalSettings,
            joinableSiteTracker, signupUseCase, loginUseCase, authConfig, accountStatsReporter,
            devicePolicyApi, deviceComplianceModuleApi, experimentsClient, productLogoResourceId,
            valuePropAssetStream, notificationService, userContextProvider
        )
    }

    private fun onInitializationComplete() {

        // Registers a new receiver on each call; it reports connectivity changes to
        // networkManager.
        this@MobileKitAuth.context.registerReceiver(
            ConnectivityReceiver(networkManager),
            IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        )

    }

    /**
     * Tells the Authentication library to begin the sign in process.
     * @param launcher allows the library to launch the user into a login flow
     * @param localAccountId an app specific identity for the account to keep track of
     * @param authSignInConfig the config describing how the user will be presented login options
     * @param requestCode passed to launcher start activity for result. result will be delivered to the caller.
     */
    override fun startNewLoginFlow(
        launcher: Launcher,
        localAccountId: LocalID,
        authSignInConfig: AuthSignInConfig,
        oauthFlowType: OAuthFlowType?,
        requestCode: Int
    ) {
        // Checked before waiting so a null context fails on the caller's thread, not later inside
        // the main-thread callback that uses launcher.context!!.
        require(launcher.context != null) { "MobileKitAuth::startNewLoginFlow launcher#getContext() should not be null" }
        // An exception thrown inside this callback becomes onError: logError logs it, and because
        // subscribe() has no error handler, RxJava then raises it as unhandled on the main thread.
        // The duplicate-id exception below is therefore not thrown to the caller of
        // startNewLoginFlow.
        waitForInitializationAndThenDoOnMain {
            // Each flow needs a local id the store has not seen. Adding the account before
            // launching reserves the id, so a second call with it reaches the else branch.
            if (!authStateStore.state.accountsMap().containsKey(localAccountId)) {
                authStateStore.dispatch(AccountAction.AddAccount(AuthAccount(localAccountId)))
                val extras = HashMap<String, String>()
                extras["localId"] = localAccountId
                authAnalytics.trackPlatformEvent(GASAuthEvents.loginApiCalled, extras)
                val loginActivityIntent =
                    LoginView.createNewIntent(launcher.context!!, localAccountId, authSignInConfig, oauthFlowType)
                launcher.launch(loginActivityIntent, requestCode)
            } else {
                val error = String.format(
                    Locale.US,
                    "Cannot start new login flow with previously used accountId. [%s]",
                    localAccountId
                )
                val runtimeException = RuntimeException(error)
                Sawyer.safe.e(TAG, error)
                throw runtimeException
            }
        }
    }

    override fun startNewLoginFlow(
        launcher: Launcher,
        localAccountId: LocalID,
        authEnvironment: AuthEnvironment,
        requestCode: Int,
        oauthFlowType: OAuthFlowType?,
        baseUri: Uri?,
        openIdOptionalParams: OpenIdOptionalParams?,
        signupEnabled: Boolean,
    ) {
        // No up-front context check in this overload; requireNotNull below fails inside the
        // main-thread callback instead.
        waitForInitializationAndThenDoOnMain {
            if (!authStateStore.state.accountsMap().containsKey(localAccountId)) {
                authStateStore.dispatch(AccountAction.AddAccount(AuthAccount(localAccountId)))
                val extras = HashMap<String, String>()
                extras["localId"] = localAccountId
                authAnalytics.trackPlatformEvent(GASAuthEvents.directLoginApiCalled, extras)
                val activityIntent =
                    OAuthLoginView.newIntent(
                    requireNotNull(launcher.context), authEnvironment, localAccountId, signupEnabled, baseUri,
                        oauthFlowType, openIdOptionalParams
                    )
                launcher.launch(activityIntent, requestCode)
            } else {
                val error = String.format(
                    Locale.US,
                    "Cannot start new login flow with previously used accountId. [%s]",
                    localAccountId
                )
                val e = RuntimeException(error)
                Sawyer.safe.e(TAG, error)
                throw e
            }
        }
    }

    /**
     * Tells the Authentication library to process an invitation url.
     * @param launcher allows the library to launch the user into a signup flow
     * @param localAccountId an app specific identity for the account to keep track of
     * @param invitationUrl the invitation to process
     * @param requestCode passed to launcher start activity for result. result will be delivered to the caller.
     */
    override fun processInvitation(
        launcher: Launcher,
        localAccountId: LocalID,
        invitationUrl: String,
        requestCode: Int
    ) {
        require(launcher.context != null) { "MobileKitAuth::processInvitation launcher#getContext() should not be null" }
        // Runs on a background thread via waitForInitializationAndThenDo, unlike the login flows,
        // which use the main-thread variant.
        waitForInitializationAndThenDo {
            if (!authStateStore.state.accountsMap()
                    .containsKey(localAccountId)
            ) {
                authStateStore.dispatch(AccountAction.AddAccount(AuthAccount(localAccountId)))
                val extras = HashMap<String, String>()
                // No localId is added to these extras, unlike the login flows.
                authAnalytics.trackPlatformEvent(GASAuthEvents.inviteApiCalled, extras)
                val processInviteIntent = ProcessInviteView.createNewIntent(launcher.context!!, localAccountId, invitationUrl)
                launcher.launch(processInviteIntent, requestCode)
            } else {
                val error = String.format(
                    Locale.US,
                    "Cannot start new login flow with previously used accountId. [%s]",
                    localAccountId
                )
                val exception = RuntimeException(error)
                Sawyer.safe.e(TAG, error)
                throw exception
            }
        }
    }

    /**
     * Tells the Authentication library to verify an email with the supplied link.
     * @param launcher allows the library to launch the user into the verify email flow
     * @param localAccountId an app specific identity for the account to keep track of
     * @param verifyEmailUrl the verify email link to process
     * @param requestCode passed to launcher start activity for result. result will be delivered to the caller.
     */
    override fun processVerifyEmail(
        launcher: Launcher,
        localAccountId: LocalID,
        verifyEmailUrl: String,
        requestCode: Int
    ) {
        require(launcher.context != null) { "MobileKitAuth::processVerifyEmail launcher#getContext() should not be null" }
        // Runs on a background thread; a reused id makes the callback throw, which is logged by
        // logError.
        waitForInitializationAndThenDo {
            if (!authStateStore.state.accountsMap()
                    .containsKey(localAccountId)
            ) {
                authStateStore.dispatch(AccountAction.AddAccount(AuthAccount(localAccountId)))
                val extras = HashMap<String, String>()
                authAnalytics.trackPlatformEvent(GASAuthEvents.verifyEmailCalled, extras)
                val verifyEmailIntent =
                    ProcessVerifyEmailView.createNewIntent(launcher.context!!, localAccountId, verifyEmailUrl)
                launcher.launch(verifyEmailIntent, requestCode)
            } else {
                val error = String.format(
                    Locale.US,
                    "Cannot start new verify email flow with previously used accountId. [%s]",
                    localAccountId
                )
                val exception = RuntimeException(error)
                Sawyer.safe.e(TAG, error)
                throw exception
            }
        }
    }

    /**
     * Tells the Authentication library to process the link from a site is ready email.
     * @param launcher allows the library to launch the user into the site is ready flow
     * @param localAccountId an app specific identity for the account to keep track of
     * @param siteIsReadyUrl: the UI URL contained in site is ready notification email
     * @param requestCode passed to launcher start activity for result. result will be delivered to the caller.
     */
    override fun processSiteIsReady(
        launcher: Launcher,
        localAccountId: LocalID,
        siteIsReadyUrl: String,
        requestCode: Int
    ) {
        require(launcher.context != null) { "MobileKitAuth::processSiteIsReady launcher#getContext() should not be null" }
        waitForInitializationAndThenDo {
            if (!authStateStore.state.accountsMap()
                    .containsKey(localAccountId)
            ) {
                authStateStore.dispatch(AccountAction.AddAccount(AuthAccount(localAccountId)))
                val processSiteIsReadyIntent =
                    SiteIsReadyEmailView.createNewIntent(launcher.context!!, localAccountId, siteIsReadyUrl)
                launcher.launch(processSiteIsReadyIntent, requestCode)
            } else {
                val error = String.format(
                    Locale.US,
                    "Cannot start new site creation email flow with previously used accountId. [%s]",
                    localAccountId
                )
                val exception = RuntimeException(error)
                Sawyer.safe.e(TAG, error)
                throw exception
            }
        }
    }

    /**
     * Tells the Authentication library to start a password reset process
     * @param launcher allows the library to launch the user into the password reset flow
     * @param localAccountId an app specific identity for the account to keep track of
     * @param passwordResetUrl the url for password reset processing
     */
    override fun startPasswordReset(
        launcher: Launcher,
        localAccountId: LocalID,
        passwordResetUrl: String,
        requestCode: Int
    ) {
        require(launcher.context != null) { "MobileKitAuth::processPasswordReset launcher#getContext() should not be null" }
        waitForInitializationAndThenDo {
            if (!authStateStore.state.accountsMap()
                    .containsKey(localAccountId)
            ) {
                authStateStore.dispatch(AccountAction.AddAccount(AuthAccount(localAccountId)))
                val passwordResetIntent = ProcessPasswordResetView.createNewIntent(launcher.context!!, localAccountId, passwordResetUrl)
                launcher.launch(passwordResetIntent, requestCode)
            } else {
                val error = String.format(
                    Locale.US,
                    "Cannot start password reset flow with previously used accountId. [%s]",
                    localAccountId
                )
                val exception = RuntimeException(error)
                Sawyer.safe.e(TAG, error)
                throw exception
            }
        }
    }

    /**
     * Tells the Authentication library to present a list of available sites.
     * @param launcher a mechanism for sending the intent to start the activity.
     * @param localAccountId an App specific identity for the account to keep track of.
     * @param requestCode passed to launcher start activity for result. result will be delivered to the caller.
     */
    @Deprecated("Deprecated in AuthApi")
    override fun startSelectSitesActivity(launcher: Launcher, localAccountId: LocalID, requestCode: Int) {
        // Shows the sites without refetching them first.
        startSelectSitesActivity(launcher, localAccountId, requestCode, false)
    }

    /**
     * Tells the Authentication library to present a refreshed list of available sites.
     * @param launcher a mechanism for sending the intent to start the activity.
     * @param localAccountId an App specific identity for the account to keep track of.
     * @param requestCode passed to launcher start activity for result. result will be delivered to the caller.
     */
    @Deprecated("Deprecated in AuthApi")
    override fun startSelectSitesActivityAndUpdateSites(
        launcher: Launcher,
        localAccountId: LocalID,
        requestCode: Int
    ) {
        // Refetch sites and show
        startSelectSitesActivity(launcher, localAccountId, requestCode, true)
    }

    /**
     * Tells the Authentication library to initiate a log out for the user with the specified local id.
     * @param localAccountId the local id of the account to log out
     */
    override fun logout(localAccountId: LocalID): Single<LogoutStatus> = initializedSubject.toSingle().flatMap {
            authAnalytics.trackPlatformEvent(GASAuthEvents.logoutAPICalled)
            authInternal.logout(localAccountId, accountStatsReporter) }
        .doOnSuccess { if (it == LogoutStatus.LOGOUT_SUCCESS) devicePolicyUpdater.scheduleUpdate() }


    /**
     * Requests sites for the signed in user and returns the updated account.
     *
     * @throws IllegalArgumentException if the account found with localAccountId is not signed in.
     */
    override fun refreshSites(localAccountId: LocalID): Single<AuthAccount> = getAccountIfSignedIn(localAccountId, "refreshSites").flatMap {
            authInternal.refreshSitesForLoggedInAccount(localAccountId) }

    override fun updateProfile(localAccountId: LocalID): Single<AuthAccount> = getAccountIfSignedIn(localAccountId, "updateProfile").flatMap {
            authInternal.refreshProfileForLoggedInAccount(localAccountId) }

    /**
     * Refreshes Sites and Profile for the user with the localAccountId.
     *
     * @throws IllegalArgumentException if the account found with localAccountId is not signed in.
     */
    override fun updateAccount(localAccountId: LocalID): Single<AuthAccount> = getAccountIfSignedIn(localAccountId, "updateAccount").flatMap {
            authInternal.refreshSitesAndProfileForLoggedInAccount(localAccountId) }

    override fun getAuthAccount(localAccountId: LocalID): AuthAccount? {
        // Blocks the calling thread until initialization completes. The null branch is taken only
        // if the auth state stream completes without emitting.
        val firstOrDefault = getAuthState().toBlocking().firstOrDefault(null)
        return if (firstOrDefault != null) {
            firstOrDefault.accountsMap()[localAccountId]
        } else {
            Sawyer.safe.wtf("MobileKitAuth", IllegalStateException("getAuthAccount: Null authState"), "getAuthAccount: Null authState")
            null
        }
    }

    override fun getDomainConfigForAccount(localAccountId: LocalID): Single<AuthDomainConfig> {
        val authAccount = getAuthAccount(localAccountId)
        return when {
            // The account is looked up now; only the domain config lookup is deferred until
            // subscription.
            authAccount != null -> Single.fromCallable<AuthDomainConfig> { authInternal.getAuthDomainConfigForAccount(authAccount) }
            else -> Single.error(AccountNotFoundError("Account Id: $localAccountId not found"))
        }
    }

    override fun forwardToOAuthFromInstantApp(launcher: Launcher, intent: Intent): Boolean {
        // Forwarding needs a data URI carrying both the state and code query parameters. Anything
        // less returns false and forwards nothing.
        val uri: Uri = intent.data ?: return false

        val state = uri.getQueryParameter("state")
        val code = uri.getQueryParameter("code")

        return if (state == null || code == null) {
            false
        } else {
            authTokenModule.forwardToOAuthFromInstantApp(launcher, state, code)
            true
        }
    }

    override fun getFreshTokenIfRequired(
        localAccountId: LocalID,
        callerName: String
    ): Single<AuthAccount> = getAccountIfSignedIn(
        localAccountId, "getFreshTokenIfRequired"
    ).flatMap { authInternal.getFreshTokenIfRequiredForStoredAccount(localAccountId) }
        .map { authInternal.getAccount(localAccountId) }

    override fun manageBrowserSessions(context: Context, authEnvironment: AuthEnvironment) {
        authTokenModule.manageBrowserSessions(context, authEnvironment)
        authAnalytics.trackPlatformEvent(GASAuthEvents.manageBrowserSessionApiCalled, HashMap())
    }

    override fun startDeleteAccount(launcher: Launcher, requestCode: Int, localId: String) {
        waitForInitializationAndThenDoOnMain {
            DeleteAccountActivity.start(launcher, requestCode, localId)
            authAnalytics.trackPlatformEvent(GASAuthEvents.deleteAccountApiCalled, HashMap())
        }
    }

    override fun validate(
        emailAddress: String,
        againstEmail: String,
        ignoreCase: Boolean
    ): Boolean {
        return authTokenModule.validate(emailAddress, againstEmail, ignoreCase)
    }

    /**
     * Launches the site selection screen once initialization has completed.
     * @param launcher a mechanism for sending the intent to start the activity.
     * @param localAccountId an App specific identity for the account to keep track of.
     * @param requestCode passed to launcher start activity for result.
     * @param updateSites whether the sites should be refreshed before they are shown.
     */
    private fun startSelectSitesActivity(
        launcher: Launcher,
        localAccountId: LocalID,
        requestCode: Int,
        updateSites: Boolean
    ) {
        waitForInitializationAndThenDoOnMain {
            // launcher.context is not checked before this callback, unlike the public flow
            // starters.
            launcher.launch(
                SelectSitesActivity.createIntent(
                    launcher.context!!,
                    localAccountId,
                    1,
                    updateSites
                ),
                requestCode
            )
        }
    }

    /**
     * @throws IllegalArgumentException if the account found with localAccountId is not signed in.
     */
    private fun getAccountIfSignedIn(localAccountId: LocalID, calledFrom: String): Single<AuthAccount> = initializedSubject.toSingle().flatMap {
            // These throws happen inside flatMap, so the caller receives them as an error of the
            // returned Single, not as a thrown exception.
            val account = getAuthAccount(localAccountId) ?: throw IllegalArgumentException("$calledFrom: No such account.")
            // Only SIGNED_IN passes; any other state is tracked as an analytics event and fails
            // the Single.
            return@flatMap if (account.authSignInState === AuthSignInState.SIGNED_IN) {
                Single.just(account)
            } else {
                val message = "$calledFrom called for not signed in account"
                val eventProps = HashMap<String, String>()
                eventProps["error_str"] = message
                authAnalytics.trackEvent(GASAuthEvents.loginErrorAccountNotSignedIn, eventProps)
                throw IllegalArgumentException(message)
            }
        }

    @SuppressLint("RxSubscribeOnError")
    private fun waitForInitializationAndThenDoOnMain(onNext: Action1<Any>) {
        // take(1) limits the action to a single run, even if more values ever arrive. The inner
        // observeOn moves only that delivery to the main thread.
        initializedSubject
            .take(1)
            // Deliver the initialization signal on the main thread
            .flatMap { Observable.just(it).observeOn(AndroidSchedulers.mainThread()) }
            .doOnNext(onNext)
            .doOnError(logError())
            .subscribe()
    }

    @SuppressLint("RxSubscribeOnError")
    private fun waitForInitializationAndThenDo(onNext: Action1<Any>) {
        initializedSubject
            .take(1)
            .subscribeOn(Schedulers.io())
            .doOnNext(onNext)
            .doOnError(logError())
            .subscribe()
    }

    private fun logError(): Action1<Throwable> {
        return Action1 { Sawyer.safe.e(TAG, it, "MobileKitAuth Error") }
    }

    @SuppressLint("RxSubscribeOnError")
    private fun crashApp(e: Throwable) {
        // With no onError handler, the error is raised as unhandled on the main thread.
        Observable.error<Any>(e).observeOn(AndroidSchedulers.mainThread()).subscribe()
    }

    @Deprecated("Use makeSiteSwitcher instead")
    override fun getSiteSwitcher(
        siteSwitcherLauncher: SiteSwitcherLauncher,
        selectedAuthAccountId: String,
        selectedSiteUrl: String,
        supportAddSites: Boolean
    ): SiteSwitcher {
        return SiteSwitcherImpl.newInstance(
            siteSwitcherLauncher.getStrategy(),
            selectedAuthAccountId,
            supportAddSites
        )
    }

    override fun makeSiteSwitcher(
        siteSwitcherLauncher: SiteSwitcherLauncher,
        selectedAuthAccountId: String,
        selectedSiteCloudId: String,
        supportAddSites: Boolean
    ): SiteSwitcher {
        return when {
            // The Compose switcher ignores siteSwitcherLauncher and supportAddSites; only the
            // cloud id and account id are passed.
            siteSwitcherExperiment.isEnabled -> SiteSwitcherComposeImpl.newInstance(
                CloudId(selectedSiteCloudId),
                selectedAuthAccountId
            )
            else -> SiteSwitcherImpl.newSiteSwitcherInstance(
                siteSwitcherLauncher.getStrategy(),
                selectedSiteCloudId,
                selectedAuthAccountId,
                supportAddSites
            )
        }
    }

    /**
     * **NOTE: This API is for trello's migration purposes. We advise against using it elsewhere.**
     *
     * Creates an [AuthAccount] without the need to start the user through a login flow
     *
     * @param accessToken token for accessing the APIs
     * @param idToken the id token
     * @param refreshToken token used to obtain a new access token
     * @param environment the auth environment of the account
     */
    @TrelloPublicApi
    override suspend fun createAuthAccount(
        accessToken: String,
        idToken: String,
        refreshToken: String,
        environment: AuthEnvironment
    ): Result<AuthAccount> {
        // The three nullable tokens are wrapped as one AuthTokenOAuth; this call suspends until
        // initializedSubject emits.
        suspendCoroutine<Boolean> { cont ->
            initializedSubject.take(1).subscribe({ cont.resume(it) }, { cont.resumeWithException(it) })
        }
        return authInternal.createAuthAccount(
            environment,
            AuthTokenOAuth(accessToken, idToken, refreshToken)
        )
    }

    override fun setExternalUserSecurityApi(eusModuleApi: EUSModuleApi) {
        // eusConfig is an injected field, so setting it waits for initialization.
        waitForInitializationAndThenDo { eusConfig.setEUSModuleApi(eusModuleApi) }
    }

    companion object {
        const val TAG = "MobileKitAuth"
    }
}

/**
 * Builds the library entry point: creates MobileKitAuth, runs init with the caller's services,
 * then logs a creation analytics event.
 */
fun AuthApi(
    context: Context,

    config: AuthConfig,
    @DrawableRes logoId: Int,
    valuePropAssets: List<OnBoardingFrame>,
    buildMode: BuildMode,

    notificationService: AtlassianNotificationService,
    eventTracker: AtlassianAnonymousTracking,
    devicePolicyCoreModuleApi: DevicePolicyCoreModuleApi,
    devicePolicyApi: DevicePolicyApi,
    deviceComplianceModuleApi: DeviceComplianceModuleApi,
    experimentsClient: ExperimentsClient,
    userContextProvider: UserContextProvider? = null
): AuthApi {
    val wrappedExperimentsClient = experimentsClient.wrap()
    // Stamped before construction so timeElapsed covers construction plus init, in milliseconds;
    // uptimeMillis cannot jump backwards when the wall clock is changed.
    val createdAt = SystemClock.uptimeMillis()
    // The application context outlives any Activity, so long-lived library objects built from it
    // never hold the caller's Activity.
    val applicationContext = context.applicationContext
    val authInternalSettings = AuthInternalSettings(context.applicationContext)

    // Initialize the library
    val authImpl = MobileKitAuth(
        context = applicationContext,
        buildMode = buildMode,
        authInternalSettings = authInternalSettings,
        experimentsClient = wrappedExperimentsClient
    )

    authImpl.init(
        eventTracker,
        notificationService,
        config,
        devicePolicyCoreModuleApi,
        devicePolicyApi,
        deviceComplianceModuleApi,
        logoId,
        valuePropAssets,
        userContextProvider
    )

    // Track GAS event for library creation
    val timeElapsed = SystemClock.uptimeMillis() - createdAt
    // Logged only after init returns; if init throws, no creation event is sent.
    eventTracker
        .screenTracker(GASAuthEvents.AuthScreen.NONE.screenName)
        .track()
        .action(
            GASAuthEvents.AuthAction.CREATED.actionName,
            GASAuthEvents.AuthActionSubject.MOBILE_AUTH_LIB.subjectName
        )
        .setTags(listOf("identityMobilePlatform"))
        .setAttributes(mapOf("timeElapsed" to timeElapsed))
        .log()

    return authImpl
}

// When building the public Auth Config, it is way more convenient for users of the lib to
// build the AuthTokenDomainConfigs as a list so they can be more agnostic of what environment are there or not
// but this lib uses them as 3 separated config for better type safety.
// This converts back a good public AuthConfig into the internal AuthTokenConfig.
fun AuthTokenConfig(authConfig: AuthConfig): AuthTokenConfig {
    // Each slot keeps the last domain seen for its environment, so a later duplicate overwrites an
    // earlier one.
    var production: AuthProductionTokenDomainConfig? = null
    var staging: AuthStagingTokenDomainConfig? = null
    var development: AuthDevTokenDomainConfig? = null

    for (domainConfig in authConfig.domains) {
        // Environments other than PROD, STG and DEV are skipped.
        when (domainConfig.authEnvironment) {
            AuthEnvironment.PROD -> production = AuthProductionTokenDomainConfig(domainConfig)
            AuthEnvironment.STG -> staging = AuthStagingTokenDomainConfig(domainConfig)
            AuthEnvironment.DEV -> development = AuthDevTokenDomainConfig(domainConfig)
            else -> Unit
        }
    }

    // A production domain is required: with no PROD entry in authConfig.domains, production!!
    // throws. Staging and development may stay null. Product ids go into a hash set, so duplicates
    // collapse.
    return AuthTokenConfig(
        products = authConfig.productIds.map { it.value }.toHashSet(),
        oauthRedirectUrl = authConfig.oauthRedirectUrl,
        oauthScopes = authConfig.oauthScopes,
        oauthInstantAppRedirectUrl = authConfig.oauthInstantAppRedirectUrl,
        productionTokenDomainConfig = production!!,
        stagingTokenDomainConfig = staging,
        devTokenDomainConfig = development,
        emailValidationStrategy = authConfig.emailValidationStrategy
    )
}
