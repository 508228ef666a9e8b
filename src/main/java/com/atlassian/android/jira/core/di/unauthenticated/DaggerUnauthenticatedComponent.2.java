package com.atlassian.android.jira.core.di.unauthenticated;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.work.WorkManager;

import app.cash.sqldelight.db.SqlDriver;
import com.atlassian.android.jira.core.base.di.ConcurrencyModule;
import com.atlassian.android.jira.core.base.di.ConcurrencyModule_ProvidesIoDispatcherFactory;
import com.atlassian.android.jira.core.base.di.unauthenticated.BaseApplicationModule;
import com.atlassian.android.jira.core.base.di.unauthenticated.BaseApplicationModule_ProvideAppInteractionDaoFactory;
import com.atlassian.android.jira.core.base.di.unauthenticated.BaseApplicationModule_ProvidesAppInteractionQueriesFactory;
import com.atlassian.android.jira.core.base.di.unauthenticated.ConcurrentExperienceTrackerModule;
import com.atlassian.android.jira.core.base.di.unauthenticated.UfoTrackerModule;
import com.atlassian.android.jira.core.common.external.google.GoogleApiProvider;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTrackerRetriever;
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.BaseUrlBuilder;
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.StargateUrlBuilder;
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.GlobalSiteProvider;
import com.atlassian.android.jira.core.common.internal.presentation.message.error.TokenErrorHandler;
import com.atlassian.android.jira.core.di.BaseActivityModule_GetSendIntentHandlerActivity;
import com.atlassian.android.jira.core.features.appupdate.data.AppUpdateRepository;
import com.atlassian.android.jira.core.features.appupdate.domain.SaveFlexibleUpdateUseCaseImpl;
import com.atlassian.android.jira.core.features.discovery.data.AppInteractionRepositoryImpl;
import com.atlassian.android.jira.core.features.discovery.data.AppInteractionUseCaseImpl;
import com.atlassian.android.jira.core.features.discovery.data.local.AppInteractionDao;
import com.atlassian.android.jira.core.features.discovery.data.local.AppInteractionDaoImpl;
import com.atlassian.android.jira.core.features.discovery.data.local.DbAppInteractionQueries;
import com.atlassian.android.jira.core.features.discovery.domain.IncrementIssuesTabInteractionUseCaseImpl;
import com.atlassian.android.jira.core.features.filter.issues.FilterTabIntentProvider;
import com.atlassian.android.jira.core.features.main.DeepLinkNavigationProviderImpl;
import com.atlassian.android.jira.core.peripheral.push.registration.ReRegisterForPushUseCase;
import com.atlassian.jira.feature.board.impl.deeplink.BoardLinkDispatch;
import com.atlassian.jira.feature.board.impl.di.BoardNavigationImpl;
import com.atlassian.jira.feature.debugger.impl.DelightDatabase;
import com.atlassian.jira.feature.debugger.impl.analytics.AnalyticDebugLoggerDestination;
import com.atlassian.jira.feature.debugger.impl.analytics.data.AnalyticDebuggerDao;
import com.atlassian.jira.feature.debugger.impl.analytics.data.AnalyticDebuggerRepositoryImpl;
import com.atlassian.jira.feature.debugger.impl.analytics.data.DbAnalyticDebugRecordTransformer;
import com.atlassian.jira.feature.debugger.impl.analytics.data.LocalAnalyticDebuggerDataSource;
import com.atlassian.jira.feature.debugger.impl.analytics.di.AnalyticDebuggerModule_ProvideAdditionalAnalyticsDestinationsFactory;
import com.atlassian.jira.feature.debugger.impl.analytics.domain.AddAnalyticsRecordUseCase;
import com.atlassian.jira.feature.debugger.impl.analytics.domain.AnalyticDebugRecordTransformer;
import com.atlassian.jira.feature.debugger.impl.di.DebuggerServiceModule_Companion_ProvideDatabaseFactory;
import com.atlassian.jira.feature.debugger.impl.di.DebuggerServiceModule_Companion_ProvideNetworkRepositoryFactory;
import com.atlassian.jira.feature.debugger.impl.domain.DebuggerPrefsImpl;
import com.atlassian.jira.feature.debugger.impl.network.data.NetworkDao;
import com.atlassian.jira.feature.debugger.impl.network.domain.NetworkDebugger;
import com.atlassian.jira.feature.debugger.impl.network.domain.NetworkDebuggerRepository;
import com.atlassian.jira.feature.push.notification.JiraEventNotificationActionHandlerUtils;
import com.atlassian.jira.feature.push.notification.OpenActionIntentProvider;
import com.atlassian.jira.feature.push.notification.impl.di.PushNotificationUnauthenticatedModule_GetPushReceiverService$impl_release;
import com.atlassian.android.jira.core.peripheral.push.registration.PushRegistrationAnalytics;
import com.atlassian.jira.feature.push.notification.impl.registration.data.local.LocalPushDeviceNameDataSource;
import com.atlassian.jira.feature.push.notification.impl.registration.domain.GetPushDeviceNameUseCaseImpl;
import com.atlassian.jira.feature.push.notification.impl.registration.domain.PushRegisterUseCase;
import com.atlassian.jira.feature.push.notification.impl.registration.domain.PushUnregisterUseCase;
import com.atlassian.jira.feature.push.notification.impl.registration.domain.UpdatePushDeviceNameUseCaseImpl;
import com.atlassian.android.jira.core.peripheral.push.common.MessageHandler;
import com.atlassian.jira.feature.push.notification.presentation.MessageHandlerDelegate;
import com.atlassian.jira.feature.push.notification.presentation.PushMessage;
import com.atlassian.jira.feature.push.notification.presentation.action.NotificationActionHelperRetriever;
import com.atlassian.jira.feature.push.notification.presentation.action.NotificationCommentHelperRetriever;
import com.atlassian.jira.feature.push.notification.presentation.action.NotificationIntentProvider;
import com.atlassian.jira.feature.push.notification.presentation.action.NotificationTabIntentProvider;
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.PushRegistrations;
import com.atlassian.jira.feature.push.notification.smartexperiences.domain.NotificationSmartRepliesUseCaseRetriever;
import com.atlassian.jira.feature.settings.impl.JiraThemeUseCaseImpl;
import com.atlassian.jira.feature.settings.impl.language.AppLocaleUseCaseImpl;
import com.atlassian.jira.infrastructure.account.AccountRepository;
import com.atlassian.jira.infrastructure.account.AccountRepositoryListener;
import com.atlassian.jira.infrastructure.account.LoginNavigation;
import com.atlassian.jira.infrastructure.account.domain.JiraUserContextRepository;
import com.atlassian.jira.infrastructure.account.impl.UnauthenticatedAccountModule;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraEventTracker;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUfoExperienceTracker;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraV3EventTracker;
import com.atlassian.jira.infrastructure.experimentsclient.ExperimentsClient;
import com.atlassian.jira.infrastructure.foldable.FoldableDataRepository;
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs;
import com.atlassian.android.jira.core.common.internal.presentation.message.MessageDelegate;
import com.atlassian.jira.jsm.ops.notification.OpsNotificationActionHelperRetriever;
import com.atlassian.jira.jsm.ops.notification.OpsNotificationManagerRetriever;
import com.atlassian.jira.jsm.ops.notification.OpsNotificationMessageHelperRetriever;
import com.atlassian.jira.jsm.ops.notification.analytics.OpsNotificationUnauthenticatedAnalyticsTracker;
import com.atlassian.jira.jsm.ops.notification.impl.analytics.OpsNotificationUnauthenticatedAnalyticsTrackerImpl;
import com.atlassian.jira.jsm.ops.notification.impl.di.OpsNotificationUnauthenticatedModule_Companion_ProvideNotificationAnalyticsTrackerFactory;
import com.atlassian.jira.jsm.ops.user.info.OpsUserInfoUseCaseRetriever;
import com.atlassian.mobilekit.datakit.imageloader.ImageLoader;
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthModuleApi;
import com.atlassian.mobilekit.module.authentication.localauth.ext.AppLockProvider;
import com.atlassian.mobilekit.module.core.analytics.interfaces.Destination;
import com.atlassian.mobilekit.module.user.LogoutDelegate;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import dagger.internal.Provider;

import java.util.List;
import java.util.Set;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import rx.Scheduler;

public final class DaggerUnauthenticatedComponent {

  private static final class UnauthenticatedComponentImpl implements UnauthenticatedComponent {
    /**
     * This always refers to the same object as this. It is final and set when the object is
     * created.
     */
    private final UnauthenticatedComponentImpl unauthenticatedComponentImpl = this;

    /**
     * These modules and the application stay in fields because the factory methods below call into
     * them after construction. For example, baseApplicationModule supplies the app interaction
     * queries and DAO, and concurrencyModule supplies the IO dispatcher.
     */
    private final BaseApplicationModule baseApplicationModule;

    private final Application application;

    private final ApplicationAuthModule applicationAuthModule;

    private final UnauthenticatedModule unauthenticatedModule;

    private final ConcurrencyModule concurrencyModule;

    /**
     * Provider fields are not final because they are assigned after the module fields, during
     * construction. The private methods below call get() on them, so none of those methods may run
     * before the constructor has finished.
     */
    private Provider<SqlDriver> provideSqlDriverProvider;

    /**
     * This DelightDatabase is the one from core.base.data.unauthenticated, written out in full
     * because the imported DelightDatabase name is the debugger's separate database type. Mixing
     * up the two types breaks the wiring.
     */
    private Provider<com.atlassian.android.jira.core.base.data.unauthenticated.DelightDatabase> provideDelightDatabaseProvider;

    private Provider<AccountRepository> provideAccountRepositoryProvider;

    private Provider<AppPrefs> provideAppPrefsProvider;

    private Provider<PushRegistrations> bindPushRegistration$impl_releaseProvider;

    private Provider<AppUpdateRepository> appUpdateRepositoryProvider;

    private Provider<Boolean> provideFetchDevelopmentSummaryFlagProvider;

    private Provider<JiraV3EventTracker> provideJiraAnonymousEventTrackerProvider;

    private Provider<JiraEventTracker> provideJiraEventTrackerProvider;

    private Provider<Context> provideDefaultAppThemedContextProvider;

    private Provider<Scheduler> provideMainSchedulerProvider;

    private Provider<Scheduler> provideIoSchedulerProvider;

    private Provider<CoroutineDispatcher> providesDefaultDispatcherProvider;

    private Provider<CoroutineDispatcher> providesIoDispatcherProvider;

    private Provider<BaseUrlBuilder> provideUrlBuilderProvider;

    private Provider<StargateUrlBuilder> stargateUrlBuilderProvider;

    private Provider<LogoutDelegate> provideLogoutDelegate$impl_releaseProvider;

    private Provider<ExperimentsClient> providesExperimentsClient$impl_releaseProvider;

    /**
     * Written out in full because the imported ExperimentsClient is a different type. This
     * provider hands out the mobilekit client, while
     * providesExperimentsClient$impl_releaseProvider hands out the infrastructure one.
     */
    private Provider<com.atlassian.mobilekit.experiments.ExperimentsClient> providesMutableExperimentsClientProvider;

    private Provider<JiraUserEventTrackerRetriever> provideJiraUserEventTrackerRetrieverProvider;

    private Provider<JiraUserContextRepository> provideUserContextProviderRepository$impl_releaseProvider;

    private Provider<NotificationManagerCompat> provideNotificationManagerCompatProvider;

    /**
     * Three fields share the type Provider<MessageHandler<Intent>>: this one,
     * provideOpsNotificationHandlerProvider and provideNotificationCommentHandlerProvider. Only
     * the field tells them apart, so an assignment to the wrong one still compiles.
     */
    private Provider<MessageHandler<Intent>> provideJiraEventNotificationHandlerProvider;

    private Provider<MessageHandlerDelegate<Intent>> provideNotificationActionEventDelegateProvider;

    private Provider<NotificationActionHelperRetriever> provideNotificationActionHelperRetrieverProvider;

    private Provider<MessageHandler<Intent>> provideOpsNotificationHandlerProvider;

    private Provider<OpsNotificationMessageHelperRetriever> provideOpsNotificationMessageHelperRetrieverProvider;

    private Provider<OpsNotificationActionHelperRetriever> provideOpsNotificationActionHelperRetrieverProvider;

    private Provider<OpsNotificationManagerRetriever> provideOpsNotificationManagerRetrieverProvider;

    private Provider<GoogleApiProvider> provideGoogleApiProvider;

    private Provider<GlobalSiteProvider> provideGlobalSiteProvider;

    private Provider<PushRegisterUseCase> pushRegisterUseCaseProvider;

    private Provider<PushUnregisterUseCase> pushUnregisterUseCaseProvider;

    private Provider<ReRegisterForPushUseCase> reRegisterForPushUseCaseProvider;

    private Provider<MessageHandler<PushMessage>> provideJiraPushMessageHandlerProvider;

    private Provider<MessageHandlerDelegate<PushMessage>> providePushReceiverServiceEventDelegateProvider;

    private Provider<PushRegistrationAnalytics> pushRegistrationAnalyticsProvider;

    private Provider<LocalAuthModuleApi> provideLocalAuthApiProvider;

    private Provider<AppLockProvider> provideLockDownMonitorProvider;

    private Provider<NotificationCommentHelperRetriever> provideOpsNotificationCommentHelperRetrieverProvider;

    private Provider<ImageLoader> provideImageLoaderProvider;

    private Provider<JiraEventNotificationActionHandlerUtils> provideJiraEventNotificationHandlerUtilsProvider;

    private Provider<MessageHandler<Intent>> provideNotificationCommentHandlerProvider;

    private Provider<BroadcastReceiver> provideReferrerReceiverProvider;

    private Provider<FirebaseRemoteConfig> provideFirebaseRemoteConfigProvider;

    private Provider<LoginNavigation> provideLoginNavigationProvider;

    private Provider<TokenErrorHandler> tokenErrorHandlerProvider;

    private Provider<JiraUfoExperienceTracker> provideJiraUfoExperienceTrackerProvider;

    private Provider<NotificationIntentProvider> provideNotificationIntentProvider;

    private Provider<NotificationTabIntentProvider> provideNotificationTabIntentProvider;

    private Provider<NotificationSmartRepliesUseCaseRetriever> provideNotificationSmartRepliesUseCaseRetrieverProvider;

    private Provider<LifecycleOwner> provideProcessLifecycleOwnerProvider;

    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    private Provider<CoroutineScope> provideProcessCoroutineScopeProvider;

    /**
     * Two fields have the type Provider<Set<BroadcastReceiver>>: this one and
     * referrerReceiverSetOfBroadcastReceiverProvider. As with the Intent handlers, only the field
     * name keeps them distinct.
     */
    private Provider<Set<BroadcastReceiver>> provideReferrerReceiversProvider;

    private Provider<MessageDelegate> provideMessageDelegateProvider;

    private Provider<OpsUserInfoUseCaseRetriever> provideOpsUserInfoUseCaseRetrieverProvider;

    private Provider<OpenActionIntentProvider> provideOpenActionIntentProvider;

    private Provider<String> provideVersionNameProvider;

    private Provider<Set<MessageHandler<Intent>>> setOfMessageHandlerOfIntentProvider;

    private Provider<List<MessageHandler<Intent>>> provideNotificationActionHandlersProvider;

    private Provider<Set<MessageHandler<PushMessage>>> setOfMessageHandlerOfPushMessageProvider;

    private Provider<List<MessageHandler<PushMessage>>> provideRemoteMessageHandlersProvider;

    private Provider<FoldableDataRepository> providesFoldableDataRepositoryProvider;

    private Provider<WorkManager> provideWorkManagerProvider;

    private Provider<PushNotificationUnauthenticatedModule_GetPushReceiverService$impl_release.PushReceiverServiceSubcomponent.Factory> pushReceiverServiceSubcomponentFactoryProvider;

    private Provider<BaseActivityModule_GetSendIntentHandlerActivity.SendIntentHandlerActivitySubcomponent.Factory> sendIntentHandlerActivitySubcomponentFactoryProvider;

    private Provider<Set<BroadcastReceiver>> referrerReceiverSetOfBroadcastReceiverProvider;

    private Provider<Set<Destination>> setOfDestinationProvider;

    private Provider<UnauthenticatedComponent> unauthenticatedComponentProvider;

    /**
     * The modules named here but not stored in fields, such as UnauthenticatedDataModule,
     * UfoTrackerModule and AppLockProviderModule, reach the graph only through initialize and
     * initialize2. After construction nothing holds them.
     */
    private UnauthenticatedComponentImpl(UnauthenticatedModule unauthenticatedModuleParam,
        UnauthenticatedDataModule unauthenticatedDataModuleParam,
        ConcurrencyModule concurrencyModuleParam, BaseApplicationModule baseApplicationModuleParam,
        UfoTrackerModule ufoTrackerModuleParam,
        ConcurrentExperienceTrackerModule concurrentExperienceTrackerModuleParam,
        ApplicationAuthModule applicationAuthModuleParam,
        AppLockProviderModule appLockProviderModuleParam,
        UnauthenticatedAccountModule unauthenticatedAccountModuleParam,
        Application applicationParam, AccountRepositoryListener accountRepositoryListenerParam) {
      // The stored modules and the application are assigned before initialize runs. Anything
      // called during initialization that reads these fields must find them set, so keep this
      // block above the two initialize calls.
      this.baseApplicationModule = baseApplicationModuleParam;
      this.application = applicationParam;
      this.applicationAuthModule = applicationAuthModuleParam;
      this.unauthenticatedModule = unauthenticatedModuleParam;
      this.concurrencyModule = concurrencyModuleParam;
      // initialize always runs before initialize2, and both get the same arguments. Moving or
      // reordering these calls changes which provider fields are already assigned when the second
      // step runs.
      initialize(unauthenticatedModuleParam, unauthenticatedDataModuleParam, concurrencyModuleParam, baseApplicationModuleParam, ufoTrackerModuleParam, concurrentExperienceTrackerModuleParam, applicationAuthModuleParam, appLockProviderModuleParam, unauthenticatedAccountModuleParam, applicationParam, accountRepositoryListenerParam);
      initialize2(unauthenticatedModuleParam, unauthenticatedDataModuleParam, concurrencyModuleParam, baseApplicationModuleParam, ufoTrackerModuleParam, concurrentExperienceTrackerModuleParam, applicationAuthModuleParam, appLockProviderModuleParam, unauthenticatedAccountModuleParam, applicationParam, accountRepositoryListenerParam);
    }

    /**
     * Each call asks the module for a new DbAppInteractionQueries over whatever
     * provideDelightDatabaseProvider returns. Nothing is cached at this level.
     */
    private DbAppInteractionQueries dbAppInteractionQueries() {
      return BaseApplicationModule_ProvidesAppInteractionQueriesFactory.providesAppInteractionQueries(baseApplicationModule, provideDelightDatabaseProvider.get());
    }

    /**
     * Each call builds a whole new chain: queries, then DAO implementation, then the DAO passed
     * through the module, then the repository. Two callers never share these objects through these
     * methods.
     */
    private AppInteractionDaoImpl appInteractionDaoImpl() {
      return new AppInteractionDaoImpl(dbAppInteractionQueries());
    }

    /**
     * The module method receives the concrete implementation and returns it as the
     * AppInteractionDao interface, so callers depend only on the interface.
     */
    private AppInteractionDao appInteractionDao() {
      return BaseApplicationModule_ProvideAppInteractionDaoFactory.provideAppInteractionDao(baseApplicationModule, appInteractionDaoImpl());
    }

    private AppInteractionRepositoryImpl appInteractionRepositoryImpl() {
      return new AppInteractionRepositoryImpl(appInteractionDao());
    }

    private IncrementIssuesTabInteractionUseCaseImpl incrementIssuesTabInteractionUseCaseImpl() {
      return new IncrementIssuesTabInteractionUseCaseImpl(appInteractionRepository());
    }

    private JiraThemeUseCaseImpl jiraThemeUseCaseImpl() {
      return new JiraThemeUseCaseImpl(provideAppPrefsProvider.get());
    }

    /**
     * A new AnalyticDebugRecordTransformer is created on every call. It is not taken from a
     * provider.
     */
    private AddAnalyticsRecordUseCase addAnalyticsRecordUseCase() {
      return new AddAnalyticsRecordUseCase(new AnalyticDebugRecordTransformer(), provideAnalyticDebuggerRepository());
    }

    private AnalyticDebugLoggerDestination analyticDebugLoggerDestination() {
      return new AnalyticDebugLoggerDestination(addAnalyticsRecordUseCase(), provideDebuggerPrefs());
    }

    /**
     * The returned set is built from one AnalyticDebugLoggerDestination, and that destination is
     * created afresh on each call.
     */
    private Set<Destination> provideAdditionalAnalyticsDestinations() {
      return AnalyticDebuggerModule_ProvideAdditionalAnalyticsDestinationsFactory.provideAdditionalAnalyticsDestinations(analyticDebugLoggerDestination());
    }

    /**
     * This creates a new StargateUrlBuilder on every call. It is separate from whatever
     * stargateUrlBuilderProvider returns, although both paths read provideGlobalSiteProvider.
     */
    private StargateUrlBuilder stargateUrlBuilder() {
      return new StargateUrlBuilder(provideGlobalSiteProvider.get());
    }

    private SaveFlexibleUpdateUseCaseImpl saveFlexibleUpdateUseCaseImpl() {
      return new SaveFlexibleUpdateUseCaseImpl(appUpdateRepositoryProvider.get());
    }

    /**
     * This is the debugger's DelightDatabase, not the core one. It is built over the SqlDriver
     * from provideSqlDriverProvider, and each call goes back to the module factory.
     */
    private DelightDatabase delightDatabase() {
      return DebuggerServiceModule_Companion_ProvideDatabaseFactory.provideDatabase(provideSqlDriverProvider.get());
    }

    private NetworkDao networkDao() {
      return new NetworkDao(provideDebuggerNetworkQueries());
    }

    private NetworkDebuggerRepository networkDebuggerRepository() {
      return DebuggerServiceModule_Companion_ProvideNetworkRepositoryFactory.provideNetworkRepository(networkDao());
    }

    private NetworkDebugger networkDebugger() {
      return new NetworkDebugger(networkDebuggerRepository());
    }

    /**
     * A new data source over AppPrefs is created per call. The get and update use cases therefore
     * each hold their own instance.
     */
    private LocalPushDeviceNameDataSource localPushDeviceNameDataSource() {
      return new LocalPushDeviceNameDataSource(provideAppPrefsProvider.get());
    }

    private GetPushDeviceNameUseCaseImpl getPushDeviceNameUseCaseImpl() {
      return new GetPushDeviceNameUseCaseImpl(localPushDeviceNameDataSource());
    }

    /**
     * The IO dispatcher comes straight from the module on each call, not from
     * providesIoDispatcherProvider. Any change to how the dispatcher is provided must keep both
     * paths consistent.
     */
    private UpdatePushDeviceNameUseCaseImpl updatePushDeviceNameUseCaseImpl() {
      return new UpdatePushDeviceNameUseCaseImpl(bindPushRegistration$impl_releaseProvider.get(), localPushDeviceNameDataSource(), provideAccountRepositoryProvider.get(), ConcurrencyModule_ProvidesIoDispatcherFactory.providesIoDispatcher(concurrencyModule));
    }

    /**
     * Each DebuggerPrefsImpl gets its own JiraThemeUseCaseImpl over the same AppPrefs provider.
     */
    private DebuggerPrefsImpl debuggerPrefsImpl() {
      return new DebuggerPrefsImpl(provideAppPrefsProvider.get(), jiraThemeUseCaseImpl());
    }

    private AnalyticDebuggerDao analyticDebuggerDao() {
      return new AnalyticDebuggerDao(provideDbDebuggerAnalyticsQueries());
    }

    private LocalAnalyticDebuggerDataSource localAnalyticDebuggerDataSource() {
      return new LocalAnalyticDebuggerDataSource(analyticDebuggerDao(), new DbAnalyticDebugRecordTransformer());
    }

    private AnalyticDebuggerRepositoryImpl analyticDebuggerRepositoryImpl() {
      return new AnalyticDebuggerRepositoryImpl(localAnalyticDebuggerDataSource());
    }

    private AppInteractionUseCaseImpl appInteractionUseCaseImpl() {
      return new AppInteractionUseCaseImpl(appInteractionRepository());
    }

    private AppLocaleUseCaseImpl appLocaleUseCaseImpl() {
      return new AppLocaleUseCaseImpl(provideAppPrefsProvider.get());
    }

    /**
     * A new DeepLinkNavigationProviderImpl is created per BoardNavigationImpl, and it takes no
     * dependencies from the graph.
     */
    private BoardNavigationImpl boardNavigationImpl() {
      return new BoardNavigationImpl(new DeepLinkNavigationProviderImpl());
    }

    private BoardLinkDispatch boardLinkDispatch() {
      return new BoardLinkDispatch(boardNavigationImpl());
    }

    /**
     * Events from this tracker go to the anonymous event tracker provider, not to
     * provideJiraEventTrackerProvider.
     */
    private OpsNotificationUnauthenticatedAnalyticsTrackerImpl opsNotificationUnauthenticatedAnalyticsTrackerImpl(
        ) {
      return new OpsNotificationUnauthenticatedAnalyticsTrackerImpl(provideJiraAnonymousEventTrackerProvider.get());
    }

    /**
     * The module method turns the concrete tracker into the
     * OpsNotificationUnauthenticatedAnalyticsTracker interface.
     */
    private OpsNotificationUnauthenticatedAnalyticsTracker opsNotificationUnauthenticatedAnalyticsTracker(
        ) {
      return OpsNotificationUnauthenticatedModule_Companion_ProvideNotificationAnalyticsTrackerFactory.provideNotificationAnalyticsTracker(opsNotificationUnauthenticatedAnalyticsTrackerImpl());
    }

    /**
     * The filter tab intent is built from the default themed context provider, not from the stored
     * application field.
     */
    private FilterTabIntentProvider filterTabIntentProvider() {
      return UnauthenticatedModule_ProvideFilterTabIntentFactory.provideFilterTabIntent(unauthenticatedModule, provideDefaultAppThemedContextProvider.get());
    }

  }
}
