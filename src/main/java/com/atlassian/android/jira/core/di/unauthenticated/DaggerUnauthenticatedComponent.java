package com.atlassian.android.jira.core.di.unauthenticated;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import androidx.work.WorkerFactory;

import com.atlassian.android.jira.core.app.JiraAppDelegate;
import com.atlassian.android.jira.core.app.ReRegistrationWorker;
import com.atlassian.android.jira.core.base.di.unauthenticated.BaseApplicationModule;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.InstallReferrerClientWrapper;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.JiraReferrerUseCase;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUfoExperienceTrackerImpl;
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthInterceptorFactory;
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.MkAuthInterceptorFactory;
import com.atlassian.android.jira.core.common.external.mobilekit.mdm.DevicePolicyApiFactory;
import com.atlassian.android.jira.core.common.internal.data.pii.AllAccountsPersonallyIdentifiableInformationCleaner;
import com.atlassian.android.jira.core.common.internal.presentation.message.error.DefaultTokenErrorHandler;
import com.atlassian.android.jira.core.common.internal.util.android.ConfigureAppPrefsUseCase;
import com.atlassian.android.jira.core.common.internal.util.image.GlideModule_GetGlideAppModule;
import com.atlassian.android.jira.core.di.BaseActivityModule_GetAccountControlDeepLinkHandlerActivity;
import com.atlassian.android.jira.core.di.BaseActivityModule_GetLauncherActivity;
import com.atlassian.android.jira.core.di.BaseActivityModule_GetLoginActivity;
import com.atlassian.android.jira.core.features.appupdate.data.AppUpdateDataSource;
import com.atlassian.android.jira.core.features.appupdate.data.AppUpdateDataSourceImpl;
import com.atlassian.android.jira.core.features.appupdate.data.AppUpdateRepository;
import com.atlassian.android.jira.core.features.appupdate.data.AppUpdateRepositoryImpl;
import com.atlassian.android.jira.core.features.appupdate.domain.AppUpdateConfig;
import com.atlassian.android.jira.core.features.appupdate.domain.GetAppUpdateUseCase;
import com.atlassian.android.jira.core.features.appupdate.domain.GetAppUpdateUseCaseImpl;
import com.atlassian.android.jira.core.features.config.FetchFeatureFlagsUseCase;
import com.atlassian.android.jira.core.features.deeplink.DeepLinkDispatchActivityProvider;
import com.atlassian.android.jira.core.features.deeplink.di.DeeplinkDispatchActivityModule_GetDeepLinkDispatchActivity;
import com.atlassian.android.jira.core.peripheral.datasync.FetchFreshDataUseCase;
import com.atlassian.android.jira.core.peripheral.datasync.FreshDataFetchWorker;
import com.atlassian.android.jira.core.peripheral.push.registration.data.local.DbPushRegistrationQueries;
import com.atlassian.android.jira.core.presentation.utils.DateTimeProvider;
import com.atlassian.jira.feature.debugger.DebuggerPrefs;
import com.atlassian.jira.feature.debugger.impl.DelightDatabase;
import com.atlassian.jira.feature.debugger.impl.analytics.AnalyticDebugLoggerDestination;
import com.atlassian.jira.feature.debugger.impl.analytics.data.AnalyticDebuggerDao;
import com.atlassian.jira.feature.debugger.impl.analytics.data.AnalyticDebuggerRepositoryImpl;
import com.atlassian.jira.feature.debugger.impl.analytics.data.LocalAnalyticDebuggerDataSource;
import com.atlassian.jira.feature.debugger.impl.analytics.data.db.DbDebuggerAnalyticQueries;
import com.atlassian.jira.feature.debugger.impl.analytics.domain.AddAnalyticsRecordUseCase;
import com.atlassian.jira.feature.debugger.impl.analytics.domain.AnalyticDebuggerRepository;
import com.atlassian.jira.feature.debugger.impl.di.DebuggerServiceModule_GetDebuggerService$impl_release;
import com.atlassian.jira.feature.debugger.impl.domain.DebuggerPrefsImpl;
import com.atlassian.jira.feature.feedback.FeedbackModuleFacade;
import com.atlassian.android.jira.core.features.notification.channels.ChannelUseCases;
import com.atlassian.jira.feature.push.notification.impl.di.PushNotificationUnauthenticatedModule_GetLocaleChangedReceiver$impl_release;
import com.atlassian.jira.feature.push.notification.impl.di.PushNotificationUnauthenticatedModule_GetNotificationActionService$impl_release;
import com.atlassian.jira.feature.push.notification.impl.registration.data.local.LocalPushDeviceNameDataSource;
import com.atlassian.jira.feature.push.notification.impl.registration.domain.GetPushDeviceNameUseCaseImpl;
import com.atlassian.jira.feature.push.notification.impl.registration.domain.GetPushRegistrationIdUseCaseImpl;
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.defaults.DefaultCleanupRegistrations;
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.defaults.DefaultGetAccount;
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.defaults.DefaultMarkRegistrationActive;
import com.atlassian.jira.feature.push.notification.impl.registration.domain.defaults.DefaultPushRegistrations;
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.defaults.DefaultRegisterAccount;
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.defaults.DefaultRegisterAllAccounts;
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.defaults.DefaultTokenChanged;
import com.atlassian.jira.feature.push.notification.impl.registration.domain.defaults.DefaultUnregisterAssociatedAccounts;
import com.atlassian.android.jira.core.peripheral.push.registration.data.local.DbPushRegistrationRepository;
import com.atlassian.android.jira.core.peripheral.push.registration.data.local.DbPushRegistrationRepositoryImpl;
import com.atlassian.android.jira.core.peripheral.push.registration.data.remote.RestPushNotificationClient;
import com.atlassian.android.jira.core.peripheral.push.registration.token.TokenProvider;
import com.atlassian.android.jira.core.peripheral.push.common.MessageHandler;
import com.atlassian.jira.feature.push.notification.presentation.PushMessage;
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.CleanupRegistrations;
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.GetAccount;
import com.atlassian.jira.feature.push.notification.registration.domain.GetPushRegistrationIdUseCase;
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.MarkRegistrationActive;
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.PushRegistrations;
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.RegisterAccount;
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.RegisterAllAccounts;
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.TokenChanged;
import com.atlassian.jira.feature.push.notification.registration.domain.UnregisterAssociatedAccounts;
import com.atlassian.jira.feature.settings.impl.JiraThemeUseCaseImpl;
import com.atlassian.android.jira.core.features.settings.push.data.DoNotDisturbNotificationWorker;
import com.atlassian.android.jira.core.features.settings.push.data.DoNotDisturbSettingsRepositoryImpl;
import com.atlassian.android.jira.core.features.settings.push.data.local.DoNotDisturbSettingsLocalDataSource;
import com.atlassian.android.jira.core.features.settings.push.data.DoNotDisturbSettingsRepository;
import com.atlassian.jira.feature.widget.issue.counter.widget.impl.di.JNAWidgetUnauthenticatedModule_GetJnaWidgetAppLockMonitorActivity$impl_release;
import com.atlassian.jira.feature.widget.issue.counter.widget.impl.di.JNAWidgetUnauthenticatedModule_GetJnaWidgetProvider$impl_release;
import com.atlassian.jira.infrastructure.account.AccountRepository;
import com.atlassian.jira.infrastructure.account.AccountRepositoryListener;
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticationDelegate;
import com.atlassian.jira.infrastructure.account.AuthenticationHelperRetriever;
import com.atlassian.jira.infrastructure.account.impl.config.AuthenticationFeatureFlagConfig;
import com.atlassian.jira.infrastructure.account.impl.domain.JiraUserContextRepositoryImpl;
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger;
import com.atlassian.jira.infrastructure.connectivity.ConnectivityStatus;
import com.atlassian.jira.infrastructure.connectivity.impl.ConnectivityStatusImpl;
import com.atlassian.jira.infrastructure.experimentsclient.impl.ExperimentsClientImpl;
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs;
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate;
import com.atlassian.android.jira.core.workmanager.DispatchingWorkerFactory;
import com.atlassian.android.jira.core.workmanager.SingleWorkerFactory;
import com.atlassian.jira.jsm.ops.notification.impl.presentation.SoundLevelResetWorker;
import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi;
import com.atlassian.mobilekit.module.analytics.atlassian.ConcurrentExperienceTracker;
import com.atlassian.mobilekit.module.analytics.atlassian.ExperienceTracker;
import com.atlassian.mobilekit.module.appswitcher.AppSwitcher;
import com.atlassian.mobilekit.module.authentication.AuthApi;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;
import com.atlassian.mobilekit.module.core.analytics.interfaces.Destination;
import com.atlassian.mobilekit.module.datakit.PreferenceStore;
import com.atlassian.mobilekit.module.eus.EUSModuleApi;
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient;
import com.atlassian.mobilekit.module.feedback.FeedbackExperienceTracker;
import com.google.android.play.core.appupdate.AppUpdateManager;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;
import java.util.Set;

/**
 * Not instantiable and not subclassable: the private constructor and the final modifier leave the
 * static factory() as the only way in.
 */
public final class DaggerUnauthenticatedComponent {
  private DaggerUnauthenticatedComponent() {
  }

  /**
   * Every call creates a new Factory. Nothing is cached or shared between calls at this level.
   */
  public static UnauthenticatedComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Holds no reference to an enclosing instance, and code outside this file can only reach it
   * through factory(). Each dependency is stored as a Provider field rather than as the object
   * itself, so a value is only produced when get() is called on its field. The fields use
   * dagger.internal.Provider, not the javax.inject type, so whatever is assigned must be of that
   * type. None of the fields is final or initialised where it is declared, so each one stays null
   * until something assigns it, and reading a field before then fails.
   */
  private static final class UnauthenticatedComponentImpl implements UnauthenticatedComponent {
    private Provider<Application> applicationProvider;

    /**
     * Declared as the androidx.work WorkerFactory interface and kept apart from the
     * DispatchingWorkerFactory field below. The two fields are retyped or reassigned independently
     * of each other.
     */
    private Provider<WorkerFactory> bindWorkerFactoryProvider;

    private Provider<DispatchingWorkerFactory> dispatchingWorkerFactoryProvider;

    private Provider<JiraAppDelegate> jiraAppDelegateProvider;

    private Provider<DeepLinkDispatchActivityProvider> provideDeepLinkDispatchActivityIntentProvider;

    /**
     * Each subcomponent factory field is typed to a Factory nested inside a module-named class.
     * Renaming or moving that class changes the field type as well.
     */
    private Provider<BaseActivityModule_GetLauncherActivity.LauncherActivitySubcomponent.Factory> launcherActivitySubcomponentFactoryProvider;

    private Provider<BaseActivityModule_GetLoginActivity.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

    /**
     * The "$impl_release" part is part of the type name, since '$' is a legal identifier character
     * in Java. References to it must spell it exactly, and an IDE may show it as a nested class
     * even though it is not one.
     */
    private Provider<PushNotificationUnauthenticatedModule_GetNotificationActionService$impl_release.NotificationActionServiceSubcomponent.Factory> notificationActionServiceSubcomponentFactoryProvider;

    private Provider<BaseActivityModule_GetAccountControlDeepLinkHandlerActivity.AccountControlDeepLinkHandlerActivitySubcomponent.Factory> accountControlDeepLinkHandlerActivitySubcomponentFactoryProvider;

    private Provider<JNAWidgetUnauthenticatedModule_GetJnaWidgetProvider$impl_release.JNAAppWidgetProviderSubcomponent.Factory> jNAAppWidgetProviderSubcomponentFactoryProvider;

    private Provider<JNAWidgetUnauthenticatedModule_GetJnaWidgetAppLockMonitorActivity$impl_release.JNAWidgetAppLockMonitorActivitySubcomponent.Factory> jNAWidgetAppLockMonitorActivitySubcomponentFactoryProvider;

    private Provider<PushNotificationUnauthenticatedModule_GetLocaleChangedReceiver$impl_release.LocaleChangedReceiverSubcomponent.Factory> localeChangedReceiverSubcomponentFactoryProvider;

    private Provider<DebuggerServiceModule_GetDebuggerService$impl_release.DebuggerServiceSubcomponent.Factory> debuggerServiceSubcomponentFactoryProvider;

    private Provider<GlideModule_GetGlideAppModule.GlideAppModuleSubcomponent.Factory> glideAppModuleSubcomponentFactoryProvider;

    private Provider<DeeplinkDispatchActivityModule_GetDeepLinkDispatchActivity.DeepLinkDispatchActivitySubcomponent.Factory> deepLinkDispatchActivitySubcomponentFactoryProvider;

    /**
     * A second Context source, next to applicationProvider. Java generics are invariant, so a
     * Provider<Application> cannot be assigned to this Provider<Context> field even though
     * Application is a Context.
     */
    private Provider<Context> provideDefaultAppThemedContextProvider;

    private Provider<MkAuthInterceptorFactory> mkAuthInterceptorFactoryProvider;

    private Provider<MessageHandler<PushMessage>> provideDevicePolicyNotificationsHandlerProvider;

    private Provider<AuthApi> provideAuthApiProvider;

    private Provider<DevicePolicyApi> provideDevicePolicyProvider;

    private Provider<DevicePolicyApiFactory> devicePolicyApiFactoryProvider;

    /**
     * This field and provideAdditionalAnalyticsDestinationsProvider2 have the same type,
     * Provider<Set<Destination>>. Only the name suffix tells them apart, so swapping them would
     * still compile.
     */
    private Provider<Set<Destination>> provideAdditionalAnalyticsDestinationsProvider;

    /**
     * Written fully qualified because the simple name DelightDatabase is already imported from the
     * debugger impl package, and provideDatabaseProvider uses that one. These are two different
     * types with the same simple name.
     */
    private Provider<com.atlassian.android.jira.core.base.data.unauthenticated.DelightDatabase> provideDelightDatabaseProvider;

    /**
     * Same type as provideAdditionalAnalyticsDestinationsProvider. This field holds a separate
     * provider, not an alias of that one.
     */
    private Provider<Set<Destination>> provideAdditionalAnalyticsDestinationsProvider2;

    private Provider<EUSModuleApi> provideEUSApiProvider;

    private Provider<FeatureFlagClient> provideFeatureFlagClientProvider;

    private Provider<AppUpdateManager> appUpdateManagerProvider;

    private Provider<AppUpdateConfig> appUpdateConfigProvider;

    /**
     * Both the GetAppUpdateUseCaseImpl type and the GetAppUpdateUseCase type get their own field.
     * The same pattern appears for the app update data source and repository, and for the push
     * registration and debugger types further down. Changing the type of one field in a pair does
     * not change the other.
     */
    private Provider<GetAppUpdateUseCaseImpl> getAppUpdateUseCaseImplProvider;

    private Provider<GetAppUpdateUseCase> getAppUpdateUseCaseProvider;

    private Provider<FetchFeatureFlagsUseCase> fetchFeatureFlagsUseCaseProvider;

    private Provider<PreferenceStore> preferenceStoreProvider;

    private Provider<JiraReferrerUseCase> jiraReferrerUseCaseProvider;

    private Provider<AtlassianAnonymousTracking> provideAtlassianAnonymousTrackingProvider;

    private Provider<ExperienceTracker> provideExperienceTrackerProvider;

    private Provider<ConcurrentExperienceTracker> provideAnonymousConcurrentExperienceTrackerProvider;

    private Provider<DeviceComplianceModuleApi> provideDeviceComplianceModuleProvider;

    private Provider<DevicePolicyCoreModuleApi> provideDevicePolicyCoreModuleApiProvider;

    private Provider<AppSwitcher> provideAppSwitcherModuleProvider;

    private Provider<ConnectivityStatusImpl> connectivityStatusImplProvider;

    private Provider<ConnectivityManager> provideConnectivityManagerProvider;

    private Provider<DispatcherProvider> provideDispatcherProvider;

    private Provider<FeedbackModuleFacade> provideFeedbackModuleFacadeProvider;

    private Provider<InstallReferrerClientWrapper> installReferrerClientWrapperProvider;

    private Provider<AuthInterceptorFactory> provideAuthInterceptorFactoryProvider;

    private Provider<JiraUfoExperienceTrackerImpl> jiraUfoExperienceTrackerImplProvider;

    private Provider<DateTimeProvider> provideDateTimeProvider;

    private Provider<AppPrefs> provideAppPrefsProvider;

    private Provider<FeedbackExperienceTracker> provideFeedbackExperienceTrackerProvider;

    /**
     * Like the other "$impl_release" names here, the '$' is an ordinary character inside the field
     * name.
     */
    private Provider<TokenProvider> bindTokenProvider$impl_releaseProvider;

    private Provider<AccountRepositoryListener> accountRepositoryListenerProvider;

    private Provider<AddAnalyticsRecordUseCase> addAnalyticsRecordUseCaseProvider;

    private Provider<AnalyticDebugLoggerDestination> analyticDebugLoggerDestinationProvider;

    private Provider<AnalyticDebuggerDao> analyticDebuggerDaoProvider;

    private Provider<AnalyticDebuggerRepositoryImpl> analyticDebuggerRepositoryImplProvider;

    private Provider<AppUpdateDataSourceImpl> appUpdateDataSourceImplProvider;

    private Provider<AppUpdateDataSource> appUpdateDataSourceProvider;

    private Provider<AppUpdateRepositoryImpl> appUpdateRepositoryImplProvider;

    private Provider<AppUpdateRepository> appUpdateRepositoryProvider;

    private Provider<AuthenticationFeatureFlagConfig> authenticationFeatureFlagConfigProvider;

    private Provider<CleanupRegistrations> bindCleanupRegistrations$impl_releaseProvider;

    /**
     * This is one of four Provider<SingleWorkerFactory> fields, along with
     * bindFreshDataFetcherWorkerFactoryProvider, bindPushWorkerProvider and
     * bindSoundLevelResetWorkerProvider. The compiler cannot tell them apart, so a mix-up only
     * shows at runtime.
     */
    private Provider<SingleWorkerFactory> bindDNDNotificationWorkerFactory$impl_releaseProvider;

    private Provider<SingleWorkerFactory> bindFreshDataFetcherWorkerFactoryProvider;

    private Provider<GetAccount> bindGetAccount$impl_releaseProvider;

    private Provider<GetPushRegistrationIdUseCase> bindGetPushRegistrationIdUseCase$impl_releaseProvider;

    private Provider<MarkRegistrationActive> bindMarkRegistrationActive$impl_releaseProvider;

    private Provider<PushRegistrations> bindPushRegistration$impl_releaseProvider;

    private Provider<SingleWorkerFactory> bindPushWorkerProvider;

    private Provider<RegisterAccount> bindRegisterAccount$impl_releaseProvider;

    private Provider<RegisterAllAccounts> bindRegisterAllAccounts$impl_releaseProvider;

    private Provider<RestPushNotificationClient.Factory> bindRestPushNotificationClientFactory$impl_releaseProvider;

    private Provider<SingleWorkerFactory> bindSoundLevelResetWorkerProvider;

    private Provider<TokenChanged> bindTokenChanged$impl_releaseProvider;

    private Provider<UnregisterAssociatedAccounts> bindUnregisterAssociatedAccounts$impl_releaseProvider;

    private Provider<DbPushRegistrationRepositoryImpl> dbPushRegistrationRepositoryImplProvider;

    private Provider<DebuggerPrefsImpl> debuggerPrefsImplProvider;

    private Provider<DefaultCleanupRegistrations> defaultCleanupRegistrationsProvider;

    private Provider<DefaultGetAccount> defaultGetAccountProvider;

    private Provider<DefaultMarkRegistrationActive> defaultMarkRegistrationActiveProvider;

    private Provider<DefaultPushRegistrations> defaultPushRegistrationsProvider;

    private Provider<DefaultRegisterAccount> defaultRegisterAccountProvider;

    private Provider<DefaultRegisterAllAccounts> defaultRegisterAllAccountsProvider;

    private Provider<DefaultTokenChanged> defaultTokenChangedProvider;

    private Provider<DefaultTokenErrorHandler> defaultTokenErrorHandlerProvider;

    private Provider<DefaultUnregisterAssociatedAccounts> defaultUnregisterAssociatedAccountsProvider;

    /**
     * The Object type argument means this injector is declared to accept any target type, not one
     * particular class.
     */
    private Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    private Provider<DoNotDisturbSettingsRepository> dndSettingsRepository$impl_releaseProvider;

    private Provider<DoNotDisturbSettingsLocalDataSource> doNotDisturbSettingsLocalDataSourceProvider;

    private Provider<DoNotDisturbSettingsRepositoryImpl> doNotDisturbSettingsRepositoryImplProvider;

    private Provider<ExperimentsClientImpl> experimentsClientImplProvider;

    /**
     * factoryProvider through factoryProvider4 hold four different worker Factory types:
     * FreshDataFetchWorker, ReRegistrationWorker, SoundLevelResetWorker and
     * DoNotDisturbNotificationWorker. The number suffix carries no meaning, so go by the declared
     * type.
     */
    private Provider<FreshDataFetchWorker.Factory> factoryProvider;

    private Provider<ReRegistrationWorker.Factory> factoryProvider2;

    private Provider<SoundLevelResetWorker.Factory> factoryProvider3;

    private Provider<DoNotDisturbNotificationWorker.Factory> factoryProvider4;

    private Provider<FetchFreshDataUseCase> fetchFreshDataUseCaseProvider;

    private Provider<GetPushDeviceNameUseCaseImpl> getPushDeviceNameUseCaseImplProvider;

    private Provider<GetPushRegistrationIdUseCaseImpl> getPushRegistrationIdUseCaseImplProvider;

    private Provider<JiraThemeUseCaseImpl> jiraThemeUseCaseImplProvider;

    private Provider<JiraUserContextRepositoryImpl> jiraUserContextRepositoryImplProvider;

    private Provider<LocalAnalyticDebuggerDataSource> localAnalyticDebuggerDataSourceProvider;

    private Provider<LocalPushDeviceNameDataSource> localPushDeviceNameDataSourceProvider;

    /**
     * Declared as a raw Provider, so get() is typed as Object and nothing about the contents is
     * checked at compile time. Any use has to cast, and a wrong cast only fails at runtime.
     */
    private Provider mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider;

    /**
     * Also raw, with the same consequences as the field above: get() returns Object and casts are
     * checked only at runtime.
     */
    private Provider mapOfClassOfAndProviderOfSingleWorkerFactoryProvider;

    private Provider<AccountRepository> provideAccountRepositoryProvider;

    private Provider<AllAccountsPersonallyIdentifiableInformationCleaner> provideAllAccountsPersonallyIdentifiableInformationCleanerProvider;

    private Provider<AnalyticDebuggerRepository> provideAnalyticRepositoryProvider;

    private Provider<AuthenticationDelegate> provideAuthenticationDelegate$impl_releaseProvider;

    private Provider<AuthenticationHelperRetriever> provideAuthenticationHelper$impl_releaseProvider;

    private Provider<ChannelUseCases> provideChannelUseCasesProvider;

    private Provider<ConfigureAppPrefsUseCase> provideConfigureAppPrefsUseCaseProvider;

    private Provider<ConnectivityStatus> provideConnectivityStatus$impl_releaseProvider;

    /**
     * This DelightDatabase is the imported debugger impl type, not the fully qualified one held by
     * provideDelightDatabaseProvider.
     */
    private Provider<DelightDatabase> provideDatabaseProvider;

    private Provider<DbDebuggerAnalyticQueries> provideDbDebuggerAnalyticQueriesProvider;

    private Provider<DbPushRegistrationQueries> provideDbPushRegistrationQueriesProvider;

    private Provider<DbPushRegistrationRepository> provideDbPushRegistrationRepositoryProvider;

    private Provider<DebuggerPrefs> provideDebuggerPrefsProvider;

    /**
     * Typed to the ErrorHandlers type nested in BaseApplicationModule, not to a standalone class,
     * so it follows any rename or move of that module.
     */
    private Provider<BaseApplicationModule.ErrorHandlers> provideDefaultErrorHandlersProvider;

    private Provider<ErrorDelegate> provideErrorDelegateProvider;

    private Provider<ErrorEventLogger> provideErrorEventLoggerProvider;
  }
}
