package com.atlassian.android.jira.core.di.unauthenticated;

import android.app.Application;
import androidx.work.WorkerFactory;

import com.atlassian.android.jira.core.app.JiraAppDelegate;
import com.atlassian.android.jira.core.app.JiraAppDelegate_Factory;
import com.atlassian.android.jira.core.app.LauncherActivity;
import com.atlassian.android.jira.core.app.ReRegistrationWorker;
import com.atlassian.android.jira.core.base.di.ConcurrencyModule;
import com.atlassian.android.jira.core.base.di.ConcurrencyModule_ProvidesDefaultDispatcherFactory;
import com.atlassian.android.jira.core.base.di.unauthenticated.BaseApplicationModule;
import com.atlassian.android.jira.core.base.di.unauthenticated.BaseApplicationModule_ProvideConfigureAppPrefsUseCaseFactory;
import com.atlassian.android.jira.core.base.di.unauthenticated.BaseApplicationModule_ProvideConnectivityManagerFactory;
import com.atlassian.android.jira.core.base.di.unauthenticated.BaseApplicationModule_ProvideDefaultErrorHandlersFactory;
import com.atlassian.android.jira.core.base.di.unauthenticated.BaseApplicationModule_ProvideErrorDelegateFactory;
import com.atlassian.android.jira.core.base.di.unauthenticated.BaseApplicationModule_ProvideFetchDevelopmentSummaryFlagFactory;
import com.atlassian.android.jira.core.base.di.unauthenticated.BaseApplicationModule_ProvideGoogleApiProviderFactory;
import com.atlassian.android.jira.core.base.di.unauthenticated.BaseApplicationModule_ProvideJiraEventTrackerFactory;
import com.atlassian.android.jira.core.base.di.unauthenticated.BaseApplicationModule_ProvideMessageDelegateFactory;
import com.atlassian.android.jira.core.base.di.unauthenticated.BaseApplicationModule_ProvideReferrerReceiverFactory;
import com.atlassian.android.jira.core.base.di.unauthenticated.ConcurrentExperienceTrackerModule;
import com.atlassian.android.jira.core.base.di.unauthenticated.ConcurrentExperienceTrackerModule_ProvideAnonymousConcurrentExperienceTrackerFactory;
import com.atlassian.android.jira.core.base.di.unauthenticated.UfoTrackerModule;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.InstallReferrerClientWrapper;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.InstallReferrerClientWrapper_Factory;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.JiraReferrerUseCase;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.JiraReferrerUseCase_Factory;
import com.atlassian.android.jira.core.common.internal.util.image.GlideAppModule;
import com.atlassian.android.jira.core.common.internal.util.image.GlideModule_GetGlideAppModule;
import com.atlassian.android.jira.core.di.BaseActivityModule_GetAccountControlDeepLinkHandlerActivity;
import com.atlassian.android.jira.core.di.BaseActivityModule_GetLauncherActivity;
import com.atlassian.android.jira.core.di.BaseActivityModule_GetLoginActivity;
import com.atlassian.android.jira.core.di.BaseActivityModule_GetSendIntentHandlerActivity;
import com.atlassian.android.jira.core.di.authenticated.AuthenticatedComponentCache_Factory;
import com.atlassian.android.jira.core.features.appupdate.data.AppUpdateDataSource;
import com.atlassian.android.jira.core.features.appupdate.data.AppUpdateDataSourceImpl;
import com.atlassian.android.jira.core.features.appupdate.data.AppUpdateDataSourceImpl_Factory;
import com.atlassian.android.jira.core.features.appupdate.data.AppUpdateRepository;
import com.atlassian.android.jira.core.features.appupdate.data.AppUpdateRepositoryImpl;
import com.atlassian.android.jira.core.features.appupdate.data.AppUpdateRepositoryImpl_Factory;
import com.atlassian.android.jira.core.features.appupdate.di.AppUpdateModule_Companion_AppUpdateManagerFactory;
import com.atlassian.android.jira.core.features.appupdate.di.AppUpdateModule_Companion_PreferenceStoreFactory;
import com.atlassian.android.jira.core.features.appupdate.domain.AppUpdateConfig;
import com.atlassian.android.jira.core.features.appupdate.domain.AppUpdateConfig_Factory;
import com.atlassian.android.jira.core.features.appupdate.domain.GetAppUpdateUseCase;
import com.atlassian.android.jira.core.features.appupdate.domain.GetAppUpdateUseCaseImpl;
import com.atlassian.android.jira.core.features.appupdate.domain.GetAppUpdateUseCaseImpl_Factory;
import com.atlassian.android.jira.core.features.config.FetchFeatureFlagsUseCase;
import com.atlassian.android.jira.core.features.config.FetchFeatureFlagsUseCase_Factory;
import com.atlassian.android.jira.core.features.deeplink.DeepLinkDispatchActivity;
import com.atlassian.android.jira.core.features.deeplink.di.DeeplinkDispatchActivityModule_GetDeepLinkDispatchActivity;
import com.atlassian.android.jira.core.features.deeplink.signup.presentation.AccountControlDeepLinkHandlerActivity;
import com.atlassian.android.jira.core.features.login.LoginActivity;
import com.atlassian.android.jira.core.features.presentation.SendIntentHandlerActivity;
import com.atlassian.android.jira.core.peripheral.datasync.FetchFreshDataUseCase;
import com.atlassian.android.jira.core.peripheral.datasync.FetchFreshDataUseCase_Factory;
import com.atlassian.android.jira.core.peripheral.datasync.FreshDataFetchWorker;
import com.atlassian.android.jira.core.peripheral.push.registration.ReRegisterForPushUseCase_Factory;
import com.atlassian.jira.feature.debugger.impl.DebuggerService;
import com.atlassian.jira.feature.debugger.impl.di.DebuggerServiceModule_GetDebuggerService$impl_release;
import com.atlassian.jira.feature.issue.media.impl.AttachmentTooLargeErrorHandlerImpl_Factory;
import com.atlassian.jira.feature.push.notification.impl.channels.LocaleChangedReceiver;
import com.atlassian.jira.feature.push.notification.impl.di.PushNotificationUnauthenticatedModule_Companion_ProvideChannelUseCasesFactory;
import com.atlassian.jira.feature.push.notification.impl.di.PushNotificationUnauthenticatedModule_Companion_ProvideDevicePolicyNotificationsHandlerFactory;
import com.atlassian.jira.feature.push.notification.impl.di.PushNotificationUnauthenticatedModule_Companion_ProvideJiraEventNotificationHandlerFactory;
import com.atlassian.jira.feature.push.notification.impl.di.PushNotificationUnauthenticatedModule_Companion_ProvideJiraPushMessageHandlerFactory;
import com.atlassian.jira.feature.push.notification.impl.di.PushNotificationUnauthenticatedModule_Companion_ProvideNotificationActionEventDelegateFactory;
import com.atlassian.jira.feature.push.notification.impl.di.PushNotificationUnauthenticatedModule_Companion_ProvideNotificationActionHandlersFactory;
import com.atlassian.jira.feature.push.notification.impl.di.PushNotificationUnauthenticatedModule_Companion_ProvideNotificationCommentHandlerFactory;
import com.atlassian.jira.feature.push.notification.impl.di.PushNotificationUnauthenticatedModule_Companion_ProvidePushReceiverServiceEventDelegateFactory;
import com.atlassian.jira.feature.push.notification.impl.di.PushNotificationUnauthenticatedModule_Companion_ProvideRemoteMessageHandlersFactory;
import com.atlassian.jira.feature.push.notification.impl.di.PushNotificationUnauthenticatedModule_GetLocaleChangedReceiver$impl_release;
import com.atlassian.jira.feature.push.notification.impl.di.PushNotificationUnauthenticatedModule_GetNotificationActionService$impl_release;
import com.atlassian.jira.feature.push.notification.impl.di.PushNotificationUnauthenticatedModule_GetPushReceiverService$impl_release;
import com.atlassian.android.jira.core.peripheral.push.common.NotificationActionService;
import com.atlassian.jira.feature.push.notification.impl.registration.domain.GetPushRegistrationIdUseCaseImpl;
import com.atlassian.jira.feature.push.notification.impl.registration.domain.GetPushRegistrationIdUseCaseImpl_Factory;
import com.atlassian.android.jira.core.peripheral.push.registration.token.TokenProvider;
import com.atlassian.android.jira.core.peripheral.push.PushReceiverService;
import com.atlassian.jira.feature.push.notification.registration.domain.GetPushRegistrationIdUseCase;
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.PushRegistrations;
import com.atlassian.jira.feature.settings.impl.JiraThemeUseCaseImpl;
import com.atlassian.android.jira.core.features.settings.push.data.DoNotDisturbNotificationWorker;
import com.atlassian.jira.feature.settings.impl.notifications.data.DoNotDisturbNotificationWorker_Factory_Factory;
import com.atlassian.android.jira.core.features.settings.push.data.DoNotDisturbSettingsRepository;
import com.atlassian.jira.feature.widget.issue.counter.widget.impl.JNAWidgetAppLockMonitorActivity;
import com.atlassian.android.jira.core.widget.JNAAppWidgetProvider;
import com.atlassian.jira.feature.widget.issue.counter.widget.impl.di.JNAWidgetUnauthenticatedModule_GetJnaWidgetAppLockMonitorActivity$impl_release;
import com.atlassian.jira.feature.widget.issue.counter.widget.impl.di.JNAWidgetUnauthenticatedModule_GetJnaWidgetProvider$impl_release;
import com.atlassian.jira.infrastructure.account.AccountRepositoryListener;
import com.atlassian.jira.infrastructure.account.impl.UnauthenticatedAccountModule;
import com.atlassian.jira.infrastructure.connectivity.impl.ConnectivityStatusImpl;
import com.atlassian.jira.infrastructure.connectivity.impl.ConnectivityStatusImpl_Factory;
import com.atlassian.android.jira.core.workmanager.DispatchingWorkerFactory;
import com.atlassian.jira.infrastructure.workmanager.DispatchingWorkerFactory_Factory;
import com.atlassian.android.jira.core.workmanager.SingleWorkerFactory;
import com.atlassian.jira.jsm.ops.notification.impl.di.OpsNotificationUnauthenticatedModule_Companion_ProvideOpsNotificationHandlerFactory;
import com.atlassian.jira.jsm.ops.notification.impl.presentation.SoundLevelResetWorker;
import com.atlassian.mobilekit.module.datakit.PreferenceStore;
import com.google.android.play.core.appupdate.AppUpdateManager;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Provider;
import dagger.internal.SetFactory;
import dagger.internal.SingleCheck;

/**
 * Outer holder for the component implementation. It declares no members of its own.
 */
public final class DaggerUnauthenticatedComponent {

  /**
   * Component implementation. Each provider field is assigned once during initialization and only
   * read afterwards. A create() call keeps the provider reference it receives at that moment, so a
   * field must be assigned before any later line passes it on; otherwise the consumer holds null.
   */
  private static final class UnauthenticatedComponentImpl implements UnauthenticatedComponent {
    private Provider<BaseActivityModule_GetAccountControlDeepLinkHandlerActivity.AccountControlDeepLinkHandlerActivitySubcomponent.Factory> accountControlDeepLinkHandlerActivitySubcomponentFactoryProvider;

    private Provider<AppUpdateConfig> appUpdateConfigProvider;

    private Provider<AppUpdateDataSourceImpl> appUpdateDataSourceImplProvider;

    private Provider<AppUpdateDataSource> appUpdateDataSourceProvider;

    private Provider<AppUpdateManager> appUpdateManagerProvider;

    private Provider<AppUpdateRepositoryImpl> appUpdateRepositoryImplProvider;

    private Provider<AppUpdateRepository> appUpdateRepositoryProvider;

    private Provider<Application> applicationProvider;

    private Provider<SingleWorkerFactory> bindDNDNotificationWorkerFactory$impl_releaseProvider;

    private Provider<SingleWorkerFactory> bindFreshDataFetcherWorkerFactoryProvider;

    private Provider<GetPushRegistrationIdUseCase> bindGetPushRegistrationIdUseCase$impl_releaseProvider;

    private Provider<PushRegistrations> bindPushRegistration$impl_releaseProvider;

    private Provider<SingleWorkerFactory> bindPushWorkerProvider;

    private Provider<SingleWorkerFactory> bindSoundLevelResetWorkerProvider;

    private Provider<TokenProvider> bindTokenProvider$impl_releaseProvider;

    private Provider<WorkerFactory> bindWorkerFactoryProvider;

    private Provider<ConnectivityStatusImpl> connectivityStatusImplProvider;

    private Provider<DebuggerServiceModule_GetDebuggerService$impl_release.DebuggerServiceSubcomponent.Factory> debuggerServiceSubcomponentFactoryProvider;

    private Provider<DeeplinkDispatchActivityModule_GetDeepLinkDispatchActivity.DeepLinkDispatchActivitySubcomponent.Factory> deepLinkDispatchActivitySubcomponentFactoryProvider;

    private Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    private Provider<DispatchingWorkerFactory> dispatchingWorkerFactoryProvider;

    private Provider<DoNotDisturbSettingsRepository> dndSettingsRepository$impl_releaseProvider;

    private Provider<DoNotDisturbNotificationWorker.Factory> factoryProvider4;

    private Provider<FetchFeatureFlagsUseCase> fetchFeatureFlagsUseCaseProvider;

    private Provider<FetchFreshDataUseCase> fetchFreshDataUseCaseProvider;

    private Provider<GetAppUpdateUseCaseImpl> getAppUpdateUseCaseImplProvider;

    private Provider<GetAppUpdateUseCase> getAppUpdateUseCaseProvider;

    private Provider<GetPushRegistrationIdUseCaseImpl> getPushRegistrationIdUseCaseImplProvider;

    private Provider<GlideModule_GetGlideAppModule.GlideAppModuleSubcomponent.Factory> glideAppModuleSubcomponentFactoryProvider;

    private Provider<InstallReferrerClientWrapper> installReferrerClientWrapperProvider;

    private Provider<JNAWidgetUnauthenticatedModule_GetJnaWidgetProvider$impl_release.JNAAppWidgetProviderSubcomponent.Factory> jNAAppWidgetProviderSubcomponentFactoryProvider;

    private Provider<JNAWidgetUnauthenticatedModule_GetJnaWidgetAppLockMonitorActivity$impl_release.JNAWidgetAppLockMonitorActivitySubcomponent.Factory> jNAWidgetAppLockMonitorActivitySubcomponentFactoryProvider;

    private Provider<JiraAppDelegate> jiraAppDelegateProvider;

    private Provider<JiraReferrerUseCase> jiraReferrerUseCaseProvider;

    private Provider<JiraThemeUseCaseImpl> jiraThemeUseCaseImplProvider;

    private Provider<BaseActivityModule_GetLauncherActivity.LauncherActivitySubcomponent.Factory> launcherActivitySubcomponentFactoryProvider;

    private Provider<PushNotificationUnauthenticatedModule_GetLocaleChangedReceiver$impl_release.LocaleChangedReceiverSubcomponent.Factory> localeChangedReceiverSubcomponentFactoryProvider;

    private Provider<BaseActivityModule_GetLoginActivity.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

    private Provider mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider;

    private Provider mapOfClassOfAndProviderOfSingleWorkerFactoryProvider;

    private Provider<PushNotificationUnauthenticatedModule_GetNotificationActionService$impl_release.NotificationActionServiceSubcomponent.Factory> notificationActionServiceSubcomponentFactoryProvider;

    private Provider<PreferenceStore> preferenceStoreProvider;

    /*
     * Wires the worker factories, error handling, app lock, app update, Android injector
     * subcomponents, referrer tracking and push notification handlers.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final UnauthenticatedModule unauthenticatedModuleParam,
        final UnauthenticatedDataModule unauthenticatedDataModuleParam, final ConcurrencyModule concurrencyModuleParam,
        final BaseApplicationModule baseApplicationModuleParam, final UfoTrackerModule ufoTrackerModuleParam,
        final ConcurrentExperienceTrackerModule concurrentExperienceTrackerModuleParam, final ApplicationAuthModule applicationAuthModuleParam,
        final AppLockProviderModule appLockProviderModuleParam,
        final UnauthenticatedAccountModule unauthenticatedAccountModuleParam, final Application applicationParam,
        final AccountRepositoryListener accountRepositoryListenerParam) {

      // This step needs some provider fields that it reads but does not assign to be set before it
      // runs. Examples are dndSettingsRepository$impl_releaseProvider, the fresh data, push and
      // sound level worker factory providers, and unauthenticatedComponentImpl. The open action
      // intent is not cached, so each consumer gets a new one built from the themed context.
      this.provideOpenActionIntentProvider = UnauthenticatedModule_ProvideOpenActionIntentProviderFactory.create(unauthenticatedModuleParam, provideDefaultAppThemedContextProvider);
      // Unscoped. It is only read through the DoubleCheck wrapper on the next line, so one
      // instance is built for the component.
      this.factoryProvider4 = DoNotDisturbNotificationWorker_Factory_Factory.create(dndSettingsRepository$impl_releaseProvider, provideAccountRepositoryProvider, provideNotificationManagerCompatProvider, provideJiraEventNotificationHandlerUtilsProvider, provideOpenActionIntentProvider);
      // DoubleCheck memoizes with locking, so every request for the DND worker factory returns the
      // same instance, even when several threads make the first request together.
      this.bindDNDNotificationWorkerFactory$impl_releaseProvider = DoubleCheck.provider((Provider) factoryProvider4);
      // Keys are worker classes and values are providers, not instances, so a worker factory is
      // only built when a worker of that class is requested. The 4 is the expected entry count and
      // matches the four puts. All four bind providers must be assigned above this line. A worker
      // class that is not listed here gets no factory from this map.
      this.mapOfClassOfAndProviderOfSingleWorkerFactoryProvider = MapProviderFactory.builder(4).put(FreshDataFetchWorker.class, (Provider) bindFreshDataFetcherWorkerFactoryProvider).put(ReRegistrationWorker.class, (Provider) bindPushWorkerProvider).put(SoundLevelResetWorker.class, (Provider) bindSoundLevelResetWorkerProvider).put(DoNotDisturbNotificationWorker.class, (Provider) bindDNDNotificationWorkerFactory$impl_releaseProvider).build();
      this.dispatchingWorkerFactoryProvider = DispatchingWorkerFactory_Factory.create(mapOfClassOfAndProviderOfSingleWorkerFactoryProvider);
      // The dispatching factory is built from the whole map and exposed as the component's single
      // WorkerFactory. Adding a worker type means adding a map entry above, not a new binding
      // here.
      this.bindWorkerFactoryProvider = DoubleCheck.provider((Provider) dispatchingWorkerFactoryProvider);
      this.provideImageLoaderProvider = DoubleCheck.provider(UnauthenticatedModule_ProvideImageLoaderFactory.create(unauthenticatedModuleParam));
      this.provideGoogleApiProvider = DoubleCheck.provider(BaseApplicationModule_ProvideGoogleApiProviderFactory.create(baseApplicationModuleParam, applicationProvider));
      this.provideMessageDelegateProvider = DoubleCheck.provider(BaseApplicationModule_ProvideMessageDelegateFactory.create(baseApplicationModuleParam));
      this.provideFetchDevelopmentSummaryFlagProvider = BaseApplicationModule_ProvideFetchDevelopmentSummaryFlagFactory.create(baseApplicationModuleParam, provideFeatureFlagClientProvider);
      // Not memoized, so each get() builds new default handlers. Its consumer in this method is
      // the DoubleCheck error delegate below, which builds once. The cast passes the attachment
      // handler factory as the javax.inject.Provider type the module factory takes.
      this.provideDefaultErrorHandlersProvider = BaseApplicationModule_ProvideDefaultErrorHandlersFactory.create(baseApplicationModuleParam, provideAuthenticationDelegate$impl_releaseProvider, (javax.inject.Provider) AttachmentTooLargeErrorHandlerImpl_Factory.create(), provideFetchDevelopmentSummaryFlagProvider, provideJiraAnonymousEventTrackerProvider);
      this.provideErrorDelegateProvider = DoubleCheck.provider(BaseApplicationModule_ProvideErrorDelegateFactory.create(baseApplicationModuleParam, provideMessageDelegateProvider, provideDefaultErrorHandlersProvider));
      this.provideConnectivityManagerProvider = DoubleCheck.provider(BaseApplicationModule_ProvideConnectivityManagerFactory.create(baseApplicationModuleParam, applicationProvider));
      this.provideLocalAuthApiProvider = DoubleCheck.provider(AppLockProviderModule_ProvideLocalAuthApiFactory.create(appLockProviderModuleParam, applicationProvider, provideAtlassianAnonymousTrackingProvider, provideDevicePolicyProvider));
      // Unscoped default dispatcher. Its consumer here is the memoized dispatcher provider on the
      // next line, which pairs it with the IO dispatcher.
      this.providesDefaultDispatcherProvider = ConcurrencyModule_ProvidesDefaultDispatcherFactory.create(concurrencyModuleParam);
      this.provideDispatcherProvider = DoubleCheck.provider(AppLockProviderModule_ProvideDispatcherProviderFactory.create(appLockProviderModuleParam, providesIoDispatcherProvider, providesDefaultDispatcherProvider));
      // Depends on the local auth API, dispatcher and device policy providers, so all three must
      // be assigned before this line.
      this.provideLockDownMonitorProvider = DoubleCheck.provider(AppLockProviderModule_ProvideLockDownMonitorFactory.create(appLockProviderModuleParam, applicationProvider, provideLocalAuthApiProvider, provideAppPrefsProvider, provideDispatcherProvider, provideDevicePolicyProvider));
      this.provideAppSwitcherModuleProvider = DoubleCheck.provider(UnauthenticatedModule_ProvideAppSwitcherModuleFactory.create(unauthenticatedModuleParam, applicationProvider, provideAtlassianAnonymousTrackingProvider));
      // SingleCheck caches without locking. If several threads make the first request together,
      // the factory can run more than once and those callers may hold different instances. The
      // whole app update chain, down to getAppUpdateUseCaseProvider, uses this lighter caching, so
      // these types must tolerate being built twice.
      this.preferenceStoreProvider = SingleCheck.provider(AppUpdateModule_Companion_PreferenceStoreFactory.create(applicationProvider));
      this.appUpdateManagerProvider = SingleCheck.provider(AppUpdateModule_Companion_AppUpdateManagerFactory.create(applicationProvider));
      // Unscoped implementation factory, reached only through the SingleCheck wrapper on the next
      // line, which exposes it as AppUpdateDataSource. The repository and use case below follow
      // the same impl-then-wrapper pattern.
      this.appUpdateDataSourceImplProvider = AppUpdateDataSourceImpl_Factory.create(preferenceStoreProvider, appUpdateManagerProvider);
      this.appUpdateDataSourceProvider = SingleCheck.provider((Provider) appUpdateDataSourceImplProvider);
      this.appUpdateRepositoryImplProvider = AppUpdateRepositoryImpl_Factory.create(appUpdateDataSourceProvider);
      this.appUpdateRepositoryProvider = SingleCheck.provider((Provider) appUpdateRepositoryImplProvider);
      this.appUpdateConfigProvider = SingleCheck.provider(AppUpdateConfig_Factory.create(applicationProvider, provideFeatureFlagClientProvider));
      this.getAppUpdateUseCaseImplProvider = GetAppUpdateUseCaseImpl_Factory.create(appUpdateConfigProvider, provideDateTimeProvider, appUpdateRepositoryProvider);
      this.getAppUpdateUseCaseProvider = SingleCheck.provider((Provider) getAppUpdateUseCaseImplProvider);
      // Exposes this component itself as a provider so that JiraAppDelegate can receive it.
      // InstanceFactory rejects null, so unauthenticatedComponentImpl must be set before this
      // line.
      this.unauthenticatedComponentProvider = InstanceFactory.create(unauthenticatedComponentImpl);
      this.provideConfigureAppPrefsUseCaseProvider = DoubleCheck.provider(BaseApplicationModule_ProvideConfigureAppPrefsUseCaseFactory.create(baseApplicationModuleParam, provideAppPrefsProvider));
      this.provideChannelUseCasesProvider = DoubleCheck.provider(PushNotificationUnauthenticatedModule_Companion_ProvideChannelUseCasesFactory.create(provideDefaultAppThemedContextProvider, provideAccountRepositoryProvider, provideMainSchedulerProvider, provideIoSchedulerProvider, provideAppPrefsProvider));
      this.provideFeedbackExperienceTrackerProvider = UnauthenticatedModule_ProvideFeedbackExperienceTrackerFactory.create(unauthenticatedModuleParam, provideJiraAnonymousEventTrackerProvider);
      this.provideWorkManagerProvider = DoubleCheck.provider(UnauthenticatedModule_ProvideWorkManagerFactory.create(unauthenticatedModuleParam, applicationProvider));
      this.fetchFreshDataUseCaseProvider = FetchFreshDataUseCase_Factory.create(provideWorkManagerProvider, provideFeatureFlagClientProvider);
      this.reRegisterForPushUseCaseProvider = ReRegisterForPushUseCase_Factory.create(provideWorkManagerProvider);
      // Each of these anonymous providers returns a new, uncached subcomponent factory on every
      // get(). The factories capture only the component, so nothing is kept between injections.
      this.glideAppModuleSubcomponentFactoryProvider = new Provider<GlideModule_GetGlideAppModule.GlideAppModuleSubcomponent.Factory>() {
        @Override
        public GlideModule_GetGlideAppModule.GlideAppModuleSubcomponent.Factory get() {
          return new GlideAppModuleSubcomponentFactory(unauthenticatedComponentImpl);
        }
      };
      this.sendIntentHandlerActivitySubcomponentFactoryProvider = new Provider<BaseActivityModule_GetSendIntentHandlerActivity.SendIntentHandlerActivitySubcomponent.Factory>() {
        @Override
        public BaseActivityModule_GetSendIntentHandlerActivity.SendIntentHandlerActivitySubcomponent.Factory get() {
          return new SendIntentHandlerActivitySubcomponentFactory(unauthenticatedComponentImpl);
        }
      };
      this.accountControlDeepLinkHandlerActivitySubcomponentFactoryProvider = new Provider<BaseActivityModule_GetAccountControlDeepLinkHandlerActivity.AccountControlDeepLinkHandlerActivitySubcomponent.Factory>() {
        @Override
        public BaseActivityModule_GetAccountControlDeepLinkHandlerActivity.AccountControlDeepLinkHandlerActivitySubcomponent.Factory get() {
          return new AccountControlDeepLinkHandlerActivitySubcomponentFactory(unauthenticatedComponentImpl);
        }
      };
      this.launcherActivitySubcomponentFactoryProvider = new Provider<BaseActivityModule_GetLauncherActivity.LauncherActivitySubcomponent.Factory>() {
        @Override
        public BaseActivityModule_GetLauncherActivity.LauncherActivitySubcomponent.Factory get() {
          return new LauncherActivitySubcomponentFactory(unauthenticatedComponentImpl);
        }
      };
      this.loginActivitySubcomponentFactoryProvider = new Provider<BaseActivityModule_GetLoginActivity.LoginActivitySubcomponent.Factory>() {
        @Override
        public BaseActivityModule_GetLoginActivity.LoginActivitySubcomponent.Factory get() {
          return new LoginActivitySubcomponentFactory(unauthenticatedComponentImpl);
        }
      };
      this.deepLinkDispatchActivitySubcomponentFactoryProvider = new Provider<DeeplinkDispatchActivityModule_GetDeepLinkDispatchActivity.DeepLinkDispatchActivitySubcomponent.Factory>() {
        @Override
        public DeeplinkDispatchActivityModule_GetDeepLinkDispatchActivity.DeepLinkDispatchActivitySubcomponent.Factory get() {
          return new DeepLinkDispatchActivitySubcomponentFactory(unauthenticatedComponentImpl);
        }
      };
      this.pushReceiverServiceSubcomponentFactoryProvider = new Provider<PushNotificationUnauthenticatedModule_GetPushReceiverService$impl_release.PushReceiverServiceSubcomponent.Factory>() {
        @Override
        public PushNotificationUnauthenticatedModule_GetPushReceiverService$impl_release.PushReceiverServiceSubcomponent.Factory get() {
          return new PushReceiverServiceSubcomponentFactory(unauthenticatedComponentImpl);
        }
      };
      this.notificationActionServiceSubcomponentFactoryProvider = new Provider<PushNotificationUnauthenticatedModule_GetNotificationActionService$impl_release.NotificationActionServiceSubcomponent.Factory>() {
        @Override
        public PushNotificationUnauthenticatedModule_GetNotificationActionService$impl_release.NotificationActionServiceSubcomponent.Factory get() {
          return new NotificationActionServiceSubcomponentFactory(unauthenticatedComponentImpl);
        }
      };
      this.localeChangedReceiverSubcomponentFactoryProvider = new Provider<PushNotificationUnauthenticatedModule_GetLocaleChangedReceiver$impl_release.LocaleChangedReceiverSubcomponent.Factory>() {
        @Override
        public PushNotificationUnauthenticatedModule_GetLocaleChangedReceiver$impl_release.LocaleChangedReceiverSubcomponent.Factory get() {
          return new LocaleChangedReceiverSubcomponentFactory(unauthenticatedComponentImpl);
        }
      };
      this.debuggerServiceSubcomponentFactoryProvider = new Provider<DebuggerServiceModule_GetDebuggerService$impl_release.DebuggerServiceSubcomponent.Factory>() {
        @Override
        public DebuggerServiceModule_GetDebuggerService$impl_release.DebuggerServiceSubcomponent.Factory get() {
          return new DebuggerServiceSubcomponentFactory(unauthenticatedComponentImpl);
        }
      };
      this.jNAAppWidgetProviderSubcomponentFactoryProvider = new Provider<JNAWidgetUnauthenticatedModule_GetJnaWidgetProvider$impl_release.JNAAppWidgetProviderSubcomponent.Factory>() {
        @Override
        public JNAWidgetUnauthenticatedModule_GetJnaWidgetProvider$impl_release.JNAAppWidgetProviderSubcomponent.Factory get() {
          return new JNAAppWidgetProviderSubcomponentFactory(unauthenticatedComponentImpl);
        }
      };
      this.jNAWidgetAppLockMonitorActivitySubcomponentFactoryProvider = new Provider<JNAWidgetUnauthenticatedModule_GetJnaWidgetAppLockMonitorActivity$impl_release.JNAWidgetAppLockMonitorActivitySubcomponent.Factory>() {
        @Override
        public JNAWidgetUnauthenticatedModule_GetJnaWidgetAppLockMonitorActivity$impl_release.JNAWidgetAppLockMonitorActivitySubcomponent.Factory get() {
          return new JNAWidgetAppLockMonitorActivitySubcomponentFactory(unauthenticatedComponentImpl);
        }
      };
      // Maps each injectable Android class to the provider of its subcomponent factory. The 12 is
      // the expected size and matches the twelve puts. Every factory provider above must be
      // assigned before this line. A class that is not listed here cannot be injected by the
      // dispatching injector built next.
      this.mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider = MapProviderFactory.builder(12).put(GlideAppModule.class, (Provider) glideAppModuleSubcomponentFactoryProvider).put(SendIntentHandlerActivity.class, (Provider) sendIntentHandlerActivitySubcomponentFactoryProvider).put(AccountControlDeepLinkHandlerActivity.class, (Provider) accountControlDeepLinkHandlerActivitySubcomponentFactoryProvider).put(LauncherActivity.class, (Provider) launcherActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider).put(DeepLinkDispatchActivity.class, (Provider) deepLinkDispatchActivitySubcomponentFactoryProvider).put(PushReceiverService.class, (Provider) pushReceiverServiceSubcomponentFactoryProvider).put(NotificationActionService.class, (Provider) notificationActionServiceSubcomponentFactoryProvider).put(LocaleChangedReceiver.class, (Provider) localeChangedReceiverSubcomponentFactoryProvider).put(DebuggerService.class, (Provider) debuggerServiceSubcomponentFactoryProvider).put(JNAAppWidgetProvider.class, (Provider) jNAAppWidgetProviderSubcomponentFactoryProvider).put(JNAWidgetAppLockMonitorActivity.class, (Provider) jNAWidgetAppLockMonitorActivitySubcomponentFactoryProvider).build();
      // The second map holds injector factories keyed by class name. It is empty, so lookup here
      // is by class only.
      this.dispatchingAndroidInjectorProvider = DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider, MapFactory.emptyMapProvider());
      this.fetchFeatureFlagsUseCaseProvider = FetchFeatureFlagsUseCase_Factory.create(provideFeatureFlagClientProvider);
      this.provideFirebaseRemoteConfigProvider = DoubleCheck.provider(UnauthenticatedModule_ProvideFirebaseRemoteConfigFactory.create(unauthenticatedModuleParam));
      this.installReferrerClientWrapperProvider = InstallReferrerClientWrapper_Factory.create(applicationProvider);
      this.provideReferrerReceiversProvider = DoubleCheck.provider(UnauthenticatedModule_ProvideReferrerReceiversFactory.create(unauthenticatedModuleParam));
      this.provideReferrerReceiverProvider = DoubleCheck.provider(BaseApplicationModule_ProvideReferrerReceiverFactory.create(baseApplicationModuleParam, provideAppPrefsProvider));
      // The builder arguments are (individual providers, collection providers) = (1, 1). They are
      // the one collection from provideReferrerReceiversProvider plus the single
      // provideReferrerReceiverProvider. The set is rebuilt on every get(), and being a Set it
      // collapses contributions that are equal.
      this.referrerReceiverSetOfBroadcastReceiverProvider = SetFactory.builder(1, 1).addCollectionProvider(provideReferrerReceiversProvider).addProvider(provideReferrerReceiverProvider).build();
      this.jiraReferrerUseCaseProvider = JiraReferrerUseCase_Factory.create(applicationProvider, provideAppPrefsProvider, installReferrerClientWrapperProvider, referrerReceiverSetOfBroadcastReceiverProvider);
      // Memoized, so one JiraAppDelegate is shared across the component. Nearly all of its
      // arguments are assigned earlier in this method, and they must stay above this line for the
      // delegate to receive non-null providers. Its dependencies are only resolved when the
      // delegate is first requested.
      this.jiraAppDelegateProvider = DoubleCheck.provider(JiraAppDelegate_Factory.create(applicationProvider, unauthenticatedComponentProvider, AuthenticatedComponentCache_Factory.create(), provideAppPrefsProvider, provideAccountRepositoryProvider, provideConfigureAppPrefsUseCaseProvider, provideIoSchedulerProvider, provideMainSchedulerProvider, bindPushRegistration$impl_releaseProvider, provideChannelUseCasesProvider, provideFeedbackModuleFacadeProvider, provideFeedbackExperienceTrackerProvider, fetchFreshDataUseCaseProvider, reRegisterForPushUseCaseProvider, dispatchingAndroidInjectorProvider, fetchFeatureFlagsUseCaseProvider, provideFeatureFlagClientProvider, provideFirebaseRemoteConfigProvider, provideDevicePolicyProvider, provideAtlassianAnonymousTrackingProvider, jiraReferrerUseCaseProvider, provideProcessCoroutineScopeProvider, provideDeviceComplianceModuleProvider, providesExperimentsClient$impl_releaseProvider, provideLogoutDelegate$impl_releaseProvider, provideUserContextProviderRepository$impl_releaseProvider, (javax.inject.Provider) jiraThemeUseCaseImplProvider));
      this.provideAnonymousConcurrentExperienceTrackerProvider = DoubleCheck.provider(ConcurrentExperienceTrackerModule_ProvideAnonymousConcurrentExperienceTrackerFactory.create(concurrentExperienceTrackerModuleParam, applicationProvider, provideAtlassianAnonymousTrackingProvider));
      this.provideOpsUserInfoUseCaseRetrieverProvider = SingleCheck.provider(UnauthenticatedModule_ProvideOpsUserInfoUseCaseRetrieverFactory.create(unauthenticatedModuleParam));
      this.providesFoldableDataRepositoryProvider = DoubleCheck.provider(UnauthenticatedModule_ProvidesFoldableDataRepositoryFactory.create(unauthenticatedModuleParam, provideProcessCoroutineScopeProvider));
      this.connectivityStatusImplProvider = ConnectivityStatusImpl_Factory.create(provideConnectivityManagerProvider);
      // The impl factory above is unscoped. This wrapper makes one ConnectivityStatus that all
      // consumers share, backed by the memoized connectivity manager.
      this.provideConnectivityStatus$impl_releaseProvider = DoubleCheck.provider((Provider) connectivityStatusImplProvider);
      this.getPushRegistrationIdUseCaseImplProvider = GetPushRegistrationIdUseCaseImpl_Factory.create(provideDbPushRegistrationRepositoryProvider, provideUrlBuilderProvider, bindTokenProvider$impl_releaseProvider, pushRegistrationAnalyticsProvider);
      // Same pattern: the unscoped impl is wrapped so that one push registration ID use case is
      // shared. The token and repository providers it reads must already be assigned.
      this.bindGetPushRegistrationIdUseCase$impl_releaseProvider = DoubleCheck.provider((Provider) getPushRegistrationIdUseCaseImplProvider);
      this.provideJiraEventTrackerProvider = DoubleCheck.provider(BaseApplicationModule_ProvideJiraEventTrackerFactory.create(baseApplicationModuleParam));
      this.provideNotificationIntentProvider = UnauthenticatedModule_ProvideNotificationIntentFactory.create(unauthenticatedModuleParam, provideDefaultAppThemedContextProvider);
      this.provideNotificationTabIntentProvider = UnauthenticatedModule_ProvideNotificationTabIntentFactory.create(unauthenticatedModuleParam, provideDefaultAppThemedContextProvider);
      this.provideOpsNotificationMessageHelperRetrieverProvider = UnauthenticatedModule_ProvideOpsNotificationMessageHelperRetrieverFactory.create(unauthenticatedModuleParam);
      this.provideNotificationActionHelperRetrieverProvider = UnauthenticatedModule_ProvideNotificationActionHelperRetrieverFactory.create(unauthenticatedModuleParam);
      this.provideNotificationSmartRepliesUseCaseRetrieverProvider = UnauthenticatedModule_ProvideNotificationSmartRepliesUseCaseRetrieverFactory.create(unauthenticatedModuleParam);
      // This handler shares provideOpenActionIntentProvider and
      // dndSettingsRepository$impl_releaseProvider with the DND worker factory above. A change to
      // either binding therefore affects both push display and DND work.
      this.provideJiraPushMessageHandlerProvider = DoubleCheck.provider(PushNotificationUnauthenticatedModule_Companion_ProvideJiraPushMessageHandlerFactory.create(provideDefaultAppThemedContextProvider, provideNotificationManagerCompatProvider, bindPushRegistration$impl_releaseProvider, dndSettingsRepository$impl_releaseProvider, provideDateTimeProvider, provideJiraUserEventTrackerRetrieverProvider, provideNotificationIntentProvider, provideNotificationTabIntentProvider, provideOpsNotificationMessageHelperRetrieverProvider, provideNotificationActionHelperRetrieverProvider, provideNotificationSmartRepliesUseCaseRetrieverProvider, provideOpenActionIntentProvider));
      this.provideDevicePolicyNotificationsHandlerProvider = DoubleCheck.provider(PushNotificationUnauthenticatedModule_Companion_ProvideDevicePolicyNotificationsHandlerFactory.create(provideDevicePolicyCoreModuleApiProvider));
      // The arguments are (individual providers, collection providers) = (2, 0): the Jira push
      // handler and the device policy handler. When a push message handler is added, add another
      // addProvider call and keep this count in step with it.
      this.setOfMessageHandlerOfPushMessageProvider = SetFactory.builder(2, 0).addProvider(provideJiraPushMessageHandlerProvider).addProvider(provideDevicePolicyNotificationsHandlerProvider).build();
      // Memoized, so the handler set is resolved once at first request, and later requests reuse
      // that same result.
      this.provideRemoteMessageHandlersProvider = DoubleCheck.provider(PushNotificationUnauthenticatedModule_Companion_ProvideRemoteMessageHandlersFactory.create(setOfMessageHandlerOfPushMessageProvider));
      this.providePushReceiverServiceEventDelegateProvider = DoubleCheck.provider(PushNotificationUnauthenticatedModule_Companion_ProvidePushReceiverServiceEventDelegateFactory.create(provideDefaultAppThemedContextProvider));
      this.provideOpsNotificationActionHelperRetrieverProvider = UnauthenticatedModule_ProvideOpsNotificationActionHelperRetrieverFactory.create(unauthenticatedModuleParam);
      this.provideOpsNotificationHandlerProvider = DoubleCheck.provider(OpsNotificationUnauthenticatedModule_Companion_ProvideOpsNotificationHandlerFactory.create(provideDefaultAppThemedContextProvider, provideAccountRepositoryProvider, provideOpsNotificationActionHelperRetrieverProvider));
      this.provideJiraEventNotificationHandlerProvider = DoubleCheck.provider(PushNotificationUnauthenticatedModule_Companion_ProvideJiraEventNotificationHandlerFactory.create(provideDefaultAppThemedContextProvider, provideJiraAnonymousEventTrackerProvider, provideMainSchedulerProvider));
      this.provideDeepLinkDispatchActivityIntentProvider = UnauthenticatedModule_ProvideDeepLinkDispatchActivityIntentFactory.create(unauthenticatedModuleParam, provideDefaultAppThemedContextProvider);
      this.provideOpsNotificationCommentHelperRetrieverProvider = UnauthenticatedModule_ProvideOpsNotificationCommentHelperRetrieverFactory.create(unauthenticatedModuleParam);
      this.provideNotificationCommentHandlerProvider = DoubleCheck.provider(PushNotificationUnauthenticatedModule_Companion_ProvideNotificationCommentHandlerFactory.create(provideAccountRepositoryProvider, provideIoSchedulerProvider, provideMainSchedulerProvider, provideNotificationManagerCompatProvider, provideDefaultAppThemedContextProvider, provideJiraUserEventTrackerRetrieverProvider, provideDeepLinkDispatchActivityIntentProvider, provideOpsNotificationCommentHelperRetrieverProvider));
      // The arguments are (3, 0): the ops, Jira event and comment notification action handlers.
      // Keep the count in step with the addProvider calls.
      this.setOfMessageHandlerOfIntentProvider = SetFactory.builder(3, 0).addProvider(provideOpsNotificationHandlerProvider).addProvider(provideJiraEventNotificationHandlerProvider).addProvider(provideNotificationCommentHandlerProvider).build();
      // Memoized like the remote message handlers above. The intent handler set is read once when
      // this is first requested.
      this.provideNotificationActionHandlersProvider = DoubleCheck.provider(PushNotificationUnauthenticatedModule_Companion_ProvideNotificationActionHandlersFactory.create(setOfMessageHandlerOfIntentProvider));
      // Takes no dependencies, so the only effect of memoizing is a single shared delegate
      // instance.
      this.provideNotificationActionEventDelegateProvider = DoubleCheck.provider(PushNotificationUnauthenticatedModule_Companion_ProvideNotificationActionEventDelegateFactory.create());
    }
  }
}
