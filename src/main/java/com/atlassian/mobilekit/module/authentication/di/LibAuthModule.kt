/*
 * Supplies the authentication graph's bindings. Most are objects handed in through the constructor
 * and re-exposed unchanged; others are built here from them, such as the REST client, data store,
 * migrator, sites loader and help CTA factory, or bind an interface to an implementation the graph
 * constructs. The two Observable inputs are reduced to their first emission, either as a blocking
 * lookup or as a one-item Observable. The Io, Main and Computation qualifiers separate Rx
 * schedulers and coroutine dispatchers, and three repository qualifiers tell apart the
 * AuthFlowRepository and SignUpFlowRepository bindings. Most bindings are @Singleton; the unscoped
 * ones run their method on every request.
 */
package com.atlassian.mobilekit.module.authentication.di

import com.atlassian.mobilekit.module.authentication.utils.DeviceInformation
import android.content.Context
import android.net.ConnectivityManager

import androidx.core.content.ContextCompat

import com.atlassian.mobilekit.base.contract.AtlassianNotificationService
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.idcore.DefaultBuildInfo
import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.AuthSitesRefresherImpl
import com.atlassian.mobilekit.module.authentication.account.ui.view.StickyAuthEnvironment
import com.atlassian.mobilekit.module.authentication.account.ui.view.StickyAuthEnvironmentImpl
import com.atlassian.mobilekit.module.authentication.config.DynamicConfig
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.createsite.nositewarning.NoSiteWarningAnalytics
import com.atlassian.mobilekit.module.authentication.event.AccountStatsReporter
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.NetworkRequestTrackerImpl
import com.atlassian.mobilekit.module.authentication.help.HelpCallToActionFactory
import com.atlassian.mobilekit.module.authentication.help.HelpState
import com.atlassian.mobilekit.module.authentication.joinablesites.JoinableSiteTracker
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase
import com.atlassian.mobilekit.module.authentication.provider.SignUpUseCases
import com.atlassian.mobilekit.module.authentication.redux.model.AuthState
import com.atlassian.mobilekit.module.authentication.redux.storage.AuthDataStore
import com.atlassian.mobilekit.module.authentication.redux.storage.AuthFile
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
import com.atlassian.mobilekit.module.authentication.rest.RestClient
import com.atlassian.mobilekit.module.authentication.settings.AuthInternalSettings
import com.atlassian.mobilekit.module.authentication.settings.featureflagging.DisableHelpCtaExperiment
import com.atlassian.mobilekit.module.authentication.utils.AuthSiteRefresher
import com.atlassian.mobilekit.module.authentication.utils.Timeouts
import com.atlassian.mobilekit.module.datakit.PreferenceStore
import com.atlassian.mobilekit.module.datakit.filestore.DefaultFileStoreFactory
import com.atlassian.mobilekit.module.datakit.preferencestore.SharedPreferenceStore
import com.atlassian.mobilekit.module.user.UserContextProvider

import dagger.Module
import dagger.Provides

import java.io.File

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import rx.Observable
import rx.Scheduler

/**
 * The constructor arguments are fixed when the module is created and passed to
 * LibAuthDiComponent.Factory.create. Providers that read these fields directly, such as
 * ioScheduler or authAnalytics, use the same instances the qualified bindings expose.
 */
@Module
class LibAuthModule constructor(
  private val context: Context,
  private val auth: Observable<AuthApi>,
  private val authInternal: Observable<AuthInternalApi>,
  private val authAnalytics: AuthAnalytics,
  private val ioScheduler: Scheduler,
  private val mainScheduler: Scheduler,
  private val computationScheduler: Scheduler,
  private val networkManager: NetworkManager,
  private val authInternalSettings: AuthInternalSettings,
  private val signUpUseCase: SignUpUseCases,
  private val loginUseCase: LoginUseCase,
  private val joinableSiteTracker: JoinableSiteTracker,
  private val authConfig: AuthConfig,
  private val accountStatsReporter: AccountStatsReporter,
  private val devicePolicyApi: DevicePolicyApi,
  private val deviceComplianceModuleApi: DeviceComplianceModuleApi,
  private val notificationService: AtlassianNotificationService,
  private val userContextProvider: UserContextProvider?
) {

  @Provides
  @Singleton
  fun provideConnectivityManager(): ConnectivityManager {
    // requireNotNull turns a missing system service into an IllegalArgumentException at resolution
    // time. As a singleton, the lookup happens only once per component.
    return requireNotNull(ContextCompat.getSystemService(context, ConnectivityManager::class.java))
  }

  /**
   * Unscoped, so every injection point receives a new DeviceInformation.
   */
  @Provides
  fun provideDeviceInformation(): DeviceInformation = DeviceInformation()

  @Provides
  fun getNotificationService(): AtlassianNotificationService {
    return notificationService
  }

  @Provides
  @Singleton
  fun provideContext(): Context {
    return context
  }

  @Provides
  @Singleton
  fun provideMobileKitAuth(): AuthApi {
    // Blocks until the observable emits its first value.
    return auth.toBlocking().first()
  }

  /**
   * Non-blocking counterpart: consumers get an Observable that completes after the first AuthApi
   * item and decide themselves when to subscribe.
   */
  @Provides
  @Singleton
  fun provideMobileKitAuthObservable(): Observable<AuthApi> = auth.first()

  @Provides
  @Singleton
  fun provideAuthAnalytics() = authAnalytics

  @Provides
  @Singleton
  @Io
  fun provideIoScheduler() = ioScheduler

  @Provides
  @Singleton
  @Main
  fun provideMainScheduler() = mainScheduler

  @Provides
  @Singleton
  @Computation
  fun provideComputationScheduler() = computationScheduler

  /**
   * Request tracking reports through the same authAnalytics instance the module holds. The VPN
   * check comes from provideIsConnectedToVpn, and DynamicConfig from elsewhere in the graph.
   */
  @Provides
  @Singleton
  fun provideRestClient(
    isConnectedToVpn: IsConnectedToVpn,
    dynamicConfig: DynamicConfig
  ) =
    RestClient(NetworkRequestTrackerImpl(authAnalytics), dynamicConfig, isConnectedToVpn)

  /**
   * The auth and authInternal parameters shadow the Observable properties, so here they are the
   * already-resolved instances, obtained through the blocking providers below and above.
   */
  @Provides
  @Singleton
  fun provideSiteRefresher(
    auth: AuthApi,
    authInternal: AuthInternalApi
  ): AuthSiteRefresher {
    return AuthSitesRefresherImpl(auth, authInternal, ioScheduler)
  }

  /**
   * Same blocking first-emission lookup as provideMobileKitAuth, applied to the AuthInternalApi
   * observable.
   */
  @Provides
  @Singleton
  fun provideAuthInternal(): AuthInternalApi = authInternal.toBlocking().first()

  /**
   * Same as provideMobileKitAuthObservable: a one-item Observable with no blocking at injection
   * time.
   */
  @Provides
  @Singleton
  fun provideAuthInternalObservable(): Observable<AuthInternalApi> = authInternal.first()

  @Provides
  @Singleton
  fun provideLoginUseCase() = loginUseCase

  @Provides
  @Singleton
  fun provideSignUpUseCase() = signUpUseCase

  @Provides
  @Singleton
  fun provideNetworkManager() = networkManager

  @Provides
  @Singleton
  fun provideJoinableSiteTracker() = joinableSiteTracker

  @Provides
  @Singleton
  fun provideAuthConfig() = authConfig

  /**
   * A new DefaultFileStoreFactory is created here and handed only to this data store.
   */
  @Provides
  @Singleton
  fun provideDataStore(): DataStore =
    AuthDataStore(context, authInternalSettings, authAnalytics, DefaultFileStoreFactory())

  /**
   * The state file sits in the app's internal files directory under a fixed name. Renaming it
   * would leave any previously written state unread.
   */
  @Provides
  @Singleton
  fun provideAuthFile(): AuthFile = AuthFile(File(context.filesDir, "com.atlassian.mobilekit.module.authentication.redux.auth_state.json"))

  /**
   * Receives the singleton DataStore and AuthFile from the two providers above, so migration works
   * on the same store and file the rest of the graph uses.
   */
  @Provides
  @Singleton
  fun provideDataMigrator(store: DataStore, file: AuthFile): DataMigrator =
    DataKitMigrator(authInternalSettings, authAnalytics, store, file, DefaultBuildInfo())

  @Provides
  @Singleton
  fun provideSitesAndProfileLoader(
    authInternal: AuthInternalApi,
    noSitesSiteWarningAnalytics: NoSiteWarningAnalytics
  ): SitesAndProfileLoader {
    return SitesAndProfileLoaderImpl(
      authInternal,
      authAnalytics,
      mainScheduler,
      ioScheduler,
      noSitesSiteWarningAnalytics
    )
  }

  @Provides
  @Singleton
  fun provideAccountStatsReporter() = accountStatsReporter

  @Provides
  @Singleton
  fun provideDevicePolicy() = devicePolicyApi

  @Provides
  @Singleton
  fun provideDeviceCompliance() = deviceComplianceModuleApi

  /**
   * The return type is inferred as nullable, and a null constructor argument is passed through
   * unchanged. Injection sites therefore need to accept a missing provider.
   */
  @Provides
  @Singleton
  fun provideUserContextProvider() = userContextProvider

  @Provides
  @Singleton
  fun provideTimeouts(): Timeouts = Timeouts()

  /**
   * Combines HelpState and the help CTA experiment from the graph with the module's own authConfig
   * and authAnalytics.
   */
  @Provides
  @Singleton
  fun provideHelpCallToActionFactory(
    helpState: HelpState,
    disableHelpCtaExperiment: DisableHelpCtaExperiment
  ) =
    HelpCallToActionFactory(helpState, authConfig, authAnalytics, disableHelpCtaExperiment)
  @Provides
  @Singleton
  @Io
  fun providesIoDispatcher(): CoroutineDispatcher {
    return Dispatchers.IO
  }

  @Provides
  @Singleton
  fun providePreferenceStore(context: Context): PreferenceStore {
    return SharedPreferenceStore(context)
  }

  @Provides
  @Singleton
  @Main
  fun providesMainDispatcher(): CoroutineDispatcher {
    return Dispatchers.Main
  }

  @Provides
  @Singleton
  fun providesCoroutineScope(): CoroutineScope {
    // The SupervisorJob stops a failing child coroutine from cancelling its siblings or the scope.
    // No dispatcher is set, so launches that do not name one run on Dispatchers.Default.
    return CoroutineScope(SupervisorJob())
  }

  /**
   * Exposes the injected AuthStateStore as StateStorage<AuthState>; provideStorageActions exposes
   * the same store as StorageActions.
   */
  @Provides
  @Singleton
  fun provideAuthStateStateStorage(authStateStore: AuthStateStore): StateStorage<AuthState> =
    authStateStore

  /**
   * Binds the interface to whatever IsConnectedToVpnImpl the graph builds. Because this binding is
   * unscoped, a new implementation can be obtained on each request unless the implementation is
   * scoped itself.
   */
  @Provides
  fun provideIsConnectedToVpn(impl: IsConnectedToVpnImpl): IsConnectedToVpn = impl

  @Provides
  @OAuthLoginRepo
  fun provideOAuthLoginRepository(impl: OAuthLoginRepository): AuthFlowRepository = impl

  @Provides
  @ProcessPasswordResetFlowRepo
  @JvmName("provideProcessPasswordResetFlowRepo")
  internal fun provideProcessPasswordResetFlowRepo(impl: ProcessPasswordResetFlowRepository): AuthFlowRepository =
    impl

  /**
   * Shares its source with provideAuthStateStateStorage. Both views refer to the same object
   * whenever AuthStateStore resolves to a single instance.
   */
  @Provides
  @Singleton
  fun provideStorageActions(authStateStore: AuthStateStore): StorageActions = authStateStore

  @Provides
  @VerifyEmailRepo
  @JvmName("provideVerifyEmailRepository")
  internal fun provideVerifyEmailRepository(impl: ProcessVerifyEmailFlowRepository): SignUpFlowRepository =
    impl

  /**
   * Scoped here, so every consumer of StickyAuthEnvironment within one component shares one
   * StickyAuthEnvironmentImpl.
   */
  @Provides
  @Singleton
  fun providesStickyAuthEnvironment(impl: StickyAuthEnvironmentImpl): StickyAuthEnvironment = impl
}
