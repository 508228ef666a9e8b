/*
 * Supplies the objects the authentication module is assembled from. Most methods take a concrete
 * implementation and return it unchanged, typed as its interface, so consumers depend only on the
 * interface. The rest build objects directly: Rx schedulers, coroutine dispatchers and scope, the
 * Redux-style auth state store, analytics, the token module API and Android platform services.
 * Qualifier annotations such as @Io, @Main, @Computation, @RefreshTokenScheduler and
 * @StoreUpdateScheduler tell apart providers of the same type. The class and every method are
 * open, so a subclass can replace any single binding.
 */
package com.atlassian.mobilekit.module.authentication.v2

import android.content.Context
import android.net.ConnectivityManager

import androidx.core.content.ContextCompat

import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.experiments.ExperimentsClient
import com.atlassian.mobilekit.idcore.BuildInfo
import com.atlassian.mobilekit.idcore.DefaultBuildInfo
import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.authentication.AuthInternal
import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.AuthSitesRefresherImpl
import com.atlassian.mobilekit.module.authentication.AuthTokenConfig
import com.atlassian.mobilekit.module.authentication.DefaultGetTokenRefreshType
import com.atlassian.mobilekit.module.authentication.GetTokenRefreshType
import com.atlassian.mobilekit.module.authentication.account.ui.view.StickyAuthEnvironment
import com.atlassian.mobilekit.module.authentication.account.ui.view.StickyAuthEnvironmentImpl
import com.atlassian.mobilekit.module.authentication.config.DynamicConfig
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.di.Computation
import com.atlassian.mobilekit.module.authentication.di.Io
import com.atlassian.mobilekit.module.authentication.di.Main
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.NetworkRequestTrackerImpl
import com.atlassian.mobilekit.module.authentication.joinablesites.JoinableSiteTracker
import com.atlassian.mobilekit.module.authentication.joinablesites.JoinableSiteTrackerImpl
import com.atlassian.mobilekit.module.authentication.managers.AndroidNetworkManager
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCaseImpl
import com.atlassian.mobilekit.module.authentication.provider.SignUpUseCaseImpl
import com.atlassian.mobilekit.module.authentication.provider.SignUpUseCases
import com.atlassian.mobilekit.module.authentication.redux.actions.AccountAction
import com.atlassian.mobilekit.module.authentication.redux.model.AuthState
import com.atlassian.mobilekit.module.authentication.redux.model.AuthStateReducer
import com.atlassian.mobilekit.module.authentication.redux.reducers.AccountReducer
import com.atlassian.mobilekit.module.authentication.redux.reductor.Store
import com.atlassian.mobilekit.module.authentication.redux.reductor.StoreApi
import com.atlassian.mobilekit.module.authentication.redux.storage.AuthDataStore
import com.atlassian.mobilekit.module.authentication.redux.storage.AuthStateStore
import com.atlassian.mobilekit.module.authentication.redux.storage.DataKitMigrator
import com.atlassian.mobilekit.module.authentication.redux.storage.DataMigrator
import com.atlassian.mobilekit.module.authentication.redux.storage.DataStore
import com.atlassian.mobilekit.module.authentication.redux.storage.StateStorage
import com.atlassian.mobilekit.module.authentication.redux.storage.StorageActions
import com.atlassian.mobilekit.module.authentication.repository.SitesAndProfileLoader
import com.atlassian.mobilekit.module.authentication.repository.SitesAndProfileLoaderImpl
import com.atlassian.mobilekit.module.authentication.repository.login.AuthFlowRepository
import com.atlassian.mobilekit.module.authentication.repository.login.OAuthLoginRepo
import com.atlassian.mobilekit.module.authentication.repository.login.OAuthLoginRepository
import com.atlassian.mobilekit.module.authentication.repository.passwordreset.ProcessPasswordResetFlowRepo
import com.atlassian.mobilekit.module.authentication.repository.passwordreset.ProcessPasswordResetFlowRepository
import com.atlassian.mobilekit.module.authentication.repository.signup.SignUpFlowRepository
import com.atlassian.mobilekit.module.authentication.repository.verifyemail.ProcessVerifyEmailFlowRepository
import com.atlassian.mobilekit.module.authentication.repository.verifyemail.VerifyEmailRepo
import com.atlassian.mobilekit.module.authentication.rest.IsConnectedToVpn
import com.atlassian.mobilekit.module.authentication.rest.IsConnectedToVpnImpl
import com.atlassian.mobilekit.module.authentication.rest.NetworkRequestTracker
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi
import com.atlassian.mobilekit.module.authentication.utils.AuthSiteRefresher
import com.atlassian.mobilekit.module.authentication.utils.Timeouts
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.datakit.PreferenceStore
import com.atlassian.mobilekit.module.datakit.filestore.DefaultFileStoreFactory
import com.atlassian.mobilekit.module.datakit.filestore.FileStoreFactory
import com.atlassian.mobilekit.module.datakit.preferencestore.SharedPreferenceStore
import com.atlassian.mobilekit.scheduler.MobileKitScheduler

import java.util.concurrent.Executors

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext

import rx.Observable
import rx.Scheduler
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

internal open class AuthAndroidModule {
    /**
     * Each method that returns its parameter does no work of its own. It only exposes the
     * implementation under the interface type.
     */
    open fun bindsNetworkRequestTracker(impl: NetworkRequestTrackerImpl): NetworkRequestTracker = impl

    open fun bindsJoinableSiteTracker(impl: JoinableSiteTrackerImpl): JoinableSiteTracker = impl

    /**
     * The same AuthStateStore implementation is also exposed as StorageActions in
     * bindStorageActions and is read directly in provideAuthStateStore.
     */
    open fun bindsStateStorage(impl: AuthStateStore): StateStorage<AuthState> = impl

    /**
     * Two bindings return AuthFlowRepository, this one and the password-reset one below. Their
     * qualifiers are the only thing that tells them apart, so removing either qualifier leaves two
     * providers of the same type.
     */
    @OAuthLoginRepo
    open fun bindsOauthLoginRepository(impl: OAuthLoginRepository): AuthFlowRepository = impl

    @ProcessPasswordResetFlowRepo
    open fun bindsProcessPasswordResetFlowRepo(impl: ProcessPasswordResetFlowRepository): AuthFlowRepository = impl

    @VerifyEmailRepo
    open fun bindsVerifyEmailRepository(impl: ProcessVerifyEmailFlowRepository): SignUpFlowRepository = impl

    open fun bindsIsConnectedToVpn(impl: IsConnectedToVpnImpl): IsConnectedToVpn = impl

    open fun providesLoginUseCase(impl: LoginUseCaseImpl): LoginUseCase = impl

    open fun providesSignUpUseCases(impl: SignUpUseCaseImpl): SignUpUseCases = impl

    open fun bindsNetworkManager(impl: AndroidNetworkManager): NetworkManager = impl

    open fun providesSitesAndProfileLoader(impl: SitesAndProfileLoaderImpl): SitesAndProfileLoader = impl

    /**
     * MobileKitAuth is the implementation behind AuthApi, and it is also what
     * providesAutApiObservable wraps.
     */
    open fun bindAuthApi(impl: MobileKitAuth): AuthApi = impl

    open fun bindAuthInternalApi(impl: AuthInternal): AuthInternalApi = impl

    open fun provideAuthSiteRefresher(impl: AuthSitesRefresherImpl): AuthSiteRefresher = impl

    open fun bindAuthDataStore(impl: AuthDataStore): DataStore = impl

    open fun bindDataMigrator(impl: DataKitMigrator): DataMigrator = impl

    open fun bindGetTokenRefreshType(impl: DefaultGetTokenRefreshType): GetTokenRefreshType = impl

    open fun bindStorageActions(impl: AuthStateStore): StorageActions = impl

    open fun providesStickyAuthEnvironment(impl: StickyAuthEnvironmentImpl): StickyAuthEnvironment = impl

    /**
     * Each call creates a new single-thread executor, so all work on the returned scheduler runs
     * one task at a time on that one thread.
     */
    @RefreshTokenScheduler
    open fun provideRefreshTokenScheduler(): rx.Scheduler = Schedulers.from(
        Executors.newSingleThreadExecutor(),
    )

    @Io
    open fun provideIoDispatcher(): CoroutineDispatcher {
        return Dispatchers.IO
    }

    @Main
    open fun provideMainDispatcher(): CoroutineDispatcher {
        return Dispatchers.Main
    }

    /**
     * Observable.just emits the given instance once and then completes, so subscribers receive the
     * already-built API without waiting.
     */
    open fun providesAutApiObservable(authApi: AuthApi): Observable<AuthApi> {
        return Observable.just(authApi)
    }

    open fun providesAuthInternalApi(internalApi: AuthInternalApi): Observable<AuthInternalApi> {
        return Observable.just(internalApi)
    }

    @Computation
    open fun provideComputationScheduler(): rx.Scheduler = Schedulers.computation()

    @Main
    open fun provideMainScheduler(): rx.Scheduler = AndroidSchedulers.mainThread()

    @Io
    open fun provideIoScheduler(): rx.Scheduler = Schedulers.io()

    /**
     * Passes a suspending initialiser to Store rather than a ready state. initStateStore must run
     * before retrieve, or there is no persisted state to read. The retrieved state then seeds a
     * store whose reducer is AuthStateReducer wrapping AccountReducer.
     */
    open fun provideAuthStateStore(
        coroutineScope: CoroutineScope,
        authStateStore: AuthStateStore,
    ): StoreApi<AuthState, AccountAction> {
        return Store(coroutineScope) {
            // Uses Dispatchers.IO directly, not the injected @Io dispatcher, so overriding
            // provideIoDispatcher does not move this disk step.
            withContext(Dispatchers.IO) {
                authStateStore.initStateStore()
                val prevState = authStateStore.retrieve()
                Store.create(AuthStateReducer(AccountReducer()), prevState)
            }
        }
    }

    open fun provideAuthAnalytics(dynamicConfig: DynamicConfig, eventTracker: AtlassianAnonymousTracking): AuthAnalytics {
        // dynamicConfig is passed by name while eventTracker is positional.
        return AuthAnalytics(eventTracker, dynamicConfig = dynamicConfig)
    }

    open fun provideAuthTokenModuleApi(
        context: Context,
        authConfig: AuthConfig,
        tracker: AtlassianAnonymousTracking,
        devicePolicyApi: DevicePolicyApi,
        deviceComplianceModuleApi: DeviceComplianceModuleApi,
        experimentsClient: ExperimentsClient,
    ): AuthTokenModuleApi {
        // Wraps AuthConfig in AuthTokenConfig before handing it over. The instance comes from
        // AuthTokenModuleApi.getInstance rather than a constructor.
        return AuthTokenModuleApi.getInstance(
            context,
            AuthTokenConfig(authConfig),
            tracker,
            devicePolicyApi,
            deviceComplianceModuleApi,
            experimentsClient,
        )
    }

    open fun provideCoroutineScope(): CoroutineScope {
        // SupervisorJob keeps one failing child coroutine from cancelling its siblings or the
        // scope. No dispatcher is given, so launches without their own context use
        // Dispatchers.Default.
        return CoroutineScope(SupervisorJob())
    }

    open fun provideBuildInfo(): BuildInfo {
        return DefaultBuildInfo()
    }

    open fun provideConnectivityManager(context: Context): ConnectivityManager {
        // ContextCompat.getSystemService returns null when the service is missing. This method
        // turns that into an IllegalArgumentException, so building anything that needs
        // connectivity fails at once.
        return (
            ContextCompat.getSystemService(
                context,
                ConnectivityManager::class.java,
            )
            ) ?: throw IllegalArgumentException("ConnectivityManager is not available")
    }

    @StoreUpdateScheduler
    open fun provideStoreUpdateScheduler(): Scheduler {
        // A new single-thread executor per call makes store updates on this scheduler run one at a
        // time, in submission order. It is kept separate from the refresh-token thread above.
        return Schedulers.from(Executors.newSingleThreadExecutor())
    }

    open fun provideMobileKitScheduler(context: Context): MobileKitScheduler {
        // The scheduler is built from the given Context on every call.
        return MobileKitScheduler(context)
    }

    open fun providesPreferenceStore(context: Context): PreferenceStore {
        // Preferences are backed by SharedPreferenceStore over the given Context.
        return SharedPreferenceStore(context)
    }

    open fun provideTimeout(): Timeouts {
        // Timeouts is built with its default constructor.
        return Timeouts()
    }

    open fun provideFileStoreFactory(): FileStoreFactory {
        // The file store factory is built with its default constructor.
        return DefaultFileStoreFactory()
    }
}
