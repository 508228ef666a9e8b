/*
 * Builds the application-wide object graph from an Application and an AccountRepositoryListener,
 * and hands out its services: account storage, sign-in and logout, analytics and experience
 * tracking, push registration and notification handling, app updates, app lock and debugging
 * tools. The static factory() returns a Factory whose create checks both arguments, builds fresh
 * module objects and passes them to UnauthenticatedComponentImpl. That constructor runs initialize
 * and then initialize2, which assign the provider fields in dependency order. Scoped providers
 * keep one instance per component, while accessors and small helper methods build other objects
 * anew on each call. A map from class to subcomponent factory feeds a DispatchingAndroidInjector,
 * so each activity, service, receiver, Glide module and widget provider is injected by a small
 * subcomponent that reads the parent's providers, and a second map from worker class to
 * SingleWorkerFactory feeds the DispatchingWorkerFactory.
 */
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
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.defaults.DefaultPushRegistrations;
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.defaults.DefaultRegisterAccount;
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.defaults.DefaultRegisterAllAccounts;
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.defaults.DefaultTokenChanged;
import com.atlassian.jira.feature.push.notification.impl.registration.domain.defaults.DefaultUnregisterAssociatedAccounts;
import com.atlassian.android.jira.core.peripheral.push.registration.data.local.DbPushRegistrationRepository;
import com.atlassian.android.jira.core.peripheral.push.registration.data.local.DbPushRegistrationRepositoryImpl;
import com.atlassian.android.jira.core.peripheral.push.registration.data.remote.RestPushNotificationClient;
import com.atlassian.android.jira.core.peripheral.push.registration.token.TokenProvider;
import com.atlassian.android.jira.core.peripheral.push.common.MessageHandler;
import com.atlassian.android.jira.core.peripheral.push.common.PushMessage;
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
import com.atlassian.android.jira.core.widget.di.JNAWidgetUnauthenticatedModule_GetJnaWidgetAppLockMonitorActivity$impl_release;
import com.atlassian.android.jira.core.widget.di.JNAWidgetUnauthenticatedModule_GetJnaWidgetProvider$impl_release;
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
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.SharedPreferences;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.work.WorkManager;
import app.cash.sqldelight.db.SqlDriver;
import com.atlassian.android.jira.core.base.di.ConcurrencyModule;
import com.atlassian.android.jira.core.base.di.ConcurrencyModule_ProvidesIoDispatcherFactory;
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
import com.atlassian.android.jira.core.features.deeplink.BoardLinkDispatch;
import com.atlassian.jira.feature.board.impl.di.BoardNavigationImpl;
import com.atlassian.jira.feature.debugger.impl.analytics.data.DbAnalyticDebugRecordTransformer;
import com.atlassian.jira.feature.debugger.impl.analytics.di.AnalyticDebuggerModule_ProvideAdditionalAnalyticsDestinationsFactory;
import com.atlassian.jira.feature.debugger.impl.analytics.domain.AnalyticDebugRecordTransformer;
import com.atlassian.jira.feature.debugger.impl.di.DebuggerServiceModule_Companion_ProvideDatabaseFactory;
import com.atlassian.jira.feature.debugger.impl.di.DebuggerServiceModule_Companion_ProvideNetworkRepositoryFactory;
import com.atlassian.jira.feature.debugger.impl.network.data.NetworkDao;
import com.atlassian.jira.feature.debugger.impl.network.domain.NetworkDebugger;
import com.atlassian.jira.feature.debugger.impl.network.domain.NetworkDebuggerRepository;
import com.atlassian.jira.feature.push.notification.JiraEventNotificationActionHandlerUtils;
import com.atlassian.jira.feature.push.notification.OpenActionIntentProvider;
import com.atlassian.jira.feature.push.notification.impl.di.PushNotificationUnauthenticatedModule_GetPushReceiverService$impl_release;
import com.atlassian.android.jira.core.peripheral.push.registration.PushRegistrationAnalytics;
import com.atlassian.jira.feature.push.notification.impl.registration.domain.PushRegisterUseCase;
import com.atlassian.jira.feature.push.notification.impl.registration.domain.PushUnregisterUseCase;
import com.atlassian.jira.feature.push.notification.impl.registration.domain.UpdatePushDeviceNameUseCaseImpl;
import com.atlassian.android.jira.core.peripheral.push.common.MessageHandlerUtil.MessageHandlerDelegate;
import com.atlassian.jira.feature.push.notification.presentation.action.NotificationActionHelperRetriever;
import com.atlassian.jira.feature.push.notification.presentation.action.NotificationCommentHelperRetriever;
import com.atlassian.jira.feature.push.notification.presentation.action.NotificationIntentProvider;
import com.atlassian.jira.feature.push.notification.presentation.action.NotificationTabIntentProvider;
import com.atlassian.jira.feature.push.notification.smartexperiences.domain.NotificationSmartRepliesUseCaseRetriever;
import com.atlassian.jira.feature.settings.impl.language.AppLocaleUseCaseImpl;
import com.atlassian.jira.infrastructure.account.LoginNavigation;
import com.atlassian.jira.infrastructure.account.domain.JiraUserContextRepository;
import com.atlassian.jira.infrastructure.account.impl.UnauthenticatedAccountModule;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraEventTracker;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUfoExperienceTracker;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraV3EventTracker;
import com.atlassian.jira.infrastructure.experimentsclient.ExperimentsClient;
import com.atlassian.jira.infrastructure.foldable.FoldableDataRepository;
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
import com.atlassian.mobilekit.module.user.LogoutDelegate;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import java.util.List;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import rx.Scheduler;
import com.atlassian.android.jira.core.app.ReRegistrationWorker_Factory_Factory;
import com.atlassian.android.jira.core.app.login.LoginNavigationImpl_Factory;
import com.atlassian.android.jira.core.base.di.ConcurrencyModule_ProvideIoSchedulerFactory;
import com.atlassian.android.jira.core.base.di.ConcurrencyModule_ProvideMainSchedulerFactory;
import com.atlassian.android.jira.core.base.di.ConcurrencyModule_ProvideProcessCoroutineScopeFactory;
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
import com.atlassian.android.jira.core.base.di.unauthenticated.UfoTrackerModule_ProvideExperienceTrackerFactory;
import com.atlassian.android.jira.core.base.di.unauthenticated.UfoTrackerModule_ProvideJiraUfoExperienceTrackerFactory;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUfoExperienceTrackerImpl_Factory;
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.MkAuthInterceptorFactory_Factory;
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.StargateUrlBuilder_Factory;
import com.atlassian.android.jira.core.common.external.mobilekit.mdm.DevicePolicyApiFactory_Factory;
import com.atlassian.android.jira.core.common.internal.presentation.message.error.DefaultTokenErrorHandler_Factory;
import com.atlassian.android.jira.core.peripheral.datasync.FreshDataFetchWorker_Factory_Factory;
import com.atlassian.jira.feature.debugger.impl.analytics.AnalyticDebugLoggerDestination_Factory;
import com.atlassian.jira.feature.debugger.impl.analytics.data.AnalyticDebuggerDao_Factory;
import com.atlassian.jira.feature.debugger.impl.analytics.data.AnalyticDebuggerRepositoryImpl_Factory;
import com.atlassian.jira.feature.debugger.impl.analytics.data.DbAnalyticDebugRecordTransformer_Factory;
import com.atlassian.jira.feature.debugger.impl.analytics.data.LocalAnalyticDebuggerDataSource_Factory;
import com.atlassian.jira.feature.debugger.impl.analytics.di.AnalyticDebuggerModule_ProvideAnalyticRepositoryFactory;
import com.atlassian.jira.feature.debugger.impl.analytics.domain.AddAnalyticsRecordUseCase_Factory;
import com.atlassian.jira.feature.debugger.impl.analytics.domain.AnalyticDebugRecordTransformer_Factory;
import com.atlassian.jira.feature.debugger.impl.di.DebuggerServiceModule_Companion_ProvideDbDebuggerAnalyticQueriesFactory;
import com.atlassian.jira.feature.debugger.impl.di.DebuggerServiceModule_Companion_ProvideDebuggerPrefsFactory;
import com.atlassian.jira.feature.debugger.impl.domain.DebuggerPrefsImpl_Factory;
import com.atlassian.jira.feature.push.notification.impl.di.PushNotificationUnauthenticatedModule_Companion_ProvideDbPushRegistrationRepositoryFactory;
import com.atlassian.jira.feature.push.notification.impl.di.PushNotificationUnauthenticatedModule_Companion_ProvideJiraEventNotificationHandlerUtilsFactory;
import com.atlassian.android.jira.core.peripheral.push.registration.PushRegistrationAnalytics_Factory;
import com.atlassian.jira.feature.push.notification.impl.registration.data.local.LocalPushDeviceNameDataSource_Factory;
import com.atlassian.jira.feature.push.notification.impl.registration.domain.GetPushDeviceNameUseCaseImpl_Factory;
import com.atlassian.jira.feature.push.notification.impl.registration.domain.PushRegisterUseCase_Factory;
import com.atlassian.jira.feature.push.notification.impl.registration.domain.PushUnregisterUseCase_Factory;
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.defaults.DefaultCleanupRegistrations_Factory;
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.defaults.DefaultGetAccount_Factory;
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.defaults.DefaultMarkRegistrationActive_Factory;
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.defaults.DefaultPushRegistrations_Factory;
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.defaults.DefaultRegisterAccount_Factory;
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.defaults.DefaultRegisterAllAccounts_Factory;
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.defaults.DefaultTokenChanged_Factory;
import com.atlassian.jira.feature.push.notification.impl.registration.domain.defaults.DefaultUnregisterAssociatedAccounts_Factory;
import com.atlassian.android.jira.core.peripheral.push.registration.data.local.DbPushRegistrationRepositoryImpl_Factory;
import com.atlassian.android.jira.core.peripheral.push.registration.data.remote.RestPushNotificationClientFactory_Factory;
import com.atlassian.android.jira.core.peripheral.push.registration.token.FcmTokenProvider_Factory;
import com.atlassian.jira.feature.settings.impl.JiraThemeUseCaseImpl_Factory;
import com.atlassian.android.jira.core.features.settings.push.data.DoNotDisturbSettingsRepositoryImpl_Factory;
import com.atlassian.jira.feature.settings.impl.push.data.local.DoNotDisturbSettingsLocalDataSource_Factory;
import com.atlassian.jira.infrastructure.account.impl.UnauthenticatedAccountModule_ProvideAuthenticationDelegate$impl_releaseFactory;
import com.atlassian.jira.infrastructure.account.impl.UnauthenticatedAccountModule_ProvideLogoutDelegate$impl_releaseFactory;
import com.atlassian.jira.infrastructure.account.impl.UnauthenticatedAccountModule_ProvideUserContextProviderRepository$impl_releaseFactory;
import com.atlassian.jira.infrastructure.account.impl.config.AuthenticationFeatureFlagConfig_Factory;
import com.atlassian.jira.infrastructure.account.impl.domain.JiraUserContextRepositoryImpl_Factory;
import com.atlassian.jira.infrastructure.experimentsclient.impl.ExperimentsClientImpl_Factory;
import com.atlassian.jira.infrastructure.experimentsclient.impl.ExperimentsClientModule_Companion_ProvidesMutableExperimentsClientFactory;
import com.atlassian.jira.jsm.ops.notification.impl.presentation.SoundLevelResetWorker_Factory_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.SetFactory;
import com.atlassian.android.jira.core.app.JiraAppDelegate_Factory;
import com.atlassian.android.jira.core.app.LauncherActivity;
import com.atlassian.android.jira.core.base.di.ConcurrencyModule_ProvidesDefaultDispatcherFactory;
import com.atlassian.android.jira.core.base.di.unauthenticated.BaseApplicationModule_ProvideConfigureAppPrefsUseCaseFactory;
import com.atlassian.android.jira.core.base.di.unauthenticated.BaseApplicationModule_ProvideConnectivityManagerFactory;
import com.atlassian.android.jira.core.base.di.unauthenticated.BaseApplicationModule_ProvideDefaultErrorHandlersFactory;
import com.atlassian.android.jira.core.base.di.unauthenticated.BaseApplicationModule_ProvideErrorDelegateFactory;
import com.atlassian.android.jira.core.base.di.unauthenticated.BaseApplicationModule_ProvideFetchDevelopmentSummaryFlagFactory;
import com.atlassian.android.jira.core.base.di.unauthenticated.BaseApplicationModule_ProvideGoogleApiProviderFactory;
import com.atlassian.android.jira.core.base.di.unauthenticated.BaseApplicationModule_ProvideJiraEventTrackerFactory;
import com.atlassian.android.jira.core.base.di.unauthenticated.BaseApplicationModule_ProvideMessageDelegateFactory;
import com.atlassian.android.jira.core.base.di.unauthenticated.BaseApplicationModule_ProvideReferrerReceiverFactory;
import com.atlassian.android.jira.core.base.di.unauthenticated.ConcurrentExperienceTrackerModule_ProvideAnonymousConcurrentExperienceTrackerFactory;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.InstallReferrerClientWrapper_Factory;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.JiraReferrerUseCase_Factory;
import com.atlassian.android.jira.core.common.internal.util.image.GlideAppModule;
import com.atlassian.android.jira.core.di.authenticated.AuthenticatedComponentCache_Factory;
import com.atlassian.android.jira.core.features.appupdate.data.AppUpdateDataSourceImpl_Factory;
import com.atlassian.android.jira.core.features.appupdate.data.AppUpdateRepositoryImpl_Factory;
import com.atlassian.android.jira.core.features.appupdate.di.AppUpdateModule_Companion_AppUpdateManagerFactory;
import com.atlassian.android.jira.core.features.appupdate.di.AppUpdateModule_Companion_PreferenceStoreFactory;
import com.atlassian.android.jira.core.features.appupdate.domain.AppUpdateConfig_Factory;
import com.atlassian.android.jira.core.features.appupdate.domain.GetAppUpdateUseCaseImpl_Factory;
import com.atlassian.android.jira.core.features.config.FetchFeatureFlagsUseCase_Factory;
import com.atlassian.android.jira.core.features.deeplink.DeepLinkDispatchActivity;
import com.atlassian.android.jira.core.features.deeplink.signup.presentation.AccountControlDeepLinkHandlerActivity;
import com.atlassian.android.jira.core.features.login.LoginActivity;
import com.atlassian.android.jira.core.features.presentation.SendIntentHandlerActivity;
import com.atlassian.android.jira.core.peripheral.datasync.FetchFreshDataUseCase_Factory;
import com.atlassian.android.jira.core.peripheral.push.registration.ReRegisterForPushUseCase_Factory;
import com.atlassian.jira.feature.debugger.impl.DebuggerService;
import com.atlassian.android.jira.core.common.internal.presentation.message.error.defaulthandler.AttachmentTooLargeErrorHandler_Factory;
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
import com.atlassian.android.jira.core.peripheral.push.common.NotificationActionService;
import com.atlassian.jira.feature.push.notification.impl.registration.domain.GetPushRegistrationIdUseCaseImpl_Factory;
import com.atlassian.android.jira.core.peripheral.push.PushReceiverService;
import com.atlassian.jira.feature.settings.impl.notifications.data.DoNotDisturbNotificationWorker_Factory_Factory;
import com.atlassian.android.jira.core.widget.JNAWidgetAppLockMonitorActivity;
import com.atlassian.android.jira.core.widget.JNAAppWidgetProvider;
import com.atlassian.jira.infrastructure.connectivity.impl.ConnectivityStatusImpl_Factory;
import com.atlassian.android.jira.core.workmanager.DispatchingWorkerFactory_Factory;
import com.atlassian.jira.jsm.ops.notification.impl.di.OpsNotificationUnauthenticatedModule_Companion_ProvideOpsNotificationHandlerFactory;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.SingleCheck;
import com.atlassian.android.jira.core.base.di.unauthenticated.BaseApplicationModule_BindIncrementIssueTabAppInteractionFactory;
import com.atlassian.android.jira.core.base.di.unauthenticated.BaseApplicationModule_ProvideAppInteractionRepositoryFactory;
import com.atlassian.android.jira.core.base.di.unauthenticated.BaseApplicationModule_ProvideAppInteractionUseCaseFactory;
import com.atlassian.android.jira.core.features.appupdate.domain.SaveFlexibleUpdateUseCase;
import com.atlassian.android.jira.core.features.discovery.data.AppInteractionRepository;
import com.atlassian.android.jira.core.features.discovery.domain.IncrementIssuesTabInteractionUseCase;
import com.atlassian.jira.feature.debugger.DebugInterceptorProvider;
import com.atlassian.jira.feature.debugger.DebuggerUIProvider;
import com.atlassian.jira.feature.debugger.impl.di.DebuggerServiceModule_Companion_DebuggerUIProviderFactory;
import com.atlassian.jira.feature.debugger.impl.di.DebuggerServiceModule_Companion_ProvideDbNetworkQueriesFactory;
import com.atlassian.jira.feature.debugger.impl.di.DebuggerServiceModule_Companion_ProvidesDebugInterceptorProviderFactory;
import com.atlassian.jira.feature.debugger.impl.network.data.db.DbDebuggerNetworkQueries;
import com.atlassian.jira.feature.profile.SiteProviderRetriever;
import com.atlassian.jira.feature.push.notification.channel.IsPushNotificationGrantedUseCase;
import com.atlassian.jira.feature.push.notification.impl.di.PushNotificationUnauthenticatedModule_Companion_ProvideIsPushNotificationGrantedUseCaseImplFactory;
import com.atlassian.jira.feature.push.notification.registration.domain.GetPushDeviceNameUseCase;
import com.atlassian.jira.feature.push.notification.registration.domain.UpdatePushDeviceNameUseCase;
import com.atlassian.jira.feature.settings.AppLocaleUseCase;
import com.atlassian.jira.feature.settings.JiraThemeUseCase;
import com.atlassian.jira.feature.widget.issue.counter.widget.data.JnaAppWidgetDataProviderRetriever;
import com.atlassian.android.jira.core.widget.common.JNAWidgetTracker;
import com.atlassian.jira.feature.widget.issue.counter.widget.impl.data.LaunchIntentProvider;
import com.atlassian.android.jira.core.features.mdm.LogoutFromAllUseCase;
import com.atlassian.jira.infrastructure.experimentsclient.discovery.AppInteractionUseCase;
import com.atlassian.jira.infrastructure.navigation.deeplink.DeepLinkNavigationProvider;
import dagger.internal.SetBuilder;
import com.atlassian.android.jira.core.app.LauncherActivity_MembersInjector;
import com.atlassian.android.jira.core.app.LauncherPresenter;
import com.atlassian.android.jira.core.app.LauncherPresenter_Factory;
import com.atlassian.android.jira.core.app.LauncherPresenter_Factory_Impl;
import com.atlassian.android.jira.core.common.internal.presentation.base.BaseActivity_MembersInjector;
import com.atlassian.android.jira.core.features.login.LoginActivity_MembersInjector;
import com.atlassian.android.jira.core.features.login.LoginPresenter;
import com.atlassian.android.jira.core.features.login.LoginPresenter_Factory;
import com.atlassian.android.jira.core.features.login.LoginPresenter_Factory_Impl;
import com.atlassian.android.jira.core.features.settings.theme.TrackThemeOnStartupUseCase;
import com.atlassian.android.jira.core.features.settings.theme.TrackThemeOnStartupUseCase_Factory;
import com.atlassian.jira.feature.push.notification.impl.channels.LocaleChangedReceiver_MembersInjector;
import com.atlassian.android.jira.core.peripheral.push.common.NotificationActionService_MembersInjector;
import com.atlassian.jira.feature.push.notification.impl.registration.domain.PushReRegistrationPrefsImpl_Factory;
import com.atlassian.android.jira.core.peripheral.push.PushReceiverService_MembersInjector;
import com.atlassian.android.jira.core.widget.JNAWidgetAppLockMonitorActivity_MembersInjector;
import com.atlassian.android.jira.core.widget.JNAAppWidgetProvider_MembersInjector;
import dagger.internal.Preconditions;
import com.atlassian.android.jira.core.common.internal.util.image.GlideAppModule_MembersInjector;
import com.atlassian.android.jira.core.common.internal.util.image.GlideUrlLoaderFactory;
import com.atlassian.android.jira.core.features.deeplink.AlertDetailsDispatch;
import com.atlassian.android.jira.core.features.deeplink.AlertRulesDispatch;
import com.atlassian.android.jira.core.features.deeplink.AlertsListDispatch;
import com.atlassian.android.jira.core.features.deeplink.ContactMethodsDispatch;
import com.atlassian.android.jira.core.features.deeplink.DeepLinkDispatchActivity_MembersInjector;
import com.atlassian.android.jira.core.features.deeplink.DeepLinkDispatchDelegate;
import com.atlassian.android.jira.core.features.deeplink.FilterLinkDispatch;
import com.atlassian.android.jira.core.features.deeplink.ForwardingRulesDispatch;
import com.atlassian.android.jira.core.features.deeplink.IncidentsListDispatch;
import com.atlassian.android.jira.core.features.deeplink.InviteLinkDispatch;
import com.atlassian.android.jira.core.features.deeplink.IssueLinkDispatch;
import com.atlassian.android.jira.core.features.deeplink.OnCallSchedulesDispatch;
import com.atlassian.android.jira.core.features.deeplink.di.DeepLinkDispatchDependenciesModule_Companion_ProvideDeepLinkDispatchDelegateFactory;
import com.atlassian.android.jira.core.features.deeplink.di.DeepLinkDispatchDependenciesModule_Companion_ProvideShortcutDispatchFactory;
import com.atlassian.android.jira.core.features.deeplink.ops.OpsNotificationDispatch;
import com.atlassian.android.jira.core.features.deeplink.signup.presentation.AccountControlDeepLinkHandlerActivity_MembersInjector;
import com.atlassian.android.jira.core.features.deeplink.signup.presentation.AccountControlDeepLinkHandlerPresenter;
import com.atlassian.android.jira.core.features.deeplink.signup.presentation.AccountControlDeepLinkHandlerPresenter_Factory;
import com.atlassian.jira.feature.debugger.impl.DebuggerService_MembersInjector;
import com.atlassian.jira.feature.debugger.impl.debuggeranalytics.DebuggerUnauthenticatedAnalyticsTracker;
import com.atlassian.android.jira.core.features.deeplink.DispatchOption;

/**
 * Not instantiable and not subclassable: the private constructor and the final modifier leave the
 * static factory() as the only way in.
 *
 * Outer holder for the component implementation. It declares no members of its own.
 *
 * Generated Dagger component for the unauthenticated graph. The nested component
 * implementation hands out application services from their providers or from helper factories.
 *
 * Generated Dagger component for the unauthenticated graph. Its subcomponents inject
 * activities, services, receivers and home-screen widgets from that graph.
 *
 * Entry point for the unauthenticated object graph. Each nested subcomponent keeps a reference to
 * the same UnauthenticatedComponentImpl and reads its providers from it, so bindings held there
 * are shared by every screen, service and widget injected through it.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerUnauthenticatedComponent {
  private DaggerUnauthenticatedComponent() {
  }

  // Each call returns a new Factory. Factory keeps no state, so any instance behaves the same, but
  // every create call on it builds a separate graph with its own scoped instances.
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
   *
   * Holds one provider per binding in the unauthenticated graph. Every field stays null until
   * initialize assigns it, so no provider may be read before initialize has run. A provider
   * wrapped in DoubleCheck.provider yields one shared instance for the life of this component. A
   * bare factory builds a new instance on every get().
   *
   * Component implementation. Each provider field is assigned once during initialization and only
   * read afterwards. A create() call keeps the provider reference it receives at that moment, so a
   * field must be assigned before any later line passes it on; otherwise the consumer holds null.
   *
   * Implements UnauthenticatedComponent. Each accessor either reads a Provider field or calls a
   * module factory or helper directly. Accessors of the second kind do the work again on every
   * call instead of going through a Provider.
   */
  private static final class UnauthenticatedComponentImpl implements UnauthenticatedComponent {
    /**
     * Wraps the Application given to Factory.create in an InstanceFactory, so get() returns that
     * same object every time. It is assigned inside the very first statement of initialize and is
     * then fed to shared preferences, the themed context, the error logger, the feature flag
     * client, the experiments client and many other bindings, so it has to be assigned before all
     * of them.
     */
    private Provider<Application> applicationProvider;

    /**
     * DoubleCheck wrapper over dispatchingWorkerFactoryProvider. The first get() builds under a
     * lock and later calls return the cached object, so workerFactory() hands out one
     * DispatchingWorkerFactory for the life of this component, although the wrapped factory would
     * build a new one on each get().
     */
    private Provider<WorkerFactory> bindWorkerFactoryProvider;

    private Provider<DispatchingWorkerFactory> dispatchingWorkerFactoryProvider;

    /**
     * Scoped entry object built as the last binding in initialize2 from about two dozen inputs,
     * including this component itself through unauthenticatedComponentProvider.
     * getJiraAppDelegate() returns the single cached instance.
     */
    private Provider<JiraAppDelegate> jiraAppDelegateProvider;

    /**
     * Unscoped. Each get() asks UnauthenticatedModule again, passing the shared themed context.
     * Its only consumer in this class is the notification comment handler, which is scoped, so in
     * this class it is read when that handler is first built.
     */
    private Provider<DeepLinkDispatchActivityProvider> provideDeepLinkDispatchActivityIntentProvider;

    /**
     * Like the other subcomponent factory fields that follow, this holds an anonymous Provider
     * whose get() returns a brand-new factory object bound to this component. That factory holds
     * only the parent reference, so every subcomponent it creates reads the same shared providers
     * whichever factory object made it.
     */
    private Provider<BaseActivityModule_GetLauncherActivity.LauncherActivitySubcomponent.Factory> launcherActivitySubcomponentFactoryProvider;

    private Provider<BaseActivityModule_GetLoginActivity.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

    private Provider<PushNotificationUnauthenticatedModule_GetNotificationActionService$impl_release.NotificationActionServiceSubcomponent.Factory> notificationActionServiceSubcomponentFactoryProvider;

    private Provider<BaseActivityModule_GetAccountControlDeepLinkHandlerActivity.AccountControlDeepLinkHandlerActivitySubcomponent.Factory> accountControlDeepLinkHandlerActivitySubcomponentFactoryProvider;

    private Provider<JNAWidgetUnauthenticatedModule_GetJnaWidgetProvider$impl_release.JNAAppWidgetProviderSubcomponent.Factory> jNAAppWidgetProviderSubcomponentFactoryProvider;

    private Provider<JNAWidgetUnauthenticatedModule_GetJnaWidgetAppLockMonitorActivity$impl_release.JNAWidgetAppLockMonitorActivitySubcomponent.Factory> jNAWidgetAppLockMonitorActivitySubcomponentFactoryProvider;

    private Provider<PushNotificationUnauthenticatedModule_GetLocaleChangedReceiver$impl_release.LocaleChangedReceiverSubcomponent.Factory> localeChangedReceiverSubcomponentFactoryProvider;

    private Provider<DebuggerServiceModule_GetDebuggerService$impl_release.DebuggerServiceSubcomponent.Factory> debuggerServiceSubcomponentFactoryProvider;

    private Provider<GlideModule_GetGlideAppModule.GlideAppModuleSubcomponent.Factory> glideAppModuleSubcomponentFactoryProvider;

    private Provider<DeeplinkDispatchActivityModule_GetDeepLinkDispatchActivity.DeepLinkDispatchActivitySubcomponent.Factory> deepLinkDispatchActivitySubcomponentFactoryProvider;

    /**
     * Scoped Context made by BaseApplicationModule from the Application. Most Context parameters
     * in this graph take this one rather than the Application itself, among them the SQL driver,
     * AuthApi, the notification handlers and the retrievers. appThemedContext() returns it.
     */
    private Provider<Context> provideDefaultAppThemedContextProvider;

    /**
     * Unscoped factory over AuthApi, the EUS API, the token error handler, the authentication
     * delegate, both rx schedulers and the error logger. authInterceptorFactory() hands this
     * provider itself to ApplicationAuthModule instead of calling get(), so the module decides
     * when an MkAuthInterceptorFactory is built and how many.
     */
    private Provider<MkAuthInterceptorFactory> mkAuthInterceptorFactoryProvider;

    /**
     * Scoped handler built from the device policy core module API. It is one of the two entries in
     * setOfMessageHandlerOfPushMessageProvider, next to provideJiraPushMessageHandlerProvider.
     */
    private Provider<MessageHandler<PushMessage>> provideDevicePolicyNotificationsHandlerProvider;

    private Provider<AuthApi> provideAuthApiProvider;

    private Provider<DevicePolicyApi> provideDevicePolicyProvider;

    private Provider<DevicePolicyApiFactory> devicePolicyApiFactoryProvider;

    /**
     * Scoped set of destinations from BaseApplicationModule, built with no inputs. It is merged
     * with provideAdditionalAnalyticsDestinationsProvider2 into setOfDestinationProvider, which
     * anonymous tracking consumes. analyticDestinations() also merges it, but with a freshly built
     * debugger set.
     */
    private Provider<Set<Destination>> provideAdditionalAnalyticsDestinationsProvider;

    /**
     * Written fully qualified because the simple name DelightDatabase is already imported from the
     * debugger impl package, and provideDatabaseProvider uses that one. These are two different
     * types with the same simple name.
     *
     * This DelightDatabase is the one from core.base.data.unauthenticated, written out in full
     * because the imported DelightDatabase name is the debugger's separate database type. Mixing
     * up the two types breaks the wiring.
     */
    private Provider<com.atlassian.android.jira.core.base.data.unauthenticated.DelightDatabase> provideDelightDatabaseProvider;

    /**
     * Unscoped set from the analytics debugger module wrapping one AnalyticDebugLoggerDestination.
     * None of the providers in that chain is scoped, so each get() builds a new destination, a new
     * record use case and new debugger prefs.
     */
    private Provider<Set<Destination>> provideAdditionalAnalyticsDestinationsProvider2;

    /**
     * Scoped EUS module API built from the Application, AuthApi, anonymous tracking, the user
     * context repository, the logout delegate and the library experiments client. It is also an
     * input to mkAuthInterceptorFactoryProvider, so initialize assigns it before that factory is
     * created.
     */
    private Provider<EUSModuleApi> provideEUSApiProvider;

    /**
     * Scoped feature flag client built from the Application and anonymous tracking. The PII
     * cleaner, app update config, development summary flag, fresh data fetch use case, feature
     * flag fetch use case and JiraAppDelegate all read this one instance.
     */
    private Provider<FeatureFlagClient> provideFeatureFlagClientProvider;

    /**
     * SingleCheck memoisation: the first get() result is cached, but unlike DoubleCheck no lock is
     * taken, so two threads racing on the very first call may each run the module factory before
     * one value is kept. LauncherActivity and appUpdateManager() both read it.
     */
    private Provider<AppUpdateManager> appUpdateManagerProvider;

    /**
     * SingleCheck-cached config built from the Application and the feature flag client. Its only
     * consumer here is the app update use case.
     */
    private Provider<AppUpdateConfig> appUpdateConfigProvider;

    /**
     * Unscoped factory for GetAppUpdateUseCaseImpl over the config, the shared DateTimeProvider
     * and the cached app update repository. getAppUpdateUseCaseProvider caches its first result,
     * and LauncherPresenter reads that cached provider.
     */
    private Provider<GetAppUpdateUseCaseImpl> getAppUpdateUseCaseImplProvider;

    private Provider<GetAppUpdateUseCase> getAppUpdateUseCaseProvider;

    /**
     * Unscoped. Each get() builds a new FetchFeatureFlagsUseCase over the shared feature flag
     * client. JiraAppDelegate receives the provider rather than an instance.
     */
    private Provider<FetchFeatureFlagsUseCase> fetchFeatureFlagsUseCaseProvider;

    /**
     * SingleCheck-cached PreferenceStore from the app update module. Its only consumer here is
     * AppUpdateDataSourceImpl, which pairs it with appUpdateManagerProvider.
     */
    private Provider<PreferenceStore> preferenceStoreProvider;

    /**
     * Unscoped referrer use case over the Application, AppPrefs, an install referrer client
     * wrapper and the two-part referrer receiver set. JiraAppDelegate receives the provider.
     */
    private Provider<JiraReferrerUseCase> jiraReferrerUseCaseProvider;

    /**
     * Scoped anonymous tracking built from the Application and setOfDestinationProvider. It is an
     * input to the feature flag client, the experience trackers, the anonymous event tracker, the
     * device policy and compliance modules, AuthApi, the EUS API, the local auth API and the app
     * switcher, so initialize assigns it before all of those.
     */
    private Provider<AtlassianAnonymousTracking> provideAtlassianAnonymousTrackingProvider;

    /**
     * Scoped tracker from UfoTrackerModule over the Application and anonymous tracking.
     * JiraUfoExperienceTrackerImpl wraps it, and experienceTracker() returns it directly.
     */
    private Provider<ExperienceTracker> provideExperienceTrackerProvider;

    /**
     * Scoped tracker from ConcurrentExperienceTrackerModule over the Application and anonymous
     * tracking. It is read only by concurrentExperienceTracker().
     */
    private Provider<ConcurrentExperienceTracker> provideAnonymousConcurrentExperienceTrackerProvider;

    /**
     * Scoped compliance module. It is built after the device policy API because it takes both that
     * API and the core module API as inputs, and AuthApi and JiraAppDelegate depend on it in turn.
     */
    private Provider<DeviceComplianceModuleApi> provideDeviceComplianceModuleProvider;

    /**
     * Scoped core device policy module. It feeds DevicePolicyApiFactory, the device policy API,
     * the compliance module, AuthApi and the device policy push handler.
     */
    private Provider<DevicePolicyCoreModuleApi> provideDevicePolicyCoreModuleApiProvider;

    private Provider<AppSwitcher> provideAppSwitcherModuleProvider;

    /**
     * Unscoped factory over the shared ConnectivityManager.
     * provideConnectivityStatus$impl_releaseProvider wraps it in DoubleCheck, so
     * connectivityStatus() returns one instance.
     */
    private Provider<ConnectivityStatusImpl> connectivityStatusImplProvider;

    private Provider<ConnectivityManager> provideConnectivityManagerProvider;

    /**
     * Scoped DispatcherProvider from AppLockProviderModule over the IO and default coroutine
     * dispatchers. The lock-down monitor, LauncherPresenter and the account control presenter
     * share it.
     */
    private Provider<DispatcherProvider> provideDispatcherProvider;

    private Provider<FeedbackModuleFacade> provideFeedbackModuleFacadeProvider;

    /**
     * Unscoped. Each get() builds a new InstallReferrerClientWrapper over the Application, and the
     * referrer use case reads it as it is built.
     */
    private Provider<InstallReferrerClientWrapper> installReferrerClientWrapperProvider;

    /**
     * Unscoped. Each get() asks ApplicationAuthModule to adapt the MkAuthInterceptorFactory
     * provider. The push register use case takes this provider.
     */
    private Provider<AuthInterceptorFactory> provideAuthInterceptorFactoryProvider;

    /**
     * Unscoped impl factory. provideJiraUfoExperienceTrackerProvider wraps it through
     * UfoTrackerModule and DoubleCheck, so only one impl is built for the component.
     */
    private Provider<JiraUfoExperienceTrackerImpl> jiraUfoExperienceTrackerImplProvider;

    /**
     * Scoped DateTimeProvider from BaseApplicationModule with no inputs. The account repository,
     * PII cleaner, app update use case and push message handler share it.
     */
    private Provider<DateTimeProvider> provideDateTimeProvider;

    /**
     * Scoped AppPrefs over the scoped SharedPreferences. It is assigned inside the first statement
     * of initialize, ahead of its many readers: the theme use case, debugger prefs, DND data
     * source, push device name, lock-down monitor, channel use cases, referrer receiver, account
     * repository and JiraAppDelegate.
     */
    private Provider<AppPrefs> provideAppPrefsProvider;

    /**
     * Unscoped. Each get() asks UnauthenticatedModule for a feedback tracker built over the
     * anonymous event tracker. JiraAppDelegate receives the provider.
     */
    private Provider<FeedbackExperienceTracker> provideFeedbackExperienceTrackerProvider;

    /**
     * Scoped token provider built by FcmTokenProvider_Factory with no inputs. Account registration
     * and the registration id use case share it.
     */
    private Provider<TokenProvider> bindTokenProvider$impl_releaseProvider;

    /**
     * Returns the listener given to Factory.create, which was checked non-null there. The account
     * repository is its only consumer here.
     */
    private Provider<AccountRepositoryListener> accountRepositoryListenerProvider;

    private Provider<AddAnalyticsRecordUseCase> addAnalyticsRecordUseCaseProvider;

    /**
     * Unscoped factory for the debugger destination. It is the single element inside
     * provideAdditionalAnalyticsDestinationsProvider2.
     */
    private Provider<AnalyticDebugLoggerDestination> analyticDebugLoggerDestinationProvider;

    private Provider<AnalyticDebuggerDao> analyticDebuggerDaoProvider;

    private Provider<AnalyticDebuggerRepositoryImpl> analyticDebuggerRepositoryImplProvider;

    private Provider<AppUpdateDataSourceImpl> appUpdateDataSourceImplProvider;

    /**
     * SingleCheck-cached data source. The appUpdateDataSourceImplProvider it wraps would build a
     * new one on each get().
     */
    private Provider<AppUpdateDataSource> appUpdateDataSourceProvider;

    private Provider<AppUpdateRepositoryImpl> appUpdateRepositoryImplProvider;

    /**
     * SingleCheck-cached repository read by the app update use case and by
     * saveFlexibleUpdateUseCase(), so both see the same repository unless a first-call race builds
     * two.
     */
    private Provider<AppUpdateRepository> appUpdateRepositoryProvider;

    /**
     * Unscoped config over the scoped app-level experiments client. Initialize keeps the same
     * factory in a local variable and passes it to the authentication delegate.
     */
    private Provider<AuthenticationFeatureFlagConfig> authenticationFeatureFlagConfigProvider;

    private Provider<CleanupRegistrations> bindCleanupRegistrations$impl_releaseProvider;

    /**
     * One of the four SingleWorkerFactory values keyed by worker class in
     * mapOfClassOfAndProviderOfSingleWorkerFactoryProvider; this one is the value for
     * DoNotDisturbNotificationWorker.
     */
    private Provider<SingleWorkerFactory> bindDNDNotificationWorkerFactory$impl_releaseProvider;

    /**
     * Worker map value for FreshDataFetchWorker, cached by DoubleCheck over factoryProvider.
     */
    private Provider<SingleWorkerFactory> bindFreshDataFetcherWorkerFactoryProvider;

    private Provider<GetAccount> bindGetAccount$impl_releaseProvider;

    private Provider<GetPushRegistrationIdUseCase> bindGetPushRegistrationIdUseCase$impl_releaseProvider;

    private Provider<MarkRegistrationActive> bindMarkRegistrationActive$impl_releaseProvider;

    /**
     * Scoped aggregate of the seven push registration use cases. JiraAppDelegate,
     * PushReceiverService injection, LauncherPresenter, the push message handler,
     * ReRegistrationWorker's factory and updatePushDeviceNameUseCaseImpl() read it. It is assigned
     * inside the ReRegistrationWorker statement, so the worker and every other reader share one
     * instance.
     */
    private Provider<PushRegistrations> bindPushRegistration$impl_releaseProvider;

    /**
     * Worker map value for ReRegistrationWorker, cached by DoubleCheck over factoryProvider2.
     */
    private Provider<SingleWorkerFactory> bindPushWorkerProvider;

    private Provider<RegisterAccount> bindRegisterAccount$impl_releaseProvider;

    private Provider<RegisterAllAccounts> bindRegisterAllAccounts$impl_releaseProvider;

    /**
     * Scoped REST client factory shared by the push register and unregister use cases.
     */
    private Provider<RestPushNotificationClient.Factory> bindRestPushNotificationClientFactory$impl_releaseProvider;

    /**
     * Worker map value for SoundLevelResetWorker, cached by DoubleCheck over factoryProvider3.
     */
    private Provider<SingleWorkerFactory> bindSoundLevelResetWorkerProvider;

    private Provider<TokenChanged> bindTokenChanged$impl_releaseProvider;

    /**
     * Scoped. Built from the DB repository, the cleanup use case and push registration analytics,
     * so bindCleanupRegistrations$impl_releaseProvider has to be assigned first.
     */
    private Provider<UnregisterAssociatedAccounts> bindUnregisterAssociatedAccounts$impl_releaseProvider;

    /**
     * Unscoped impl factory over unscoped queries. Every get() of
     * provideDbPushRegistrationRepositoryProvider builds a new repository object, while the
     * database beneath stays the single scoped instance.
     */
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
     * Unscoped. Each get() builds a new DispatchingAndroidInjector over the same twelve-entry
     * factory map and an empty map keyed by class name. JiraAppDelegate receives the provider
     * itself.
     */
    private Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    /**
     * Scoped DND repository. Initialize builds it in its first statement over an unscoped local
     * data source, so the data source inside is created once, when the repository is first
     * requested. The DND worker factory and the push message handler read it, and
     * doNotDisturbSettingsProvider() returns it.
     */
    private Provider<DoNotDisturbSettingsRepository> dndSettingsRepository$impl_releaseProvider;

    private Provider<DoNotDisturbSettingsLocalDataSource> doNotDisturbSettingsLocalDataSourceProvider;

    private Provider<DoNotDisturbSettingsRepositoryImpl> doNotDisturbSettingsRepositoryImplProvider;

    /**
     * Unscoped impl factory over the themed context, version name, shared preferences and the
     * library experiments client. providesExperimentsClient$impl_releaseProvider caches its first
     * result.
     */
    private Provider<ExperimentsClientImpl> experimentsClientImplProvider;

    /**
     * Unscoped factory for FreshDataFetchWorker.Factory over the account repository. Only its
     * DoubleCheck wrapper is registered in the worker map.
     */
    private Provider<FreshDataFetchWorker.Factory> factoryProvider;

    /**
     * Unscoped factory for ReRegistrationWorker.Factory over the push registrations aggregate,
     * registered through bindPushWorkerProvider.
     */
    private Provider<ReRegistrationWorker.Factory> factoryProvider2;

    /**
     * Unscoped factory for SoundLevelResetWorker.Factory over the account repository, the IO
     * dispatcher and the ops notification manager retriever.
     */
    private Provider<SoundLevelResetWorker.Factory> factoryProvider3;

    /**
     * Unscoped factory over the DND repository, account repository, NotificationManagerCompat,
     * event handler utils and open action intent provider. It is assigned in initialize2 and then
     * wrapped in DoubleCheck.
     */
    private Provider<DoNotDisturbNotificationWorker.Factory> factoryProvider4;

    /**
     * Unscoped use case over the shared WorkManager and feature flag client. JiraAppDelegate
     * receives the provider.
     */
    private Provider<FetchFreshDataUseCase> fetchFreshDataUseCaseProvider;

    private Provider<GetPushDeviceNameUseCaseImpl> getPushDeviceNameUseCaseImplProvider;

    private Provider<GetPushRegistrationIdUseCaseImpl> getPushRegistrationIdUseCaseImplProvider;

    /**
     * Unscoped factory: each get() builds a new JiraThemeUseCaseImpl over the shared AppPrefs.
     * JiraAppDelegate, DebuggerPrefsImpl and TrackThemeOnStartupUseCase take this provider, while
     * themeUseCase() builds its own instance directly.
     */
    private Provider<JiraThemeUseCaseImpl> jiraThemeUseCaseImplProvider;

    /**
     * Unscoped impl over the anonymous event tracker.
     * provideUserContextProviderRepository$impl_releaseProvider caches it through the account
     * module.
     */
    private Provider<JiraUserContextRepositoryImpl> jiraUserContextRepositoryImplProvider;

    private Provider<LocalAnalyticDebuggerDataSource> localAnalyticDebuggerDataSourceProvider;

    private Provider<LocalPushDeviceNameDataSource> localPushDeviceNameDataSourceProvider;

    /**
     * Raw-typed provider of a map from each injectable class to the provider of its subcomponent
     * factory. initialize2 fills it with twelve entries.
     */
    private Provider mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider;

    /**
     * Raw-typed provider of a map from worker class to the provider of its SingleWorkerFactory,
     * with four entries. Because the values are providers, a worker factory is built only when
     * get() is called on its entry.
     */
    private Provider mapOfClassOfAndProviderOfSingleWorkerFactoryProvider;

    /**
     * Scoped account repository built from AuthApi, the user context repository, AppPrefs,
     * DateTimeProvider, the error logger, the listener, the anonymous event tracker and the IO
     * dispatcher. It is the most widely shared binding here: workers, push use cases, the PII
     * cleaner, login and launcher presenters, the widget and the Glide loader all read it.
     */
    private Provider<AccountRepository> provideAccountRepositoryProvider;

    /**
     * Scoped cleaner over the themed context, feature flag client, account repository, anonymous
     * event tracker, AppPrefs and DateTimeProvider. allAccountsPIICleaner() returns it.
     */
    private Provider<AllAccountsPersonallyIdentifiableInformationCleaner> provideAllAccountsPersonallyIdentifiableInformationCleanerProvider;

    /**
     * Unscoped chain. Each get() builds the repository impl, local data source, DAO, queries and
     * debugger database anew over the one scoped SQL driver.
     */
    private Provider<AnalyticDebuggerRepository> provideAnalyticRepositoryProvider;

    /**
     * Scoped authentication delegate. It is assigned inside the logout delegate statement in
     * initialize. The token error handler, the interceptor factory, the default error handlers,
     * the presenters and logoutFromAllUseCase() read it afterwards.
     */
    private Provider<AuthenticationDelegate> provideAuthenticationDelegate$impl_releaseProvider;

    /**
     * Scoped retriever from UnauthenticatedModule with no inputs. The authentication delegate
     * takes it.
     */
    private Provider<AuthenticationHelperRetriever> provideAuthenticationHelper$impl_releaseProvider;

    /**
     * Scoped channel use cases over the themed context, account repository, both rx schedulers and
     * AppPrefs. They are injected into LocaleChangedReceiver and passed to JiraAppDelegate.
     */
    private Provider<ChannelUseCases> provideChannelUseCasesProvider;

    /**
     * Scoped use case over AppPrefs. JiraAppDelegate takes it.
     */
    private Provider<ConfigureAppPrefsUseCase> provideConfigureAppPrefsUseCaseProvider;

    private Provider<ConnectivityStatus> provideConnectivityStatus$impl_releaseProvider;

    /**
     * The debugger's DelightDatabase, a different type from provideDelightDatabaseProvider.
     * Unscoped: each get() calls provideDatabase again over the one scoped SQL driver.
     */
    private Provider<DelightDatabase> provideDatabaseProvider;

    private Provider<DbDebuggerAnalyticQueries> provideDbDebuggerAnalyticQueriesProvider;

    /**
     * Unscoped. Each get() asks UnauthenticatedModule for queries over the shared core
     * DelightDatabase.
     */
    private Provider<DbPushRegistrationQueries> provideDbPushRegistrationQueriesProvider;

    /**
     * Unscoped. Each get() builds a new DbPushRegistrationRepositoryImpl. The scoped push use
     * cases call get() when they are first built, so they hold separate repository objects over
     * the same database.
     */
    private Provider<DbPushRegistrationRepository> provideDbPushRegistrationRepositoryProvider;

    /**
     * Unscoped. Each get() builds a new DebuggerPrefsImpl over AppPrefs and a new theme use case.
     */
    private Provider<DebuggerPrefs> provideDebuggerPrefsProvider;

    /**
     * Unscoped. Each get() asks BaseApplicationModule for new ErrorHandlers and reads the
     * development summary flag again. Its only consumer is the scoped ErrorDelegate, so it is read
     * when that delegate is first built.
     */
    private Provider<BaseApplicationModule.ErrorHandlers> provideDefaultErrorHandlersProvider;

    /**
     * Scoped ErrorDelegate over the MessageDelegate and the default error handlers. Every
     * BaseActivity subcomponent injects this one instance.
     */
    private Provider<ErrorDelegate> provideErrorDelegateProvider;

    /**
     * Scoped error logger over the Application. It feeds the library experiments client, the
     * account repository, the authentication delegate, the interceptor factory, LoginActivity and
     * the Glide URL loader factory.
     */
    private Provider<ErrorEventLogger> provideErrorEventLoggerProvider;

    /**
     * Reference to this instance, captured by the anonymous subcomponent factory providers and by
     * unauthenticatedComponentProvider, so every subcomponent and JiraAppDelegate reach this same
     * component.
     */
    private final UnauthenticatedComponentImpl unauthenticatedComponentImpl = this;

    /**
     * These modules and the application stay in fields because the factory methods below call into
     * them after construction. For example, baseApplicationModule supplies the app interaction
     * queries and DAO, and concurrencyModule supplies the IO dispatcher.
     *
     * The module instances are final and are passed straight into the static factory methods
     * below. Those calls reach module methods without any Provider in between.
     */
    private final BaseApplicationModule baseApplicationModule;

    /**
     * The Application passed to Factory.create. It is kept directly for application(), the push
     * permission use case and the Glide URL loader factory, which read it without a Provider.
     */
    private final Application application;

    /**
     * Read by authInterceptorFactory() and baseUrlBuilder(), which call ApplicationAuthModule on
     * every call.
     */
    private final ApplicationAuthModule applicationAuthModule;

    /**
     * Read by the accessors that call UnauthenticatedModule factories directly, such as
     * versionCode(), versionName(), logoutFromAllUseCase() and the retriever accessors. Each of
     * those calls asks the module again.
     */
    private final UnauthenticatedModule unauthenticatedModule;

    /**
     * Read by updatePushDeviceNameUseCaseImpl() for the IO dispatcher and by the widget
     * subcomponent for its coroutine scope, both requested from the module on every use.
     */
    private final ConcurrencyModule concurrencyModule;

    /**
     * Scoped SQL driver from UnauthenticatedDataModule over the themed context. Both the debugger
     * database and the core DelightDatabase are built on this driver, so they share it.
     */
    private Provider<SqlDriver> provideSqlDriverProvider;

    /**
     * Unscoped Boolean from BaseApplicationModule over the feature flag client. Each get() reads
     * the flag again.
     */
    private Provider<Boolean> provideFetchDevelopmentSummaryFlagProvider;

    /**
     * Scoped anonymous event tracker over anonymous tracking and the UFO tracker. It is assigned
     * inside the user context repository statement and is the most common analytics input here,
     * right down to the widget and debugger trackers built per injection.
     */
    private Provider<JiraV3EventTracker> provideJiraAnonymousEventTrackerProvider;

    /**
     * Scoped tracker from BaseApplicationModule with no inputs, distinct from the anonymous V3
     * tracker. LauncherPresenter and the account control presenter take it.
     */
    private Provider<JiraEventTracker> provideJiraEventTrackerProvider;

    /**
     * Unscoped. Each get() asks ConcurrencyModule for the main rx Scheduler.
     */
    private Provider<Scheduler> provideMainSchedulerProvider;

    /**
     * Unscoped. Each get() asks ConcurrencyModule for the IO rx Scheduler; channel use cases, the
     * comment handler, the interceptor factory and LauncherPresenter read it.
     */
    private Provider<Scheduler> provideIoSchedulerProvider;

    /**
     * Unscoped default coroutine dispatcher. Only AppLockProviderModule's DispatcherProvider takes
     * it.
     */
    private Provider<CoroutineDispatcher> providesDefaultDispatcherProvider;

    /**
     * Unscoped IO coroutine dispatcher. Initialize keeps the same factory in a local variable for
     * the account repository.
     */
    private Provider<CoroutineDispatcher> providesIoDispatcherProvider;

    /**
     * Unscoped. Each get() builds a new StargateUrlBuilder and passes it to ApplicationAuthModule.
     * The push register use case, account registration, cleanup, account lookup and registration
     * id use case take this provider.
     */
    private Provider<BaseUrlBuilder> provideUrlBuilderProvider;

    /**
     * Unscoped StargateUrlBuilder factory over the shared GlobalSiteProvider.
     */
    private Provider<StargateUrlBuilder> stargateUrlBuilderProvider;

    /**
     * Scoped logout delegate wrapping the authentication delegate. The EUS API and JiraAppDelegate
     * take it, and provideLogoutDelegate() returns it.
     */
    private Provider<LogoutDelegate> provideLogoutDelegate$impl_releaseProvider;

    /**
     * Scoped app-level experiments client over ExperimentsClientImpl. The raw cast lets the
     * impl-typed DoubleCheck sit in this interface-typed field.
     */
    private Provider<ExperimentsClient> providesExperimentsClient$impl_releaseProvider;

    /**
     * Library experiments client, written fully qualified because the simple name
     * ExperimentsClient is imported for the app-level type. It is scoped and feeds device policy,
     * compliance, AuthApi, the EUS API and the app-level client.
     */
    private Provider<com.atlassian.mobilekit.experiments.ExperimentsClient> providesMutableExperimentsClientProvider;

    /**
     * Unscoped retriever over the themed context. Push registration analytics, the push message
     * handler and the comment handler take it.
     */
    private Provider<JiraUserEventTrackerRetriever> provideJiraUserEventTrackerRetrieverProvider;

    /**
     * Scoped user context repository. It is built early in initialize because the device policy
     * core module, the account repository and the EUS API take it.
     */
    private Provider<JiraUserContextRepository> provideUserContextProviderRepository$impl_releaseProvider;

    /**
     * Scoped NotificationManagerCompat over the themed context, shared by the DND worker, the push
     * message handler and the comment handler.
     */
    private Provider<NotificationManagerCompat> provideNotificationManagerCompatProvider;

    /**
     * Scoped Intent handler over the themed context, the anonymous tracker and the main scheduler.
     * It is one of the three entries in setOfMessageHandlerOfIntentProvider.
     */
    private Provider<MessageHandler<Intent>> provideJiraEventNotificationHandlerProvider;

    /**
     * Scoped delegate from the push module with no inputs, injected into
     * NotificationActionService.
     */
    private Provider<MessageHandlerDelegate<Intent>> provideNotificationActionEventDelegateProvider;

    private Provider<NotificationActionHelperRetriever> provideNotificationActionHelperRetrieverProvider;

    /**
     * Scoped ops Intent handler over the themed context, the account repository and the ops action
     * helper retriever. It is the first addProvider call in the Intent handler set.
     */
    private Provider<MessageHandler<Intent>> provideOpsNotificationHandlerProvider;

    private Provider<OpsNotificationMessageHelperRetriever> provideOpsNotificationMessageHelperRetrieverProvider;

    private Provider<OpsNotificationActionHelperRetriever> provideOpsNotificationActionHelperRetrieverProvider;

    private Provider<OpsNotificationManagerRetriever> provideOpsNotificationManagerRetrieverProvider;

    /**
     * Scoped GoogleApiProvider over the Application, read only by googleApiProvider().
     */
    private Provider<GoogleApiProvider> provideGoogleApiProvider;

    /**
     * Scoped site provider over AuthApi. StargateUrlBuilder and the Glide URL loader factory both
     * read it, so they see the same site provider.
     */
    private Provider<GlobalSiteProvider> provideGlobalSiteProvider;

    /**
     * Unscoped push register use case over the REST client factory, the interceptor factory, the
     * URL builder and the push device name factory.
     */
    private Provider<PushRegisterUseCase> pushRegisterUseCaseProvider;

    /**
     * Unscoped unregister use case whose only input is the scoped REST client factory.
     */
    private Provider<PushUnregisterUseCase> pushUnregisterUseCaseProvider;

    /**
     * Unscoped use case over WorkManager. JiraAppDelegate takes the provider.
     */
    private Provider<ReRegisterForPushUseCase> reRegisterForPushUseCaseProvider;

    /**
     * Scoped push message handler with twelve inputs, among them the DND repository and push
     * registrations. It is one of the two PushMessage handlers.
     */
    private Provider<MessageHandler<PushMessage>> provideJiraPushMessageHandlerProvider;

    /**
     * Scoped delegate over the themed context, injected into PushReceiverService.
     */
    private Provider<MessageHandlerDelegate<PushMessage>> providePushReceiverServiceEventDelegateProvider;

    /**
     * Unscoped analytics over the anonymous tracker and the user event tracker retriever. Account
     * registration, cleanup, unregister and the registration id use case take it.
     */
    private Provider<PushRegistrationAnalytics> pushRegistrationAnalyticsProvider;

    /**
     * Scoped local auth API over the Application, anonymous tracking and the device policy API.
     * The lock-down monitor is built on it.
     */
    private Provider<LocalAuthModuleApi> provideLocalAuthApiProvider;

    /**
     * Scoped lock-down monitor over the Application, the local auth API, AppPrefs,
     * DispatcherProvider and the device policy API. appLockProvider(), the widget lock activity,
     * LauncherPresenter and the account control presenter share it.
     */
    private Provider<AppLockProvider> provideLockDownMonitorProvider;

    private Provider<NotificationCommentHelperRetriever> provideOpsNotificationCommentHelperRetrieverProvider;

    private Provider<ImageLoader> provideImageLoaderProvider;

    private Provider<JiraEventNotificationActionHandlerUtils> provideJiraEventNotificationHandlerUtilsProvider;

    private Provider<MessageHandler<Intent>> provideNotificationCommentHandlerProvider;

    /**
     * Scoped single receiver over AppPrefs. It is the individual element of
     * referrerReceiverSetOfBroadcastReceiverProvider.
     */
    private Provider<BroadcastReceiver> provideReferrerReceiverProvider;

    /**
     * Scoped remote config from UnauthenticatedModule with no inputs. JiraAppDelegate takes it.
     */
    private Provider<FirebaseRemoteConfig> provideFirebaseRemoteConfigProvider;

    /**
     * Scoped navigation built through UnauthenticatedModule from a LoginNavigationImpl. The
     * authentication delegate takes it, and getLoginNavigation() returns it.
     */
    private Provider<LoginNavigation> provideLoginNavigationProvider;

    /**
     * Unscoped. Each get() asks ApplicationAuthModule to adapt a new DefaultTokenErrorHandler over
     * the authentication delegate, the process lifecycle owner and the main scheduler.
     */
    private Provider<TokenErrorHandler> tokenErrorHandlerProvider;

    /**
     * Scoped UFO tracker read by jiraExperienceTracker(), the anonymous event tracker and the
     * shortcut and issue link dispatches.
     */
    private Provider<JiraUfoExperienceTracker> provideJiraUfoExperienceTrackerProvider;

    /**
     * Unscoped. Each get() asks UnauthenticatedModule with the themed context; the push message
     * handler is its only reader.
     */
    private Provider<NotificationIntentProvider> provideNotificationIntentProvider;

    private Provider<NotificationTabIntentProvider> provideNotificationTabIntentProvider;

    private Provider<NotificationSmartRepliesUseCaseRetriever> provideNotificationSmartRepliesUseCaseRetrieverProvider;

    /**
     * Unscoped process lifecycle owner from ApplicationAuthModule. Only DefaultTokenErrorHandler
     * takes it.
     */
    private Provider<LifecycleOwner> provideProcessLifecycleOwnerProvider;

    /**
     * Scoped SharedPreferences over the Application. AppPrefs and ExperimentsClientImpl read it.
     */
    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    /**
     * Unscoped. Each get() asks ConcurrencyModule for the process coroutine scope. The
     * authentication delegate, the foldable repository and JiraAppDelegate take it.
     */
    private Provider<CoroutineScope> provideProcessCoroutineScopeProvider;

    /**
     * Scoped collection of receivers from UnauthenticatedModule. It is the collection part of the
     * referrer receiver set.
     */
    private Provider<Set<BroadcastReceiver>> provideReferrerReceiversProvider;

    /**
     * Scoped MessageDelegate with no inputs. Every BaseActivity subcomponent injects it, and the
     * ErrorDelegate is built on it.
     */
    private Provider<MessageDelegate> provideMessageDelegateProvider;

    /**
     * SingleCheck-cached retriever from UnauthenticatedModule, read by
     * opsUserInfoUseCaseRetriever().
     */
    private Provider<OpsUserInfoUseCaseRetriever> provideOpsUserInfoUseCaseRetrieverProvider;

    /**
     * Unscoped open action intent provider over the themed context. It is the first assignment in
     * initialize2 because the DND worker factory built right after takes it.
     */
    private Provider<OpenActionIntentProvider> provideOpenActionIntentProvider;

    /**
     * Unscoped version name. The library experiments client and ExperimentsClientImpl take it,
     * while versionName() asks the module directly.
     */
    private Provider<String> provideVersionNameProvider;

    /**
     * Set of three Intent handlers. Each get() assembles a new set, but its elements come from
     * scoped providers, so they are the same objects every time.
     */
    private Provider<Set<MessageHandler<Intent>>> setOfMessageHandlerOfIntentProvider;

    /**
     * Scoped list made by the push module from the Intent handler set. NotificationActionService
     * receives it.
     */
    private Provider<List<MessageHandler<Intent>>> provideNotificationActionHandlersProvider;

    /**
     * Set of the two PushMessage handlers, rebuilt on each get() from scoped elements.
     */
    private Provider<Set<MessageHandler<PushMessage>>> setOfMessageHandlerOfPushMessageProvider;

    /**
     * Scoped list made by the push module from the PushMessage handler set. PushReceiverService
     * receives it.
     */
    private Provider<List<MessageHandler<PushMessage>>> provideRemoteMessageHandlersProvider;

    /**
     * Scoped foldable repository over the process coroutine scope, returned by
     * foldableDataRepository().
     */
    private Provider<FoldableDataRepository> providesFoldableDataRepositoryProvider;

    /**
     * Scoped WorkManager over the Application. The fresh data fetch and push re-registration use
     * cases take it.
     */
    private Provider<WorkManager> provideWorkManagerProvider;

    private Provider<PushNotificationUnauthenticatedModule_GetPushReceiverService$impl_release.PushReceiverServiceSubcomponent.Factory> pushReceiverServiceSubcomponentFactoryProvider;

    private Provider<BaseActivityModule_GetSendIntentHandlerActivity.SendIntentHandlerActivitySubcomponent.Factory> sendIntentHandlerActivitySubcomponentFactoryProvider;

    /**
     * Set of the module's receiver collection plus the single referrer receiver. The referrer use
     * case takes it.
     */
    private Provider<Set<BroadcastReceiver>> referrerReceiverSetOfBroadcastReceiverProvider;

    /**
     * Set merging the two destination providers. builder(0, 2) reserves no individual slots and
     * two collection slots, which matches the two addCollectionProvider calls.
     */
    private Provider<Set<Destination>> setOfDestinationProvider;

    /**
     * InstanceFactory over this component, assigned in initialize2 before JiraAppDelegate is built
     * from it.
     */
    private Provider<UnauthenticatedComponent> unauthenticatedComponentProvider;

    private UnauthenticatedComponentImpl(UnauthenticatedModule unauthenticatedModuleParam,
        UnauthenticatedDataModule unauthenticatedDataModuleParam,
        ConcurrencyModule concurrencyModuleParam, BaseApplicationModule baseApplicationModuleParam,
        UfoTrackerModule ufoTrackerModuleParam,
        ConcurrentExperienceTrackerModule concurrentExperienceTrackerModuleParam,
        ApplicationAuthModule applicationAuthModuleParam,
        AppLockProviderModule appLockProviderModuleParam,
        UnauthenticatedAccountModule unauthenticatedAccountModuleParam,
        Application applicationParam, AccountRepositoryListener accountRepositoryListenerParam) {
      // The five kept fields are assigned before initialize runs, because helper methods and
      // accessors use them later. The other modules are only passed to initialize and initialize2
      // and are not stored.
      this.baseApplicationModule = baseApplicationModuleParam;
      this.application = applicationParam;
      this.applicationAuthModule = applicationAuthModuleParam;
      this.unauthenticatedModule = unauthenticatedModuleParam;
      this.concurrencyModule = concurrencyModuleParam;
      // Initialize must run before initialize2. initialize2 reads fields set here, such as the DND
      // repository, account repository, notification manager and push registrations, and a
      // provider that is passed on while still null fails only later, when its consumer calls
      // get().
      initialize(unauthenticatedModuleParam, unauthenticatedDataModuleParam, concurrencyModuleParam, baseApplicationModuleParam, ufoTrackerModuleParam, concurrentExperienceTrackerModuleParam, applicationAuthModuleParam, appLockProviderModuleParam, unauthenticatedAccountModuleParam, applicationParam, accountRepositoryListenerParam);
      initialize2(unauthenticatedModuleParam, unauthenticatedDataModuleParam, concurrencyModuleParam, baseApplicationModuleParam, ufoTrackerModuleParam, concurrentExperienceTrackerModuleParam, applicationAuthModuleParam, appLockProviderModuleParam, unauthenticatedAccountModuleParam, applicationParam, accountRepositoryListenerParam);
    }

    /**
     * Builds new queries on every call from the scoped core DelightDatabase. It is the first link
     * of the app interaction chain below, which ends in appInteractionRepository() and the two
     * interaction use cases.
     */
    private DbAppInteractionQueries dbAppInteractionQueries() {
      return BaseApplicationModule_ProvidesAppInteractionQueriesFactory.providesAppInteractionQueries(baseApplicationModule, provideDelightDatabaseProvider.get());
    }

    /**
     * Wraps freshly built queries in a new DAO impl on every call.
     */
    private AppInteractionDaoImpl appInteractionDaoImpl() {
      return new AppInteractionDaoImpl(dbAppInteractionQueries());
    }

    /**
     * BaseApplicationModule adapts the fresh impl to the AppInteractionDao interface.
     */
    private AppInteractionDao appInteractionDao() {
      return BaseApplicationModule_ProvideAppInteractionDaoFactory.provideAppInteractionDao(baseApplicationModule, appInteractionDaoImpl());
    }

    /**
     * New repository impl on every call, over a new DAO.
     */
    private AppInteractionRepositoryImpl appInteractionRepositoryImpl() {
      return new AppInteractionRepositoryImpl(appInteractionDao());
    }

    /**
     * Goes through the public appInteractionRepository() accessor, so every use case gets its own
     * repository chain over the shared database.
     */
    private IncrementIssuesTabInteractionUseCaseImpl incrementIssuesTabInteractionUseCaseImpl() {
      return new IncrementIssuesTabInteractionUseCaseImpl(appInteractionRepository());
    }

    /**
     * Builds a new theme use case on each call over the scoped AppPrefs. themeUseCase() and
     * debuggerPrefsImpl() both call it.
     */
    private JiraThemeUseCaseImpl jiraThemeUseCaseImpl() {
      return new JiraThemeUseCaseImpl(provideAppPrefsProvider.get());
    }

    /**
     * A new record transformer and a freshly built analytic repository on each call, reached
     * through provideAnalyticDebuggerRepository().
     */
    private AddAnalyticsRecordUseCase addAnalyticsRecordUseCase() {
      return new AddAnalyticsRecordUseCase(new AnalyticDebugRecordTransformer(), provideAnalyticDebuggerRepository());
    }

    /**
     * Pairs a new record use case with freshly built debugger prefs. analyticDestinations()
     * reaches this through provideAdditionalAnalyticsDestinations().
     */
    private AnalyticDebugLoggerDestination analyticDebugLoggerDestination() {
      return new AnalyticDebugLoggerDestination(addAnalyticsRecordUseCase(), provideDebuggerPrefs());
    }

    /**
     * Wraps one new debugger destination in a set. Unlike the scoped module set, it is rebuilt on
     * every call.
     */
    private Set<Destination> provideAdditionalAnalyticsDestinations() {
      return AnalyticDebuggerModule_ProvideAdditionalAnalyticsDestinationsFactory.provideAdditionalAnalyticsDestinations(analyticDebugLoggerDestination());
    }

    /**
     * New StargateUrlBuilder over the shared GlobalSiteProvider. baseUrlBuilder() passes it to
     * ApplicationAuthModule.
     */
    private StargateUrlBuilder stargateUrlBuilder() {
      return new StargateUrlBuilder(provideGlobalSiteProvider.get());
    }

    /**
     * New use case on each call over the SingleCheck-cached app update repository, so flexible
     * update saves and app update reads use one repository.
     */
    private SaveFlexibleUpdateUseCaseImpl saveFlexibleUpdateUseCaseImpl() {
      return new SaveFlexibleUpdateUseCaseImpl(appUpdateRepositoryProvider.get());
    }

    /**
     * Builds the debugger database by calling provideDatabase again on each call, always over the
     * scoped SQL driver. Both debugger query accessors call it.
     */
    private DelightDatabase delightDatabase() {
      return DebuggerServiceModule_Companion_ProvideDatabaseFactory.provideDatabase(provideSqlDriverProvider.get());
    }

    /**
     * New DAO over network queries obtained from the public provideDebuggerNetworkQueries()
     * accessor.
     */
    private NetworkDao networkDao() {
      return new NetworkDao(provideDebuggerNetworkQueries());
    }

    /**
     * Adapts a new DAO to NetworkDebuggerRepository through the debugger module.
     */
    private NetworkDebuggerRepository networkDebuggerRepository() {
      return DebuggerServiceModule_Companion_ProvideNetworkRepositoryFactory.provideNetworkRepository(networkDao());
    }

    /**
     * Wraps a new repository. provideDebugInterceptorProvider() is its only caller.
     */
    private NetworkDebugger networkDebugger() {
      return new NetworkDebugger(networkDebuggerRepository());
    }

    /**
     * New data source over the scoped AppPrefs on each call. Both push device name use cases build
     * their own.
     */
    private LocalPushDeviceNameDataSource localPushDeviceNameDataSource() {
      return new LocalPushDeviceNameDataSource(provideAppPrefsProvider.get());
    }

    /**
     * New use case over a new local device name data source.
     */
    private GetPushDeviceNameUseCaseImpl getPushDeviceNameUseCaseImpl() {
      return new GetPushDeviceNameUseCaseImpl(localPushDeviceNameDataSource());
    }

    /**
     * Combines the scoped push registrations and account repository with a new device name data
     * source and an IO dispatcher requested from ConcurrencyModule on this call.
     */
    private UpdatePushDeviceNameUseCaseImpl updatePushDeviceNameUseCaseImpl() {
      return new UpdatePushDeviceNameUseCaseImpl(bindPushRegistration$impl_releaseProvider.get(), localPushDeviceNameDataSource(), provideAccountRepositoryProvider.get(), ConcurrencyModule_ProvidesIoDispatcherFactory.providesIoDispatcher(concurrencyModule));
    }

    /**
     * New prefs impl over AppPrefs and a new theme use case.
     */
    private DebuggerPrefsImpl debuggerPrefsImpl() {
      return new DebuggerPrefsImpl(provideAppPrefsProvider.get(), jiraThemeUseCaseImpl());
    }

    /**
     * New DAO over analytics queries from provideDbDebuggerAnalyticsQueries().
     */
    private AnalyticDebuggerDao analyticDebuggerDao() {
      return new AnalyticDebuggerDao(provideDbDebuggerAnalyticsQueries());
    }

    /**
     * New data source pairing a new DAO with a new record transformer.
     */
    private LocalAnalyticDebuggerDataSource localAnalyticDebuggerDataSource() {
      return new LocalAnalyticDebuggerDataSource(analyticDebuggerDao(), new DbAnalyticDebugRecordTransformer());
    }

    /**
     * New repository impl over a new data source; provideAnalyticDebuggerRepository() adapts it.
     */
    private AnalyticDebuggerRepositoryImpl analyticDebuggerRepositoryImpl() {
      return new AnalyticDebuggerRepositoryImpl(localAnalyticDebuggerDataSource());
    }

    /**
     * Like incrementIssuesTabInteractionUseCaseImpl(), builds its own repository chain through
     * appInteractionRepository().
     */
    private AppInteractionUseCaseImpl appInteractionUseCaseImpl() {
      return new AppInteractionUseCaseImpl(appInteractionRepository());
    }

    /**
     * New locale use case over AppPrefs. localeUseCase() and each widget injection build one.
     */
    private AppLocaleUseCaseImpl appLocaleUseCaseImpl() {
      return new AppLocaleUseCaseImpl(provideAppPrefsProvider.get());
    }

    private BoardNavigationImpl boardNavigationImpl() {
      return new BoardNavigationImpl(new DeepLinkNavigationProviderImpl());
    }

    /**
     * New BoardLinkDispatch with no inputs. It is the first element added to the deep link
     * dispatch set.
     */
    private BoardLinkDispatch boardLinkDispatch() {
      return new BoardLinkDispatch();
    }

    private OpsNotificationUnauthenticatedAnalyticsTrackerImpl opsNotificationUnauthenticatedAnalyticsTrackerImpl(
        ) {
      // New tracker impl over the scoped anonymous event tracker.
      return new OpsNotificationUnauthenticatedAnalyticsTrackerImpl(provideJiraAnonymousEventTrackerProvider.get());
    }

    private OpsNotificationUnauthenticatedAnalyticsTracker opsNotificationUnauthenticatedAnalyticsTracker(
        ) {
      // Adapts the impl through the ops notification module. Each OpsNotificationDispatch gets its
      // own tracker.
      return OpsNotificationUnauthenticatedModule_Companion_ProvideNotificationAnalyticsTrackerFactory.provideNotificationAnalyticsTracker(opsNotificationUnauthenticatedAnalyticsTrackerImpl());
    }

    private FilterTabIntentProvider filterTabIntentProvider() {
      return UnauthenticatedModule_ProvideFilterTabIntentFactory.provideFilterTabIntent(unauthenticatedModule, provideDefaultAppThemedContextProvider.get());
    }

    private void initialize(UnauthenticatedModule unauthenticatedModuleParam,
        UnauthenticatedDataModule unauthenticatedDataModuleParam,
        ConcurrencyModule concurrencyModuleParam, BaseApplicationModule baseApplicationModuleParam,
        UfoTrackerModule ufoTrackerModuleParam,
        ConcurrentExperienceTrackerModule concurrentExperienceTrackerModuleParam,
        ApplicationAuthModule applicationAuthModuleParam, AppLockProviderModule appLockModuleParam,
        UnauthenticatedAccountModule unauthenticatedAccountModuleParam, Application applicationParam,
        AccountRepositoryListener accountRepositoryListenerParam) {
      // First statement. Nested assignments build, from the inside out, the Application
      // InstanceFactory, scoped SharedPreferences, scoped AppPrefs, the DND local data source and
      // repository impl, and then the scoped DND repository. Each inner assignment also stores its
      // field, which is why later statements can reuse applicationProvider and
      // provideAppPrefsProvider. The raw Provider cast lets the impl-typed DoubleCheck sit in the
      // interface-typed field.
      this.dndSettingsRepository$impl_releaseProvider = (Provider) DoubleCheck.provider(doNotDisturbSettingsRepositoryImplProvider = DoNotDisturbSettingsRepositoryImpl_Factory.create(doNotDisturbSettingsLocalDataSourceProvider = DoNotDisturbSettingsLocalDataSource_Factory.create(provideAppPrefsProvider = DoubleCheck.provider(BaseApplicationModule_ProvideAppPrefsFactory.create(baseApplicationModuleParam,
          provideSharedPreferencesProvider = DoubleCheck.provider(BaseApplicationModule_ProvideSharedPreferencesFactory.create(baseApplicationModuleParam,
          applicationProvider = InstanceFactory.create(applicationParam))))))));
      // Only the module as input. Scoped, so feedbackModuleFacade() and JiraAppDelegate share one
      // facade.
      this.provideFeedbackModuleFacadeProvider = DoubleCheck.provider(UnauthenticatedModule_ProvideFeedbackModuleFacadeFactory.create(unauthenticatedModuleParam));
      // Reads applicationProvider, stored by the first statement. The SQL driver built next
      // depends on this context.
      this.provideDefaultAppThemedContextProvider = DoubleCheck.provider(BaseApplicationModule_ProvideDefaultAppThemedContextFactory.create(baseApplicationModuleParam,
          applicationProvider));
      this.provideAdditionalAnalyticsDestinationsProvider = DoubleCheck.provider(BaseApplicationModule_ProvideAdditionalAnalyticsDestinationsFactory.create(baseApplicationModuleParam));
      // Nested assignments build the analytics debugger chain: a scoped SQL driver over the themed
      // context, then an unscoped database, queries, DAO, a local data source with a record
      // transformer, the repository impl and the module-adapted repository.
      // provideSqlDriverProvider is stored here and reused later by the core DelightDatabase, so
      // both databases share the driver.
      this.provideAnalyticRepositoryProvider = AnalyticDebuggerModule_ProvideAnalyticRepositoryFactory.create(analyticDebuggerRepositoryImplProvider = AnalyticDebuggerRepositoryImpl_Factory.create(localAnalyticDebuggerDataSourceProvider = LocalAnalyticDebuggerDataSource_Factory.create(analyticDebuggerDaoProvider = AnalyticDebuggerDao_Factory.create(provideDbDebuggerAnalyticQueriesProvider = DebuggerServiceModule_Companion_ProvideDbDebuggerAnalyticQueriesFactory.create(provideDatabaseProvider = DebuggerServiceModule_Companion_ProvideDatabaseFactory.create(provideSqlDriverProvider = DoubleCheck.provider(UnauthenticatedDataModule_ProvideSqlDriverFactory.create(unauthenticatedDataModuleParam,
          provideDefaultAppThemedContextProvider))))), DbAnalyticDebugRecordTransformer_Factory.create())));
      // Unscoped record use case. It reads provideAnalyticRepositoryProvider, assigned by the
      // statement above.
      this.addAnalyticsRecordUseCaseProvider = AddAnalyticsRecordUseCase_Factory.create(AnalyticDebugRecordTransformer_Factory.create(),
          provideAnalyticRepositoryProvider);
      // Stores the theme factory in its field and keeps a typed local copy. The local is passed to
      // DebuggerPrefsImpl_Factory cast to javax.inject.Provider, so the debugger prefs and
      // JiraAppDelegate hold the same factory object.
      JiraThemeUseCaseImpl_Factory jiraThemeUseCaseFactory = (JiraThemeUseCaseImpl_Factory) (jiraThemeUseCaseImplProvider = JiraThemeUseCaseImpl_Factory.create(provideAppPrefsProvider));
      // The unscoped debugger prefs provider is stored in its field and held as a local, which the
      // debugger destination factory takes next.
      DebuggerServiceModule_Companion_ProvideDebuggerPrefsFactory debuggerPrefsFactory = (DebuggerServiceModule_Companion_ProvideDebuggerPrefsFactory) (provideDebuggerPrefsProvider = DebuggerServiceModule_Companion_ProvideDebuggerPrefsFactory.create(debuggerPrefsImplProvider = DebuggerPrefsImpl_Factory.create(provideAppPrefsProvider,
          (javax.inject.Provider) jiraThemeUseCaseFactory)));
      // Builds the debugger destination from the record use case and debugger prefs, then wraps it
      // into the second destination set.
      this.provideAdditionalAnalyticsDestinationsProvider2 = AnalyticDebuggerModule_ProvideAdditionalAnalyticsDestinationsFactory.create(analyticDebugLoggerDestinationProvider = AnalyticDebugLoggerDestination_Factory.create(addAnalyticsRecordUseCaseProvider,
          debuggerPrefsFactory));
      // Combines both destination sets. Each get() rebuilds the set, so the debugger part yields a
      // new AnalyticDebugLoggerDestination every time; the scoped anonymous tracking below reads
      // the set once, when tracking is first built.
      SetFactory destinationSetFactory = (SetFactory) (setOfDestinationProvider = SetFactory.<Destination>builder(0, 2)
          .addCollectionProvider(provideAdditionalAnalyticsDestinationsProvider)
          .addCollectionProvider(provideAdditionalAnalyticsDestinationsProvider2).build());
      // Anonymous tracking is scoped, so the destination set is assembled only once for it. A
      // local alias is kept for the feature flag client built next.
      Provider anonymousTrackingProvider = provideAtlassianAnonymousTrackingProvider = DoubleCheck.provider(UnauthenticatedModule_ProvideAtlassianAnonymousTrackingFactory.create(unauthenticatedModuleParam,
          applicationProvider, destinationSetFactory));
      this.provideFeatureFlagClientProvider = DoubleCheck.provider(UnauthenticatedModule_ProvideFeatureFlagClientFactory.create(unauthenticatedModuleParam,
          applicationProvider, anonymousTrackingProvider));
      // Unscoped version name. The module is asked on each get().
      this.provideVersionNameProvider = UnauthenticatedModule_ProvideVersionNameFactory.create(unauthenticatedModuleParam);
      // Scoped error logger, aliased locally for the experiments client below.
      Provider errorEventLoggerProvider = provideErrorEventLoggerProvider = DoubleCheck.provider(BaseApplicationModule_ProvideErrorEventLoggerFactory.create(baseApplicationModuleParam,
          applicationProvider));
      // The library experiments client needs the Application, the version name and the error
      // logger, all assigned above.
      this.providesMutableExperimentsClientProvider = DoubleCheck.provider(ExperimentsClientModule_Companion_ProvidesMutableExperimentsClientFactory.create(applicationProvider,
          provideVersionNameProvider, errorEventLoggerProvider));
      // Builds the UFO tracker chain: a scoped ExperienceTracker over the Application and
      // anonymous tracking, an unscoped impl, and a scoped module-provided
      // JiraUfoExperienceTracker. The local alias feeds the anonymous event tracker next.
      Provider jiraUfoExperienceTrackerProvider = provideJiraUfoExperienceTrackerProvider = DoubleCheck.provider(UfoTrackerModule_ProvideJiraUfoExperienceTrackerFactory.create(ufoTrackerModuleParam,
          jiraUfoExperienceTrackerImplProvider = JiraUfoExperienceTrackerImpl_Factory.create(provideExperienceTrackerProvider = DoubleCheck.provider(UfoTrackerModule_ProvideExperienceTrackerFactory.create(ufoTrackerModuleParam,
          applicationProvider, provideAtlassianAnonymousTrackingProvider)))));
      // Builds the scoped anonymous event tracker from anonymous tracking and the UFO tracker,
      // wraps it in JiraUserContextRepositoryImpl and caches the module-adapted user context
      // repository. Both scoped fields are stored here for their many later readers.
      Provider userContextRepositoryProvider = provideUserContextProviderRepository$impl_releaseProvider = DoubleCheck.provider(UnauthenticatedAccountModule_ProvideUserContextProviderRepository$impl_releaseFactory.create(unauthenticatedAccountModuleParam,
          jiraUserContextRepositoryImplProvider = JiraUserContextRepositoryImpl_Factory.create(provideJiraAnonymousEventTrackerProvider = DoubleCheck.provider(BaseApplicationModule_ProvideJiraAnonymousEventTrackerFactory.create(baseApplicationModuleParam,
          provideAtlassianAnonymousTrackingProvider, jiraUfoExperienceTrackerProvider)))));
      // Assigns the scoped core device policy module, built from anonymous tracking, the
      // Application, the library experiments client and the user context repository, and wraps it
      // in an unscoped DevicePolicyApiFactory.
      this.devicePolicyApiFactoryProvider = DevicePolicyApiFactory_Factory.create(provideDevicePolicyCoreModuleApiProvider = DoubleCheck.provider(UnauthenticatedModule_ProvideDevicePolicyCoreModuleApiFactory.create(unauthenticatedModuleParam,
          provideAtlassianAnonymousTrackingProvider, applicationProvider,
          providesMutableExperimentsClientProvider, userContextRepositoryProvider)));
      // Device policy API over the core module. The compliance module built next needs it.
      Provider devicePolicyProvider = provideDevicePolicyProvider = DoubleCheck.provider(UnauthenticatedModule_ProvideDevicePolicyFactory.create(unauthenticatedModuleParam,
          provideDevicePolicyCoreModuleApiProvider));
      // Scoped compliance module over anonymous tracking, the Application, the device policy API,
      // the core module and the library experiments client.
      Provider deviceComplianceModuleProvider = provideDeviceComplianceModuleProvider = DoubleCheck.provider(UnauthenticatedModule_ProvideDeviceComplianceModuleFactory.create(unauthenticatedModuleParam,
          provideAtlassianAnonymousTrackingProvider, applicationProvider, devicePolicyProvider,
          provideDevicePolicyCoreModuleApiProvider, providesMutableExperimentsClientProvider));
      // AuthApi comes after the device policy API factory, the core module and compliance because
      // it takes all three, plus the themed context, anonymous tracking and the library
      // experiments client.
      this.provideAuthApiProvider = DoubleCheck.provider(ApplicationAuthModule_ProvideAuthApiFactory.create(applicationAuthModuleParam,
          provideDefaultAppThemedContextProvider, provideAtlassianAnonymousTrackingProvider,
          provideDevicePolicyCoreModuleApiProvider, devicePolicyApiFactoryProvider, deviceComplianceModuleProvider,
          providesMutableExperimentsClientProvider));
      // Scoped DateTimeProvider with no inputs, needed by the account repository below.
      this.provideDateTimeProvider = DoubleCheck.provider(BaseApplicationModule_ProvideDateTimeProviderFactory.create(baseApplicationModuleParam));
      // InstanceFactory over the listener, which Factory.create has already checked for null.
      this.accountRepositoryListenerProvider = InstanceFactory.create(accountRepositoryListenerParam);
      // Unscoped IO dispatcher factory, kept in a typed local as the last account repository
      // argument.
      ConcurrencyModule_ProvidesIoDispatcherFactory ioDispatcherFactory = (ConcurrencyModule_ProvidesIoDispatcherFactory) (providesIoDispatcherProvider = ConcurrencyModule_ProvidesIoDispatcherFactory.create(concurrencyModuleParam));
      // The account repository needs AuthApi, the user context repository, AppPrefs,
      // DateTimeProvider, the error logger, the listener, the anonymous event tracker and the IO
      // dispatcher, which is why it comes after all of them. The local alias serves the PII
      // cleaner.
      Provider accountRepositoryProvider = provideAccountRepositoryProvider = DoubleCheck.provider(BaseApplicationModule_ProvideAccountRepositoryFactory.create(baseApplicationModuleParam,
          provideAuthApiProvider, provideUserContextProviderRepository$impl_releaseProvider,
          provideAppPrefsProvider, provideDateTimeProvider, provideErrorEventLoggerProvider,
          accountRepositoryListenerProvider, provideJiraAnonymousEventTrackerProvider, ioDispatcherFactory));
      // The PII cleaner reads the account repository through the local alias from the statement
      // above.
      this.provideAllAccountsPersonallyIdentifiableInformationCleanerProvider = DoubleCheck.provider(UnauthenticatedModule_ProvideAllAccountsPersonallyIdentifiableInformationCleanerFactory.create(unauthenticatedModuleParam,
          provideDefaultAppThemedContextProvider, provideFeatureFlagClientProvider, accountRepositoryProvider,
          provideJiraAnonymousEventTrackerProvider, provideAppPrefsProvider, provideDateTimeProvider));
      // Scoped FreshDataFetchWorker factory over the account repository. The raw cast fits it into
      // the SingleWorkerFactory-typed field used as a worker map value.
      this.bindFreshDataFetcherWorkerFactoryProvider = (Provider) DoubleCheck.provider(factoryProvider = FreshDataFetchWorker_Factory_Factory.create(provideAccountRepositoryProvider));
      // Builds the scoped core DelightDatabase on the SQL driver stored earlier, then unscoped
      // queries, repository impl and module-adapted repository. The scoped database field is also
      // read by dbAppInteractionQueries().
      this.provideDbPushRegistrationRepositoryProvider = PushNotificationUnauthenticatedModule_Companion_ProvideDbPushRegistrationRepositoryFactory.create(dbPushRegistrationRepositoryImplProvider = DbPushRegistrationRepositoryImpl_Factory.create(provideDbPushRegistrationQueriesProvider = UnauthenticatedModule_ProvideDbPushRegistrationQueriesFactory.create(unauthenticatedModuleParam,
          provideDelightDatabaseProvider = DoubleCheck.provider(BaseApplicationModule_ProvideDelightDatabaseFactory.create(baseApplicationModuleParam,
          provideSqlDriverProvider)))));
      // Scoped token provider with no inputs, needed by account registration below.
      this.bindTokenProvider$impl_releaseProvider = (Provider) DoubleCheck.provider(FcmTokenProvider_Factory.create());
      // Assigns the scoped GlobalSiteProvider over AuthApi, an unscoped StargateUrlBuilder
      // factory, and the unscoped module-adapted BaseUrlBuilder.
      this.provideUrlBuilderProvider = ApplicationAuthModule_ProvideUrlBuilderFactory.create(applicationAuthModuleParam,
          stargateUrlBuilderProvider = StargateUrlBuilder_Factory.create(provideGlobalSiteProvider = DoubleCheck.provider(BaseApplicationModule_ProvideGlobalSiteProviderFactory.create(baseApplicationModuleParam,
          provideAuthApiProvider))));
      // Scoped REST client factory with no inputs.
      this.bindRestPushNotificationClientFactory$impl_releaseProvider = (Provider) DoubleCheck.provider(RestPushNotificationClientFactory_Factory.create());
      this.provideAuthenticationHelper$impl_releaseProvider = DoubleCheck.provider(UnauthenticatedModule_ProvideAuthenticationHelper$impl_releaseFactory.create(unauthenticatedModuleParam));
      // LoginNavigation is built through the module from an unscoped LoginNavigationImpl factory
      // and then cached.
      this.provideLoginNavigationProvider = DoubleCheck.provider(UnauthenticatedModule_ProvideLoginNavigationFactory.create(unauthenticatedModuleParam,
          LoginNavigationImpl_Factory.create()));
      // Unscoped process scope provider; the authentication delegate below takes it.
      this.provideProcessCoroutineScopeProvider = ConcurrencyModule_ProvideProcessCoroutineScopeFactory.create(concurrencyModuleParam);
      // Builds the scoped app-level experiments client from an ExperimentsClientImpl over the
      // themed context, version name, shared preferences and library client, then the unscoped
      // AuthenticationFeatureFlagConfig over it. The typed local goes to the authentication
      // delegate.
      AuthenticationFeatureFlagConfig_Factory authenticationFeatureFlagConfigFactory = (AuthenticationFeatureFlagConfig_Factory) (authenticationFeatureFlagConfigProvider = AuthenticationFeatureFlagConfig_Factory.create(providesExperimentsClient$impl_releaseProvider = (Provider) DoubleCheck.provider(experimentsClientImplProvider = ExperimentsClientImpl_Factory.create(provideDefaultAppThemedContextProvider,
          provideVersionNameProvider, provideSharedPreferencesProvider,
          providesMutableExperimentsClientProvider))));
      // Assigns the scoped authentication delegate, which takes the themed context, account
      // repository, authentication helper, login navigation, process scope, anonymous tracker,
      // error logger and flag config, and then the scoped logout delegate that wraps it.
      Provider logoutDelegateProvider = provideLogoutDelegate$impl_releaseProvider = DoubleCheck.provider(UnauthenticatedAccountModule_ProvideLogoutDelegate$impl_releaseFactory.create(unauthenticatedAccountModuleParam,
          provideAuthenticationDelegate$impl_releaseProvider = DoubleCheck.provider(UnauthenticatedAccountModule_ProvideAuthenticationDelegate$impl_releaseFactory.create(unauthenticatedAccountModuleParam,
          provideDefaultAppThemedContextProvider, provideAccountRepositoryProvider,
          provideAuthenticationHelper$impl_releaseProvider, provideLoginNavigationProvider,
          provideProcessCoroutineScopeProvider, provideJiraAnonymousEventTrackerProvider,
          provideErrorEventLoggerProvider, authenticationFeatureFlagConfigFactory))));
      // The EUS API takes the logout delegate, so it has to follow the statement above.
      this.provideEUSApiProvider = DoubleCheck.provider(ApplicationAuthModule_ProvideEUSApiFactory.create(applicationAuthModuleParam,
          applicationProvider, provideAuthApiProvider, provideAtlassianAnonymousTrackingProvider,
          provideUserContextProviderRepository$impl_releaseProvider, logoutDelegateProvider,
          providesMutableExperimentsClientProvider));
      // Unscoped lifecycle owner; DefaultTokenErrorHandler takes it.
      this.provideProcessLifecycleOwnerProvider = ApplicationAuthModule_ProvideProcessLifecycleOwnerFactory.create(applicationAuthModuleParam);
      // Unscoped main scheduler, aliased locally for DefaultTokenErrorHandler.
      ConcurrencyModule_ProvideMainSchedulerFactory mainSchedulerFactory = (ConcurrencyModule_ProvideMainSchedulerFactory) (provideMainSchedulerProvider = ConcurrencyModule_ProvideMainSchedulerFactory.create(concurrencyModuleParam));
      // Unscoped chain: every get() builds a new DefaultTokenErrorHandler and asks
      // ApplicationAuthModule to adapt it.
      this.tokenErrorHandlerProvider = ApplicationAuthModule_TokenErrorHandlerFactory.create(applicationAuthModuleParam,
          defaultTokenErrorHandlerProvider = DefaultTokenErrorHandler_Factory.create(provideAuthenticationDelegate$impl_releaseProvider,
          provideProcessLifecycleOwnerProvider, mainSchedulerFactory));
      // Unscoped IO scheduler, aliased locally for the interceptor factory.
      ConcurrencyModule_ProvideIoSchedulerFactory ioSchedulerFactory = (ConcurrencyModule_ProvideIoSchedulerFactory) (provideIoSchedulerProvider = ConcurrencyModule_ProvideIoSchedulerFactory.create(concurrencyModuleParam));
      // The interceptor factory needs AuthApi, the EUS API, the token error handler, the
      // authentication delegate, both schedulers and the error logger, all assigned by now. Both
      // the MkAuthInterceptorFactory field and the module-adapted field stay unscoped.
      this.provideAuthInterceptorFactoryProvider = ApplicationAuthModule_ProvideAuthInterceptorFactoryFactory.create(applicationAuthModuleParam,
          mkAuthInterceptorFactoryProvider = MkAuthInterceptorFactory_Factory.create(provideAuthApiProvider,
          provideEUSApiProvider, tokenErrorHandlerProvider,
          provideAuthenticationDelegate$impl_releaseProvider, ioSchedulerFactory, provideMainSchedulerProvider,
          provideErrorEventLoggerProvider));
      // Unscoped device name chain over AppPrefs. The typed local becomes the last argument of the
      // push register use case.
      GetPushDeviceNameUseCaseImpl_Factory getPushDeviceNameUseCaseFactory = (GetPushDeviceNameUseCaseImpl_Factory) (getPushDeviceNameUseCaseImplProvider = GetPushDeviceNameUseCaseImpl_Factory.create(localPushDeviceNameDataSourceProvider = LocalPushDeviceNameDataSource_Factory.create(provideAppPrefsProvider)));
      // Unscoped register use case over the scoped REST client factory, the interceptor factory,
      // the URL builder and the device name factory.
      this.pushRegisterUseCaseProvider = PushRegisterUseCase_Factory.create(bindRestPushNotificationClientFactory$impl_releaseProvider,
          provideAuthInterceptorFactoryProvider, provideUrlBuilderProvider, (javax.inject.Provider) getPushDeviceNameUseCaseFactory);
      this.pushUnregisterUseCaseProvider = PushUnregisterUseCase_Factory.create(bindRestPushNotificationClientFactory$impl_releaseProvider);
      // Unscoped retriever over the themed context, aliased for push registration analytics.
      UnauthenticatedModule_ProvideJiraUserEventTrackerRetrieverFactory jiraUserEventTrackerRetrieverFactory = (UnauthenticatedModule_ProvideJiraUserEventTrackerRetrieverFactory) (provideJiraUserEventTrackerRetrieverProvider = UnauthenticatedModule_ProvideJiraUserEventTrackerRetrieverFactory.create(unauthenticatedModuleParam,
          provideDefaultAppThemedContextProvider));
      // Unscoped analytics over the anonymous event tracker and the user event tracker retriever.
      // The local alias goes to account registration.
      PushRegistrationAnalytics_Factory pushRegistrationAnalyticsFactory = (PushRegistrationAnalytics_Factory) (pushRegistrationAnalyticsProvider = PushRegistrationAnalytics_Factory.create(provideJiraAnonymousEventTrackerProvider,
          jiraUserEventTrackerRetrieverFactory));
      // Scoped account registration over the DB repository, token provider, URL builder, register
      // and unregister use cases and analytics. The account-level use cases from here down are
      // scoped, so each is built once and shared.
      this.bindRegisterAccount$impl_releaseProvider = (Provider) DoubleCheck.provider(defaultRegisterAccountProvider = DefaultRegisterAccount_Factory.create(provideDbPushRegistrationRepositoryProvider,
          bindTokenProvider$impl_releaseProvider, provideUrlBuilderProvider, pushRegisterUseCaseProvider,
          pushUnregisterUseCaseProvider, pushRegistrationAnalyticsFactory));
      // Scoped cleanup. The local alias is needed by unregister-associated-accounts and
      // token-changed below.
      Provider cleanupRegistrationsProvider = bindCleanupRegistrations$impl_releaseProvider = (Provider) DoubleCheck.provider(defaultCleanupRegistrationsProvider = DefaultCleanupRegistrations_Factory.create(provideDbPushRegistrationRepositoryProvider,
          provideAccountRepositoryProvider, provideUrlBuilderProvider, pushRegistrationAnalyticsProvider,
          pushUnregisterUseCaseProvider));
      // Scoped unregister over the DB repository, cleanup and analytics.
      this.bindUnregisterAssociatedAccounts$impl_releaseProvider = (Provider) DoubleCheck.provider(defaultUnregisterAssociatedAccountsProvider = DefaultUnregisterAssociatedAccounts_Factory.create(provideDbPushRegistrationRepositoryProvider,
          cleanupRegistrationsProvider, pushRegistrationAnalyticsProvider));
      // Scoped register-all over the account repository and account registration.
      Provider registerAllAccountsProvider = bindRegisterAllAccounts$impl_releaseProvider = (Provider) DoubleCheck.provider(defaultRegisterAllAccountsProvider = DefaultRegisterAllAccounts_Factory.create(provideAccountRepositoryProvider,
          bindRegisterAccount$impl_releaseProvider));
      // Token-changed reads register-all and cleanup, so it must follow both.
      this.bindTokenChanged$impl_releaseProvider = (Provider) DoubleCheck.provider(defaultTokenChangedProvider = DefaultTokenChanged_Factory.create(provideDbPushRegistrationRepositoryProvider,
          registerAllAccountsProvider, bindCleanupRegistrations$impl_releaseProvider));
      // Scoped mark-active over the DB repository only.
      this.bindMarkRegistrationActive$impl_releaseProvider = (Provider) DoubleCheck.provider(defaultMarkRegistrationActiveProvider = DefaultMarkRegistrationActive_Factory.create(provideDbPushRegistrationRepositoryProvider));
      // Scoped account lookup over the DB repository, account repository and URL builder.
      Provider getAccountProvider = bindGetAccount$impl_releaseProvider = (Provider) DoubleCheck.provider(defaultGetAccountProvider = DefaultGetAccount_Factory.create(provideDbPushRegistrationRepositoryProvider,
          provideAccountRepositoryProvider, provideUrlBuilderProvider));
      // Builds the scoped PushRegistrations aggregate over all seven use cases above and, around
      // it, the scoped ReRegistrationWorker factory. Moved ahead of any of the seven, it would
      // capture a null provider for that one.
      this.bindPushWorkerProvider = (Provider) DoubleCheck.provider(factoryProvider2 = ReRegistrationWorker_Factory_Factory.create(bindPushRegistration$impl_releaseProvider = (Provider) DoubleCheck.provider(defaultPushRegistrationsProvider = DefaultPushRegistrations_Factory.create(bindRegisterAccount$impl_releaseProvider,
          bindUnregisterAssociatedAccounts$impl_releaseProvider, bindRegisterAllAccounts$impl_releaseProvider,
          bindTokenChanged$impl_releaseProvider, bindCleanupRegistrations$impl_releaseProvider,
          bindMarkRegistrationActive$impl_releaseProvider, getAccountProvider))));
      // Unscoped ops notification manager retriever over the themed context; the typed local goes
      // to the sound level worker.
      UnauthenticatedModule_ProvideOpsNotificationManagerRetrieverFactory opsNotificationManagerRetrieverFactory = (UnauthenticatedModule_ProvideOpsNotificationManagerRetrieverFactory) (provideOpsNotificationManagerRetrieverProvider = UnauthenticatedModule_ProvideOpsNotificationManagerRetrieverFactory.create(unauthenticatedModuleParam,
          provideDefaultAppThemedContextProvider));
      // Scoped SoundLevelResetWorker factory over the account repository, the IO dispatcher and
      // the ops manager retriever.
      this.bindSoundLevelResetWorkerProvider = (Provider) DoubleCheck.provider(factoryProvider3 = SoundLevelResetWorker_Factory_Factory.create(provideAccountRepositoryProvider,
          providesIoDispatcherProvider, opsNotificationManagerRetrieverFactory));
      // Scoped NotificationManagerCompat, needed by the DND worker at the start of initialize2.
      this.provideNotificationManagerCompatProvider = DoubleCheck.provider(UnauthenticatedModule_ProvideNotificationManagerCompatFactory.create(unauthenticatedModuleParam,
          provideDefaultAppThemedContextProvider));
      // Scoped handler utils with no inputs, needed by the DND worker factory.
      this.provideJiraEventNotificationHandlerUtilsProvider = DoubleCheck.provider(PushNotificationUnauthenticatedModule_Companion_ProvideJiraEventNotificationHandlerUtilsFactory.create());
    }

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

      this.provideOpenActionIntentProvider = UnauthenticatedModule_ProvideOpenActionIntentProviderFactory.create(unauthenticatedModuleParam, provideDefaultAppThemedContextProvider);
      // Unscoped DND worker factory. It reads the DND repository, notification manager and handler
      // utils from initialize and the open action provider just assigned.
      this.factoryProvider4 = DoNotDisturbNotificationWorker_Factory_Factory.create(dndSettingsRepository$impl_releaseProvider, provideAccountRepositoryProvider, provideNotificationManagerCompatProvider, provideJiraEventNotificationHandlerUtilsProvider, provideOpenActionIntentProvider);
      this.bindDNDNotificationWorkerFactory$impl_releaseProvider = DoubleCheck.provider((Provider) factoryProvider4);
      // Registers the four worker factories by worker class. builder(4) matches the four put
      // calls, and every value is already assigned at this point.
      this.mapOfClassOfAndProviderOfSingleWorkerFactoryProvider = MapProviderFactory.builder(4).put(FreshDataFetchWorker.class, (Provider) bindFreshDataFetcherWorkerFactoryProvider).put(ReRegistrationWorker.class, (Provider) bindPushWorkerProvider).put(SoundLevelResetWorker.class, (Provider) bindSoundLevelResetWorkerProvider).put(DoNotDisturbNotificationWorker.class, (Provider) bindDNDNotificationWorkerFactory$impl_releaseProvider).build();
      this.dispatchingWorkerFactoryProvider = DispatchingWorkerFactory_Factory.create(mapOfClassOfAndProviderOfSingleWorkerFactoryProvider);
      this.bindWorkerFactoryProvider = DoubleCheck.provider((Provider) dispatchingWorkerFactoryProvider);
      // Scoped image loader from the module with no inputs, returned by imageLoader().
      this.provideImageLoaderProvider = DoubleCheck.provider(UnauthenticatedModule_ProvideImageLoaderFactory.create(unauthenticatedModuleParam));
      this.provideGoogleApiProvider = DoubleCheck.provider(BaseApplicationModule_ProvideGoogleApiProviderFactory.create(baseApplicationModuleParam, applicationProvider));
      this.provideMessageDelegateProvider = DoubleCheck.provider(BaseApplicationModule_ProvideMessageDelegateFactory.create(baseApplicationModuleParam));
      // Unscoped flag. The default error handlers ask for it afresh each time they are built.
      this.provideFetchDevelopmentSummaryFlagProvider = BaseApplicationModule_ProvideFetchDevelopmentSummaryFlagFactory.create(baseApplicationModuleParam, provideFeatureFlagClientProvider);
      // The AttachmentTooLargeErrorHandler factory is cast to javax.inject.Provider at this call.
      // ErrorHandlers also take the authentication delegate, the flag and the anonymous tracker.
      this.provideDefaultErrorHandlersProvider = BaseApplicationModule_ProvideDefaultErrorHandlersFactory.create(baseApplicationModuleParam, provideAuthenticationDelegate$impl_releaseProvider, (javax.inject.Provider) AttachmentTooLargeErrorHandler_Factory.create(), provideFetchDevelopmentSummaryFlagProvider, provideJiraAnonymousEventTrackerProvider);
      // Scoped, so the unscoped handlers and flag above are read once, when the delegate is first
      // requested.
      this.provideErrorDelegateProvider = DoubleCheck.provider(BaseApplicationModule_ProvideErrorDelegateFactory.create(baseApplicationModuleParam, provideMessageDelegateProvider, provideDefaultErrorHandlersProvider));
      this.provideConnectivityManagerProvider = DoubleCheck.provider(BaseApplicationModule_ProvideConnectivityManagerFactory.create(baseApplicationModuleParam, applicationProvider));
      // Local auth reads the device policy API assigned in initialize.
      this.provideLocalAuthApiProvider = DoubleCheck.provider(AppLockProviderModule_ProvideLocalAuthApiFactory.create(appLockProviderModuleParam, applicationProvider, provideAtlassianAnonymousTrackingProvider, provideDevicePolicyProvider));
      this.providesDefaultDispatcherProvider = ConcurrencyModule_ProvidesDefaultDispatcherFactory.create(concurrencyModuleParam);
      // DispatcherProvider over the IO dispatcher from initialize and the default dispatcher just
      // above. The lock-down monitor needs it next.
      this.provideDispatcherProvider = DoubleCheck.provider(AppLockProviderModule_ProvideDispatcherProviderFactory.create(appLockProviderModuleParam, providesIoDispatcherProvider, providesDefaultDispatcherProvider));
      // Lock-down monitor over the Application, local auth API, AppPrefs, DispatcherProvider and
      // device policy API.
      this.provideLockDownMonitorProvider = DoubleCheck.provider(AppLockProviderModule_ProvideLockDownMonitorFactory.create(appLockProviderModuleParam, applicationProvider, provideLocalAuthApiProvider, provideAppPrefsProvider, provideDispatcherProvider, provideDevicePolicyProvider));
      this.provideAppSwitcherModuleProvider = DoubleCheck.provider(UnauthenticatedModule_ProvideAppSwitcherModuleFactory.create(unauthenticatedModuleParam, applicationProvider, provideAtlassianAnonymousTrackingProvider));
      // The app update bindings use SingleCheck rather than DoubleCheck: each caches its first
      // value without taking a lock.
      this.preferenceStoreProvider = SingleCheck.provider(AppUpdateModule_Companion_PreferenceStoreFactory.create(applicationProvider));
      this.appUpdateManagerProvider = SingleCheck.provider(AppUpdateModule_Companion_AppUpdateManagerFactory.create(applicationProvider));
      // Each impl factory stays unscoped and is wrapped in its own SingleCheck under the
      // interface-typed field that follows it, so readers get a cached data source, repository and
      // use case.
      this.appUpdateDataSourceImplProvider = AppUpdateDataSourceImpl_Factory.create(preferenceStoreProvider, appUpdateManagerProvider);
      this.appUpdateDataSourceProvider = SingleCheck.provider((Provider) appUpdateDataSourceImplProvider);
      this.appUpdateRepositoryImplProvider = AppUpdateRepositoryImpl_Factory.create(appUpdateDataSourceProvider);
      this.appUpdateRepositoryProvider = SingleCheck.provider((Provider) appUpdateRepositoryImplProvider);
      this.appUpdateConfigProvider = SingleCheck.provider(AppUpdateConfig_Factory.create(applicationProvider, provideFeatureFlagClientProvider));
      this.getAppUpdateUseCaseImplProvider = GetAppUpdateUseCaseImpl_Factory.create(appUpdateConfigProvider, provideDateTimeProvider, appUpdateRepositoryProvider);
      this.getAppUpdateUseCaseProvider = SingleCheck.provider((Provider) getAppUpdateUseCaseImplProvider);
      // Must come before JiraAppDelegate, which takes this provider to reach the component itself.
      this.unauthenticatedComponentProvider = InstanceFactory.create(unauthenticatedComponentImpl);
      this.provideConfigureAppPrefsUseCaseProvider = DoubleCheck.provider(BaseApplicationModule_ProvideConfigureAppPrefsUseCaseFactory.create(baseApplicationModuleParam, provideAppPrefsProvider));
      // Channel use cases read the account repository, both schedulers and AppPrefs from
      // initialize.
      this.provideChannelUseCasesProvider = DoubleCheck.provider(PushNotificationUnauthenticatedModule_Companion_ProvideChannelUseCasesFactory.create(provideDefaultAppThemedContextProvider, provideAccountRepositoryProvider, provideMainSchedulerProvider, provideIoSchedulerProvider, provideAppPrefsProvider));
      this.provideFeedbackExperienceTrackerProvider = UnauthenticatedModule_ProvideFeedbackExperienceTrackerFactory.create(unauthenticatedModuleParam, provideJiraAnonymousEventTrackerProvider);
      // Scoped WorkManager; the two use cases built next take it.
      this.provideWorkManagerProvider = DoubleCheck.provider(UnauthenticatedModule_ProvideWorkManagerFactory.create(unauthenticatedModuleParam, applicationProvider));
      this.fetchFreshDataUseCaseProvider = FetchFreshDataUseCase_Factory.create(provideWorkManagerProvider, provideFeatureFlagClientProvider);
      this.reRegisterForPushUseCaseProvider = ReRegisterForPushUseCase_Factory.create(provideWorkManagerProvider);
      // Each get() of this provider builds a new GlideAppModuleSubcomponentFactory holding this
      // component. The eleven providers below follow the same pattern for their classes.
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
      // Keys twelve injectable classes to their subcomponent factory providers, and builder(12)
      // matches the twelve put calls. The injector looks up the runtime class of the object it is
      // given, so only these twelve classes can be injected through it.
      this.mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider = MapProviderFactory.builder(12).put(GlideAppModule.class, (Provider) glideAppModuleSubcomponentFactoryProvider).put(SendIntentHandlerActivity.class, (Provider) sendIntentHandlerActivitySubcomponentFactoryProvider).put(AccountControlDeepLinkHandlerActivity.class, (Provider) accountControlDeepLinkHandlerActivitySubcomponentFactoryProvider).put(LauncherActivity.class, (Provider) launcherActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider).put(DeepLinkDispatchActivity.class, (Provider) deepLinkDispatchActivitySubcomponentFactoryProvider).put(PushReceiverService.class, (Provider) pushReceiverServiceSubcomponentFactoryProvider).put(NotificationActionService.class, (Provider) notificationActionServiceSubcomponentFactoryProvider).put(LocaleChangedReceiver.class, (Provider) localeChangedReceiverSubcomponentFactoryProvider).put(DebuggerService.class, (Provider) debuggerServiceSubcomponentFactoryProvider).put(JNAAppWidgetProvider.class, (Provider) jNAAppWidgetProviderSubcomponentFactoryProvider).put(JNAWidgetAppLockMonitorActivity.class, (Provider) jNAWidgetAppLockMonitorActivitySubcomponentFactoryProvider).build();
      // The second map, for class-name keys, is empty, so every lookup relies on the class map
      // above.
      this.dispatchingAndroidInjectorProvider = DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfAndroidInjectorFactoryOfProvider, MapFactory.emptyMapProvider());
      // Unscoped use case over the feature flag client.
      this.fetchFeatureFlagsUseCaseProvider = FetchFeatureFlagsUseCase_Factory.create(provideFeatureFlagClientProvider);
      this.provideFirebaseRemoteConfigProvider = DoubleCheck.provider(UnauthenticatedModule_ProvideFirebaseRemoteConfigFactory.create(unauthenticatedModuleParam));
      this.installReferrerClientWrapperProvider = InstallReferrerClientWrapper_Factory.create(applicationProvider);
      this.provideReferrerReceiversProvider = DoubleCheck.provider(UnauthenticatedModule_ProvideReferrerReceiversFactory.create(unauthenticatedModuleParam));
      this.provideReferrerReceiverProvider = DoubleCheck.provider(BaseApplicationModule_ProvideReferrerReceiverFactory.create(baseApplicationModuleParam, provideAppPrefsProvider));
      // builder(1, 1): one individual receiver and one collection, matching the addProvider and
      // addCollectionProvider calls.
      this.referrerReceiverSetOfBroadcastReceiverProvider = SetFactory.<BroadcastReceiver>builder(1, 1).addCollectionProvider(provideReferrerReceiversProvider).addProvider(provideReferrerReceiverProvider).build();
      // Referrer use case over the Application, AppPrefs, the install referrer wrapper and the
      // receiver set.
      this.jiraReferrerUseCaseProvider = JiraReferrerUseCase_Factory.create(applicationProvider, provideAppPrefsProvider, installReferrerClientWrapperProvider, referrerReceiverSetOfBroadcastReceiverProvider);
      // JiraAppDelegate comes last because it reads bindings from both initialize methods, the
      // Android injector and this component itself. The theme factory is cast to
      // javax.inject.Provider at this call.
      this.jiraAppDelegateProvider = DoubleCheck.provider(JiraAppDelegate_Factory.create(applicationProvider, unauthenticatedComponentProvider, AuthenticatedComponentCache_Factory.create(), provideAppPrefsProvider, provideAccountRepositoryProvider, provideConfigureAppPrefsUseCaseProvider, provideIoSchedulerProvider, provideMainSchedulerProvider, bindPushRegistration$impl_releaseProvider, provideChannelUseCasesProvider, provideFeedbackModuleFacadeProvider, provideFeedbackExperienceTrackerProvider, fetchFreshDataUseCaseProvider, reRegisterForPushUseCaseProvider, dispatchingAndroidInjectorProvider, fetchFeatureFlagsUseCaseProvider, provideFeatureFlagClientProvider, provideFirebaseRemoteConfigProvider, provideDevicePolicyProvider, provideAtlassianAnonymousTrackingProvider, jiraReferrerUseCaseProvider, provideProcessCoroutineScopeProvider, provideDeviceComplianceModuleProvider, providesExperimentsClient$impl_releaseProvider, provideLogoutDelegate$impl_releaseProvider, provideUserContextProviderRepository$impl_releaseProvider, (javax.inject.Provider) jiraThemeUseCaseImplProvider));
      // Scoped concurrent tracker over the Application and anonymous tracking.
      this.provideAnonymousConcurrentExperienceTrackerProvider = DoubleCheck.provider(ConcurrentExperienceTrackerModule_ProvideAnonymousConcurrentExperienceTrackerFactory.create(concurrentExperienceTrackerModuleParam, applicationProvider, provideAtlassianAnonymousTrackingProvider));
      // SingleCheck cache over the ops user info retriever.
      this.provideOpsUserInfoUseCaseRetrieverProvider = SingleCheck.provider(UnauthenticatedModule_ProvideOpsUserInfoUseCaseRetrieverFactory.create(unauthenticatedModuleParam));
      // Scoped foldable repository over the process coroutine scope.
      this.providesFoldableDataRepositoryProvider = DoubleCheck.provider(UnauthenticatedModule_ProvidesFoldableDataRepositoryFactory.create(unauthenticatedModuleParam, provideProcessCoroutineScopeProvider));
      this.connectivityStatusImplProvider = ConnectivityStatusImpl_Factory.create(provideConnectivityManagerProvider);
      // The raw cast stores the impl-typed DoubleCheck in the ConnectivityStatus field.
      this.provideConnectivityStatus$impl_releaseProvider = DoubleCheck.provider((Provider) connectivityStatusImplProvider);
      // Unscoped registration id impl over the DB repository, URL builder, token provider and
      // analytics. The next statement caches it for provideGetPushRegistrationIdUseCase().
      this.getPushRegistrationIdUseCaseImplProvider = GetPushRegistrationIdUseCaseImpl_Factory.create(provideDbPushRegistrationRepositoryProvider, provideUrlBuilderProvider, bindTokenProvider$impl_releaseProvider, pushRegistrationAnalyticsProvider);
      this.bindGetPushRegistrationIdUseCase$impl_releaseProvider = DoubleCheck.provider((Provider) getPushRegistrationIdUseCaseImplProvider);
      // Scoped JiraEventTracker with no inputs, read by the launcher and account control
      // presenters.
      this.provideJiraEventTrackerProvider = DoubleCheck.provider(BaseApplicationModule_ProvideJiraEventTrackerFactory.create(baseApplicationModuleParam));
      this.provideNotificationIntentProvider = UnauthenticatedModule_ProvideNotificationIntentFactory.create(unauthenticatedModuleParam, provideDefaultAppThemedContextProvider);
      this.provideNotificationTabIntentProvider = UnauthenticatedModule_ProvideNotificationTabIntentFactory.create(unauthenticatedModuleParam, provideDefaultAppThemedContextProvider);
      this.provideOpsNotificationMessageHelperRetrieverProvider = UnauthenticatedModule_ProvideOpsNotificationMessageHelperRetrieverFactory.create(unauthenticatedModuleParam);
      this.provideNotificationActionHelperRetrieverProvider = UnauthenticatedModule_ProvideNotificationActionHelperRetrieverFactory.create(unauthenticatedModuleParam);
      this.provideNotificationSmartRepliesUseCaseRetrieverProvider = UnauthenticatedModule_ProvideNotificationSmartRepliesUseCaseRetrieverFactory.create(unauthenticatedModuleParam);
      // The push message handler takes twelve providers, all assigned by now, including the three
      // unscoped notification intent and retriever providers just above.
      this.provideJiraPushMessageHandlerProvider = DoubleCheck.provider(PushNotificationUnauthenticatedModule_Companion_ProvideJiraPushMessageHandlerFactory.create(provideDefaultAppThemedContextProvider, provideNotificationManagerCompatProvider, bindPushRegistration$impl_releaseProvider, dndSettingsRepository$impl_releaseProvider, provideDateTimeProvider, provideJiraUserEventTrackerRetrieverProvider, provideNotificationIntentProvider, provideNotificationTabIntentProvider, provideOpsNotificationMessageHelperRetrieverProvider, provideNotificationActionHelperRetrieverProvider, provideNotificationSmartRepliesUseCaseRetrieverProvider, provideOpenActionIntentProvider));
      this.provideDevicePolicyNotificationsHandlerProvider = DoubleCheck.provider(PushNotificationUnauthenticatedModule_Companion_ProvideDevicePolicyNotificationsHandlerFactory.create(provideDevicePolicyCoreModuleApiProvider));
      // builder(2, 0): two single handlers and no collections.
      this.setOfMessageHandlerOfPushMessageProvider = SetFactory.<MessageHandler<PushMessage>>builder(2, 0).addProvider(provideJiraPushMessageHandlerProvider).addProvider(provideDevicePolicyNotificationsHandlerProvider).build();
      // The module turns the handler set into the scoped list injected into PushReceiverService.
      this.provideRemoteMessageHandlersProvider = DoubleCheck.provider(PushNotificationUnauthenticatedModule_Companion_ProvideRemoteMessageHandlersFactory.create(setOfMessageHandlerOfPushMessageProvider));
      this.providePushReceiverServiceEventDelegateProvider = DoubleCheck.provider(PushNotificationUnauthenticatedModule_Companion_ProvidePushReceiverServiceEventDelegateFactory.create(provideDefaultAppThemedContextProvider));
      this.provideOpsNotificationActionHelperRetrieverProvider = UnauthenticatedModule_ProvideOpsNotificationActionHelperRetrieverFactory.create(unauthenticatedModuleParam);
      // Ops handler over the themed context, account repository and ops action helper retriever.
      this.provideOpsNotificationHandlerProvider = DoubleCheck.provider(OpsNotificationUnauthenticatedModule_Companion_ProvideOpsNotificationHandlerFactory.create(provideDefaultAppThemedContextProvider, provideAccountRepositoryProvider, provideOpsNotificationActionHelperRetrieverProvider));
      this.provideJiraEventNotificationHandlerProvider = DoubleCheck.provider(PushNotificationUnauthenticatedModule_Companion_ProvideJiraEventNotificationHandlerFactory.create(provideDefaultAppThemedContextProvider, provideJiraAnonymousEventTrackerProvider, provideMainSchedulerProvider));
      this.provideDeepLinkDispatchActivityIntentProvider = UnauthenticatedModule_ProvideDeepLinkDispatchActivityIntentFactory.create(unauthenticatedModuleParam, provideDefaultAppThemedContextProvider);
      this.provideOpsNotificationCommentHelperRetrieverProvider = UnauthenticatedModule_ProvideOpsNotificationCommentHelperRetrieverFactory.create(unauthenticatedModuleParam);
      // The comment handler takes the account repository, both schedulers,
      // NotificationManagerCompat, the themed context, the user event tracker retriever, the deep
      // link intent provider and the ops comment helper retriever.
      this.provideNotificationCommentHandlerProvider = DoubleCheck.provider(PushNotificationUnauthenticatedModule_Companion_ProvideNotificationCommentHandlerFactory.create(provideAccountRepositoryProvider, provideIoSchedulerProvider, provideMainSchedulerProvider, provideNotificationManagerCompatProvider, provideDefaultAppThemedContextProvider, provideJiraUserEventTrackerRetrieverProvider, provideDeepLinkDispatchActivityIntentProvider, provideOpsNotificationCommentHelperRetrieverProvider));
      // builder(3, 0) matches the three addProvider calls.
      this.setOfMessageHandlerOfIntentProvider = SetFactory.<MessageHandler<Intent>>builder(3, 0).addProvider(provideOpsNotificationHandlerProvider).addProvider(provideJiraEventNotificationHandlerProvider).addProvider(provideNotificationCommentHandlerProvider).build();
      // The module turns the Intent handler set into the scoped list injected into
      // NotificationActionService.
      this.provideNotificationActionHandlersProvider = DoubleCheck.provider(PushNotificationUnauthenticatedModule_Companion_ProvideNotificationActionHandlersFactory.create(setOfMessageHandlerOfIntentProvider));
      this.provideNotificationActionEventDelegateProvider = DoubleCheck.provider(PushNotificationUnauthenticatedModule_Companion_ProvideNotificationActionEventDelegateFactory.create());
    }

    @Override
    public DoNotDisturbSettingsRepository doNotDisturbSettingsProvider() {
      // Returns the scoped repository, the same object the DND worker and the push message handler
      // receive.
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
      // Returns the cached DispatchingWorkerFactory, which routes each worker class through the
      // four-entry map.
      return bindWorkerFactoryProvider.get();
    }

    @Override
    public ImageLoader imageLoader() {
      return provideImageLoaderProvider.get();
    }

    @Override
    public AppInteractionRepository appInteractionRepository() {
      // Not cached. Every call builds queries, DAO impl, DAO and repository impl anew and adapts
      // them through BaseApplicationModule; only the DelightDatabase beneath is shared.
      return BaseApplicationModule_ProvideAppInteractionRepositoryFactory.provideAppInteractionRepository(baseApplicationModule, appInteractionRepositoryImpl());
    }

    @Override
    public IncrementIssuesTabInteractionUseCase incrementIssueTabInteractionUseCase() {
      // New use case on each call, each with its own repository chain.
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
      // Returns the stored Application directly, without a Provider.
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
      // Returns the scoped lock-down monitor under its AppLockProvider type.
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

    @Override
    public JiraThemeUseCase themeUseCase() {
      // A new JiraThemeUseCaseImpl on each call, the same as each get() of
      // jiraThemeUseCaseImplProvider.
      return jiraThemeUseCaseImpl();
    }

    @Override
    public Set<Destination> analyticDestinations() {
      // Builds a new set on every call from the scoped module destinations plus a freshly built
      // debugger destination. It does not read setOfDestinationProvider, so the debugger
      // destination here is a different object from the one anonymous tracking received.
      // newSetBuilder(2) sizes the builder for two contributions.
      return SetBuilder.<Destination>newSetBuilder(2)
          .addAll(provideAdditionalAnalyticsDestinationsProvider.get())
          .addAll(provideAdditionalAnalyticsDestinations())
          .build();
    }

    @Override
    public GlobalSiteProvider globalSiteProvider() {
      return provideGlobalSiteProvider.get();
    }

    @Override
    public AuthInterceptorFactory authInterceptorFactory() {
      // Passes the unscoped MkAuthInterceptorFactory provider, not an instance, and calls the
      // module again on every call.
      return ApplicationAuthModule_ProvideAuthInterceptorFactoryFactory.provideAuthInterceptorFactory(applicationAuthModule, mkAuthInterceptorFactoryProvider);
    }

    @Override
    public BaseUrlBuilder baseUrlBuilder() {
      // New StargateUrlBuilder on each call, adapted by ApplicationAuthModule.
      return ApplicationAuthModule_ProvideUrlBuilderFactory.provideUrlBuilder(applicationAuthModule, stargateUrlBuilder());
    }

    @Override
    public String versionCode() {
      // Asks UnauthenticatedModule on every call; no value is cached.
      return UnauthenticatedModule_ProvideVersionCodeFactory.provideVersionCode(unauthenticatedModule);
    }

    @Override
    public String versionName() {
      // Same module method as provideVersionNameProvider, called directly on each call.
      return UnauthenticatedModule_ProvideVersionNameFactory.provideVersionName(unauthenticatedModule);
    }

    @Override
    public AppUpdateManager appUpdateManager() {
      // The SingleCheck-cached AppUpdateManager, also injected into LauncherActivity.
      return appUpdateManagerProvider.get();
    }

    @Override
    public GetAppUpdateUseCase getAppUpdateUseCase() {
      return getAppUpdateUseCaseProvider.get();
    }

    @Override
    public SaveFlexibleUpdateUseCase saveFlexibleUpdateUseCase() {
      // New use case on each call over the cached app update repository.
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

    @Override
    public LogoutFromAllUseCase logoutFromAllUseCase() {
      // New use case on each call over the scoped authentication delegate.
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
      // The scoped aggregate that PushReceiverService and JiraAppDelegate also receive.
      return bindPushRegistration$impl_releaseProvider.get();
    }

    @Override
    public GetPushDeviceNameUseCase provideGetPushDeviceNameUseCase() {
      // New use case and new data source on each call.
      return getPushDeviceNameUseCaseImpl();
    }

    @Override
    public UpdatePushDeviceNameUseCase provideUpdatePushDeviceNameUseCase() {
      // New use case on each call, over shared push registrations and account repository.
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

    @Override
    public DbDebuggerNetworkQueries provideDebuggerNetworkQueries() {
      // Each call builds the debugger database again from the shared SQL driver and asks the
      // module for network queries over it.
      return DebuggerServiceModule_Companion_ProvideDbNetworkQueriesFactory.provideDbNetworkQueries(delightDatabase());
    }

    @Override
    public DbDebuggerAnalyticQueries provideDbDebuggerAnalyticsQueries() {
      // Each call builds the debugger database again and asks the module for analytics queries
      // over it.
      return DebuggerServiceModule_Companion_ProvideDbDebuggerAnalyticQueriesFactory.provideDbDebuggerAnalyticQueries(delightDatabase());
    }

    @Override
    public DebuggerUIProvider provideDebuggerUIProvider() {
      // Calls the debugger module with no inputs on each call.
      return DebuggerServiceModule_Companion_DebuggerUIProviderFactory.debuggerUIProvider();
    }

    @Override
    public DebugInterceptorProvider provideDebugInterceptorProvider() {
      // Builds a new NetworkDebugger chain and new debugger prefs on each call before asking the
      // module for the interceptor provider.
      return DebuggerServiceModule_Companion_ProvidesDebugInterceptorProviderFactory.providesDebugInterceptorProvider(networkDebugger(), provideDebuggerPrefs());
    }

    @Override
    public DebuggerPrefs provideDebuggerPrefs() {
      // New DebuggerPrefsImpl on each call, adapted by the debugger module.
      return DebuggerServiceModule_Companion_ProvideDebuggerPrefsFactory.provideDebuggerPrefs(debuggerPrefsImpl());
    }

    @Override
    public AnalyticDebuggerRepository provideAnalyticDebuggerRepository() {
      // Each call builds a new repository impl, data source and DAO over fresh queries.
      return AnalyticDebuggerModule_ProvideAnalyticRepositoryFactory.provideAnalyticRepository(analyticDebuggerRepositoryImpl());
    }

    @Override
    public ExperimentsClient provideExperimentsClient() {
      return providesExperimentsClient$impl_releaseProvider.get();
    }

    @Override
    public AppInteractionUseCase provideAppInteractionUseCase() {
      // New use case on each call with its own app interaction repository chain.
      return BaseApplicationModule_ProvideAppInteractionUseCaseFactory.provideAppInteractionUseCase(baseApplicationModule, appInteractionUseCaseImpl());
    }

    @Override
    public IsPushNotificationGrantedUseCase provideIsPushNotificationGrantedUseCase() {
      // Hands the stored Application to the push module on each call.
      return PushNotificationUnauthenticatedModule_Companion_ProvideIsPushNotificationGrantedUseCaseImplFactory.provideIsPushNotificationGrantedUseCaseImpl(application);
    }

    @Override
    public LogoutDelegate provideLogoutDelegate() {
      return provideLogoutDelegate$impl_releaseProvider.get();
    }

    @Override
    public DeepLinkNavigationProvider provideDeepLinkNavigation() {
      // A new DeepLinkNavigationProviderImpl with no inputs on every call.
      return new DeepLinkNavigationProviderImpl();
    }

    @Override
    public GetPushRegistrationIdUseCase provideGetPushRegistrationIdUseCase() {
      // Returns the scoped registration id use case.
      return bindGetPushRegistrationIdUseCase$impl_releaseProvider.get();
    }

    @Override
    public SiteProviderRetriever provideSiteProviderRetriever() {
      // Each call asks UnauthenticatedModule again with the scoped themed context; the widget
      // subcomponent calls it per injection.
      return UnauthenticatedModule_ProvideSiteProviderRetrieverFactory.provideSiteProviderRetriever(unauthenticatedModule, provideDefaultAppThemedContextProvider.get());
    }

    @Override
    public LaunchIntentProvider provideLaunchActivityIntent() {
      // Each call asks UnauthenticatedModule again with the scoped themed context; the widget
      // subcomponent calls it per injection.
      return UnauthenticatedModule_ProvideLaunchActivityIntentFactory.provideLaunchActivityIntent(unauthenticatedModule, provideDefaultAppThemedContextProvider.get());
    }

    @Override
    public JnaAppWidgetDataProviderRetriever jnaAppWidgetDataProviderRetriever() {
      // Each call asks UnauthenticatedModule again with the scoped themed context.
      return UnauthenticatedModule_ProvideJnaAppWidgetDataProviderRetrieverFactory.provideJnaAppWidgetDataProviderRetriever(unauthenticatedModule, provideDefaultAppThemedContextProvider.get());
    }

    @Override
    public OpsNotificationActionHelperRetriever opsNotificationActionHelperRetriever() {
      // Asks the module on each call. provideOpsNotificationActionHelperRetrieverProvider wraps
      // the same module method, also unscoped.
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
      // Asks the module on each call with the themed context, as the unscoped
      // opsNotificationManagerRetrieverFactory in initialize does.
      return UnauthenticatedModule_ProvideOpsNotificationManagerRetrieverFactory.provideOpsNotificationManagerRetriever(unauthenticatedModule, provideDefaultAppThemedContextProvider.get());
    }

    @Override
    public AppLocaleUseCase localeUseCase() {
      return appLocaleUseCaseImpl();
    }

    @Override
    public JNAWidgetTracker jnaWidgetTracker() {
      // A new widget tracker over the scoped anonymous event tracker on each call, so each widget
      // injection gets its own.
      return new JNAWidgetTracker(provideJiraAnonymousEventTrackerProvider.get());
    }
  }

  /**
   * Subcomponent for SendIntentHandlerActivity. It holds the parent UnauthenticatedComponentImpl
   * so it can reach the application-wide bindings.
   */
  // Subcomponent for SendIntentHandlerActivity. It injects only the two BaseActivity members, so
  // the activity receives nothing of its own from the graph.
  private static final class SendIntentHandlerActivitySubcomponentImpl implements BaseActivityModule_GetSendIntentHandlerActivity.SendIntentHandlerActivitySubcomponent {
    private final SendIntentHandlerActivitySubcomponentImpl sendIntentHandlerActivitySubcomponentImpl = this;

    private final UnauthenticatedComponentImpl unauthenticatedComponentImpl;

    private SendIntentHandlerActivitySubcomponentImpl(
        UnauthenticatedComponentImpl unauthenticatedComponentImpl,
        SendIntentHandlerActivity arg) {
      // The activity passed to the factory is not kept. inject() receives the instance to fill.
      this.unauthenticatedComponentImpl = unauthenticatedComponentImpl;


    }

    @Override
    public void inject(SendIntentHandlerActivity activity) {
      injectSendIntentHandlerActivity(activity);
    }

    private SendIntentHandlerActivity injectSendIntentHandlerActivity(
        SendIntentHandlerActivity instance) {
      // Both delegates come from scoped parent providers, so every injected activity shares one
      // MessageDelegate and one ErrorDelegate.
      BaseActivity_MembersInjector.injectMessageDelegate(instance, unauthenticatedComponentImpl.provideMessageDelegateProvider.get());
      BaseActivity_MembersInjector.injectErrorDelegate(instance, unauthenticatedComponentImpl.provideErrorDelegateProvider.get());
      return instance;
    }
  }

  private static final class SendIntentHandlerActivitySubcomponentFactory implements BaseActivityModule_GetSendIntentHandlerActivity.SendIntentHandlerActivitySubcomponent.Factory {
    private final UnauthenticatedComponentImpl unauthenticatedComponentImpl;

    private SendIntentHandlerActivitySubcomponentFactory(
        UnauthenticatedComponentImpl unauthenticatedComponentImpl) {
      this.unauthenticatedComponentImpl = unauthenticatedComponentImpl;
    }

    @Override
    public BaseActivityModule_GetSendIntentHandlerActivity.SendIntentHandlerActivitySubcomponent create(
        SendIntentHandlerActivity arg) {
      // Preconditions.checkNotNull throws NullPointerException for a null activity before any
      // subcomponent is created.
      Preconditions.checkNotNull(arg);
      return new SendIntentHandlerActivitySubcomponentImpl(unauthenticatedComponentImpl, arg);
    }
  }

  private static final class PushReceiverServiceSubcomponentImpl implements PushNotificationUnauthenticatedModule_GetPushReceiverService$impl_release.PushReceiverServiceSubcomponent {
    private final UnauthenticatedComponentImpl unauthenticatedComponentImpl;

    private final PushReceiverServiceSubcomponentImpl pushReceiverServiceSubcomponentImpl = this;

    private PushReceiverServiceSubcomponentImpl(
        UnauthenticatedComponentImpl unauthenticatedComponentImpl,
        PushReceiverService arg) {
      // The service passed to the factory is not kept. inject() receives the instance to fill.
      this.unauthenticatedComponentImpl = unauthenticatedComponentImpl;


    }

    @Override
    public void inject(PushReceiverService service) {
      injectPushReceiverService(service);
    }

    private PushReceiverService injectPushReceiverService(PushReceiverService instance) {
      // The handler list is the scoped list of the two PushMessage handlers. The event delegate
      // and push registrations are also scoped, so every service instance shares them.
      PushReceiverService_MembersInjector.injectHandlers(instance, unauthenticatedComponentImpl.provideRemoteMessageHandlersProvider.get());
      PushReceiverService_MembersInjector.injectHandlerDelegate(instance, unauthenticatedComponentImpl.providePushReceiverServiceEventDelegateProvider.get());
      PushReceiverService_MembersInjector.injectPushRegistrations(instance, unauthenticatedComponentImpl.bindPushRegistration$impl_releaseProvider.get());
      return instance;
    }
  }

  private static final class PushReceiverServiceSubcomponentFactory implements PushNotificationUnauthenticatedModule_GetPushReceiverService$impl_release.PushReceiverServiceSubcomponent.Factory {
    private final UnauthenticatedComponentImpl unauthenticatedComponentImpl;

    private PushReceiverServiceSubcomponentFactory(
        UnauthenticatedComponentImpl unauthenticatedComponentImpl) {
      this.unauthenticatedComponentImpl = unauthenticatedComponentImpl;
    }

    @Override
    public PushNotificationUnauthenticatedModule_GetPushReceiverService$impl_release.PushReceiverServiceSubcomponent create(
        PushReceiverService arg) {
      // A null service is rejected with NullPointerException before a subcomponent is created.
      Preconditions.checkNotNull(arg);
      return new PushReceiverServiceSubcomponentImpl(unauthenticatedComponentImpl, arg);
    }
  }

  private static final class NotificationActionServiceSubcomponentImpl implements PushNotificationUnauthenticatedModule_GetNotificationActionService$impl_release.NotificationActionServiceSubcomponent {
    private final UnauthenticatedComponentImpl unauthenticatedComponentImpl;

    private final NotificationActionServiceSubcomponentImpl notificationActionServiceSubcomponentImpl = this;

    private NotificationActionServiceSubcomponentImpl(
        UnauthenticatedComponentImpl unauthenticatedComponentImpl,
        NotificationActionService arg) {
      this.unauthenticatedComponentImpl = unauthenticatedComponentImpl;


    }

    @Override
    public void inject(NotificationActionService service) {
      injectNotificationActionService(service);
    }

    private NotificationActionService injectNotificationActionService(
        NotificationActionService instance) {
      // Injects the scoped list of three Intent handlers and the scoped action event delegate.
      NotificationActionService_MembersInjector.injectNotificationActionHandler(instance, unauthenticatedComponentImpl.provideNotificationActionHandlersProvider.get());
      NotificationActionService_MembersInjector.injectHandlerDelegate(instance, unauthenticatedComponentImpl.provideNotificationActionEventDelegateProvider.get());
      return instance;
    }
  }

  private static final class NotificationActionServiceSubcomponentFactory implements PushNotificationUnauthenticatedModule_GetNotificationActionService$impl_release.NotificationActionServiceSubcomponent.Factory {
    private final UnauthenticatedComponentImpl unauthenticatedComponentImpl;

    private NotificationActionServiceSubcomponentFactory(
        UnauthenticatedComponentImpl unauthenticatedComponentImpl) {
      this.unauthenticatedComponentImpl = unauthenticatedComponentImpl;
    }

    @Override
    public PushNotificationUnauthenticatedModule_GetNotificationActionService$impl_release.NotificationActionServiceSubcomponent create(
        NotificationActionService arg) {
      // A null service is rejected with NullPointerException before a subcomponent is created.
      Preconditions.checkNotNull(arg);
      return new NotificationActionServiceSubcomponentImpl(unauthenticatedComponentImpl, arg);
    }
  }

  private static final class LoginActivitySubcomponentImpl implements BaseActivityModule_GetLoginActivity.LoginActivitySubcomponent {
    private final UnauthenticatedComponentImpl unauthenticatedComponentImpl;

    private final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl = this;

    /**
     * Presenter factory made from loginPresenterProvider by LoginPresenter_Factory_Impl. It is set
     * in initialize, which the constructor runs, so it is ready before inject().
     */
    private Provider<LoginPresenter.Factory> factoryProvider;

    /**
     * Unscoped presenter factory over the parent's account repository, anonymous tracker,
     * AppPrefs, authentication delegate and AuthApi.
     */
    private LoginPresenter_Factory loginPresenterProvider;

    private LoginActivitySubcomponentImpl(
        UnauthenticatedComponentImpl unauthenticatedComponentImpl, LoginActivity arg) {
      this.unauthenticatedComponentImpl = unauthenticatedComponentImpl;


      // Runs in the constructor so both provider fields are set before inject() can read them.
      initialize(arg);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final LoginActivity arg) {
      this.loginPresenterProvider = LoginPresenter_Factory.create(unauthenticatedComponentImpl.provideAccountRepositoryProvider, unauthenticatedComponentImpl.provideJiraAnonymousEventTrackerProvider, unauthenticatedComponentImpl.provideAppPrefsProvider, unauthenticatedComponentImpl.provideAuthenticationDelegate$impl_releaseProvider, unauthenticatedComponentImpl.provideAuthApiProvider);
      this.factoryProvider = LoginPresenter_Factory_Impl.createFactoryProvider(loginPresenterProvider);
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      BaseActivity_MembersInjector.injectMessageDelegate(instance, unauthenticatedComponentImpl.provideMessageDelegateProvider.get());
      BaseActivity_MembersInjector.injectErrorDelegate(instance, unauthenticatedComponentImpl.provideErrorDelegateProvider.get());
      // The activity receives a presenter factory rather than a presenter, and every presenter it
      // makes reads the parent's shared bindings.
      LoginActivity_MembersInjector.injectPresenterFactory(instance, factoryProvider.get());
      // The scoped error logger, also used by the parent's account repository and authentication
      // delegate.
      LoginActivity_MembersInjector.injectErrorEventLogger(instance, unauthenticatedComponentImpl.provideErrorEventLoggerProvider.get());
      return instance;
    }
  }

  private static final class LoginActivitySubcomponentFactory implements BaseActivityModule_GetLoginActivity.LoginActivitySubcomponent.Factory {
    private final UnauthenticatedComponentImpl unauthenticatedComponentImpl;

    private LoginActivitySubcomponentFactory(
        UnauthenticatedComponentImpl unauthenticatedComponentImpl) {
      this.unauthenticatedComponentImpl = unauthenticatedComponentImpl;
    }

    @Override
    public BaseActivityModule_GetLoginActivity.LoginActivitySubcomponent create(LoginActivity arg) {
      // A null activity is rejected with NullPointerException before a subcomponent is created.
      Preconditions.checkNotNull(arg);
      return new LoginActivitySubcomponentImpl(unauthenticatedComponentImpl, arg);
    }
  }

  private static final class LocaleChangedReceiverSubcomponentImpl implements PushNotificationUnauthenticatedModule_GetLocaleChangedReceiver$impl_release.LocaleChangedReceiverSubcomponent {
    private final UnauthenticatedComponentImpl unauthenticatedComponentImpl;

    private final LocaleChangedReceiverSubcomponentImpl localeChangedReceiverSubcomponentImpl = this;

    private LocaleChangedReceiverSubcomponentImpl(
        UnauthenticatedComponentImpl unauthenticatedComponentImpl,
        LocaleChangedReceiver arg) {
      this.unauthenticatedComponentImpl = unauthenticatedComponentImpl;


    }

    @Override
    public void inject(LocaleChangedReceiver broadcastReceiver) {
      injectLocaleChangedReceiver(broadcastReceiver);
    }

    private LocaleChangedReceiver injectLocaleChangedReceiver(LocaleChangedReceiver instance) {
      // Injects the scoped channel use cases, the same object JiraAppDelegate receives.
      LocaleChangedReceiver_MembersInjector.injectChannelUseCases(instance, unauthenticatedComponentImpl.provideChannelUseCasesProvider.get());
      return instance;
    }
  }

  private static final class LocaleChangedReceiverSubcomponentFactory implements PushNotificationUnauthenticatedModule_GetLocaleChangedReceiver$impl_release.LocaleChangedReceiverSubcomponent.Factory {
    private final UnauthenticatedComponentImpl unauthenticatedComponentImpl;

    private LocaleChangedReceiverSubcomponentFactory(
        UnauthenticatedComponentImpl unauthenticatedComponentImpl) {
      this.unauthenticatedComponentImpl = unauthenticatedComponentImpl;
    }

    @Override
    public PushNotificationUnauthenticatedModule_GetLocaleChangedReceiver$impl_release.LocaleChangedReceiverSubcomponent create(
        LocaleChangedReceiver arg) {
      // A null receiver is rejected with NullPointerException before a subcomponent is created.
      Preconditions.checkNotNull(arg);
      return new LocaleChangedReceiverSubcomponentImpl(unauthenticatedComponentImpl, arg);
    }
  }

  private static final class LauncherActivitySubcomponentImpl implements BaseActivityModule_GetLauncherActivity.LauncherActivitySubcomponent {
    private final UnauthenticatedComponentImpl unauthenticatedComponentImpl;

    private final LauncherActivitySubcomponentImpl launcherActivitySubcomponentImpl = this;

    private Provider<LauncherPresenter.Factory> factoryProvider;

    private Provider<TrackThemeOnStartupUseCase> trackThemeOnStartupUseCaseProvider;

    private LauncherPresenter_Factory launcherPresenterProvider;

    private LauncherActivitySubcomponentImpl(
        UnauthenticatedComponentImpl unauthenticatedComponentImpl, LauncherActivity arg) {
      this.unauthenticatedComponentImpl = unauthenticatedComponentImpl;


      // Runs in the constructor so the presenter factory exists before inject() reads it.
      initialize(arg);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final LauncherActivity arg) {
      // New tracking use case per get(), over the anonymous tracker, the themed context and the
      // parent's unscoped theme factory, which is cast to javax.inject.Provider at this call.
      this.trackThemeOnStartupUseCaseProvider = TrackThemeOnStartupUseCase_Factory.create(unauthenticatedComponentImpl.provideJiraAnonymousEventTrackerProvider, unauthenticatedComponentImpl.provideDefaultAppThemedContextProvider, (javax.inject.Provider) unauthenticatedComponentImpl.jiraThemeUseCaseImplProvider);
      // Launcher presenter inputs: account repository, AuthApi, JiraEventTracker, authentication
      // delegate, lock-down monitor, DispatcherProvider, the cached app update use case, the theme
      // tracking use case, push registrations, a PushReRegistrationPrefsImpl factory and the IO
      // scheduler. All are passed as providers, so nothing beyond cached parent instances is built
      // until a presenter is.
      this.launcherPresenterProvider = LauncherPresenter_Factory.create(unauthenticatedComponentImpl.provideAccountRepositoryProvider, unauthenticatedComponentImpl.provideAuthApiProvider, unauthenticatedComponentImpl.provideJiraEventTrackerProvider, unauthenticatedComponentImpl.provideAuthenticationDelegate$impl_releaseProvider, unauthenticatedComponentImpl.provideLockDownMonitorProvider, unauthenticatedComponentImpl.provideDispatcherProvider, unauthenticatedComponentImpl.getAppUpdateUseCaseProvider, trackThemeOnStartupUseCaseProvider, unauthenticatedComponentImpl.bindPushRegistration$impl_releaseProvider, (javax.inject.Provider) PushReRegistrationPrefsImpl_Factory.create(), unauthenticatedComponentImpl.provideIoSchedulerProvider);
      this.factoryProvider = LauncherPresenter_Factory_Impl.createFactoryProvider(launcherPresenterProvider);
    }

    @Override
    public void inject(LauncherActivity activity) {
      injectLauncherActivity(activity);
    }

    private LauncherActivity injectLauncherActivity(LauncherActivity instance) {
      BaseActivity_MembersInjector.injectMessageDelegate(instance, unauthenticatedComponentImpl.provideMessageDelegateProvider.get());
      BaseActivity_MembersInjector.injectErrorDelegate(instance, unauthenticatedComponentImpl.provideErrorDelegateProvider.get());
      // The assisted presenter factory wrapped around launcherPresenterProvider.
      LauncherActivity_MembersInjector.injectPresenterFactory(instance, factoryProvider.get());
      LauncherActivity_MembersInjector.injectAnalytics(instance, unauthenticatedComponentImpl.provideJiraAnonymousEventTrackerProvider.get());
      // The same SingleCheck-cached AppUpdateManager that appUpdateManager() returns.
      LauncherActivity_MembersInjector.injectAppUpdateManager(instance, unauthenticatedComponentImpl.appUpdateManagerProvider.get());
      return instance;
    }
  }

  private static final class LauncherActivitySubcomponentFactory implements BaseActivityModule_GetLauncherActivity.LauncherActivitySubcomponent.Factory {
    private final UnauthenticatedComponentImpl unauthenticatedComponentImpl;

    private LauncherActivitySubcomponentFactory(
        UnauthenticatedComponentImpl unauthenticatedComponentImpl) {
      this.unauthenticatedComponentImpl = unauthenticatedComponentImpl;
    }

    @Override
    public BaseActivityModule_GetLauncherActivity.LauncherActivitySubcomponent create(
        LauncherActivity arg) {
      // A null activity is rejected with NullPointerException before a subcomponent is created.
      Preconditions.checkNotNull(arg);
      return new LauncherActivitySubcomponentImpl(unauthenticatedComponentImpl, arg);
    }
  }

  // Subcomponent for JNAWidgetAppLockMonitorActivity. It injects the lock monitor and does not go
  // through the BaseActivity injector.
  private static final class JNAWidgetAppLockMonitorActivitySubcomponentImpl implements JNAWidgetUnauthenticatedModule_GetJnaWidgetAppLockMonitorActivity$impl_release.JNAWidgetAppLockMonitorActivitySubcomponent {
    private final UnauthenticatedComponentImpl unauthenticatedComponentImpl;

    private final JNAWidgetAppLockMonitorActivitySubcomponentImpl jNAWidgetAppLockMonitorActivitySubcomponentImpl = this;

    private JNAWidgetAppLockMonitorActivitySubcomponentImpl(
        UnauthenticatedComponentImpl unauthenticatedComponentImpl,
        JNAWidgetAppLockMonitorActivity arg) {
      this.unauthenticatedComponentImpl = unauthenticatedComponentImpl;


    }

    @Override
    public void inject(JNAWidgetAppLockMonitorActivity activity) {
      injectJNAWidgetAppLockMonitorActivity(activity);
    }

    private JNAWidgetAppLockMonitorActivity injectJNAWidgetAppLockMonitorActivity(
        JNAWidgetAppLockMonitorActivity instance) {
      // Injects the parent's scoped lock-down monitor, the same one appLockProvider() returns.
      JNAWidgetAppLockMonitorActivity_MembersInjector.injectAppLockProvider(instance, unauthenticatedComponentImpl.provideLockDownMonitorProvider.get());
      return instance;
    }
  }

  private static final class JNAWidgetAppLockMonitorActivitySubcomponentFactory implements JNAWidgetUnauthenticatedModule_GetJnaWidgetAppLockMonitorActivity$impl_release.JNAWidgetAppLockMonitorActivitySubcomponent.Factory {
    private final UnauthenticatedComponentImpl unauthenticatedComponentImpl;

    private JNAWidgetAppLockMonitorActivitySubcomponentFactory(
        UnauthenticatedComponentImpl unauthenticatedComponentImpl) {
      this.unauthenticatedComponentImpl = unauthenticatedComponentImpl;
    }

    @Override
    public JNAWidgetUnauthenticatedModule_GetJnaWidgetAppLockMonitorActivity$impl_release.JNAWidgetAppLockMonitorActivitySubcomponent create(
        JNAWidgetAppLockMonitorActivity arg) {
      // A null activity is rejected with NullPointerException before a subcomponent is created.
      Preconditions.checkNotNull(arg);
      return new JNAWidgetAppLockMonitorActivitySubcomponentImpl(unauthenticatedComponentImpl, arg);
    }
  }

  private static final class JNAAppWidgetProviderSubcomponentImpl implements JNAWidgetUnauthenticatedModule_GetJnaWidgetProvider$impl_release.JNAAppWidgetProviderSubcomponent {
    private final UnauthenticatedComponentImpl unauthenticatedComponentImpl;

    private final JNAAppWidgetProviderSubcomponentImpl jNAAppWidgetProviderSubcomponentImpl = this;

    private JNAAppWidgetProviderSubcomponentImpl(
        UnauthenticatedComponentImpl unauthenticatedComponentImpl, JNAAppWidgetProvider provider) {
      this.unauthenticatedComponentImpl = unauthenticatedComponentImpl;


    }

    @Override
    public void inject(JNAAppWidgetProvider provider) {
      injectJNAAppWidgetProvider(provider);
    }

    private JNAAppWidgetProvider injectJNAAppWidgetProvider(JNAAppWidgetProvider instance) {
      // Only the account repository here is scoped. The tracker, site provider retriever, launch
      // intent provider and locale use case are built anew for each injection, and the coroutine
      // scope is requested straight from ConcurrencyModule rather than through its provider field.
      JNAAppWidgetProvider_MembersInjector.injectAccountRepository(instance, unauthenticatedComponentImpl.provideAccountRepositoryProvider.get());
      JNAAppWidgetProvider_MembersInjector.injectWidgetTracker(instance, unauthenticatedComponentImpl.jnaWidgetTracker());
      JNAAppWidgetProvider_MembersInjector.injectExternalScope(instance, ConcurrencyModule_ProvideProcessCoroutineScopeFactory.provideProcessCoroutineScope(unauthenticatedComponentImpl.concurrencyModule));
      JNAAppWidgetProvider_MembersInjector.injectSiteProviderRetriever(instance, unauthenticatedComponentImpl.provideSiteProviderRetriever());
      JNAAppWidgetProvider_MembersInjector.injectLauncherIntentProvider(instance, unauthenticatedComponentImpl.provideLaunchActivityIntent());
      JNAAppWidgetProvider_MembersInjector.injectLocaleUseCase(instance, unauthenticatedComponentImpl.appLocaleUseCaseImpl());
      return instance;
    }
  }

  private static final class JNAAppWidgetProviderSubcomponentFactory implements JNAWidgetUnauthenticatedModule_GetJnaWidgetProvider$impl_release.JNAAppWidgetProviderSubcomponent.Factory {
    private final UnauthenticatedComponentImpl unauthenticatedComponentImpl;

    private JNAAppWidgetProviderSubcomponentFactory(
        UnauthenticatedComponentImpl unauthenticatedComponentImpl) {
      this.unauthenticatedComponentImpl = unauthenticatedComponentImpl;
    }

    @Override
    public JNAWidgetUnauthenticatedModule_GetJnaWidgetProvider$impl_release.JNAAppWidgetProviderSubcomponent create(JNAAppWidgetProvider instanceParam) {
      // A null widget provider is rejected with NullPointerException before a subcomponent is
      // created.
      Preconditions.checkNotNull(instanceParam);
      return new JNAAppWidgetProviderSubcomponentImpl(unauthenticatedComponentImpl, instanceParam);
    }
  }

  private static final class Factory implements UnauthenticatedComponent.Factory {
    @Override
    public UnauthenticatedComponent create(Application application,
        AccountRepositoryListener accountListener) {
      // Both arguments must be non-null; a null throws NullPointerException before any module is
      // built.
      Preconditions.checkNotNull(application);
      Preconditions.checkNotNull(accountListener);
      // Fresh module objects on each create(), so two calls give two independent graphs, each with
      // its own scoped instances such as the account repository.
      return new UnauthenticatedComponentImpl(new UnauthenticatedModule(), new UnauthenticatedDataModule(), new ConcurrencyModule(), new BaseApplicationModule(), new UfoTrackerModule(), new ConcurrentExperienceTrackerModule(), new ApplicationAuthModule(), new AppLockProviderModule(), new UnauthenticatedAccountModule(), application, accountListener);
    }
  }

  private static final class GlideAppModuleSubcomponentImpl implements GlideModule_GetGlideAppModule.GlideAppModuleSubcomponent {
    private final UnauthenticatedComponentImpl unauthenticatedComponentImpl;

    private final GlideAppModuleSubcomponentImpl glideAppModuleSubcomponentImpl = this;

    private GlideAppModuleSubcomponentImpl(UnauthenticatedComponentImpl unauthenticatedComponentImpl,
        GlideAppModule glideAppModuleParam) {
      // The GlideAppModule passed in is not kept. inject() receives it.
      this.unauthenticatedComponentImpl = unauthenticatedComponentImpl;
    }

    @Override
    public void inject(GlideAppModule glideAppModule) {
      injectGlideAppModule(glideAppModule);
    }

    private GlideUrlLoaderFactory glideUrlLoaderFactory() {
      // Built anew on each injection over the parent's account repository, Application, AuthApi,
      // GlobalSiteProvider and error logger. Only the loader factory is new; its inputs are
      // shared.
      return new GlideUrlLoaderFactory(unauthenticatedComponentImpl.provideAccountRepositoryProvider.get(), unauthenticatedComponentImpl.application, unauthenticatedComponentImpl.provideAuthApiProvider.get(), unauthenticatedComponentImpl.provideGlobalSiteProvider.get(), unauthenticatedComponentImpl.provideErrorEventLoggerProvider.get());
    }

    private GlideAppModule injectGlideAppModule(GlideAppModule instance) {
      GlideAppModule_MembersInjector.injectModelLoaderFactory(instance, glideUrlLoaderFactory());
      return instance;
    }
  }

  private static final class GlideAppModuleSubcomponentFactory implements GlideModule_GetGlideAppModule.GlideAppModuleSubcomponent.Factory {
    private final UnauthenticatedComponentImpl unauthenticatedComponentImpl;

    private GlideAppModuleSubcomponentFactory(UnauthenticatedComponentImpl unauthenticatedComponentImpl) {
      this.unauthenticatedComponentImpl = unauthenticatedComponentImpl;
    }

    @Override
    public GlideModule_GetGlideAppModule.GlideAppModuleSubcomponent create(GlideAppModule glideAppModuleParam) {
      // A null module is rejected with NullPointerException before a subcomponent is created.
      Preconditions.checkNotNull(glideAppModuleParam);
      return new GlideAppModuleSubcomponentImpl(unauthenticatedComponentImpl, glideAppModuleParam);
    }
  }

  private static final class DeepLinkDispatchActivitySubcomponentImpl implements DeeplinkDispatchActivityModule_GetDeepLinkDispatchActivity.DeepLinkDispatchActivitySubcomponent {
    private final UnauthenticatedComponentImpl unauthenticatedComponentImpl;

    /**
     * Kept, unlike in the other subcomponents, because the shortcut dispatch and the dispatch
     * delegate are built around the activity given to create().
     */
    private final DeepLinkDispatchActivity instance;

    private final DeepLinkDispatchActivitySubcomponentImpl deepLinkDispatchActivitySubcomponentImpl = this;

    private DeepLinkDispatchActivitySubcomponentImpl(
        UnauthenticatedComponentImpl unauthenticatedComponentImpl,
        DeepLinkDispatchActivity instanceParam) {
      this.unauthenticatedComponentImpl = unauthenticatedComponentImpl;
      this.instance = instanceParam;
    }

    @Override
    public void inject(DeepLinkDispatchActivity activity) {
      injectDeepLinkDispatchActivity(activity);
    }

    private DispatchOption provideShortcutDispatch() {
      // Uses the stored activity and the parent's scoped UFO tracker.
      return DeepLinkDispatchDependenciesModule_Companion_ProvideShortcutDispatchFactory.provideShortcutDispatch(DeepLinkDispatchActivitySubcomponentImpl.this.instance, unauthenticatedComponentImpl.provideJiraUfoExperienceTrackerProvider.get());
    }

    private IssueLinkDispatch issueLinkDispatch() {
      // New issue link dispatch over the scoped UFO tracker.
      return new IssueLinkDispatch(unauthenticatedComponentImpl.provideJiraUfoExperienceTrackerProvider.get());
    }

    private OpsNotificationDispatch opsNotificationDispatch() {
      // Each dispatch gets its own ops analytics tracker, built through the parent's helper.
      return new OpsNotificationDispatch(unauthenticatedComponentImpl.opsNotificationUnauthenticatedAnalyticsTracker());
    }

    private Set<DispatchOption> setOfDispatchOption() {
      // Thirteen dispatch options, matching newSetBuilder(13). All are built anew on each call,
      // nine of them constructed here with no arguments.
      return SetBuilder.<DispatchOption>newSetBuilder(13).add(unauthenticatedComponentImpl.boardLinkDispatch()).add(provideShortcutDispatch()).add(issueLinkDispatch()).add(new FilterLinkDispatch()).add(new InviteLinkDispatch()).add(opsNotificationDispatch()).add(new AlertDetailsDispatch()).add(new AlertsListDispatch()).add(new OnCallSchedulesDispatch()).add(new IncidentsListDispatch()).add(new ContactMethodsDispatch()).add(new AlertRulesDispatch()).add(new ForwardingRulesDispatch()).build();
    }

    private DeepLinkDispatchDelegate deepLinkDispatchDelegate() {
      // The delegate receives the stored activity, the full option set and the anonymous tracker;
      // one is built per injection.
      return DeepLinkDispatchDependenciesModule_Companion_ProvideDeepLinkDispatchDelegateFactory.provideDeepLinkDispatchDelegate(DeepLinkDispatchActivitySubcomponentImpl.this.instance, setOfDispatchOption(), unauthenticatedComponentImpl.provideJiraAnonymousEventTrackerProvider.get());
    }

    private DeepLinkDispatchActivity injectDeepLinkDispatchActivity(
        DeepLinkDispatchActivity instance) {
      DeepLinkDispatchActivity_MembersInjector.injectDelegate(instance, deepLinkDispatchDelegate());
      return instance;
    }
  }

  private static final class DeepLinkDispatchActivitySubcomponentFactory implements DeeplinkDispatchActivityModule_GetDeepLinkDispatchActivity.DeepLinkDispatchActivitySubcomponent.Factory {
    private final UnauthenticatedComponentImpl unauthenticatedComponentImpl;

    private DeepLinkDispatchActivitySubcomponentFactory(
        UnauthenticatedComponentImpl unauthenticatedComponentImpl) {
      this.unauthenticatedComponentImpl = unauthenticatedComponentImpl;
    }

    @Override
    public DeeplinkDispatchActivityModule_GetDeepLinkDispatchActivity.DeepLinkDispatchActivitySubcomponent create(
        DeepLinkDispatchActivity instanceParam) {
      // A null activity is rejected with NullPointerException before a subcomponent is created.
      Preconditions.checkNotNull(instanceParam);
      return new DeepLinkDispatchActivitySubcomponentImpl(unauthenticatedComponentImpl, instanceParam);
    }
  }

  private static final class DebuggerServiceSubcomponentImpl implements DebuggerServiceModule_GetDebuggerService$impl_release.DebuggerServiceSubcomponent {
    private final UnauthenticatedComponentImpl unauthenticatedComponentImpl;

    private final DebuggerServiceSubcomponentImpl debuggerServiceSubcomponentImpl = this;

    private DebuggerServiceSubcomponentImpl(
        UnauthenticatedComponentImpl unauthenticatedComponentImpl,
        DebuggerService instanceParam) {
      this.unauthenticatedComponentImpl = unauthenticatedComponentImpl;
    }

    @Override
    public void inject(DebuggerService service) {
      injectDebuggerService(service);
    }

    private DebuggerUnauthenticatedAnalyticsTracker debuggerUnauthenticatedAnalyticsTracker() {
      // New analytics tracker per injection over the parent's anonymous event tracker.
      return new DebuggerUnauthenticatedAnalyticsTracker(unauthenticatedComponentImpl.provideJiraAnonymousEventTrackerProvider.get());
    }

    private DebuggerService injectDebuggerService(DebuggerService instance) {
      // The context is the themed context, and the debugger prefs are built anew through the
      // parent's accessor.
      DebuggerService_MembersInjector.injectContext(instance, unauthenticatedComponentImpl.provideDefaultAppThemedContextProvider.get());
      DebuggerService_MembersInjector.injectDebuggerPrefs(instance, unauthenticatedComponentImpl.provideDebuggerPrefs());
      DebuggerService_MembersInjector.injectDebuggerUnauthenticatedAnalyticsTracker(instance, debuggerUnauthenticatedAnalyticsTracker());
      return instance;
    }
  }

  private static final class DebuggerServiceSubcomponentFactory implements DebuggerServiceModule_GetDebuggerService$impl_release.DebuggerServiceSubcomponent.Factory {
    private final UnauthenticatedComponentImpl unauthenticatedComponentImpl;

    private DebuggerServiceSubcomponentFactory(
        UnauthenticatedComponentImpl unauthenticatedComponentImpl) {
      this.unauthenticatedComponentImpl = unauthenticatedComponentImpl;
    }

    @Override
    public DebuggerServiceModule_GetDebuggerService$impl_release.DebuggerServiceSubcomponent create(
        DebuggerService instanceParam) {
      // A null service is rejected with NullPointerException before a subcomponent is created.
      Preconditions.checkNotNull(instanceParam);
      return new DebuggerServiceSubcomponentImpl(unauthenticatedComponentImpl, instanceParam);
    }
  }

  private static final class AccountControlDeepLinkHandlerActivitySubcomponentImpl implements BaseActivityModule_GetAccountControlDeepLinkHandlerActivity.AccountControlDeepLinkHandlerActivitySubcomponent {
    private final UnauthenticatedComponentImpl unauthenticatedComponentImpl;

    private final AccountControlDeepLinkHandlerActivitySubcomponentImpl accountControlDeepLinkHandlerActivitySubcomponentImpl = this;

    /**
     * Unscoped presenter factory over the parent's authentication delegate, AuthApi, lock-down
     * monitor, DispatcherProvider and JiraEventTracker.
     */
    private Provider<AccountControlDeepLinkHandlerPresenter> accountControlDeepLinkHandlerPresenterProvider;

    private AccountControlDeepLinkHandlerActivitySubcomponentImpl(
        UnauthenticatedComponentImpl unauthenticatedComponentImpl,
        AccountControlDeepLinkHandlerActivity accountControlDeepLinkHandlerActivity) {
      this.unauthenticatedComponentImpl = unauthenticatedComponentImpl;
      // Runs in the constructor so the presenter provider is set before inject() reads it.
      initialize(accountControlDeepLinkHandlerActivity);
    }

    @Override
    public void inject(AccountControlDeepLinkHandlerActivity activity) {
      injectAccountControlDeepLinkHandlerActivity(activity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AccountControlDeepLinkHandlerActivity accountControlDeepLinkHandlerActivity) {
      this.accountControlDeepLinkHandlerPresenterProvider = AccountControlDeepLinkHandlerPresenter_Factory.create(unauthenticatedComponentImpl.provideAuthenticationDelegate$impl_releaseProvider, unauthenticatedComponentImpl.provideAuthApiProvider, unauthenticatedComponentImpl.provideLockDownMonitorProvider, unauthenticatedComponentImpl.provideDispatcherProvider, unauthenticatedComponentImpl.provideJiraEventTrackerProvider);
    }

    private AccountControlDeepLinkHandlerActivity injectAccountControlDeepLinkHandlerActivity(
        AccountControlDeepLinkHandlerActivity instance) {
      BaseActivity_MembersInjector.injectMessageDelegate(instance, unauthenticatedComponentImpl.provideMessageDelegateProvider.get());
      BaseActivity_MembersInjector.injectErrorDelegate(instance, unauthenticatedComponentImpl.provideErrorDelegateProvider.get());
      // Injects the Provider itself rather than a presenter; each get() on it builds a new
      // AccountControlDeepLinkHandlerPresenter.
      AccountControlDeepLinkHandlerActivity_MembersInjector.injectPresenterProvider(instance, accountControlDeepLinkHandlerPresenterProvider);
      return instance;
    }
  }

  private static final class AccountControlDeepLinkHandlerActivitySubcomponentFactory implements BaseActivityModule_GetAccountControlDeepLinkHandlerActivity.AccountControlDeepLinkHandlerActivitySubcomponent.Factory {
    private final UnauthenticatedComponentImpl unauthenticatedComponentImpl;

    private AccountControlDeepLinkHandlerActivitySubcomponentFactory(
        UnauthenticatedComponentImpl unauthenticatedComponentImpl) {
      this.unauthenticatedComponentImpl = unauthenticatedComponentImpl;
    }

    @Override
    public BaseActivityModule_GetAccountControlDeepLinkHandlerActivity.AccountControlDeepLinkHandlerActivitySubcomponent create(
        AccountControlDeepLinkHandlerActivity activity) {
      // A null activity is rejected with NullPointerException before a subcomponent is created.
      Preconditions.checkNotNull(activity);
      return new AccountControlDeepLinkHandlerActivitySubcomponentImpl(unauthenticatedComponentImpl, activity);
    }
  }
}
