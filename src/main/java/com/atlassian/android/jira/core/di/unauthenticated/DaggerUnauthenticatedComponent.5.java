package com.atlassian.android.jira.core.di.unauthenticated;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import androidx.core.app.NotificationManagerCompat;
import androidx.work.WorkerFactory;

import com.atlassian.android.jira.core.app.JiraAppDelegate;
import com.atlassian.android.jira.core.base.di.unauthenticated.BaseApplicationModule;
import com.atlassian.android.jira.core.base.di.unauthenticated.BaseApplicationModule_BindIncrementIssueTabAppInteractionFactory;
import com.atlassian.android.jira.core.base.di.unauthenticated.BaseApplicationModule_ProvideAppInteractionRepositoryFactory;
import com.atlassian.android.jira.core.base.di.unauthenticated.BaseApplicationModule_ProvideAppInteractionUseCaseFactory;
import com.atlassian.android.jira.core.common.external.google.GoogleApiProvider;
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthInterceptorFactory;
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.BaseUrlBuilder;
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.MkAuthInterceptorFactory;
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.GlobalSiteProvider;
import com.atlassian.android.jira.core.common.internal.data.pii.AllAccountsPersonallyIdentifiableInformationCleaner;
import com.atlassian.android.jira.core.di.BaseActivityModule_GetSendIntentHandlerActivity;
import com.atlassian.android.jira.core.features.appupdate.domain.GetAppUpdateUseCase;
import com.atlassian.android.jira.core.features.appupdate.domain.SaveFlexibleUpdateUseCase;
import com.atlassian.android.jira.core.features.discovery.data.AppInteractionRepository;
import com.atlassian.android.jira.core.features.discovery.domain.IncrementIssuesTabInteractionUseCase;
import com.atlassian.android.jira.core.features.main.DeepLinkNavigationProviderImpl;
import com.atlassian.android.jira.core.presentation.utils.DateTimeProvider;
import com.atlassian.jira.feature.debugger.DebugInterceptorProvider;
import com.atlassian.jira.feature.debugger.DebuggerPrefs;
import com.atlassian.jira.feature.debugger.DebuggerUIProvider;
import com.atlassian.jira.feature.debugger.impl.analytics.data.db.DbDebuggerAnalyticQueries;
import com.atlassian.jira.feature.debugger.impl.analytics.di.AnalyticDebuggerModule_ProvideAnalyticRepositoryFactory;
import com.atlassian.jira.feature.debugger.impl.analytics.domain.AnalyticDebuggerRepository;
import com.atlassian.jira.feature.debugger.impl.di.DebuggerServiceModule_Companion_DebuggerUIProviderFactory;
import com.atlassian.jira.feature.debugger.impl.di.DebuggerServiceModule_Companion_ProvideDbDebuggerAnalyticQueriesFactory;
import com.atlassian.jira.feature.debugger.impl.di.DebuggerServiceModule_Companion_ProvideDbNetworkQueriesFactory;
import com.atlassian.jira.feature.debugger.impl.di.DebuggerServiceModule_Companion_ProvideDebuggerPrefsFactory;
import com.atlassian.jira.feature.debugger.impl.di.DebuggerServiceModule_Companion_ProvidesDebugInterceptorProviderFactory;
import com.atlassian.jira.feature.debugger.impl.network.data.db.DbDebuggerNetworkQueries;
import com.atlassian.jira.feature.feedback.FeedbackModuleFacade;
import com.atlassian.jira.feature.profile.SiteProviderRetriever;
import com.atlassian.jira.feature.push.notification.channel.IsPushNotificationGrantedUseCase;
import com.atlassian.jira.feature.push.notification.impl.di.PushNotificationUnauthenticatedModule_Companion_ProvideIsPushNotificationGrantedUseCaseImplFactory;
import com.atlassian.jira.feature.push.notification.presentation.action.NotificationActionHelperRetriever;
import com.atlassian.jira.feature.push.notification.registration.domain.GetPushDeviceNameUseCase;
import com.atlassian.jira.feature.push.notification.registration.domain.GetPushRegistrationIdUseCase;
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.PushRegistrations;
import com.atlassian.jira.feature.push.notification.registration.domain.UpdatePushDeviceNameUseCase;
import com.atlassian.jira.feature.settings.AppLocaleUseCase;
import com.atlassian.jira.feature.settings.JiraThemeUseCase;
import com.atlassian.android.jira.core.features.settings.push.data.DoNotDisturbSettingsRepository;
import com.atlassian.jira.feature.widget.issue.counter.widget.data.JnaAppWidgetDataProviderRetriever;
import com.atlassian.android.jira.core.widget.common.JNAWidgetTracker;
import com.atlassian.jira.feature.widget.issue.counter.widget.impl.data.LaunchIntentProvider;
import com.atlassian.jira.infrastructure.account.AccountRepository;
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticationDelegate;
import com.atlassian.jira.infrastructure.account.LoginNavigation;
import com.atlassian.android.jira.core.features.mdm.LogoutFromAllUseCase;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUfoExperienceTracker;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraV3EventTracker;
import com.atlassian.jira.infrastructure.connectivity.ConnectivityStatus;
import com.atlassian.jira.infrastructure.experimentsclient.ExperimentsClient;
import com.atlassian.jira.infrastructure.experimentsclient.discovery.AppInteractionUseCase;
import com.atlassian.jira.infrastructure.foldable.FoldableDataRepository;
import com.atlassian.jira.infrastructure.navigation.deeplink.DeepLinkNavigationProvider;
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs;
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate;
import com.atlassian.android.jira.core.common.internal.presentation.message.MessageDelegate;
import com.atlassian.jira.jsm.ops.notification.OpsNotificationActionHelperRetriever;
import com.atlassian.jira.jsm.ops.notification.OpsNotificationManagerRetriever;
import com.atlassian.jira.jsm.ops.notification.OpsNotificationMessageHelperRetriever;
import com.atlassian.jira.jsm.ops.user.info.OpsUserInfoUseCaseRetriever;
import com.atlassian.mobilekit.datakit.imageloader.ImageLoader;
import com.atlassian.mobilekit.module.analytics.atlassian.ConcurrentExperienceTracker;
import com.atlassian.mobilekit.module.analytics.atlassian.ExperienceTracker;
import com.atlassian.mobilekit.module.appswitcher.AppSwitcher;
import com.atlassian.mobilekit.module.authentication.AuthApi;
import com.atlassian.mobilekit.module.authentication.localauth.ext.AppLockProvider;
import com.atlassian.mobilekit.module.core.analytics.interfaces.Destination;
import com.atlassian.mobilekit.module.eus.EUSModuleApi;
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient;
import com.atlassian.mobilekit.module.user.LogoutDelegate;
import com.google.android.play.core.appupdate.AppUpdateManager;
import dagger.internal.Provider;
import dagger.internal.SetBuilder;
import java.util.Set;

/**
 * Generated Dagger component for the unauthenticated graph. The nested component
 * implementation hands out application services from their providers or from helper factories.
 */
public final class DaggerUnauthenticatedComponent {
  /**
   * Implements UnauthenticatedComponent. Each accessor either reads a Provider field or calls a
   * module factory or helper directly. Accessors of the second kind do the work again on every
   * call instead of going through a Provider.
   */
  private static final class UnauthenticatedComponentImpl implements UnauthenticatedComponent {
    /**
     * The Provider fields are not final, so they are set after construction rather than where they
     * are declared. Every accessor that calls get() on one assumes it was set before the first
     * call. A field that is still null makes that accessor throw NullPointerException.
     */
    private Provider<AppUpdateManager> appUpdateManagerProvider;

    private Provider<GetPushRegistrationIdUseCase> bindGetPushRegistrationIdUseCase$impl_releaseProvider;

    private Provider<PushRegistrations> bindPushRegistration$impl_releaseProvider;

    private Provider<WorkerFactory> bindWorkerFactoryProvider;

    private Provider<DoNotDisturbSettingsRepository> dndSettingsRepository$impl_releaseProvider;

    private Provider<GetAppUpdateUseCase> getAppUpdateUseCaseProvider;

    private Provider<JiraAppDelegate> jiraAppDelegateProvider;

    private Provider<MkAuthInterceptorFactory> mkAuthInterceptorFactoryProvider;

    private Provider<AccountRepository> provideAccountRepositoryProvider;

    private Provider<Set<Destination>> provideAdditionalAnalyticsDestinationsProvider;

    private Provider<AllAccountsPersonallyIdentifiableInformationCleaner> provideAllAccountsPersonallyIdentifiableInformationCleanerProvider;

    private Provider<ConcurrentExperienceTracker> provideAnonymousConcurrentExperienceTrackerProvider;

    private Provider<AppPrefs> provideAppPrefsProvider;

    private Provider<AppSwitcher> provideAppSwitcherModuleProvider;

    private Provider<AuthApi> provideAuthApiProvider;

    private Provider<AuthenticationDelegate> provideAuthenticationDelegate$impl_releaseProvider;

    private Provider<ConnectivityManager> provideConnectivityManagerProvider;

    private Provider<ConnectivityStatus> provideConnectivityStatus$impl_releaseProvider;

    private Provider<DateTimeProvider> provideDateTimeProvider;

    private Provider<Context> provideDefaultAppThemedContextProvider;

    private Provider<EUSModuleApi> provideEUSApiProvider;

    private Provider<ErrorDelegate> provideErrorDelegateProvider;

    private Provider<ExperienceTracker> provideExperienceTrackerProvider;

    private Provider<FeatureFlagClient> provideFeatureFlagClientProvider;

    private Provider<FeedbackModuleFacade> provideFeedbackModuleFacadeProvider;

    private Provider<GlobalSiteProvider> provideGlobalSiteProvider;

    private Provider<GoogleApiProvider> provideGoogleApiProvider;

    private Provider<ImageLoader> provideImageLoaderProvider;

    private Provider<JiraV3EventTracker> provideJiraAnonymousEventTrackerProvider;

    private Provider<JiraUfoExperienceTracker> provideJiraUfoExperienceTrackerProvider;

    private Provider<AppLockProvider> provideLockDownMonitorProvider;

    private Provider<LoginNavigation> provideLoginNavigationProvider;

    private Provider<LogoutDelegate> provideLogoutDelegate$impl_releaseProvider;

    private Provider<MessageDelegate> provideMessageDelegateProvider;

    private Provider<NotificationManagerCompat> provideNotificationManagerCompatProvider;

    private Provider<OpsUserInfoUseCaseRetriever> provideOpsUserInfoUseCaseRetrieverProvider;

    private Provider<ExperimentsClient> providesExperimentsClient$impl_releaseProvider;

    private Provider<FoldableDataRepository> providesFoldableDataRepositoryProvider;

    /**
     * The module instances are final and are passed straight into the static factory methods
     * below. Those calls reach module methods without any Provider in between.
     */
    private final BaseApplicationModule baseApplicationModule;

    private final ApplicationAuthModule applicationAuthModule;

    /**
     * The bound Application is returned as is by application(). It is also passed directly to the
     * push-permission factory, so every caller sees the same object.
     */
    private final Application application;

    private final UnauthenticatedModule unauthenticatedModule;

    @Override
    public DoNotDisturbSettingsRepository doNotDisturbSettingsProvider() {
      return dndSettingsRepository$impl_releaseProvider.get();
    }

    @Override
    public FeedbackModuleFacade feedbackModuleFacade() {
      return provideFeedbackModuleFacadeProvider.get();
    }

    @Override
    public AllAccountsPersonallyIdentifiableInformationCleaner allAccountsPIICleaner() {
      return provideAllAccountsPersonallyIdentifiableInformationCleanerProvider.get();
    }

    @Override
    public WorkerFactory workerFactory() {
      return bindWorkerFactoryProvider.get();
    }

    @Override
    public ImageLoader imageLoader() {
      return provideImageLoaderProvider.get();
    }

    /**
     * Calls the factory on every invocation, passing a fresh result of
     * appInteractionRepositoryImpl(). No Provider field sits in front of it, so whether instances
     * are shared depends only on that helper and the module method.
     */
    @Override
    public AppInteractionRepository appInteractionRepository() {
      return BaseApplicationModule_ProvideAppInteractionRepositoryFactory.provideAppInteractionRepository(baseApplicationModule, appInteractionRepositoryImpl());
    }

    /**
     * Like appInteractionRepository(), this skips any Provider and runs the module's bind method
     * on each call.
     */
    @Override
    public IncrementIssuesTabInteractionUseCase incrementIssueTabInteractionUseCase() {
      return BaseApplicationModule_BindIncrementIssueTabAppInteractionFactory.bindIncrementIssueTabAppInteraction(baseApplicationModule, incrementIssuesTabInteractionUseCaseImpl());
    }

    @Override
    public Context appThemedContext() {
      return provideDefaultAppThemedContextProvider.get();
    }

    @Override
    public AccountRepository accountRepository() {
      return provideAccountRepositoryProvider.get();
    }

    @Override
    public GoogleApiProvider googleApiProvider() {
      return provideGoogleApiProvider.get();
    }

    @Override
    public ErrorDelegate errorDelegate() {
      return provideErrorDelegateProvider.get();
    }

    @Override
    public MessageDelegate messageDelegate() {
      return provideMessageDelegateProvider.get();
    }

    @Override
    public DateTimeProvider dateTimeProvider() {
      return provideDateTimeProvider.get();
    }

    @Override
    public ConnectivityManager connectivityManager() {
      return provideConnectivityManagerProvider.get();
    }

    @Override
    public AuthenticationDelegate authenticationDelegate() {
      return provideAuthenticationDelegate$impl_releaseProvider.get();
    }

    @Override
    public Application application() {
      return application;
    }

    @Override
    public AuthApi authApi() {
      return provideAuthApiProvider.get();
    }

    @Override
    public EUSModuleApi eusApi() {
      return provideEUSApiProvider.get();
    }

    @Override
    public AppLockProvider appLockProvider() {
      return provideLockDownMonitorProvider.get();
    }

    @Override
    public AppSwitcher appSwitcher() {
      return provideAppSwitcherModuleProvider.get();
    }

    @Override
    public AppPrefs appPrefs() {
      return provideAppPrefsProvider.get();
    }

    /**
     * Goes through a helper method rather than a Provider field. Callers that need one shared
     * instance should hold the returned value themselves.
     */
    @Override
    public JiraThemeUseCase themeUseCase() {
      return jiraThemeUseCaseImpl();
    }

    /**
     * Merges two contributions into one set: the set from the provider and the set from
     * provideAdditionalAnalyticsDestinations(). The 2 passed to newSetBuilder is a sizing hint,
     * not a limit on the number of destinations. The result is a Set, so a destination present in
     * both contributions appears once. The set is rebuilt on every call, so later changes to
     * either source show up only on the next call.
     */
    @Override
    public Set<Destination> analyticDestinations() {
      return SetBuilder.<Destination>newSetBuilder(2)
          .addAll(provideAdditionalAnalyticsDestinationsProvider.get())
          .addAll(provideAdditionalAnalyticsDestinations())
          .build();
    }

    @Override
    public GlobalSiteProvider globalSiteProvider() {
      return provideGlobalSiteProvider.get();
    }

    /**
     * Passes the Provider itself rather than calling get(). The module decides when or whether an
     * MkAuthInterceptorFactory is resolved, which defers building it until it is needed.
     */
    @Override
    public AuthInterceptorFactory authInterceptorFactory() {
      return ApplicationAuthModule_ProvideAuthInterceptorFactoryFactory.provideAuthInterceptorFactory(applicationAuthModule, mkAuthInterceptorFactoryProvider);
    }

    /**
     * The module receives an already built result of stargateUrlBuilder() on each call. Unlike
     * authInterceptorFactory(), this is resolved eagerly.
     */
    @Override
    public BaseUrlBuilder baseUrlBuilder() {
      return ApplicationAuthModule_ProvideUrlBuilderFactory.provideUrlBuilder(applicationAuthModule, stargateUrlBuilder());
    }

    /**
     * The version code is returned as a String, not an int. Callers comparing versions numerically
     * must parse it.
     */
    @Override
    public String versionCode() {
      return UnauthenticatedModule_ProvideVersionCodeFactory.provideVersionCode(unauthenticatedModule);
    }

    @Override
    public String versionName() {
      return UnauthenticatedModule_ProvideVersionNameFactory.provideVersionName(unauthenticatedModule);
    }

    @Override
    public AppUpdateManager appUpdateManager() {
      return appUpdateManagerProvider.get();
    }

    @Override
    public GetAppUpdateUseCase getAppUpdateUseCase() {
      return getAppUpdateUseCaseProvider.get();
    }

    /**
     * Built through a helper on each call, with no Provider field in front of it.
     */
    @Override
    public SaveFlexibleUpdateUseCase saveFlexibleUpdateUseCase() {
      return saveFlexibleUpdateUseCaseImpl();
    }

    @Override
    public NotificationManagerCompat notificationManagerCompat() {
      return provideNotificationManagerCompatProvider.get();
    }

    @Override
    public FeatureFlagClient featureFlagClient() {
      return provideFeatureFlagClientProvider.get();
    }

    /**
     * Reads the AuthenticationDelegate from its provider on every call. Each returned use case
     * therefore wraps whatever that provider yields at call time.
     */
    @Override
    public LogoutFromAllUseCase logoutFromAllUseCase() {
      return UnauthenticatedModule_ProvideLogoutFromAllUseCaseFactory.provideLogoutFromAllUseCase(unauthenticatedModule, provideAuthenticationDelegate$impl_releaseProvider.get());
    }

    @Override
    public JiraAppDelegate getJiraAppDelegate() {
      return jiraAppDelegateProvider.get();
    }

    @Override
    public LoginNavigation getLoginNavigation() {
      return provideLoginNavigationProvider.get();
    }

    @Override
    public JiraUfoExperienceTracker jiraExperienceTracker() {
      return provideJiraUfoExperienceTrackerProvider.get();
    }

    @Override
    public ExperienceTracker experienceTracker() {
      return provideExperienceTrackerProvider.get();
    }

    @Override
    public ConcurrentExperienceTracker concurrentExperienceTracker() {
      return provideAnonymousConcurrentExperienceTrackerProvider.get();
    }

    @Override
    public OpsUserInfoUseCaseRetriever opsUserInfoUseCaseRetriever() {
      return provideOpsUserInfoUseCaseRetrieverProvider.get();
    }

    @Override
    public PushRegistrations providePushRegistrations() {
      return bindPushRegistration$impl_releaseProvider.get();
    }

    /**
     * The push device name use cases come from helper methods, so each call runs the helper again.
     * Only registrations and registration IDs are routed through Provider fields.
     */
    @Override
    public GetPushDeviceNameUseCase provideGetPushDeviceNameUseCase() {
      return getPushDeviceNameUseCaseImpl();
    }

    @Override
    public UpdatePushDeviceNameUseCase provideUpdatePushDeviceNameUseCase() {
      return updatePushDeviceNameUseCaseImpl();
    }

    @Override
    public FoldableDataRepository foldableDataRepository() {
      return providesFoldableDataRepositoryProvider.get();
    }

    @Override
    public ConnectivityStatus connectivityStatus() {
      return provideConnectivityStatus$impl_releaseProvider.get();
    }

    /**
     * Both query accessors call delightDatabase() on each invocation. Network and analytic queries
     * are built over whatever database that helper returns at that moment.
     */
    @Override
    public DbDebuggerNetworkQueries provideDebuggerNetworkQueries() {
      return DebuggerServiceModule_Companion_ProvideDbNetworkQueriesFactory.provideDbNetworkQueries(delightDatabase());
    }

    @Override
    public DbDebuggerAnalyticQueries provideDbDebuggerAnalyticsQueries() {
      return DebuggerServiceModule_Companion_ProvideDbDebuggerAnalyticQueriesFactory.provideDbDebuggerAnalyticQueries(delightDatabase());
    }

    @Override
    public DebuggerUIProvider provideDebuggerUIProvider() {
      return DebuggerServiceModule_Companion_DebuggerUIProviderFactory.debuggerUIProvider();
    }

    /**
     * Uses this component's own provideDebuggerPrefs(). The interceptor and direct callers
     * therefore reach DebuggerPrefs through the same factory path.
     */
    @Override
    public DebugInterceptorProvider provideDebugInterceptorProvider() {
      return DebuggerServiceModule_Companion_ProvidesDebugInterceptorProviderFactory.providesDebugInterceptorProvider(networkDebugger(), provideDebuggerPrefs());
    }

    @Override
    public DebuggerPrefs provideDebuggerPrefs() {
      return DebuggerServiceModule_Companion_ProvideDebuggerPrefsFactory.provideDebuggerPrefs(debuggerPrefsImpl());
    }

    @Override
    public AnalyticDebuggerRepository provideAnalyticDebuggerRepository() {
      return AnalyticDebuggerModule_ProvideAnalyticRepositoryFactory.provideAnalyticRepository(analyticDebuggerRepositoryImpl());
    }

    @Override
    public ExperimentsClient provideExperimentsClient() {
      return providesExperimentsClient$impl_releaseProvider.get();
    }

    @Override
    public AppInteractionUseCase provideAppInteractionUseCase() {
      return BaseApplicationModule_ProvideAppInteractionUseCaseFactory.provideAppInteractionUseCase(baseApplicationModule, appInteractionUseCaseImpl());
    }

    /**
     * Receives the raw Application. Other retrievers in this class receive the default app-themed
     * Context instead.
     */
    @Override
    public IsPushNotificationGrantedUseCase provideIsPushNotificationGrantedUseCase() {
      return PushNotificationUnauthenticatedModule_Companion_ProvideIsPushNotificationGrantedUseCaseImplFactory.provideIsPushNotificationGrantedUseCaseImpl(application);
    }

    @Override
    public LogoutDelegate provideLogoutDelegate() {
      return provideLogoutDelegate$impl_releaseProvider.get();
    }

    /**
     * Returns a new DeepLinkNavigationProviderImpl on every call. Callers must not rely on two
     * calls giving the same instance.
     */
    @Override
    public DeepLinkNavigationProvider provideDeepLinkNavigation() {
      return new DeepLinkNavigationProviderImpl();
    }

    @Override
    public GetPushRegistrationIdUseCase provideGetPushRegistrationIdUseCase() {
      return bindGetPushRegistrationIdUseCase$impl_releaseProvider.get();
    }

    /**
     * The site provider, launch intent, widget data and ops notification manager retrievers all
     * receive the default app-themed Context from its provider, not the Application.
     */
    @Override
    public SiteProviderRetriever provideSiteProviderRetriever() {
      return UnauthenticatedModule_ProvideSiteProviderRetrieverFactory.provideSiteProviderRetriever(unauthenticatedModule, provideDefaultAppThemedContextProvider.get());
    }

    @Override
    public LaunchIntentProvider provideLaunchActivityIntent() {
      return UnauthenticatedModule_ProvideLaunchActivityIntentFactory.provideLaunchActivityIntent(unauthenticatedModule, provideDefaultAppThemedContextProvider.get());
    }

    @Override
    public JnaAppWidgetDataProviderRetriever jnaAppWidgetDataProviderRetriever() {
      return UnauthenticatedModule_ProvideJnaAppWidgetDataProviderRetrieverFactory.provideJnaAppWidgetDataProviderRetriever(unauthenticatedModule, provideDefaultAppThemedContextProvider.get());
    }

    @Override
    public OpsNotificationActionHelperRetriever opsNotificationActionHelperRetriever() {
      // The ops action, ops message and notification action retrievers take no Context, only the
      // module.
      return UnauthenticatedModule_ProvideOpsNotificationActionHelperRetrieverFactory.provideOpsNotificationActionHelperRetriever(unauthenticatedModule);
    }

    @Override
    public OpsNotificationMessageHelperRetriever opsNotificationMessageHelperRetriever() {
      return UnauthenticatedModule_ProvideOpsNotificationMessageHelperRetrieverFactory.provideOpsNotificationMessageHelperRetriever(unauthenticatedModule);
    }

    @Override
    public NotificationActionHelperRetriever notificationActionHelperRetriever() {
      return UnauthenticatedModule_ProvideNotificationActionHelperRetrieverFactory.provideNotificationActionHelperRetriever(unauthenticatedModule);
    }

    @Override
    public OpsNotificationManagerRetriever opsNotificationManagerRetriever() {
      return UnauthenticatedModule_ProvideOpsNotificationManagerRetrieverFactory.provideOpsNotificationManagerRetriever(unauthenticatedModule, provideDefaultAppThemedContextProvider.get());
    }

    @Override
    public AppLocaleUseCase localeUseCase() {
      return appLocaleUseCaseImpl();
    }

    /**
     * Creates a new JNAWidgetTracker on each call, wrapped around the anonymous event tracker read
     * from its provider at that moment.
     */
    @Override
    public JNAWidgetTracker jnaWidgetTracker() {
      return new JNAWidgetTracker(provideJiraAnonymousEventTrackerProvider.get());
    }
  }

  /**
   * Subcomponent for SendIntentHandlerActivity. It holds the parent UnauthenticatedComponentImpl
   * so it can reach the application-wide bindings.
   */
  private static final class SendIntentHandlerActivitySubcomponentImpl implements BaseActivityModule_GetSendIntentHandlerActivity.SendIntentHandlerActivitySubcomponent {
    /**
     * Keeps a reference to itself next to the parent reference, so code in this class can refer to
     * both components by field.
     */
    private final SendIntentHandlerActivitySubcomponentImpl sendIntentHandlerActivitySubcomponentImpl = this;

    private final UnauthenticatedComponentImpl unauthenticatedComponentImpl;
  }
}
