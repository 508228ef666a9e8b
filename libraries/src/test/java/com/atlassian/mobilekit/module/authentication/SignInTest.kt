/*
 * Runs sign-in end to end against a local MockWebServer whose dispatcher is the identity object,
 * with the real use cases, token module and AuthInternal wired to it, an in-memory data store and
 * a proxy experiments client. Each test registers users and sites on the identity object and signs
 * in through signIn. signIn drives the login view model, exchanges an authorization code for
 * tokens and hands the result back to the screen. The test then checks what AuthInternal returns
 * and what was saved. Every Rx scheduler slot gets the immediate scheduler, so Rx chains run on
 * the calling thread and blocking reads return once the HTTP round trip ends.
 */
package com.atlassian.mobilekit.module.authentication

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import com.atlassian.mobilekit.apptrust.AppTrustModuleApi
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.base.contract.AtlassianNotification
import com.atlassian.mobilekit.base.contract.AtlassianNotificationService
import com.atlassian.mobilekit.base.contract.AtlassianNotificationType
import com.atlassian.mobilekit.module.authentication.redux.model.toRemoteAccountId
import com.atlassian.mobilekit.module.authentication.sessiontimeout.SessionTimeoutAnalytics
import com.atlassian.mobilekit.module.authentication.sessiontimeout.SessionTimeoutFeature
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.CancelSessionExpiredNotificationImpl
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.CancelSessionTimeoutNotificationImpl
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.NotificationIdRepositoryImpl
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.SessionExpiredNotificationType
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.ShowSessionExpiredNotificationImpl
import com.atlassian.mobilekit.module.datakit.preferencestore.SharedPreferenceStore
import com.atlassian.mobilekit.experiments.DynamicConfigResult
import com.atlassian.mobilekit.experiments.ExperimentResult
import com.atlassian.mobilekit.experiments.ExperimentsClient
import com.atlassian.mobilekit.module.authentication.config.DynamicConfig
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.config.model.AuthSignInConfig
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.error.TokenError
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager
import com.atlassian.mobilekit.module.authentication.managers.NetworkRestrictions
import com.atlassian.mobilekit.module.authentication.provider.AtlassianTrackingIdentifiers
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCaseImpl
import com.atlassian.mobilekit.module.authentication.provider.OAuthMetaDataProvider
import com.atlassian.mobilekit.module.authentication.provider.OAuthUseCase
import com.atlassian.mobilekit.module.authentication.redux.StateStoreContainer
import com.atlassian.mobilekit.module.authentication.redux.actions.AccountAction
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSiteState
import com.atlassian.mobilekit.module.authentication.redux.model.AuthState
import com.atlassian.mobilekit.module.authentication.redux.model.ProductId
import com.atlassian.mobilekit.module.authentication.redux.model.CloudId
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace
import com.atlassian.mobilekit.module.authentication.eus.AuthEUSStepUpApi
import com.atlassian.mobilekit.module.authentication.presenter.SiteSwitcherPresenter_Factory
import com.atlassian.mobilekit.module.authentication.presenter.SiteSwitcherPresenter_Factory_Impl
import com.atlassian.mobilekit.module.authentication.siteselection.SiteSwitcherLauncher
import com.atlassian.mobilekit.module.authentication.utils.AuthSiteRefresher
import com.atlassian.mobilekit.module.authentication.redux.storage.AuthStateStore
import com.atlassian.mobilekit.module.authentication.redux.storage.DataMigrator
import com.atlassian.mobilekit.module.authentication.redux.storage.DataStore
import com.atlassian.mobilekit.module.authentication.repository.SitesAndProfileLoaderImpl
import com.atlassian.mobilekit.module.authentication.repository.login.FlowCompleted
import com.atlassian.mobilekit.module.authentication.repository.login.OAuthLoginData
import com.atlassian.mobilekit.module.authentication.repository.login.StartLogin
import com.atlassian.mobilekit.module.authentication.account.ui.view.StickyAuthEnvironment
import com.atlassian.mobilekit.module.authentication.repository.login.AuthFlowRepository
import com.atlassian.mobilekit.module.authentication.rest.AuthTokenRestClient
import com.atlassian.mobilekit.module.authentication.rest.NetworkRequestTracker
import com.atlassian.mobilekit.module.authentication.rest.RestClient
import com.atlassian.mobilekit.module.authentication.sessiontimeout.DefaultGetSessionTimeout
import com.atlassian.mobilekit.module.authentication.sessiontimeout.GetSessionTimeoutEventsImpl
import com.atlassian.mobilekit.module.authentication.sessiontimeout.GetSignedInAccounts
import com.atlassian.mobilekit.module.authentication.sessiontimeout.MakeSessionExpiredAlarmIntentImpl
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ScheduleSessionExpiredAlarmImpl
import com.atlassian.mobilekit.module.authentication.sessiontimeout.SessionTimeoutEvent
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.SessionTimeoutReceiver
import com.atlassian.mobilekit.module.authentication.settings.featureflagging.SocialOptionsFeatureFlag
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModule
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import com.atlassian.mobilekit.module.authentication.utils.EmailAddressComparator
import com.atlassian.mobilekit.module.authentication.utils.Timeouts
import com.atlassian.mobilekit.module.authentication.viewmodel.LoginViewModel
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.testing.noOp
import com.atlassian.mobilekit.time.DefaultTimeProvider
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rx.Observable
import rx.schedulers.Schedulers

/**
 * Sign-in against the identity server's stand-in: the login screen's flow, site joining, the session's
 * timeout, token refresh and the errors of a token the server no longer takes.
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    /**
     * Robolectric's application, shared by the OAuth metadata provider, the token module, the
     * alarm and the notification code.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Holds the users, sites and sessions the tests set up, and answers each request the server
     * receives because it is the server's dispatcher.
     */
    private val identity = IdentityServer()
    /**
     * start() binds a port while the instance is built, so hostName and port are known when domain
     * is initialised below; JUnit builds a fresh instance per test, so each test gets its own
     * server and identity data.
     */
    private val server = MockWebServer().apply { dispatcher = identity; start() }
    /**
     * The server's root URL, used as the domain's private API host and as the base URL for the
     * join-site calls.
     */
    private val api = server.url("/").toString()
    /**
     * The only domain in config. oauthHost is the local server's host and port, and oauthClientId
     * matches config's clientId; the social and CNAS fields are left empty.
     */
    private val domain = DomainEntry(
        name = "local", authEnvironment = AuthEnvironment.PROD, external = true, domainSuffix = ".example.net",
        subdomain = "id", loginSuffix = "/login", loginWithMicrosoftSuffix = "", loginWithGoogleSuffix = "",
        loginWithAppleSuffix = "", loginWithSlackSuffix = "", signUpSuffix = "/signup", restSuffix = null,
        apiPrivateHost = api, cookieNames = emptyList(), cnasHost = "", cnasSuffix = "", cnasRestEndPoint = "",
        provisioningDomain = "", oauthHost = "${server.hostName}:${server.port}", oAuthRestEndPoint = "",
        audience = "api", oauthClientId = "client-1", useHttp = true,
    )
    /**
     * The scopes come from splitting SCOPE on spaces, which gives {"read", "offline_access"},
     * while authorize below gets the unsplit string.
     */
    private val config = AuthConfig(
        productName = "App", productIds = listOf(ProductId(PRODUCT)), clientId = "client-1", clientVersion = "1",
        oauthRedirectUrl = "app://oauth", oauthScopes = SCOPE.split(" ").toSet(), domains = listOf(domain),
    )

    /**
     * Closed gates for the whole module graph; the session-timeout test builds a second client
     * with gates open for its receiver.
     */
    private val experiments = experiments(gatesOpen = false)

    /** The experiments service with nothing set: each value read is its default, each gate open or not. */
    private fun experiments(gatesOpen: Boolean) = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ExperimentsClient::class.java)) { _, method, _ ->
        when {
            // Checked first: any method whose return type can hold an ExperimentResult, including
            // one declared as Object, gets Unset, so the caller's own default comes back.
            method.returnType.isAssignableFrom(ExperimentResult::class.java) -> Unset
            // Only primitive boolean returns get gatesOpen; a boxed Boolean return falls through
            // to null.
            method.returnType == java.lang.Boolean.TYPE -> gatesOpen
            // Primitive int returns get 0; boxed numbers, strings and other object types get null.
            method.returnType == Integer.TYPE -> 0
            else -> null
        }
    } as ExperimentsClient
    /**
     * One DynamicConfig shared by analytics and both REST clients, so they all read the same unset
     * experiments.
     */
    private val dynamicConfig = DynamicConfig(experiments, Timeouts())
    private val analytics = AuthAnalytics(noOp<AtlassianAnonymousTracking>(), dynamicConfig)
    private val tracker = noOp<NetworkRequestTracker>()
    /**
     * Reports a network that is up and outside the corporate network; getNetworkRestrictions
     * throws, so any path that reads it fails the test.
     */
    private val network = object : NetworkManager {
        override fun isNetworkAvailable() = true
        override fun getNetworkRestrictions(): NetworkRestrictions = throw UnsupportedOperationException()
        override fun isInAtlassianNetwork() = false
        override fun checkForAtlassianNetwork(): Observable<Boolean> = Observable.just(false)
        override fun waitForConnectivity(): Observable<Boolean> = Observable.just(true)
        override fun onConnectionChanged() = Unit
    }
    /**
     * Passed for every scheduler parameter below.
     */
    private val now = Schedulers.immediate()

    /**
     * Exchanges authorization codes and refreshes tokens against oauthHost; signIn and the
     * re-sign-in test call it directly, as the OAuth screen would.
     */
    private val oauthUseCase = OAuthUseCase(
        AuthTokenRestClient(tracker, dynamicConfig) { false }, network,
        OAuthMetaDataProvider(context, noOp<AtlassianTrackingIdentifiers>()), analytics,
    )
    /**
     * Makes the site and join calls to api.
     */
    private val loginUseCase = LoginUseCaseImpl(RestClient(tracker, dynamicConfig) { false }, network, analytics)
    /**
     * Tests read saved.state to prove that tokens reached persistence and did not stay only in the
     * in-memory store.
     */
    private val saved = MemoryDataStore()
    private val storage = AuthStateStore(analytics, saved, object : DataMigrator {
        override fun migrateDataIfNeeded() = Unit
    })
    /**
     * Blocks until the container emits its first store. The same store goes into AuthInternal, so
     * an account a test dispatches is one AuthInternal can see.
     */
    private val store = StateStoreContainer(storage).getStoreObservable().toBlocking().first()
    private val tokenModule = AuthTokenModule(
        context, AuthTokenConfig(config), noOp<DevicePolicyApi>(), oauthUseCase, analytics,
        noOp<AppTrustModuleApi>(), EmailAddressComparator(), noOp<ExpandScope>(),
    )
    /**
     * AuthInternal gets the same store and storage as above; its three scheduler slots all get the
     * immediate scheduler.
     */
    private val authInternal = AuthInternal(
        config, store, storage, loginUseCase, tokenModule, now, now, now, analytics,
        DefaultGetTokenRefreshType(config, ExpandScopeConfiguration(experiments)),
    )

    /**
     * Frees the port after each test; the next test's instance starts a new server.
     */
    @After
    fun stopServer() = server.shutdown()

    @Test
    fun signingInFromTheLoginScreenStoresTheAccount() {
        val ann = identity.addUser("ann@example.net", "Ann")
        identity.addSite("ann-team", listOf(PRODUCT), ann.email)

        val account = signIn(ann.email)

        // The remote id must be the one the identity object issued, which shows the profile was
        // fetched from the server.
        assertEquals(ann.accountId, account.remoteId)
        assertEquals("ann@example.net", account.userProfile.email)
        // Workspaces are flattened across products, so a site offering several products would
        // appear more than once.
        assertEquals(listOf("ann-team"), account.products.flatMap { it.workspaces }.map { it.workspaceDisplayName })
        // The persisted map is keyed by local id, so this compares the saved tokens for this
        // account with the tokens AuthInternal returns.
        assertEquals(account.tokens, saved.state!!.accountsMap().getValue(account.localId).tokens)
    }

    @Test
    fun joiningASiteAddsItToTheAccount() {
        // The site lists only Ann; the test then expects it to be the single site Bob can join.
        identity.addSite("team", listOf(PRODUCT), identity.addUser("ann@example.net", "Ann").email)
        identity.addUser("bob@example.net", "Bob")
        val bob = signIn("bob@example.net")
        val token = bob.getAuthToken()!!

        // single() fails the test if Bob can join no site or more than one.
        val site = loginUseCase.getJoinableSites(api, token, listOf(PRODUCT), LoginUseCase.defaultContext)
            .toBlocking().value()!!.joinableSites.single()
        // await() blocks until the join call completes, so the refresh below sees the new
        // membership.
        loginUseCase.joinSite(api, token, site.cloudId, now, LoginUseCase.defaultContext).await()
        // Re-fetches Bob's sites from the server; after joining, the workspace list must hold just
        // the joined site's cloud id.
        val refreshed = authInternal.refreshSitesForLoggedInAccount(bob.localId).toBlocking().value()

        assertEquals(listOf(site.cloudId), refreshed.products.flatMap { it.workspaces }.map { it.cloudId.value })
    }

    @Test
    fun theSessionEndShowsTheSessionExpiredNotification() = runBlocking {
        identity.addUser("ann@example.net", "Ann")
        val account = signIn("ann@example.net")
        // Emits the current signed-in accounts once, so first() below ends after that single
        // value.
        val signedIn = object : GetSignedInAccounts {
            override fun invoke() = flowOf(authInternal.getSignedInAuthAccountMap().values)
        }

        // The cast fails the test if the first event is anything but TimeoutLoaded.
        val event = GetSessionTimeoutEventsImpl(signedIn, DefaultGetSessionTimeout(analytics))().first()
        val expiresAt = (event as SessionTimeoutEvent.TimeoutLoaded).expiresAt
        val alarms = context.getSystemService(AlarmManager::class.java)
        // Schedules the expiry alarm for the signed-in account at expiresAt through the real
        // AlarmManager, which Robolectric records.
        ScheduleSessionExpiredAlarmImpl(context, alarms, MakeSessionExpiredAlarmIntentImpl(context), DefaultTimeProvider())(account, expiresAt)

        // The expected end is now plus the server's session length. For a 3600-second session that
        // is now + 3,600,000 ms, and the 5-second tolerance covers the time since sign-in.
        val sessionEnd = System.currentTimeMillis() + identity.sessionSeconds * 1000
        assertTrue(Math.abs(expiresAt - sessionEnd) < 5_000)
        val alarm = shadowOf(alarms).scheduledAlarms.single()
        assertEquals(expiresAt, alarm.triggerAtTime)
        // The alarm's PendingIntent keeps the expired-session action; that same intent is replayed
        // into the receiver below, as the alarm would deliver it.
        assertEquals(SessionTimeoutReceiver.ACTION_NOTIFY_SESSION_EXPIRED, shadowOf(alarm.operation).savedIntent.action)

        // Records each notification shown; showNotification returns the list's new size.
        val shown = mutableListOf<AtlassianNotification<AtlassianNotificationType>>()
        val notifications = object : AtlassianNotificationService {
            override fun showNotification(notification: AtlassianNotification<AtlassianNotificationType>) = shown.add(notification).let { shown.size }
            override fun hideNotification(notificationId: Int, uniqueTag: String) = Unit
        }
        // Notification ids are kept in a SharedPreferences file named "session", which the show
        // and cancel helpers share.
        val ids = NotificationIdRepositoryImpl(SharedPreferenceStore("session", context.getSharedPreferences("session", 0)))
        // The lambda fills in the receiver's dependencies when onReceive runs. The timeout
        // notifier does nothing because only the expired path is checked, and feature gets open
        // gates.
        SessionTimeoutReceiver { _, receiver ->
            receiver.feature = SessionTimeoutFeature(experiments(gatesOpen = true))
            receiver.analytics = SessionTimeoutAnalytics(analytics)
            receiver.showSessionTimeoutNotification = noOp()
            receiver.showSessionExpiredNotification = ShowSessionExpiredNotificationImpl(config, context, notifications, ids, receiver.analytics)
            receiver.cancelSessionTimeoutNotification = CancelSessionTimeoutNotificationImpl(ids, notifications)
            receiver.cancelSessionExpiredNotification = CancelSessionExpiredNotificationImpl(ids, notifications)
        }.onReceive(context, shadowOf(alarm.operation).savedIntent)

        // single() requires exactly one notification for the alarm.
        val notice = shown.single()
        assertEquals(SessionExpiredNotificationType, notice.type)
        // The tag is derived from the account's remote id, which is non-null after a successful
        // sign-in.
        assertEquals(SessionExpiredNotificationType.getUniqueTag(account.remoteId!!.toRemoteAccountId()), notice.uniqueTag)
    }

    @Test
    fun aTokenAboutToExpireIsRefreshedAndStored() {
        identity.addUser("ann@example.net", "Ann")
        // Set before signIn, so the access token issued at sign-in lives only 60 seconds and
        // counts as due for refresh.
        identity.accessTokenSeconds = 60
        val account = signIn("ann@example.net")

        // The refresh runs on the immediate scheduler, so the new tokens are stored when value()
        // returns.
        val fresh = authInternal.getFreshTokenIfRequiredForStoredAccount(account.localId).toBlocking().value()

        val stored = authInternal.getAccount(account.localId)!!.tokens
        // A new access token was issued, AuthInternal stored it, and the refresh token was
        // replaced as well.
        assertNotEquals(account.tokens["accessToken"], fresh.toMap()["accessToken"])
        assertEquals(fresh.toMap()["accessToken"], stored["accessToken"])
        assertNotEquals(account.tokens["refreshToken"], stored["refreshToken"])
    }

    @Test
    fun sitesAskedWithARefusedTokenMarkTheTokenInvalid() {
        identity.addUser("ann@example.net", "Ann")
        val account = signIn("ann@example.net")
        // Ends Ann's session after sign-in, so the token AuthInternal holds is now one the server
        // refuses.
        identity.endSession("ann@example.net")

        // The refused token is reported through the returned account's site state, not as an error
        // from value().
        val refreshed = authInternal.refreshSitesForLoggedInAccount(account.localId).toBlocking().value()

        assertEquals(AuthSiteState.ERROR_INVALID_TOKEN, refreshed.authSiteState)
        // The state is written into the store as well, not only into the returned copy.
        assertEquals(AuthSiteState.ERROR_INVALID_TOKEN, authInternal.getAccount(account.localId)!!.authSiteState)
    }

    @Test
    fun anExpiredSessionRefusesTheRefresh() {
        identity.addUser("ann@example.net", "Ann")
        // A 2-second session, shorter than the refresh token's life.
        identity.sessionSeconds = 2
        val account = signIn("ann@example.net")
        // Waits 100 ms past the session end.
        Thread.sleep(2_100)

        // value() rethrows the Single's error, and runCatching turns it into a value for the
        // checks below.
        val error = runCatching { authInternal.getFreshTokenIfRequiredForStoredAccount(account.localId).toBlocking().value() }
            .exceptionOrNull()

        // The cast fails the test if nothing was thrown or the error is not a TokenError.
        assertEquals(TokenError.Type.WRONG_CREDENTIALS, (error as TokenError).errorType)
        // A refused refresh leaves the stored tokens exactly as they were at sign-in.
        assertEquals(account.tokens, authInternal.getAccount(account.localId)!!.tokens)
    }

    @Test
    fun signingInAgainKeepsEachSiteOfAProductBeingJoined() = runBlocking {
        val ann = identity.addUser("ann@example.net", "Ann")
        identity.addSite("one", listOf(PRODUCT), ann.email)
        identity.addSite("two", listOf(PRODUCT), ann.email)
        val account = signIn(ann.email)
        val product = account.products.single()
        // A copy of a fetched workspace with a new cloud id and JOINING_SITE status, so it exists
        // locally but not on the server.
        val joining = product.workspaces.first().copy(cloudId = CloudId("joining"), status = AuthWorkspace.SiteStatus.JOINING_SITE)
        // Replaces the product's workspace list in the store with the two fetched sites plus the
        // joining one.
        store.dispatch(AccountAction.UpdateAccountProducts(account.localId, listOf(product.copy(workspaces = product.workspaces + joining))))

        // A second browser sign-in for the same user: a fresh code, exchanged the same way as in
        // signIn.
        val tokens = oauthUseCase.getOAuthTokens(domain.oauthRestEndpoint, config.oauthRedirectUrl, domain.oauthClientId, "verifier", identity.authorize(ann.email, SCOPE))
            .toBlocking().value()
        // The test expects this to update Ann's existing account, found by its local id, and not
        // to create a second one.
        authInternal.createAuthAccount(AuthEnvironment.PROD, AuthTokenOAuth(tokens.accessToken, tokens.idToken, tokens.refreshToken))

        // The expected order is the two sites fetched from the server, then the joining workspace
        // kept from local state.
        val sites = authInternal.getAccount(account.localId)!!.products.flatMap { it.workspaces }.map { it.workspaceDisplayName }
        assertEquals(listOf("one", "two", joining.workspaceDisplayName), sites)
    }

    @Test
    fun aSwitcherOpenedWithNoSiteSelectedCreatesItsPresenter() {
        // No site is selected; the switcher is opened for an account id that was never signed in.
        val switcher = SiteSwitcherImpl.newInstance(SiteSwitcherLauncher.ActivityStrategy(), "account-1", false)
        // Each lambda is a provider for one argument of the generated factory; every scheduler
        // provider returns the immediate scheduler.
        switcher.presenterFactory = SiteSwitcherPresenter_Factory_Impl.createFactoryProvider(
            SiteSwitcherPresenter_Factory(
                { Observable.just(noOp<AuthApi>()) }, { analytics }, { noOp<AuthSiteRefresher>() }, { noOp<AuthEUSStepUpApi>() },
                { Dispatchers.Unconfined }, { now }, { now }, { now },
            )
        ).get()

        assertNotNull(switcher.createPresenter())
    }

    /**
     * Signs [email] in as the app does: the login screen's flow for a new account, the browser's sign-in at
     * the identity server, the OAuth screen's code exchange and its result handed back to the login screen.
     */
    private fun signIn(email: String): AuthAccount {
        val localId = "local-$email"
        // The account is added before the screen starts, so the flow for localId finds it in the
        // store.
        store.dispatch(AccountAction.AddAccount(AuthAccount(localId)))
        val screen = LoginViewModel(loginRepository(), authInternal)
        // Holds the latest flow status; observeForever reports each change, so the asserts see the
        // status after each step.
        var status: Any? = null
        screen.getFlowData(localId, AuthSignInConfig.Builder(false).build(), OAuthLoginData()).observeForever { status = it.status }

        // The click must move the flow to StartLogin before the browser step.
        screen.loginButtonClicked()
        assertTrue(status is StartLogin)
        // Gives the authorization code that a browser sign-in for this user and scope would
        // return.
        val code = identity.authorize(email, SCOPE)
        val tokens = oauthUseCase.getOAuthTokens(domain.oauthRestEndpoint, config.oauthRedirectUrl, domain.oauthClientId, "verifier", code)
            .toBlocking().value()
        // The intent the OAuth screen would hand back, with the exchanged tokens under
        // KEY_EXTRAS_OAUTH_TOKENS.
        val result = Intent().putExtra("KEY_EXTRAS_OAUTH_TOKENS", AuthTokenOAuth(tokens.accessToken, tokens.idToken, tokens.refreshToken))
        screen.handleOAuthResult(OAUTH_RESULT_SUCCESS, result)

        // The cast fails the test unless the flow finished as FlowCompleted for this account.
        assertEquals(localId, (status as FlowCompleted).accountLocalId)
        return authInternal.getAccount(localId)!!
    }

    /**
     * A new repository for each sign-in, sharing authInternal and the immediate schedulers.
     */
    private fun loginRepository() = AuthFlowRepository(
        analytics, authInternal, config, network,
        SitesAndProfileLoaderImpl(authInternal, analytics, now, now, noOp()),
        now, now, SocialOptionsFeatureFlag(experiments),
        object : StickyAuthEnvironment {
            // Empty flows mean no remembered environment choice is ever emitted; the setters
            // ignore their input.
            override val rememberAuthEnvironmentSelection = emptyFlow<Boolean>()
            override val currentAuthEnvironment = emptyFlow<AuthEnvironment>()
            override fun setAuthEnvironment(environment: AuthEnvironment) = Unit
            override fun setShouldRememberAuthEnvironmentPreference(shouldRemember: Boolean) = Unit
        },
        CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined, noOp(),
    )

    /**
     * The result handed back for each experiment lookup: each typed getter returns its caller's
     * default, there is no dynamic config, and the user is not in an experiment.
     */
    private object Unset : ExperimentResult {
        override fun getBoolean(key: String, defaultValue: Boolean) = defaultValue
        override fun getDouble(key: String, defaultValue: Double) = defaultValue
        override fun getInt(key: String, defaultValue: Int) = defaultValue
        override fun getString(key: String, defaultValue: String?) = defaultValue
        override fun getArray(key: String, defaultValue: Array<Any>?) = defaultValue
        override fun getDynamicConfigResult(key: String): DynamicConfigResult? = null
        override fun isUserInExperiment() = false
        override fun isExperimentActive() = false
    }

    /** The device's account file, kept in memory. */
    private class MemoryDataStore : DataStore {
        /**
         * Null until the first save; the tests read it directly.
         */
        var state: AuthState? = null
        /**
         * Starts at 0 and changes only through setVersion.
         */
        private var version = 0
        override fun save(authState: AuthState) { state = authState }
        override fun retrieve() = state
        override fun migrateDataToSecureStore() = Unit
        override fun getVersion() = version
        override fun setVersion(version: Int) { this.version = version }
    }

    private companion object {
        /**
         * The product id used in config and for every site the tests create.
         */
        const val PRODUCT = "product-a"
        /**
         * Split on spaces for config; passed whole to authorize.
         */
        const val SCOPE = "read offline_access"
        /**
         * The result code signIn passes to handleOAuthResult.
         */
        const val OAUTH_RESULT_SUCCESS = 4001
    }
}
