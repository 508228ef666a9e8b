package com.atlassian.android.jira.core.di.unauthenticated;

import android.app.Application;
import com.atlassian.android.jira.core.app.ReRegistrationWorker;
import com.atlassian.android.jira.core.app.ReRegistrationWorker_Factory_Factory;
import com.atlassian.android.jira.core.app.login.LoginNavigationImpl_Factory;
import com.atlassian.android.jira.core.base.di.ConcurrencyModule;
import com.atlassian.android.jira.core.base.di.ConcurrencyModule_ProvideIoSchedulerFactory;
import com.atlassian.android.jira.core.base.di.ConcurrencyModule_ProvideMainSchedulerFactory;
import com.atlassian.android.jira.core.base.di.ConcurrencyModule_ProvideProcessCoroutineScopeFactory;
import com.atlassian.android.jira.core.base.di.ConcurrencyModule_ProvidesIoDispatcherFactory;
import com.atlassian.android.jira.core.base.di.unauthenticated.BaseApplicationModule;
import com.atlassian.android.jira.core.base.di.unauthenticated.BaseApplicationModule_ProvideAccountRepositoryFactory;
import com.atlassian.android.jira.core.base.di.unauthenticated.BaseApplicationModule_ProvideAdditionalAnalyticsDestinationsFactory;
import com.atlassian.android.jira.core.base.di.unauthenticated.BaseApplicationModule_ProvideAppPrefsFactory;
import com.atlassian.android.jira.core.base.di.unauthenticated.BaseApplicationModule_ProvideDateTimeProviderFactory;
import com.atlassian.android.jira.core.base.di.unauthenticated.BaseApplicationModule_ProvideDefaultAppThemedContextFactory;
import com.atlassian.android.jira.core.base.di.unauthenticated.BaseApplicationModule_ProvideDelightDatabaseFactory;
import com.atlassian.android.jira.core.base.di.unauthenticated.BaseApplicationModule_ProvideErrorEventLoggerFactory;
import com.atlassian.android.jira.core.base.di.unauthenticated.BaseApplicationModule_ProvideGlobalSiteProviderFactory;
import com.atlassian.android.jira.core.base.di.unauthenticated.BaseApplicationModule_ProvideJiraAnonymousEventTrackerFactory;
import com.atlassian.android.jira.core.base.di.unauthenticated.BaseApplicationModule_ProvideSharedPreferencesFactory;
import com.atlassian.android.jira.core.base.di.unauthenticated.ConcurrentExperienceTrackerModule;
import com.atlassian.android.jira.core.base.di.unauthenticated.UfoTrackerModule;
import com.atlassian.android.jira.core.base.di.unauthenticated.UfoTrackerModule_ProvideExperienceTrackerFactory;
import com.atlassian.android.jira.core.base.di.unauthenticated.UfoTrackerModule_ProvideJiraUfoExperienceTrackerFactory;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUfoExperienceTrackerImpl;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUfoExperienceTrackerImpl_Factory;
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.MkAuthInterceptorFactory;
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.MkAuthInterceptorFactory_Factory;
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.StargateUrlBuilder_Factory;
import com.atlassian.android.jira.core.common.external.mobilekit.mdm.DevicePolicyApiFactory;
import com.atlassian.android.jira.core.common.external.mobilekit.mdm.DevicePolicyApiFactory_Factory;
import com.atlassian.android.jira.core.common.internal.data.pii.AllAccountsPersonallyIdentifiableInformationCleaner;
import com.atlassian.android.jira.core.common.internal.presentation.message.error.DefaultTokenErrorHandler;
import com.atlassian.android.jira.core.common.internal.presentation.message.error.DefaultTokenErrorHandler_Factory;
import com.atlassian.android.jira.core.peripheral.datasync.FreshDataFetchWorker;
import com.atlassian.android.jira.core.peripheral.datasync.FreshDataFetchWorker_Factory_Factory;
import com.atlassian.jira.feature.debugger.impl.analytics.AnalyticDebugLoggerDestination;
import com.atlassian.jira.feature.debugger.impl.analytics.AnalyticDebugLoggerDestination_Factory;
import com.atlassian.jira.feature.debugger.impl.analytics.data.AnalyticDebuggerDao;
import com.atlassian.jira.feature.debugger.impl.analytics.data.AnalyticDebuggerDao_Factory;
import com.atlassian.jira.feature.debugger.impl.analytics.data.AnalyticDebuggerRepositoryImpl;
import com.atlassian.jira.feature.debugger.impl.analytics.data.AnalyticDebuggerRepositoryImpl_Factory;
import com.atlassian.jira.feature.debugger.impl.analytics.data.DbAnalyticDebugRecordTransformer_Factory;
import com.atlassian.jira.feature.debugger.impl.analytics.data.LocalAnalyticDebuggerDataSource;
import com.atlassian.jira.feature.debugger.impl.analytics.data.LocalAnalyticDebuggerDataSource_Factory;
import com.atlassian.jira.feature.debugger.impl.analytics.di.AnalyticDebuggerModule_ProvideAdditionalAnalyticsDestinationsFactory;
import com.atlassian.jira.feature.debugger.impl.analytics.di.AnalyticDebuggerModule_ProvideAnalyticRepositoryFactory;
import com.atlassian.jira.feature.debugger.impl.analytics.domain.AddAnalyticsRecordUseCase;
import com.atlassian.jira.feature.debugger.impl.analytics.domain.AddAnalyticsRecordUseCase_Factory;
import com.atlassian.jira.feature.debugger.impl.analytics.domain.AnalyticDebugRecordTransformer_Factory;
import com.atlassian.jira.feature.debugger.impl.analytics.domain.AnalyticDebuggerRepository;
import com.atlassian.jira.feature.debugger.impl.di.DebuggerServiceModule_Companion_ProvideDatabaseFactory;
import com.atlassian.jira.feature.debugger.impl.di.DebuggerServiceModule_Companion_ProvideDbDebuggerAnalyticQueriesFactory;
import com.atlassian.jira.feature.debugger.impl.di.DebuggerServiceModule_Companion_ProvideDebuggerPrefsFactory;
import com.atlassian.jira.feature.debugger.impl.domain.DebuggerPrefsImpl;
import com.atlassian.jira.feature.debugger.impl.domain.DebuggerPrefsImpl_Factory;
import com.atlassian.jira.feature.push.notification.impl.di.PushNotificationUnauthenticatedModule_Companion_ProvideDbPushRegistrationRepositoryFactory;
import com.atlassian.jira.feature.push.notification.impl.di.PushNotificationUnauthenticatedModule_Companion_ProvideJiraEventNotificationHandlerUtilsFactory;
import com.atlassian.jira.feature.push.notification.impl.registration.analytics.PushRegistrationAnalytics_Factory;
import com.atlassian.jira.feature.push.notification.impl.registration.data.local.LocalPushDeviceNameDataSource;
import com.atlassian.jira.feature.push.notification.impl.registration.data.local.LocalPushDeviceNameDataSource_Factory;
import com.atlassian.jira.feature.push.notification.impl.registration.domain.GetPushDeviceNameUseCaseImpl;
import com.atlassian.jira.feature.push.notification.impl.registration.domain.GetPushDeviceNameUseCaseImpl_Factory;
import com.atlassian.jira.feature.push.notification.impl.registration.domain.PushRegisterUseCase_Factory;
import com.atlassian.jira.feature.push.notification.impl.registration.domain.PushUnregisterUseCase_Factory;
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.defaults.DefaultCleanupRegistrations;
import com.atlassian.jira.feature.push.notification.impl.registration.domain.defaults.DefaultCleanupRegistrations_Factory;
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.defaults.DefaultGetAccount;
import com.atlassian.jira.feature.push.notification.impl.registration.domain.defaults.DefaultGetAccount_Factory;
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.defaults.DefaultMarkRegistrationActive;
import com.atlassian.jira.feature.push.notification.impl.registration.domain.defaults.DefaultMarkRegistrationActive_Factory;
import com.atlassian.jira.feature.push.notification.impl.registration.domain.defaults.DefaultPushRegistrations;
import com.atlassian.jira.feature.push.notification.impl.registration.domain.defaults.DefaultPushRegistrations_Factory;
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.defaults.DefaultRegisterAccount;
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.defaults.DefaultRegisterAccount_Factory;
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.defaults.DefaultRegisterAllAccounts;
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.defaults.DefaultRegisterAllAccounts_Factory;
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.defaults.DefaultTokenChanged;
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.defaults.DefaultTokenChanged_Factory;
import com.atlassian.jira.feature.push.notification.impl.registration.domain.defaults.DefaultUnregisterAssociatedAccounts;
import com.atlassian.jira.feature.push.notification.impl.registration.domain.defaults.DefaultUnregisterAssociatedAccounts_Factory;
import com.atlassian.android.jira.core.peripheral.push.registration.data.local.DbPushRegistrationRepositoryImpl;
import com.atlassian.jira.feature.push.notification.impl.registration.local.DbPushRegistrationRepositoryImpl_Factory;
import com.atlassian.android.jira.core.peripheral.push.registration.data.remote.RestPushNotificationClient;
import com.atlassian.jira.feature.push.notification.impl.registration.remote.RestPushNotificationClientFactory_Factory;
import com.atlassian.jira.feature.push.notification.impl.registration.token.FcmTokenProvider_Factory;
import com.atlassian.android.jira.core.peripheral.push.registration.token.TokenProvider;
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.CleanupRegistrations;
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.GetAccount;
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.MarkRegistrationActive;
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.PushRegistrations;
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.RegisterAccount;
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.RegisterAllAccounts;
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.TokenChanged;
import com.atlassian.jira.feature.push.notification.registration.domain.UnregisterAssociatedAccounts;
import com.atlassian.jira.feature.settings.impl.JiraThemeUseCaseImpl;
import com.atlassian.jira.feature.settings.impl.JiraThemeUseCaseImpl_Factory;
import com.atlassian.android.jira.core.features.settings.push.data.DoNotDisturbSettingsRepositoryImpl;
import com.atlassian.jira.feature.settings.impl.push.data.DoNotDisturbSettingsRepositoryImpl_Factory;
import com.atlassian.android.jira.core.features.settings.push.data.local.DoNotDisturbSettingsLocalDataSource;
import com.atlassian.jira.feature.settings.impl.push.data.local.DoNotDisturbSettingsLocalDataSource_Factory;
import com.atlassian.android.jira.core.features.settings.push.data.DoNotDisturbSettingsRepository;
import com.atlassian.jira.infrastructure.account.AccountRepository;
import com.atlassian.jira.infrastructure.account.AccountRepositoryListener;
import com.atlassian.jira.infrastructure.account.impl.UnauthenticatedAccountModule;
import com.atlassian.jira.infrastructure.account.impl.UnauthenticatedAccountModule_ProvideAuthenticationDelegate$impl_releaseFactory;
import com.atlassian.jira.infrastructure.account.impl.UnauthenticatedAccountModule_ProvideLogoutDelegate$impl_releaseFactory;
import com.atlassian.jira.infrastructure.account.impl.UnauthenticatedAccountModule_ProvideUserContextProviderRepository$impl_releaseFactory;
import com.atlassian.jira.infrastructure.account.impl.config.AuthenticationFeatureFlagConfig;
import com.atlassian.jira.infrastructure.account.impl.config.AuthenticationFeatureFlagConfig_Factory;
import com.atlassian.jira.infrastructure.account.impl.domain.JiraUserContextRepositoryImpl;
import com.atlassian.jira.infrastructure.account.impl.domain.JiraUserContextRepositoryImpl_Factory;
import com.atlassian.jira.infrastructure.experimentsclient.impl.ExperimentsClientImpl;
import com.atlassian.jira.infrastructure.experimentsclient.impl.ExperimentsClientImpl_Factory;
import com.atlassian.jira.infrastructure.experimentsclient.impl.ExperimentsClientModule_Companion_ProvidesMutableExperimentsClientFactory;
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs;
import com.atlassian.android.jira.core.workmanager.SingleWorkerFactory;
import com.atlassian.jira.jsm.ops.notification.impl.presentation.SoundLevelResetWorker;
import com.atlassian.jira.jsm.ops.notification.impl.presentation.SoundLevelResetWorker_Factory_Factory;
import com.atlassian.mobilekit.module.core.analytics.interfaces.Destination;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import dagger.internal.SetFactory;
import java.util.Set;

public final class DaggerUnauthenticatedComponent {
  /**
   * Holds one provider per binding in the unauthenticated graph. Every field stays null until
   * initialize assigns it, so no provider may be read before initialize has run. A provider
   * wrapped in DoubleCheck.provider yields one shared instance for the life of this component. A
   * bare factory builds a new instance on every get().
   */
  private static final class UnauthenticatedComponentImpl implements UnauthenticatedComponent {
    private Provider<AccountRepositoryListener> accountRepositoryListenerProvider;

    private Provider<AddAnalyticsRecordUseCase> addAnalyticsRecordUseCaseProvider;

    private Provider<AnalyticDebugLoggerDestination> analyticDebugLoggerDestinationProvider;

    private Provider<AnalyticDebuggerDao> analyticDebuggerDaoProvider;

    private Provider<AnalyticDebuggerRepositoryImpl> analyticDebuggerRepositoryImplProvider;

    private Provider<Application> applicationProvider;

    private Provider<AuthenticationFeatureFlagConfig> authenticationFeatureFlagConfigProvider;

    private Provider<CleanupRegistrations> bindCleanupRegistrations$impl_releaseProvider;

    private Provider<SingleWorkerFactory> bindFreshDataFetcherWorkerFactoryProvider;

    private Provider<GetAccount> bindGetAccount$impl_releaseProvider;

    private Provider<MarkRegistrationActive> bindMarkRegistrationActive$impl_releaseProvider;

    private Provider<PushRegistrations> bindPushRegistration$impl_releaseProvider;

    private Provider<SingleWorkerFactory> bindPushWorkerProvider;

    private Provider<RegisterAccount> bindRegisterAccount$impl_releaseProvider;

    private Provider<RegisterAllAccounts> bindRegisterAllAccounts$impl_releaseProvider;

    private Provider<RestPushNotificationClient.Factory> bindRestPushNotificationClientFactory$impl_releaseProvider;

    private Provider<SingleWorkerFactory> bindSoundLevelResetWorkerProvider;

    private Provider<TokenChanged> bindTokenChanged$impl_releaseProvider;

    private Provider<TokenProvider> bindTokenProvider$impl_releaseProvider;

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

    private Provider<DevicePolicyApiFactory> devicePolicyApiFactoryProvider;

    private Provider<DoNotDisturbSettingsRepository> dndSettingsRepository$impl_releaseProvider;

    private Provider<DoNotDisturbSettingsLocalDataSource> doNotDisturbSettingsLocalDataSourceProvider;

    private Provider<DoNotDisturbSettingsRepositoryImpl> doNotDisturbSettingsRepositoryImplProvider;

    private Provider<ExperimentsClientImpl> experimentsClientImplProvider;

    private Provider<FreshDataFetchWorker.Factory> factoryProvider;

    private Provider<ReRegistrationWorker.Factory> factoryProvider2;

    private Provider<SoundLevelResetWorker.Factory> factoryProvider3;

    private Provider<GetPushDeviceNameUseCaseImpl> getPushDeviceNameUseCaseImplProvider;

    private Provider<JiraThemeUseCaseImpl> jiraThemeUseCaseImplProvider;

    private Provider<JiraUfoExperienceTrackerImpl> jiraUfoExperienceTrackerImplProvider;

    private Provider<JiraUserContextRepositoryImpl> jiraUserContextRepositoryImplProvider;

    private Provider<LocalAnalyticDebuggerDataSource> localAnalyticDebuggerDataSourceProvider;

    private Provider<LocalPushDeviceNameDataSource> localPushDeviceNameDataSourceProvider;

    private Provider<MkAuthInterceptorFactory> mkAuthInterceptorFactoryProvider;

    private Provider<AccountRepository> provideAccountRepositoryProvider;

    private Provider<Set<Destination>> provideAdditionalAnalyticsDestinationsProvider;

    private Provider<Set<Destination>> provideAdditionalAnalyticsDestinationsProvider2;

    private Provider<AllAccountsPersonallyIdentifiableInformationCleaner> provideAllAccountsPersonallyIdentifiableInformationCleanerProvider;

    private Provider<AnalyticDebuggerRepository> provideAnalyticRepositoryProvider;

    private Provider<AppPrefs> provideAppPrefsProvider;

    /**
     * Wires every provider in dependency order. A step receives the field values as they stand
     * when it runs, and a field read before its own assignment is still null. Moving a step above
     * the one that assigns a provider it takes would hand null to that factory. For example, the
     * SQL driver step reads the themed context assigned one step earlier.
     */
    private void initialize(UnauthenticatedModule unauthenticatedModuleParam,
        UnauthenticatedDataModule unauthenticatedDataModuleParam,
        ConcurrencyModule concurrencyModuleParam, BaseApplicationModule baseApplicationModuleParam,
        UfoTrackerModule ufoTrackerModuleParam,
        ConcurrentExperienceTrackerModule concurrentExperienceTrackerModuleParam,
        ApplicationAuthModule applicationAuthModuleParam, AppLockProviderModule appLockModuleParam,
        UnauthenticatedAccountModule unauthenticatedAccountModuleParam, Application applicationParam,
        AccountRepositoryListener accountRepositoryListenerParam) {
      // One nested expression builds the whole chain from the inside out: application instance,
      // shared preferences (shared), AppPrefs (shared), do-not-disturb local source, repository
      // impl, and the bound repository (shared). Each inner assignment also stores its provider in
      // a field, so later steps reuse the same AppPrefs and shared-preferences singletons instead
      // of creating second copies.
      this.dndSettingsRepository$impl_releaseProvider = DoubleCheck.provider(doNotDisturbSettingsRepositoryImplProvider = DoNotDisturbSettingsRepositoryImpl_Factory.create(doNotDisturbSettingsLocalDataSourceProvider = DoNotDisturbSettingsLocalDataSource_Factory.create(provideAppPrefsProvider = DoubleCheck.provider(BaseApplicationModule_ProvideAppPrefsFactory.create(baseApplicationModuleParam,
          provideSharedPreferencesProvider = DoubleCheck.provider(BaseApplicationModule_ProvideSharedPreferencesFactory.create(baseApplicationModuleParam,
          applicationProvider = InstanceFactory.create(applicationParam))))))));
      // Shared for the component's life; it depends only on the module.
      this.provideFeedbackModuleFacadeProvider = DoubleCheck.provider(UnauthenticatedModule_ProvideFeedbackModuleFacadeFactory.create(unauthenticatedModuleParam));
      // Must come before the SQL driver, the auth API, the experiments client and the other
      // context users below, because they read this field.
      this.provideDefaultAppThemedContextProvider = DoubleCheck.provider(BaseApplicationModule_ProvideDefaultAppThemedContextFactory.create(baseApplicationModuleParam,
          applicationProvider));
      // Shared, so the first set of destinations this module returns is the one every later get()
      // returns.
      this.provideAdditionalAnalyticsDestinationsProvider = DoubleCheck.provider(BaseApplicationModule_ProvideAdditionalAnalyticsDestinationsFactory.create(baseApplicationModuleParam));
      // The repository chain is unscoped: each get() builds a new repository, data source and DAO.
      // The SQL driver beneath them is wrapped in DoubleCheck, so two get() calls give two
      // repository instances over one driver. The same driver field feeds the delight database
      // further down.
      this.provideAnalyticRepositoryProvider = AnalyticDebuggerModule_ProvideAnalyticRepositoryFactory.create(analyticDebuggerRepositoryImplProvider = AnalyticDebuggerRepositoryImpl_Factory.create(localAnalyticDebuggerDataSourceProvider = LocalAnalyticDebuggerDataSource_Factory.create(analyticDebuggerDaoProvider = AnalyticDebuggerDao_Factory.create(provideDbDebuggerAnalyticQueriesProvider = DebuggerServiceModule_Companion_ProvideDbDebuggerAnalyticQueriesFactory.create(provideDatabaseProvider = DebuggerServiceModule_Companion_ProvideDatabaseFactory.create(provideSqlDriverProvider = DoubleCheck.provider(UnauthenticatedDataModule_ProvideSqlDriverFactory.create(unauthenticatedDataModuleParam,
          provideDefaultAppThemedContextProvider))))), DbAnalyticDebugRecordTransformer_Factory.create())));
      // Unscoped, so each use case gets a fresh repository from the provider above.
      this.addAnalyticsRecordUseCaseProvider = AddAnalyticsRecordUseCase_Factory.create(AnalyticDebugRecordTransformer_Factory.create(),
          provideAnalyticRepositoryProvider);
      // The local keeps the very factory stored in the field. The debugger prefs below then share
      // that factory instead of creating a second one.
      JiraThemeUseCaseImpl_Factory jiraThemeUseCaseFactory = (JiraThemeUseCaseImpl_Factory) (jiraThemeUseCaseImplProvider = JiraThemeUseCaseImpl_Factory.create(provideAppPrefsProvider));
      // Debugger prefs are unscoped and read both the shared AppPrefs and the theme use case built
      // just above.
      DebuggerServiceModule_Companion_ProvideDebuggerPrefsFactory debuggerPrefsFactory = (DebuggerServiceModule_Companion_ProvideDebuggerPrefsFactory) (provideDebuggerPrefsProvider = DebuggerServiceModule_Companion_ProvideDebuggerPrefsFactory.create(debuggerPrefsImplProvider = DebuggerPrefsImpl_Factory.create(provideAppPrefsProvider,
          (javax.inject.Provider) jiraThemeUseCaseFactory)));
      // This second destination set carries the debugger logger destination. It is unscoped, but
      // the anonymous tracking singleton below reads the set only on its first get().
      this.provideAdditionalAnalyticsDestinationsProvider2 = AnalyticDebuggerModule_ProvideAdditionalAnalyticsDestinationsFactory.create(analyticDebugLoggerDestinationProvider = AnalyticDebugLoggerDestination_Factory.create(addAnalyticsRecordUseCaseProvider,
          debuggerPrefsFactory));
      // Zero single-element providers and two collection providers. Each get() builds a new set as
      // the union of both collections. Elements that are equal collapse into one, and the set is
      // empty when both collections are empty.
      SetFactory destinationSetFactory = (SetFactory) (setOfDestinationProvider = SetFactory.builder(0, 2)
          .addCollectionProvider(provideAdditionalAnalyticsDestinationsProvider)
          .addCollectionProvider(provideAdditionalAnalyticsDestinationsProvider2).build());
      // Built once from the application and the merged destination set. A destination added to
      // either collection after this singleton is first created does not reach it.
      Provider anonymousTrackingProvider = provideAtlassianAnonymousTrackingProvider = DoubleCheck.provider(UnauthenticatedModule_ProvideAtlassianAnonymousTrackingFactory.create(unauthenticatedModuleParam,
          applicationProvider, destinationSetFactory));
      // Shared, and built on the anonymous tracking singleton, so that singleton must be assigned
      // first.
      this.provideFeatureFlagClientProvider = DoubleCheck.provider(UnauthenticatedModule_ProvideFeatureFlagClientFactory.create(unauthenticatedModuleParam,
          applicationProvider, anonymousTrackingProvider));
      // Unscoped: each get() asks the module again.
      this.provideVersionNameProvider = UnauthenticatedModule_ProvideVersionNameFactory.create(unauthenticatedModuleParam);
      // Shared error logger. The experiments clients, the account repository, the authentication
      // delegate and the interceptor factory all read this field.
      Provider errorEventLoggerProvider = provideErrorEventLoggerProvider = DoubleCheck.provider(BaseApplicationModule_ProvideErrorEventLoggerFactory.create(baseApplicationModuleParam,
          applicationProvider));
      // Shared mutable experiments client. Device policy, device compliance, the auth API, the EUS
      // API and the wrapping experiments client all take this same instance.
      this.providesMutableExperimentsClientProvider = DoubleCheck.provider(ExperimentsClientModule_Companion_ProvidesMutableExperimentsClientFactory.create(applicationProvider,
          provideVersionNameProvider, errorEventLoggerProvider));
      // The experience tracker inside is shared and built on anonymous tracking. The JiraUfo
      // tracker impl factory itself is unscoped, but it is read only through the shared outer
      // provider.
      Provider jiraUfoExperienceTrackerProvider = provideJiraUfoExperienceTrackerProvider = DoubleCheck.provider(UfoTrackerModule_ProvideJiraUfoExperienceTrackerFactory.create(ufoTrackerModuleParam,
          jiraUfoExperienceTrackerImplProvider = JiraUfoExperienceTrackerImpl_Factory.create(provideExperienceTrackerProvider = DoubleCheck.provider(UfoTrackerModule_ProvideExperienceTrackerFactory.create(ufoTrackerModuleParam,
          applicationProvider, provideAtlassianAnonymousTrackingProvider)))));
      // The anonymous event tracker created here is shared and reused later by the account
      // repository, the PII cleaner, the authentication delegate and the push analytics.
      Provider userContextRepositoryProvider = provideUserContextProviderRepository$impl_releaseProvider = DoubleCheck.provider(UnauthenticatedAccountModule_ProvideUserContextProviderRepository$impl_releaseFactory.create(unauthenticatedAccountModuleParam,
          jiraUserContextRepositoryImplProvider = JiraUserContextRepositoryImpl_Factory.create(provideJiraAnonymousEventTrackerProvider = DoubleCheck.provider(BaseApplicationModule_ProvideJiraAnonymousEventTrackerFactory.create(baseApplicationModuleParam,
          provideAtlassianAnonymousTrackingProvider, jiraUfoExperienceTrackerProvider)))));
      // The device policy core API is shared. The device policy, compliance and auth API steps
      // below all read it, so it must be assigned before them.
      this.devicePolicyApiFactoryProvider = DevicePolicyApiFactory_Factory.create(provideDevicePolicyCoreModuleApiProvider = DoubleCheck.provider(UnauthenticatedModule_ProvideDevicePolicyCoreModuleApiFactory.create(unauthenticatedModuleParam,
          provideAtlassianAnonymousTrackingProvider, applicationProvider,
          providesMutableExperimentsClientProvider, userContextRepositoryProvider)));
      // Shared, and derived only from the core API above.
      Provider devicePolicyProvider = provideDevicePolicyProvider = DoubleCheck.provider(UnauthenticatedModule_ProvideDevicePolicyFactory.create(unauthenticatedModuleParam,
          provideDevicePolicyCoreModuleApiProvider));
      // Needs the device policy, the core API and the experiments client, so it comes after all
      // three.
      Provider deviceComplianceModuleProvider = provideDeviceComplianceModuleProvider = DoubleCheck.provider(UnauthenticatedModule_ProvideDeviceComplianceModuleFactory.create(unauthenticatedModuleParam,
          provideAtlassianAnonymousTrackingProvider, applicationProvider, devicePolicyProvider,
          provideDevicePolicyCoreModuleApiProvider, providesMutableExperimentsClientProvider));
      // Shared auth API, built last in the device-policy chain because it consumes all of that
      // chain. The account repository, the global site provider, the EUS API and the interceptor
      // factory read it.
      this.provideAuthApiProvider = DoubleCheck.provider(ApplicationAuthModule_ProvideAuthApiFactory.create(applicationAuthModuleParam,
          provideDefaultAppThemedContextProvider, provideAtlassianAnonymousTrackingProvider,
          provideDevicePolicyCoreModuleApiProvider, devicePolicyApiFactoryProvider, deviceComplianceModuleProvider,
          providesMutableExperimentsClientProvider));
      // Shared clock. The account repository and the PII cleaner read the same instance.
      this.provideDateTimeProvider = DoubleCheck.provider(BaseApplicationModule_ProvideDateTimeProviderFactory.create(baseApplicationModuleParam));
      // Returns the listener passed into the component as is, on every get().
      this.accountRepositoryListenerProvider = InstanceFactory.create(accountRepositoryListenerParam);
      // The IO dispatcher factory is unscoped. The same factory object is stored in the field and
      // passed on, so the sound level reset worker receives the very same provider.
      ConcurrencyModule_ProvidesIoDispatcherFactory ioDispatcherFactory = (ConcurrencyModule_ProvidesIoDispatcherFactory) (providesIoDispatcherProvider = ConcurrencyModule_ProvidesIoDispatcherFactory.create(concurrencyModuleParam));
      // Shared account repository. It must be assigned before the PII cleaner, the workers, push
      // registration and the authentication delegate, which all read it.
      Provider accountRepositoryProvider = provideAccountRepositoryProvider = DoubleCheck.provider(BaseApplicationModule_ProvideAccountRepositoryFactory.create(baseApplicationModuleParam,
          provideAuthApiProvider, provideUserContextProviderRepository$impl_releaseProvider,
          provideAppPrefsProvider, provideDateTimeProvider, provideErrorEventLoggerProvider,
          accountRepositoryListenerProvider, provideJiraAnonymousEventTrackerProvider, ioDispatcherFactory));
      // Shared, and built from the account repository, so it comes after that step.
      this.provideAllAccountsPersonallyIdentifiableInformationCleanerProvider = DoubleCheck.provider(UnauthenticatedModule_ProvideAllAccountsPersonallyIdentifiableInformationCleanerFactory.create(unauthenticatedModuleParam,
          provideDefaultAppThemedContextProvider, provideFeatureFlagClientProvider, accountRepositoryProvider,
          provideJiraAnonymousEventTrackerProvider, provideAppPrefsProvider, provideDateTimeProvider));
      // One worker factory for the component. The FreshDataFetchWorker factory inside reads the
      // shared account repository.
      this.bindFreshDataFetcherWorkerFactoryProvider = DoubleCheck.provider(factoryProvider = FreshDataFetchWorker_Factory_Factory.create(provideAccountRepositoryProvider));
      // The registration repository and its queries are unscoped, but the delight database under
      // them is shared. It sits on the same SQL driver singleton as the debugger database above.
      this.provideDbPushRegistrationRepositoryProvider = PushNotificationUnauthenticatedModule_Companion_ProvideDbPushRegistrationRepositoryFactory.create(dbPushRegistrationRepositoryImplProvider = DbPushRegistrationRepositoryImpl_Factory.create(provideDbPushRegistrationQueriesProvider = UnauthenticatedModule_ProvideDbPushRegistrationQueriesFactory.create(unauthenticatedModuleParam,
          provideDelightDatabaseProvider = DoubleCheck.provider(BaseApplicationModule_ProvideDelightDatabaseFactory.create(baseApplicationModuleParam,
          provideSqlDriverProvider)))));
      // One token provider for the component. Register-account reads it.
      this.bindTokenProvider$impl_releaseProvider = DoubleCheck.provider(FcmTokenProvider_Factory.create());
      // The URL builder chain is unscoped apart from the global site provider, which is shared and
      // built from the auth API. It therefore needs the auth API step above.
      this.provideUrlBuilderProvider = ApplicationAuthModule_ProvideUrlBuilderFactory.create(applicationAuthModuleParam,
          stargateUrlBuilderProvider = StargateUrlBuilder_Factory.create(provideGlobalSiteProvider = DoubleCheck.provider(BaseApplicationModule_ProvideGlobalSiteProviderFactory.create(baseApplicationModuleParam,
          provideAuthApiProvider))));
      // Shared client factory. Both the register and unregister use cases take this one instance.
      this.bindRestPushNotificationClientFactory$impl_releaseProvider = DoubleCheck.provider(RestPushNotificationClientFactory_Factory.create());
      // Shared; the authentication delegate below reads it.
      this.provideAuthenticationHelper$impl_releaseProvider = DoubleCheck.provider(UnauthenticatedModule_ProvideAuthenticationHelper$impl_releaseFactory.create(unauthenticatedModuleParam));
      // The login navigation impl factory is unscoped. Because it is wrapped by this shared
      // provider, one navigation instance is used.
      this.provideLoginNavigationProvider = DoubleCheck.provider(UnauthenticatedModule_ProvideLoginNavigationFactory.create(unauthenticatedModuleParam,
          LoginNavigationImpl_Factory.create()));
      // Unscoped: each get() calls the module again.
      this.provideProcessCoroutineScopeProvider = ConcurrencyModule_ProvideProcessCoroutineScopeFactory.create(concurrencyModuleParam);
      // The experiments client impl is shared and wraps the mutable client from above. The
      // feature-flag config factory is unscoped and reads it.
      AuthenticationFeatureFlagConfig_Factory authenticationFeatureFlagConfigFactory = (AuthenticationFeatureFlagConfig_Factory) (authenticationFeatureFlagConfigProvider = AuthenticationFeatureFlagConfig_Factory.create(providesExperimentsClient$impl_releaseProvider = DoubleCheck.provider(experimentsClientImplProvider = ExperimentsClientImpl_Factory.create(provideDefaultAppThemedContextProvider,
          provideVersionNameProvider, provideSharedPreferencesProvider,
          providesMutableExperimentsClientProvider))));
      // The authentication delegate is shared. The logout delegate, the token error handler and
      // the interceptor factory below must all see this one instance, so it is created before
      // them.
      Provider logoutDelegateProvider = provideLogoutDelegate$impl_releaseProvider = DoubleCheck.provider(UnauthenticatedAccountModule_ProvideLogoutDelegate$impl_releaseFactory.create(unauthenticatedAccountModuleParam,
          provideAuthenticationDelegate$impl_releaseProvider = DoubleCheck.provider(UnauthenticatedAccountModule_ProvideAuthenticationDelegate$impl_releaseFactory.create(unauthenticatedAccountModuleParam,
          provideDefaultAppThemedContextProvider, provideAccountRepositoryProvider,
          provideAuthenticationHelper$impl_releaseProvider, provideLoginNavigationProvider,
          provideProcessCoroutineScopeProvider, provideJiraAnonymousEventTrackerProvider,
          provideErrorEventLoggerProvider, authenticationFeatureFlagConfigFactory))));
      // The EUS API needs the logout delegate, so it must follow the step above.
      this.provideEUSApiProvider = DoubleCheck.provider(ApplicationAuthModule_ProvideEUSApiFactory.create(applicationAuthModuleParam,
          applicationProvider, provideAuthApiProvider, provideAtlassianAnonymousTrackingProvider,
          provideUserContextProviderRepository$impl_releaseProvider, logoutDelegateProvider,
          providesMutableExperimentsClientProvider));
      // Unscoped: each get() asks the module again.
      this.provideProcessLifecycleOwnerProvider = ApplicationAuthModule_ProvideProcessLifecycleOwnerFactory.create(applicationAuthModuleParam);
      // The same main-scheduler factory goes both to the token error handler and, through the
      // field, to the interceptor factory.
      ConcurrencyModule_ProvideMainSchedulerFactory mainSchedulerFactory = (ConcurrencyModule_ProvideMainSchedulerFactory) (provideMainSchedulerProvider = ConcurrencyModule_ProvideMainSchedulerFactory.create(concurrencyModuleParam));
      // The token error handler is unscoped. Each get() builds a new one around the shared
      // authentication delegate.
      this.tokenErrorHandlerProvider = ApplicationAuthModule_TokenErrorHandlerFactory.create(applicationAuthModuleParam,
          defaultTokenErrorHandlerProvider = DefaultTokenErrorHandler_Factory.create(provideAuthenticationDelegate$impl_releaseProvider,
          provideProcessLifecycleOwnerProvider, mainSchedulerFactory));
      // The IO scheduler factory is unscoped. Only the interceptor factory below reads it.
      ConcurrencyModule_ProvideIoSchedulerFactory ioSchedulerFactory = (ConcurrencyModule_ProvideIoSchedulerFactory) (provideIoSchedulerProvider = ConcurrencyModule_ProvideIoSchedulerFactory.create(concurrencyModuleParam));
      // Reads the EUS API and the token error handler, so it must come after both of those steps.
      // The interceptor factory provider itself is unscoped.
      this.provideAuthInterceptorFactoryProvider = ApplicationAuthModule_ProvideAuthInterceptorFactoryFactory.create(applicationAuthModuleParam,
          mkAuthInterceptorFactoryProvider = MkAuthInterceptorFactory_Factory.create(provideAuthApiProvider,
          provideEUSApiProvider, tokenErrorHandlerProvider,
          provideAuthenticationDelegate$impl_releaseProvider, ioSchedulerFactory, provideMainSchedulerProvider,
          provideErrorEventLoggerProvider));
      // The device-name use case and its data source are unscoped and read the shared AppPrefs.
      GetPushDeviceNameUseCaseImpl_Factory getPushDeviceNameUseCaseFactory = (GetPushDeviceNameUseCaseImpl_Factory) (getPushDeviceNameUseCaseImplProvider = GetPushDeviceNameUseCaseImpl_Factory.create(localPushDeviceNameDataSourceProvider = LocalPushDeviceNameDataSource_Factory.create(provideAppPrefsProvider)));
      // Unscoped: each get() builds a new register use case. It reads the interceptor factory and
      // URL builder assigned above.
      this.pushRegisterUseCaseProvider = PushRegisterUseCase_Factory.create(bindRestPushNotificationClientFactory$impl_releaseProvider,
          provideAuthInterceptorFactoryProvider, provideUrlBuilderProvider, (javax.inject.Provider) getPushDeviceNameUseCaseFactory);
      // Unscoped, and it shares the client factory singleton with the register use case.
      this.pushUnregisterUseCaseProvider = PushUnregisterUseCase_Factory.create(bindRestPushNotificationClientFactory$impl_releaseProvider);
      // Unscoped. The factory is kept in a local so the push analytics step receives the same
      // object as the field.
      UnauthenticatedModule_ProvideJiraUserEventTrackerRetrieverFactory jiraUserEventTrackerRetrieverFactory = (UnauthenticatedModule_ProvideJiraUserEventTrackerRetrieverFactory) (provideJiraUserEventTrackerRetrieverProvider = UnauthenticatedModule_ProvideJiraUserEventTrackerRetrieverFactory.create(unauthenticatedModuleParam,
          provideDefaultAppThemedContextProvider));
      // Push analytics is unscoped. Register-account, cleanup and unregister each get their own
      // instance.
      PushRegistrationAnalytics_Factory pushRegistrationAnalyticsFactory = (PushRegistrationAnalytics_Factory) (pushRegistrationAnalyticsProvider = PushRegistrationAnalytics_Factory.create(provideJiraAnonymousEventTrackerProvider,
          jiraUserEventTrackerRetrieverFactory));
      // Shared register-account. Register-all-accounts and push registrations take this same
      // instance, so it must be assigned before them.
      this.bindRegisterAccount$impl_releaseProvider = DoubleCheck.provider(defaultRegisterAccountProvider = DefaultRegisterAccount_Factory.create(provideDbPushRegistrationRepositoryProvider,
          bindTokenProvider$impl_releaseProvider, provideUrlBuilderProvider, pushRegisterUseCaseProvider,
          pushUnregisterUseCaseProvider, pushRegistrationAnalyticsFactory));
      // Shared cleanup. Unregister-associated, token-changed and push registrations below reuse
      // it.
      Provider cleanupRegistrationsProvider = bindCleanupRegistrations$impl_releaseProvider = DoubleCheck.provider(defaultCleanupRegistrationsProvider = DefaultCleanupRegistrations_Factory.create(provideDbPushRegistrationRepositoryProvider,
          provideAccountRepositoryProvider, provideUrlBuilderProvider, pushRegistrationAnalyticsProvider,
          pushUnregisterUseCaseProvider));
      // Needs the cleanup singleton from the step above.
      this.bindUnregisterAssociatedAccounts$impl_releaseProvider = DoubleCheck.provider(defaultUnregisterAssociatedAccountsProvider = DefaultUnregisterAssociatedAccounts_Factory.create(provideDbPushRegistrationRepositoryProvider,
          cleanupRegistrationsProvider, pushRegistrationAnalyticsProvider));
      // Wraps the register-account singleton, so it comes after that step.
      Provider registerAllAccountsProvider = bindRegisterAllAccounts$impl_releaseProvider = DoubleCheck.provider(defaultRegisterAllAccountsProvider = DefaultRegisterAllAccounts_Factory.create(provideAccountRepositoryProvider,
          bindRegisterAccount$impl_releaseProvider));
      // Needs both register-all-accounts and cleanup, so both must already be assigned.
      this.bindTokenChanged$impl_releaseProvider = DoubleCheck.provider(defaultTokenChangedProvider = DefaultTokenChanged_Factory.create(provideDbPushRegistrationRepositoryProvider,
          registerAllAccountsProvider, bindCleanupRegistrations$impl_releaseProvider));
      // Shared, and reads only the registration repository.
      this.bindMarkRegistrationActive$impl_releaseProvider = DoubleCheck.provider(defaultMarkRegistrationActiveProvider = DefaultMarkRegistrationActive_Factory.create(provideDbPushRegistrationRepositoryProvider));
      // Shared. Push registrations receive it through the local.
      Provider getAccountProvider = bindGetAccount$impl_releaseProvider = DoubleCheck.provider(defaultGetAccountProvider = DefaultGetAccount_Factory.create(provideDbPushRegistrationRepositoryProvider,
          provideAccountRepositoryProvider, provideUrlBuilderProvider));
      // Push registrations gather the seven push singletons assigned above, so this step must come
      // after all of them. The ReRegistrationWorker factory and the bound worker provider are both
      // shared.
      this.bindPushWorkerProvider = DoubleCheck.provider(factoryProvider2 = ReRegistrationWorker_Factory_Factory.create(bindPushRegistration$impl_releaseProvider = DoubleCheck.provider(defaultPushRegistrationsProvider = DefaultPushRegistrations_Factory.create(bindRegisterAccount$impl_releaseProvider,
          bindUnregisterAssociatedAccounts$impl_releaseProvider, bindRegisterAllAccounts$impl_releaseProvider,
          bindTokenChanged$impl_releaseProvider, bindCleanupRegistrations$impl_releaseProvider,
          bindMarkRegistrationActive$impl_releaseProvider, getAccountProvider))));
      // Unscoped. The factory is kept in a local so the sound level worker gets this exact
      // provider.
      UnauthenticatedModule_ProvideOpsNotificationManagerRetrieverFactory opsNotificationManagerRetrieverFactory = (UnauthenticatedModule_ProvideOpsNotificationManagerRetrieverFactory) (provideOpsNotificationManagerRetrieverProvider = UnauthenticatedModule_ProvideOpsNotificationManagerRetrieverFactory.create(unauthenticatedModuleParam,
          provideDefaultAppThemedContextProvider));
      // One worker factory for the component, built from the account repository, the IO dispatcher
      // and the ops retriever.
      this.bindSoundLevelResetWorkerProvider = DoubleCheck.provider(factoryProvider3 = SoundLevelResetWorker_Factory_Factory.create(provideAccountRepositoryProvider,
          providesIoDispatcherProvider, opsNotificationManagerRetrieverFactory));
      // Shared, and built from the themed context.
      this.provideNotificationManagerCompatProvider = DoubleCheck.provider(UnauthenticatedModule_ProvideNotificationManagerCompatFactory.create(unauthenticatedModuleParam,
          provideDefaultAppThemedContextProvider));
      // Shared; it takes no inputs from this graph.
      this.provideJiraEventNotificationHandlerUtilsProvider = DoubleCheck.provider(PushNotificationUnauthenticatedModule_Companion_ProvideJiraEventNotificationHandlerUtilsFactory.create());
    }
  }
}
