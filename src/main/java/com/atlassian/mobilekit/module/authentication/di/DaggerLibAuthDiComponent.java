/*
 * Builds and wires the authentication library's object graph with Dagger's runtime helpers. A
 * static factory checks the caller's arguments and creates the root component. That component
 * fills its provider fields in two ordered passes before any injection can run. Views, activities,
 * a broadcast receiver and the main auth object then ask it to inject their members: shared
 * instances come from memoized providers, and fresh ones come from private builder methods.
 * Whether something is shared depends only on its wrapper: DoubleCheck keeps one instance per
 * component, SingleCheck caches without locking, and a bare factory or builder method makes a new
 * object on every request. A nested site-switcher subcomponent reads the root's providers directly
 * and adds one delegate flow of its own.
 */
package com.atlassian.mobilekit.module.authentication.di;

import android.app.AlarmManager;
import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.experiments.ExperimentsClient;
import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerApi;
import com.atlassian.mobilekit.module.authentication.AuthApi;
import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.MobileKitAuth;
import com.atlassian.mobilekit.module.authentication.MobileKitAuth_MembersInjector;
import com.atlassian.mobilekit.module.authentication.OnBoardingFrame;
import com.atlassian.mobilekit.module.authentication.SiteSwitcherImpl;
import com.atlassian.mobilekit.module.authentication.SiteSwitcherImpl_MembersInjector;
import com.atlassian.mobilekit.module.authentication.account.ui.view.StickyAuthEnvironment;
import com.atlassian.mobilekit.module.authentication.account.ui.view.StickyAuthEnvironmentImpl;
import com.atlassian.mobilekit.module.authentication.account.ui.view.StickyAuthEnvironmentImpl_Factory;
import com.atlassian.mobilekit.module.authentication.activity.SelectSitesActivity;
import com.atlassian.mobilekit.module.authentication.activity.SelectSitesActivity_MembersInjector;
import com.atlassian.mobilekit.module.authentication.config.DynamicConfig;
import com.atlassian.mobilekit.module.authentication.config.DynamicConfig_Factory;
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;
import com.atlassian.mobilekit.module.authentication.consent.ConsentHubServiceApi;
import com.atlassian.mobilekit.module.authentication.consent.ConsentHubServiceApiFactory;
import com.atlassian.mobilekit.module.authentication.consent.ConsentHubServiceApiFactory_Factory;
import com.atlassian.mobilekit.module.authentication.consent.GetConsentFormConfiguration;
import com.atlassian.mobilekit.module.authentication.consent.impl.ConsentModule;
import com.atlassian.mobilekit.module.authentication.consent.impl.ConsentModule_ProvideConsentHubServiceApiFactoryFactory;
import com.atlassian.mobilekit.module.authentication.consent.impl.ConsentModule_ProvideDevRetrofitFactory;
import com.atlassian.mobilekit.module.authentication.consent.impl.ConsentModule_ProvideGetConsentFormConfigurationFactory;
import com.atlassian.mobilekit.module.authentication.consent.impl.ConsentModule_ProvideOkHttpClientFactory;
import com.atlassian.mobilekit.module.authentication.consent.impl.ConsentModule_ProvideProdRetrofitFactory;
import com.atlassian.mobilekit.module.authentication.consent.impl.ConsentModule_ProvideStgRetrofitFactory;
import com.atlassian.mobilekit.module.authentication.consent.impl.GetConsentFormConfigurationImpl;
import com.atlassian.mobilekit.module.authentication.consent.impl.GetConsentFormConfigurationImpl_Factory;
import com.atlassian.mobilekit.module.authentication.contract.OAuthLoginContract;
import com.atlassian.mobilekit.module.authentication.contract.OAuthLoginContractImpl;
import com.atlassian.mobilekit.module.authentication.createsite.BuildProvisioningConsent;
import com.atlassian.mobilekit.module.authentication.createsite.CreateSiteExperiment;
import com.atlassian.mobilekit.module.authentication.createsite.CreateSiteExperiment_Factory;
import com.atlassian.mobilekit.module.authentication.createsite.GetProvisioningSites;
import com.atlassian.mobilekit.module.authentication.createsite.IsSitePendingCreate;
import com.atlassian.mobilekit.module.authentication.createsite.ProvisionSite;
import com.atlassian.mobilekit.module.authentication.createsite.RemoveProvisioningSite;
import com.atlassian.mobilekit.module.authentication.createsite.UpdateProvisioningSiteStatus;
import com.atlassian.mobilekit.module.authentication.createsite.WatchSiteProvisioning;
import com.atlassian.mobilekit.module.authentication.createsite.impl.AndroidCurrentTimeMillis_Factory;
import com.atlassian.mobilekit.module.authentication.createsite.impl.BuildProvisioningConsentImpl;
import com.atlassian.mobilekit.module.authentication.createsite.impl.BuildProvisioningConsentImpl_Factory;
import com.atlassian.mobilekit.module.authentication.createsite.impl.CreateSiteModule;
import com.atlassian.mobilekit.module.authentication.createsite.impl.CreateSiteModule_ProvideBuildProvisioningConsentFactory;
import com.atlassian.mobilekit.module.authentication.createsite.impl.CreateSiteModule_ProvideBxpAnalyticsFactory;
import com.atlassian.mobilekit.module.authentication.createsite.impl.CreateSiteModule_ProvideBxpProvisioningStatusDataSourceFactory;
import com.atlassian.mobilekit.module.authentication.createsite.impl.CreateSiteModule_ProvideBxpSignupServiceApiFactoryFactory;
import com.atlassian.mobilekit.module.authentication.createsite.impl.CreateSiteModule_ProvideCofsProvisioningStatusDataSourceFactory;
import com.atlassian.mobilekit.module.authentication.createsite.impl.CreateSiteModule_ProvideCurrentTimeMillisFactory;
import com.atlassian.mobilekit.module.authentication.createsite.impl.CreateSiteModule_ProvideFailedLoginAttemptStoreFactory;
import com.atlassian.mobilekit.module.authentication.createsite.impl.CreateSiteModule_ProvideGetProvisioningSitesImplFactory;
import com.atlassian.mobilekit.module.authentication.createsite.impl.CreateSiteModule_ProvideIsSitePendingCreateImplFactory;
import com.atlassian.mobilekit.module.authentication.createsite.impl.CreateSiteModule_ProvideNoSiteAnalyticsFactory;
import com.atlassian.mobilekit.module.authentication.createsite.impl.CreateSiteModule_ProvideParseProvisioningResponseCcpImplFactory;
import com.atlassian.mobilekit.module.authentication.createsite.impl.CreateSiteModule_ProvideParseProvisioningResponseCofsImplFactory;
import com.atlassian.mobilekit.module.authentication.createsite.impl.CreateSiteModule_ProvideParseProvisioningResponseImplFactory;
import com.atlassian.mobilekit.module.authentication.createsite.impl.CreateSiteModule_ProvideProvisionSiteFactory;
import com.atlassian.mobilekit.module.authentication.createsite.impl.CreateSiteModule_ProvideProvisioningSecureStoreFactory;
import com.atlassian.mobilekit.module.authentication.createsite.impl.CreateSiteModule_ProvideProvisioningSiteStatusImplFactory;
import com.atlassian.mobilekit.module.authentication.createsite.impl.CreateSiteModule_ProvideRemoveProvisioningSiteImplFactory;
import com.atlassian.mobilekit.module.authentication.createsite.impl.CreateSiteModule_ProvideRetrieveProvisionedSitesForAccountFactory;
import com.atlassian.mobilekit.module.authentication.createsite.impl.CreateSiteModule_ProvideUpdateProvisioningSiteStatusFactory;
import com.atlassian.mobilekit.module.authentication.createsite.impl.CreateSiteModule_ProvideWatchSiteProvisioningImplFactory;
import com.atlassian.mobilekit.module.authentication.createsite.impl.CurrentTimeMillis;
import com.atlassian.mobilekit.module.authentication.createsite.impl.DefaultProvisionSite;
import com.atlassian.mobilekit.module.authentication.createsite.impl.DefaultProvisionSite_Factory;
import com.atlassian.mobilekit.module.authentication.createsite.impl.GetProvisioningSitesImpl;
import com.atlassian.mobilekit.module.authentication.createsite.impl.GetProvisioningSitesImpl_Factory;
import com.atlassian.mobilekit.module.authentication.createsite.impl.IsSitePendingCreateImpl;
import com.atlassian.mobilekit.module.authentication.createsite.impl.IsSitePendingCreateImpl_Factory;
import com.atlassian.mobilekit.module.authentication.createsite.impl.ProvisioningSecureStore;
import com.atlassian.mobilekit.module.authentication.createsite.impl.ProvisioningSecureStore_Factory;
import com.atlassian.mobilekit.module.authentication.createsite.impl.ProvisioningStateRepository;
import com.atlassian.mobilekit.module.authentication.createsite.impl.ProvisioningStateRepository_Factory;
import com.atlassian.mobilekit.module.authentication.createsite.impl.ProvisioningStatusDataSource;
import com.atlassian.mobilekit.module.authentication.createsite.impl.RemoveProvisioningSiteImpl;
import com.atlassian.mobilekit.module.authentication.createsite.impl.RemoveProvisioningSiteImpl_Factory;
import com.atlassian.mobilekit.module.authentication.createsite.impl.RetrieveProvisionedSitesForAccount;
import com.atlassian.mobilekit.module.authentication.createsite.impl.RetrieveProvisionedSitesForAccountImpl;
import com.atlassian.mobilekit.module.authentication.createsite.impl.RetrieveProvisionedSitesForAccountImpl_Factory;
import com.atlassian.mobilekit.module.authentication.createsite.impl.UpdateProvisioningSiteStatusImpl;
import com.atlassian.mobilekit.module.authentication.createsite.impl.UpdateProvisioningSiteStatusImpl_Factory;
import com.atlassian.mobilekit.module.authentication.createsite.impl.UpdateProvisioningSitesForAccount;
import com.atlassian.mobilekit.module.authentication.createsite.impl.UpdateProvisioningSitesForAccountImpl;
import com.atlassian.mobilekit.module.authentication.createsite.impl.UpdateProvisioningSitesForAccountImpl_Factory;
import com.atlassian.mobilekit.module.authentication.createsite.impl.WatchSiteProvisioningImpl;
import com.atlassian.mobilekit.module.authentication.createsite.impl.WatchSiteProvisioningImpl_Factory;
import com.atlassian.mobilekit.module.authentication.createsite.impl.bxp.BxpProvisioningStatusDataSource;
import com.atlassian.mobilekit.module.authentication.createsite.impl.bxp.BxpProvisioningStatusDataSource_Factory;
import com.atlassian.mobilekit.module.authentication.createsite.impl.bxp.BxpSignupServiceApi;
import com.atlassian.mobilekit.module.authentication.createsite.impl.bxp.BxpSignupServiceApiFactory;
import com.atlassian.mobilekit.module.authentication.createsite.impl.bxp.BxpSignupServiceApiFactory_Factory;
import com.atlassian.mobilekit.module.authentication.createsite.impl.bxp.ParseProvisioningResponse;
import com.atlassian.mobilekit.module.authentication.createsite.impl.bxp.ParseProvisioningResponseCcpImpl_Factory;
import com.atlassian.mobilekit.module.authentication.createsite.impl.bxp.ParseProvisioningResponseCofsImpl_Factory;
import com.atlassian.mobilekit.module.authentication.createsite.impl.bxp.ParseProvisioningResponseImpl;
import com.atlassian.mobilekit.module.authentication.createsite.impl.bxp.ParseProvisioningResponseImpl_Factory;
import com.atlassian.mobilekit.module.authentication.createsite.impl.bxp.ProvisionSiteBxpImpl;
import com.atlassian.mobilekit.module.authentication.createsite.impl.bxp.ProvisionSiteBxpImpl_Factory;
import com.atlassian.mobilekit.module.authentication.createsite.impl.legacy.CofsProvisioningStatusDataSource;
import com.atlassian.mobilekit.module.authentication.createsite.impl.legacy.CofsProvisioningStatusDataSource_Factory;
import com.atlassian.mobilekit.module.authentication.createsite.impl.legacy.ProvisionSiteCofsImpl;
import com.atlassian.mobilekit.module.authentication.createsite.impl.legacy.ProvisionSiteCofsImpl_Factory;
import com.atlassian.mobilekit.module.authentication.createsite.nositewarning.FailedLoginAttemptStore;
import com.atlassian.mobilekit.module.authentication.createsite.nositewarning.FailedLoginAttemptStoreImpl;
import com.atlassian.mobilekit.module.authentication.createsite.nositewarning.FailedLoginAttemptStoreImpl_Factory;
import com.atlassian.mobilekit.module.authentication.createsite.nositewarning.NoSiteWarningAnalytics;
import com.atlassian.mobilekit.module.authentication.createsite.nositewarning.NoSiteWarningAnalyticsImpl;
import com.atlassian.mobilekit.module.authentication.createsite.nositewarning.NoSiteWarningAnalyticsImpl_Factory;
import com.atlassian.mobilekit.module.authentication.createsite.nositewarning.NoSiteWarningExperiment;
import com.atlassian.mobilekit.module.authentication.createsite.nositewarning.NoSiteWarningExperiment_Factory;
import com.atlassian.mobilekit.module.authentication.deleteaccount.repo.DeleteAccountRepo;
import com.atlassian.mobilekit.module.authentication.deleteaccount.repo.DeleteAccountRepo_Factory;
import com.atlassian.mobilekit.module.authentication.deleteaccount.ui.DeleteAccountActivity;
import com.atlassian.mobilekit.module.authentication.deleteaccount.ui.DeleteAccountActivity_MembersInjector;
import com.atlassian.mobilekit.module.authentication.deleteaccount.viewmodel.DeleteAccountViewModel;
import com.atlassian.mobilekit.module.authentication.deleteaccount.viewmodel.DeleteAccountViewModel_Factory;
import com.atlassian.mobilekit.module.authentication.devsettings.DevSettingsPresenter;
import com.atlassian.mobilekit.module.authentication.devsettings.DevSettingsPresenterContextImpl;
import com.atlassian.mobilekit.module.authentication.devsettings.DevSettingsPresenterImpl;
import com.atlassian.mobilekit.module.authentication.devsettings.GetDevDataImpl;
import com.atlassian.mobilekit.module.authentication.eus.AuthEUSModule_Companion_ProvideEUSConfigFactory;
import com.atlassian.mobilekit.module.authentication.eus.AuthEUSStepUpImpl;
import com.atlassian.mobilekit.module.authentication.eus.AuthEUSStepUpImpl_Factory;
import com.atlassian.mobilekit.module.authentication.eus.EUSConfig;
import com.atlassian.mobilekit.module.authentication.event.AccountStatsReporter;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.fragment.InitLoginFragment;
import com.atlassian.mobilekit.module.authentication.fragment.InitLoginFragment_MembersInjector;
import com.atlassian.mobilekit.module.authentication.help.HelpBottomSheetDialog;
import com.atlassian.mobilekit.module.authentication.help.HelpBottomSheetDialog_MembersInjector;
import com.atlassian.mobilekit.module.authentication.help.HelpCallToActionFactory;
import com.atlassian.mobilekit.module.authentication.help.HelpModule;
import com.atlassian.mobilekit.module.authentication.help.HelpModule_ProvideHelpStateFactory;
import com.atlassian.mobilekit.module.authentication.help.HelpModule_ProvidePreferenceStoreFactory;
import com.atlassian.mobilekit.module.authentication.help.HelpState;
import com.atlassian.mobilekit.module.authentication.help.PreferenceHelpState;
import com.atlassian.mobilekit.module.authentication.help.PreferenceHelpState_Factory;
import com.atlassian.mobilekit.module.authentication.initialize.Initialize;
import com.atlassian.mobilekit.module.authentication.initialize.InitializeAsync;
import com.atlassian.mobilekit.module.authentication.initialize.InitializerModule;
import com.atlassian.mobilekit.module.authentication.initialize.InitializerModule_ProvideDefaultInitializersFactory;
import com.atlassian.mobilekit.module.authentication.joinablesites.JoinableSiteTracker;
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager;
import com.atlassian.mobilekit.module.authentication.presenter.SelectSitesPresenter;
import com.atlassian.mobilekit.module.authentication.presenter.SelectSitesPresenter_Factory;
import com.atlassian.mobilekit.module.authentication.presenter.SiteSwitcherPresenter_Factory;
import com.atlassian.mobilekit.module.authentication.presenter.SiteSwitcherPresenter_Factory_Impl;
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase;
import com.atlassian.mobilekit.module.authentication.provider.SignUpUseCases;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthState;
import com.atlassian.mobilekit.module.authentication.redux.storage.AuthFile;
import com.atlassian.mobilekit.module.authentication.redux.storage.AuthStateStore;
import com.atlassian.mobilekit.module.authentication.redux.storage.AuthStateStore_Factory;
import com.atlassian.mobilekit.module.authentication.redux.storage.DataMigrator;
import com.atlassian.mobilekit.module.authentication.redux.storage.DataStore;
import com.atlassian.mobilekit.module.authentication.redux.storage.StateStorage;
import com.atlassian.mobilekit.module.authentication.redux.storage.StorageActions;
import com.atlassian.mobilekit.module.authentication.repository.SitesAndProfileLoader;
import com.atlassian.mobilekit.module.authentication.repository.createsite.CreateSiteNetworkAndStorageHandler;
import com.atlassian.mobilekit.module.authentication.repository.createsite.CreateSiteNetworkAndStorageHandler_Factory;
import com.atlassian.mobilekit.module.authentication.repository.createsite.CreateSiteRepository;
import com.atlassian.mobilekit.module.authentication.repository.createsite.CreateSiteRepository_Factory;
import com.atlassian.mobilekit.module.authentication.repository.invite.ProcessInviteFlowRepository;
import com.atlassian.mobilekit.module.authentication.repository.invite.ProcessInviteFlowRepository_Factory;
import com.atlassian.mobilekit.module.authentication.repository.joinablesites.JoinableSitesFlowNetworkAndStorageHandler;
import com.atlassian.mobilekit.module.authentication.repository.joinablesites.JoinableSitesFlowNetworkAndStorageHandler_Factory;
import com.atlassian.mobilekit.module.authentication.repository.joinablesites.JoinableSitesFlowRepository;
import com.atlassian.mobilekit.module.authentication.repository.joinablesites.JoinableSitesFlowRepository_Factory;
import com.atlassian.mobilekit.module.authentication.repository.login.AuthFlowRepository;
import com.atlassian.mobilekit.module.authentication.repository.login.AuthFlowRepository_Factory;
import com.atlassian.mobilekit.module.authentication.repository.login.OAuthLoginRepository;
import com.atlassian.mobilekit.module.authentication.repository.login.OAuthLoginRepository_Factory;
import com.atlassian.mobilekit.module.authentication.repository.passwordreset.ProcessPasswordResetFlowRepository;
import com.atlassian.mobilekit.module.authentication.repository.passwordreset.ProcessPasswordResetFlowRepository_Factory;
import com.atlassian.mobilekit.module.authentication.repository.signup.SignUpFlowRepository;
import com.atlassian.mobilekit.module.authentication.repository.signup.SignUpFlowRepository_Factory;
import com.atlassian.mobilekit.module.authentication.repository.siteisready.SiteIsReadyEmailRepository;
import com.atlassian.mobilekit.module.authentication.repository.siteisready.SiteIsReadyEmailRepository_Factory;
import com.atlassian.mobilekit.module.authentication.repository.verifyemail.ProcessVerifyEmailFlowRepository;
import com.atlassian.mobilekit.module.authentication.repository.verifyemail.ProcessVerifyEmailFlowRepository_Factory;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.CancelSessionExpiredAlarm;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.CancelSessionExpiredAlarmImpl;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.CancelSessionTimeoutAlarm;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.CancelSessionTimeoutAlarmImpl;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.DefaultGetSessionTimeout;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.DefaultGetSessionTimeoutNotificationIntervals;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.DefaultGetSessionTimeout_Factory;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.GetSessionTimeout;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.GetSessionTimeoutEvents;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.GetSessionTimeoutEventsImpl;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.GetSessionTimeoutImpl;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.GetSessionTimeoutImpl_Factory;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.GetSessionTimeoutNotificationIntervals;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.GetSessionTimeoutNotificationIntervalsImpl;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.GetSignedInAccounts;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.GetSignedInAccountsImpl_Factory;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.InitializeMobileSessionTimeout;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.MakeSessionExpiredAlarmIntent;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.MakeSessionExpiredAlarmIntentImpl;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.MakeSessionTimeoutAlarmIntent;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.MakeSessionTimeoutAlarmIntentImpl;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.MobileSessionTimeoutModule;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.MobileSessionTimeoutModule_ProvideActivityTrackerApiFactory;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.MobileSessionTimeoutModule_ProvideAlarmManagerFactory;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.MobileSessionTimeoutModule_ProvideDefaultGetSessionTimeoutIntervalsFactory;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.MobileSessionTimeoutModule_ProvideGetSessionTimeoutIntervalsFactory;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.MobileSessionTimeoutModule_ProvideIsAccountEligibleToBeNotifiedOfSessionTimeoutFactory;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.MobileSessionTimeoutModule_ProvideLifecycleOwnerFactory;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.MobileSessionTimeoutModule_ProvideMakeSessionTimeoutScreenIntentFactory;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.MobileSessionTimeoutModule_ProvideMarkAccountAsNotifiedFactory;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.MobileSessionTimeoutModule_ProvideOAuthLoginContractFactory;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.MobileSessionTimeoutModule_ProvideSessionTimeoutAlarmRepositoryFactory;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.MobileSessionTimeoutModule_ProvideSessionTimeoutContextFactory;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.MobileSessionTimeoutModule_ProvideSessionTimeoutPresenterFactory;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.MobileSessionTimeoutModule_ProvideShowSessionTimeoutScreenFactory;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.MobileSessionTimeoutModule_ProvideShowSessionTimeoutScreenForNextAccountFactory;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.MobileSessionTimeoutModule_ProvideShowSessionTimeoutScreenFromLifecycleFactory;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.MobileSessionTimeoutModule_ProvideStickySessionTimeoutLifecycleListenerFactory;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.MobileSessionTimeoutModule_ProvideTimeProviderFactory;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.MobileSessionTimeoutModule_ProvidesCancelSessionExpiredAlarmFactory;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.MobileSessionTimeoutModule_ProvidesCancelSessionExpiredNotificationFactory;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.MobileSessionTimeoutModule_ProvidesCancelSessionTimeoutAlarmFactory;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.MobileSessionTimeoutModule_ProvidesCancelSessionTimeoutNotificationFactory;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.MobileSessionTimeoutModule_ProvidesDefaultGetSessionTimeoutFactory;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.MobileSessionTimeoutModule_ProvidesGetSessionTimeoutChangesFactory;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.MobileSessionTimeoutModule_ProvidesGetSessionTimeoutFactory;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.MobileSessionTimeoutModule_ProvidesGetSignedInAccountsFactory;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.MobileSessionTimeoutModule_ProvidesInitializeMobileSessionTimeoutFactory;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.MobileSessionTimeoutModule_ProvidesMakeAlarmIntentFactory;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.MobileSessionTimeoutModule_ProvidesMakeSessionExpiredAlarmIntentFactory;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.MobileSessionTimeoutModule_ProvidesNotificationIdRepositoryFactory;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.MobileSessionTimeoutModule_ProvidesScheduleSessionExpiredAlarmFactory;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.MobileSessionTimeoutModule_ProvidesScheduleSessionTimeoutAlarmFactory;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.MobileSessionTimeoutModule_ProvidesScheduleSessionTimeoutNotificationsFactory;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.MobileSessionTimeoutModule_ProvidesSessionTimeoutStoreFactory;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.MobileSessionTimeoutModule_ProvidesShowSessionExpiredNotificationFactory;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.MobileSessionTimeoutModule_ProvidesShowSessionTimeoutNotificationFactory;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ScheduleSessionExpiredAlarm;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ScheduleSessionExpiredAlarmImpl;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ScheduleSessionTimeoutAlarm;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ScheduleSessionTimeoutAlarmImpl;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ScheduleSessionTimeoutNotifications;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ScheduleSessionTimeoutNotificationsImpl;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.SessionTimeoutAlarmRepository;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.SessionTimeoutAlarmRepositoryImpl;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.SessionTimeoutAlarmRepositoryImpl_Factory;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.SessionTimeoutAnalytics;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.SessionTimeoutFeature;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.SessionTimeoutFeature_Factory;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.CancelSessionExpiredNotification;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.CancelSessionExpiredNotificationImpl;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.CancelSessionTimeoutNotification;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.CancelSessionTimeoutNotificationImpl;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.NotificationIdRepository;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.NotificationIdRepositoryImpl;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.SessionTimeoutReceiver;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.SessionTimeoutReceiver_MembersInjector;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.ShowSessionExpiredNotification;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.ShowSessionExpiredNotificationImpl;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.ShowSessionTimeoutNotification;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.ShowSessionTimeoutNotificationImpl;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.IsAccountEligibleToBeNotifiedOfSessionTimeout;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.IsAccountEligibleToBeNotifiedOfSessionTimeoutImpl;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.IsAccountEligibleToBeNotifiedOfSessionTimeoutImpl_Factory;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.MakeSessionTimeoutScreenIntent;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.MakeSessionTimeoutScreenIntentImpl;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.MakeSessionTimeoutScreenIntentImpl_Factory;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.MarkAccountAsNotified;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.MarkAccountAsNotifiedImpl;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.SessionTimeoutActivity;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.SessionTimeoutActivity_MembersInjector;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.SessionTimeoutLifecycleListener;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.SessionTimeoutLifecycleListenerImpl;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.SessionTimeoutPresenter;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.SessionTimeoutPresenterContext;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.SessionTimeoutPresenterContextImpl;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.SessionTimeoutPresenterImpl;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.ShowSessionTimeoutScreen;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.ShowSessionTimeoutScreenForNextAccount;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.ShowSessionTimeoutScreenForNextAccountImpl;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.ShowSessionTimeoutScreenForNextAccountImpl_Factory;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.ShowSessionTimeoutScreenFromLifecycle;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.ShowSessionTimeoutScreenFromLifecycleImpl;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.ShowSessionTimeoutScreenImpl;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.ShowSessionTimeoutScreenImpl_Factory;
import com.atlassian.mobilekit.module.authentication.settings.featureflagging.DisableHelpCtaExperiment;
import com.atlassian.mobilekit.module.authentication.settings.featureflagging.SocialOptionsFeatureFlag;
import com.atlassian.mobilekit.module.authentication.settings.featureflagging.SocialOptionsFeatureFlag_Factory;
import com.atlassian.mobilekit.module.authentication.siteselection.SiteSwitcherDelegate;
import com.atlassian.mobilekit.module.authentication.siteswitcher.AddRecentSelectedSiteImpl;
import com.atlassian.mobilekit.module.authentication.siteswitcher.EUSSiteSelectionDecorator;
import com.atlassian.mobilekit.module.authentication.siteswitcher.GetExcludedSitesImpl;
import com.atlassian.mobilekit.module.authentication.siteswitcher.GetRecentlySelectedSitesImpl;
import com.atlassian.mobilekit.module.authentication.siteswitcher.GetSignedInAccountsImpl;
import com.atlassian.mobilekit.module.authentication.siteswitcher.GetSiteBadgeCountsImpl;
import com.atlassian.mobilekit.module.authentication.siteswitcher.GetSiteSelectionImpl;
import com.atlassian.mobilekit.module.authentication.siteswitcher.OnSiteSelectedDecorator;
import com.atlassian.mobilekit.module.authentication.siteswitcher.RefreshSitesImpl;
import com.atlassian.mobilekit.module.authentication.siteswitcher.SiteSwitcherAnalytics;
import com.atlassian.mobilekit.module.authentication.siteswitcher.SiteSwitcherAnalyticsImpl;
import com.atlassian.mobilekit.module.authentication.siteswitcher.SiteSwitcherComponent;
import com.atlassian.mobilekit.module.authentication.siteswitcher.SiteSwitcherComponentViewModel;
import com.atlassian.mobilekit.module.authentication.siteswitcher.SiteSwitcherComponentViewModel_Factory;
import com.atlassian.mobilekit.module.authentication.siteswitcher.SiteSwitcherComposeImpl;
import com.atlassian.mobilekit.module.authentication.siteswitcher.SiteSwitcherComposeImpl_MembersInjector;
import com.atlassian.mobilekit.module.authentication.siteswitcher.SiteSwitcherExperiment;
import com.atlassian.mobilekit.module.authentication.siteswitcher.SiteSwitcherExperiment_Factory;
import com.atlassian.mobilekit.module.authentication.siteswitcher.SiteSwitcherModule_Companion_ProvidesSiteSwitcherDecoratorFactory;
import com.atlassian.mobilekit.module.authentication.siteswitcher.SiteSwitcherModule_Companion_ProvidesSiteSwitcherDelegateFactory;
import com.atlassian.mobilekit.module.authentication.siteswitcher.SiteSwitcherPresenter;
import com.atlassian.mobilekit.module.authentication.siteswitcher.SiteSwitcherPresenterContextImpl;
import com.atlassian.mobilekit.module.authentication.siteswitcher.SiteSwitcherPresenterDecorator;
import com.atlassian.mobilekit.module.authentication.siteswitcher.SiteSwitcherPresenterImpl;
import com.atlassian.mobilekit.module.authentication.siteswitcher.SubscribeToSitesImpl;
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment;
import com.atlassian.mobilekit.module.authentication.utils.AuthSiteRefresher;
import com.atlassian.mobilekit.module.authentication.utils.Timeouts;
import com.atlassian.mobilekit.module.authentication.view.CreateSiteView;
import com.atlassian.mobilekit.module.authentication.view.CreateSiteView_MembersInjector;
import com.atlassian.mobilekit.module.authentication.view.JoinableSitesView;
import com.atlassian.mobilekit.module.authentication.view.JoinableSitesView_MembersInjector;
import com.atlassian.mobilekit.module.authentication.view.LoginView;
import com.atlassian.mobilekit.module.authentication.view.LoginView_MembersInjector;
import com.atlassian.mobilekit.module.authentication.view.OAuthLoginView;
import com.atlassian.mobilekit.module.authentication.view.OAuthLoginView_MembersInjector;
import com.atlassian.mobilekit.module.authentication.view.ProcessInviteView;
import com.atlassian.mobilekit.module.authentication.view.ProcessInviteView_MembersInjector;
import com.atlassian.mobilekit.module.authentication.view.ProcessPasswordResetView;
import com.atlassian.mobilekit.module.authentication.view.ProcessPasswordResetView_MembersInjector;
import com.atlassian.mobilekit.module.authentication.view.ProcessVerifyEmailView;
import com.atlassian.mobilekit.module.authentication.view.ProcessVerifyEmailView_MembersInjector;
import com.atlassian.mobilekit.module.authentication.view.SignUpView;
import com.atlassian.mobilekit.module.authentication.view.SignUpView_MembersInjector;
import com.atlassian.mobilekit.module.authentication.view.SiteIsReadyEmailView;
import com.atlassian.mobilekit.module.authentication.view.SiteIsReadyEmailView_MembersInjector;
import com.atlassian.mobilekit.module.authentication.viewmodel.CreateSiteViewModel;
import com.atlassian.mobilekit.module.authentication.viewmodel.CreateSiteViewModel_Factory;
import com.atlassian.mobilekit.module.authentication.viewmodel.JoinableSitesViewModel;
import com.atlassian.mobilekit.module.authentication.viewmodel.JoinableSitesViewModel_Factory;
import com.atlassian.mobilekit.module.authentication.viewmodel.LoginViewModel;
import com.atlassian.mobilekit.module.authentication.viewmodel.LoginViewModel_Factory;
import com.atlassian.mobilekit.module.authentication.viewmodel.OAuthLoginViewModel;
import com.atlassian.mobilekit.module.authentication.viewmodel.OAuthLoginViewModel_Factory;
import com.atlassian.mobilekit.module.authentication.viewmodel.ProcessInviteViewModel;
import com.atlassian.mobilekit.module.authentication.viewmodel.ProcessInviteViewModel_Factory;
import com.atlassian.mobilekit.module.authentication.viewmodel.ProcessPasswordResetViewModel;
import com.atlassian.mobilekit.module.authentication.viewmodel.ProcessPasswordResetViewModel_Factory;
import com.atlassian.mobilekit.module.authentication.viewmodel.ProcessVerifyEmailViewModel;
import com.atlassian.mobilekit.module.authentication.viewmodel.ProcessVerifyEmailViewModel_Factory;
import com.atlassian.mobilekit.module.authentication.viewmodel.SignUpViewModel;
import com.atlassian.mobilekit.module.authentication.viewmodel.SignUpViewModel_Factory;
import com.atlassian.mobilekit.module.authentication.viewmodel.SiteIsReadyEmailViewModel;
import com.atlassian.mobilekit.module.authentication.viewmodel.SiteIsReadyEmailViewModel_Factory;
import com.atlassian.mobilekit.module.authentication.viewmodel.ViewModelProviderFactory;
import com.atlassian.mobilekit.module.datakit.PreferenceStore;
import com.atlassian.mobilekit.module.datakit.SecureStore;
import com.atlassian.mobilekit.module.user.UserContextProvider;
import com.atlassian.mobilekit.time.TimeProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SetBuilder;
import dagger.internal.SingleCheck;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Scheduler;

/**
 * Silences the unchecked and raw-type warnings caused by casts further down: typed ViewModel
 * providers cast to Provider<ViewModel>, a raw Retrofit map provider, and a raw javax provider for
 * the step-up binding. It also silences the Kotlin internal-visibility warnings raised by injector
 * members such as the $auth_android_release ones.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerLibAuthDiComponent {
  // Never instantiated; the class exists only to host the static factory and the nested component
  // classes.
  private DaggerLibAuthDiComponent() {
  }

  // Returns a new stateless Factory on every call. Each create call on any factory yields an
  // independent component, so DoubleCheck singletons such as the auth state store or the main auth
  // object are never shared between two components.
  public static LibAuthDiComponent.Factory factory() {
    return new Factory();
  }

  // Entry point that turns the caller-supplied modules and values into a ready component; the
  // remaining modules are instantiated here instead of being passed in.
  private static final class Factory implements LibAuthDiComponent.Factory {
    @Override
    public LibAuthDiComponent create(ExperimentsClient experimentsClient, LibAuthModule libAuthModule,
        ConsentModule consentModule, CreateSiteModule createSiteModule, int productLogo,
        List<OnBoardingFrame> valuePropAssets) {
      // Preconditions.checkNotNull throws NullPointerException for a null argument, so a bad call
      // fails here at creation instead of later inside an injection or a lazily resolved provider.
      Preconditions.checkNotNull(experimentsClient);
      Preconditions.checkNotNull(libAuthModule);
      Preconditions.checkNotNull(consentModule);
      Preconditions.checkNotNull(createSiteModule);
      Preconditions.checkNotNull(productLogo);
      Preconditions.checkNotNull(valuePropAssets);
      // HelpModule, MobileSessionTimeoutModule and InitializerModule are created here with their
      // no-argument constructors, so callers cannot substitute them; only LibAuthModule,
      // ConsentModule and CreateSiteModule come from outside. The int productLogo is autoboxed
      // into the Integer the constructor takes.
      return new LibAuthDiComponentImpl(libAuthModule, new HelpModule(), consentModule, createSiteModule, new MobileSessionTimeoutModule(), new InitializerModule(), experimentsClient, productLogo, valuePropAssets);
    }
  }

  // Root component. Each provider field is assigned exactly once by initialize or initialize2.
  // After that the fields only serve get calls. The private builder methods assemble unscoped
  // objects on demand from those providers and from direct module calls.
  private static final class LibAuthDiComponentImpl implements LibAuthDiComponent {
    /**
     * Self-reference captured by the anonymous site-switcher factory provider in initialize2, so
     * every subcomponent it creates can reach back into this component's providers and builder
     * methods.
     */
    private final LibAuthDiComponentImpl libAuthDiComponentImpl = this;

    /**
     * Like most fields here, holds a provider whose wrapper decides the lifetime: this one is
     * DoubleCheck, so every injected MobileKitAuth and repository sees one LoginUseCase per
     * component.
     */
    private Provider<LoginUseCase> provideLoginUseCaseProvider;

    private Provider<Scheduler> provideIoSchedulerProvider;

    private Provider<NetworkManager> provideNetworkManagerProvider;

    private Provider<AuthAnalytics> provideAuthAnalyticsProvider;

    private Provider<AccountStatsReporter> provideAccountStatsReporterProvider;

    private Provider<EUSConfig> provideEUSConfigProvider;

    private Provider<SiteSwitcherExperiment> siteSwitcherExperimentProvider;

    /**
     * Kept as a plain field as well as being wrapped in experimentsClientProvider, because
     * disableHelpCtaExperiment and dynamicConfig construct their objects directly from the client
     * without going through a provider.
     */
    private final ExperimentsClient experimentsClient;

    /**
     * The same list reference is handed to every LoginView and ProcessPasswordResetView injected
     * by this component.
     */
    private final List<OnBoardingFrame> valuePropAssets;

    /**
     * Boxed copy of the caller's int logo; injected into the login-style views through the
     * release-only setter.
     */
    private final Integer productLogo;

    /**
     * Read only by setOfInitialize, which asks it for the default initializers that run beside the
     * session-timeout one.
     */
    private final InitializerModule initializerModule;

    private Provider<ExperimentsClient> experimentsClientProvider;

    private Provider<SessionTimeoutFeature> sessionTimeoutFeatureProvider;

    /**
     * Every session-timeout builder method passes its concrete implementation through one of this
     * module's provides-methods, so the module decides what object the interface type finally
     * resolves to.
     */
    private final MobileSessionTimeoutModule mobileSessionTimeoutModule;

    private Provider<ActivityTrackerApi> provideActivityTrackerApiProvider;

    private Provider<Context> provideContextProvider;

    private Provider<Observable<AuthApi>> provideMobileKitAuthObservableProvider;

    /**
     * Fully qualified because a different GetSignedInAccountsImpl from the siteswitcher package is
     * imported under the short name and is used by the subcomponent.
     */
    private Provider<com.atlassian.mobilekit.module.authentication.sessiontimeout.GetSignedInAccountsImpl> getSignedInAccountsImplProvider;

    private Provider<GetSignedInAccounts> providesGetSignedInAccountsProvider;

    private Provider<CoroutineDispatcher> providesMainDispatcherProvider;

    private Provider<MakeSessionTimeoutScreenIntentImpl> makeSessionTimeoutScreenIntentImplProvider;

    private Provider<MakeSessionTimeoutScreenIntent> provideMakeSessionTimeoutScreenIntentProvider;

    private Provider<ShowSessionTimeoutScreenImpl> showSessionTimeoutScreenImplProvider;

    private Provider<ShowSessionTimeoutScreen> provideShowSessionTimeoutScreenProvider;

    private Provider<UserContextProvider> provideUserContextProvider;

    /**
     * Kept because several builder methods call its factory helpers or its
     * provideUserContextProvider method directly, and the site-switcher subcomponent reads it to
     * obtain the IO dispatcher.
     */
    private final LibAuthModule libAuthModule;

    private Provider<GetSessionTimeout> providesGetSessionTimeoutProvider;

    private Provider<DefaultGetSessionTimeout> defaultGetSessionTimeoutProvider;

    private Provider<GetSessionTimeoutImpl> getSessionTimeoutImplProvider;

    private Provider<GetSessionTimeout> providesDefaultGetSessionTimeoutProvider;

    private Provider<TimeProvider> provideTimeProvider;

    private Provider<SessionTimeoutAlarmRepositoryImpl> sessionTimeoutAlarmRepositoryImplProvider;

    /**
     * SingleCheck store for session-timeout data; the alarm repository and the notification-id
     * repository are both built over the instance it caches.
     */
    private Provider<PreferenceStore> providesSessionTimeoutStoreProvider;

    private Provider<SessionTimeoutAlarmRepository> provideSessionTimeoutAlarmRepositoryProvider;

    private Provider<IsAccountEligibleToBeNotifiedOfSessionTimeout> provideIsAccountEligibleToBeNotifiedOfSessionTimeoutProvider;

    private Provider<IsAccountEligibleToBeNotifiedOfSessionTimeoutImpl> isAccountEligibleToBeNotifiedOfSessionTimeoutImplProvider;

    private Provider<ShowSessionTimeoutScreenForNextAccount> provideShowSessionTimeoutScreenForNextAccountProvider;

    private Provider<ShowSessionTimeoutScreenForNextAccountImpl> showSessionTimeoutScreenForNextAccountImplProvider;

    private Provider<SignUpUseCases> provideSignUpUseCaseProvider;

    private Provider<Scheduler> provideMainSchedulerProvider;

    private Provider<AuthInternalApi> provideAuthInternalProvider;

    private Provider<ProvisioningSecureStore> provisioningSecureStoreProvider;

    private Provider<SecureStore> provideProvisioningSecureStoreProvider;

    private Provider<CoroutineDispatcher> providesIoDispatcherProvider;

    private Provider<ProvisioningStateRepository> provisioningStateRepositoryProvider;

    private Provider<RemoveProvisioningSiteImpl> removeProvisioningSiteImplProvider;

    private Provider<RemoveProvisioningSite> provideRemoveProvisioningSiteImplProvider;

    private Provider<CoroutineScope> providesCoroutineScopeProvider;

    private Provider<CreateSiteNetworkAndStorageHandler> createSiteNetworkAndStorageHandlerProvider;

    private Provider<AuthConfig> provideAuthConfigProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Retrofit> provideProdRetrofitProvider;

    private Provider<Retrofit> provideDevRetrofitProvider;

    private Provider<Retrofit> provideStgRetrofitProvider;

    private Provider<ConsentHubServiceApiFactory> consentHubServiceApiFactoryProvider;

    /**
     * Raw provider of a map from AuthEnvironment to Provider<Retrofit>. The consent hub factory
     * and the BXP signup service factory both receive it, so both talk through the same cached
     * Retrofit instances.
     */
    private Provider mapOfAuthEnvironmentAndProviderOfRetrofitProvider;

    private Provider<ConsentHubServiceApi.Factory> provideConsentHubServiceApiFactoryProvider;

    private Provider<GetConsentFormConfigurationImpl> getConsentFormConfigurationImplProvider;

    private Provider<GetConsentFormConfiguration> provideGetConsentFormConfigurationProvider;

    private Provider<CreateSiteExperiment> createSiteExperimentProvider;

    private Provider<CofsProvisioningStatusDataSource> cofsProvisioningStatusDataSourceProvider;

    private Provider<ProvisioningStatusDataSource> provideCofsProvisioningStatusDataSourceProvider;

    private Provider<BxpProvisioningStatusDataSource> bxpProvisioningStatusDataSourceProvider;

    private Provider<ProvisioningStatusDataSource> provideBxpProvisioningStatusDataSourceProvider;

    /**
     * Map of provisioning status sources keyed by backend name. The "ccp" key holds the BXP
     * source, not a class whose name contains ccp.
     */
    private Provider<Map<String, ProvisioningStatusDataSource>> mapOfStringAndProvisioningStatusDataSourceProvider;

    private Provider<UpdateProvisioningSiteStatusImpl> updateProvisioningSiteStatusImplProvider;

    /**
     * Despite the Impl in its name, this holds the UpdateProvisioningSiteStatus interface as
     * returned by CreateSiteModule.
     */
    private Provider<UpdateProvisioningSiteStatus> provideProvisioningSiteStatusImplProvider;

    private Provider<GetProvisioningSitesImpl> getProvisioningSitesImplProvider;

    private Provider<GetProvisioningSites> provideGetProvisioningSitesImplProvider;

    private Provider<UpdateProvisioningSitesForAccountImpl> updateProvisioningSitesForAccountImplProvider;

    /**
     * Despite its name, this holds UpdateProvisioningSitesForAccount, built from
     * updateProvisioningSitesForAccountImplProvider; the single-site status updater lives in
     * provideProvisioningSiteStatusImplProvider.
     */
    private Provider<UpdateProvisioningSitesForAccount> provideUpdateProvisioningSiteStatusProvider;

    private Provider<CurrentTimeMillis> provideCurrentTimeMillisProvider;

    private Provider<Timeouts> provideTimeoutsProvider;

    private Provider<DynamicConfig> dynamicConfigProvider;

    private Provider<RetrieveProvisionedSitesForAccountImpl> retrieveProvisionedSitesForAccountImplProvider;

    private Provider<RetrieveProvisionedSitesForAccount> provideRetrieveProvisionedSitesForAccountProvider;

    private Provider<WatchSiteProvisioningImpl> watchSiteProvisioningImplProvider;

    private Provider<WatchSiteProvisioning> provideWatchSiteProvisioningImplProvider;

    private Provider<AuthAnalytics> provideBxpAnalyticsProvider;

    private Provider<BxpSignupServiceApiFactory> bxpSignupServiceApiFactoryProvider;

    private Provider<BxpSignupServiceApi.Factory> provideBxpSignupServiceApiFactoryProvider;

    private Provider<ParseProvisioningResponse> provideParseProvisioningResponseCcpImplProvider;

    private Provider<ParseProvisioningResponse> provideParseProvisioningResponseCofsImplProvider;

    private Provider<ParseProvisioningResponseImpl> parseProvisioningResponseImplProvider;

    private Provider<Map<String, ParseProvisioningResponse>> mapOfStringAndParseProvisioningResponseProvider;

    private Provider<ParseProvisioningResponse> provideParseProvisioningResponseImplProvider;

    private Provider<ProvisionSiteBxpImpl> provisionSiteBxpImplProvider;

    private Provider<ProvisionSiteCofsImpl> provisionSiteCofsImplProvider;

    private Provider<DefaultProvisionSite> defaultProvisionSiteProvider;

    private Provider<ProvisionSite> provideProvisionSiteProvider;

    private Provider<BuildProvisioningConsentImpl> buildProvisioningConsentImplProvider;

    private Provider<BuildProvisioningConsent> provideBuildProvisioningConsentProvider;

    private Provider<FailedLoginAttemptStoreImpl> failedLoginAttemptStoreImplProvider;

    private Provider<FailedLoginAttemptStore> provideFailedLoginAttemptStoreProvider;

    private Provider<NoSiteWarningAnalyticsImpl> noSiteWarningAnalyticsImplProvider;

    private Provider<NoSiteWarningAnalytics> provideNoSiteAnalyticsProvider;

    private Provider<CreateSiteRepository> createSiteRepositoryProvider;

    private Provider<CreateSiteViewModel> createSiteViewModelProvider;

    private Provider<HelpState> provideHelpStateProvider;

    /**
     * HelpModule's own preference store, unscoped and separate from
     * providePreferenceStoreProvider; it feeds only the preference-backed help state.
     */
    private Provider<PreferenceStore> providePreferenceStoreProvider2;

    private Provider<PreferenceHelpState> preferenceHelpStateProvider;

    private Provider<SitesAndProfileLoader> provideSitesAndProfileLoaderProvider;

    private Provider<IsSitePendingCreateImpl> isSitePendingCreateImplProvider;

    private Provider<IsSitePendingCreate> provideIsSitePendingCreateImplProvider;

    private Provider<NoSiteWarningExperiment> noSiteWarningExperimentProvider;

    private Provider<SignUpFlowRepository> signUpFlowRepositoryProvider;

    private Provider<SignUpViewModel> signUpViewModelProvider;

    private Provider<DevicePolicyApi> provideDevicePolicyProvider;

    /**
     * Typed as SignUpFlowRepository but built from the verify-email repository through
     * LibAuthModule, which exposes it under that type.
     */
    private Provider<SignUpFlowRepository> provideVerifyEmailRepositoryProvider;

    private Provider<ProcessVerifyEmailFlowRepository> processVerifyEmailFlowRepositoryProvider;

    private Provider<ProcessVerifyEmailViewModel> processVerifyEmailViewModelProvider;

    private Provider<ProcessInviteFlowRepository> processInviteFlowRepositoryProvider;

    private Provider<ProcessInviteViewModel> processInviteViewModelProvider;

    private Provider<DeleteAccountRepo> deleteAccountRepoProvider;

    private Provider<DeleteAccountViewModel> deleteAccountViewModelProvider;

    private Provider<SocialOptionsFeatureFlag> socialOptionsFeatureFlagProvider;

    private Provider<StickyAuthEnvironmentImpl> stickyAuthEnvironmentImplProvider;

    private Provider<StickyAuthEnvironment> providesStickyAuthEnvironmentProvider;

    /**
     * SingleCheck LibAuthModule store shared by the failed-login-attempt store, the sticky auth
     * environment and the site switcher's recent-site helpers, so all of them read and write one
     * cached instance.
     */
    private Provider<PreferenceStore> providePreferenceStoreProvider;

    private Provider<AuthFlowRepository> authFlowRepositoryProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<ProcessPasswordResetFlowRepository> processPasswordResetFlowRepositoryProvider;

    private Provider<AuthFlowRepository> provideProcessPasswordResetFlowRepoProvider;

    private Provider<ProcessPasswordResetViewModel> processPasswordResetViewModelProvider;

    private Provider<Scheduler> provideComputationSchedulerProvider;

    private Provider<JoinableSitesFlowNetworkAndStorageHandler> joinableSitesFlowNetworkAndStorageHandlerProvider;

    private Provider<JoinableSiteTracker> provideJoinableSiteTrackerProvider;

    private Provider<JoinableSitesFlowRepository> joinableSitesFlowRepositoryProvider;

    private Provider<DeviceComplianceModuleApi> provideDeviceComplianceProvider;

    private Provider<JoinableSitesViewModel> joinableSitesViewModelProvider;

    private Provider<OAuthLoginRepository> oAuthLoginRepositoryProvider;

    private Provider<AuthFlowRepository> provideOAuthLoginRepositoryProvider;

    private Provider<OAuthLoginViewModel> oAuthLoginViewModelProvider;

    private Provider<SiteSwitcherComponent.Factory> siteSwitcherComponentFactoryProvider;

    private Provider<SiteSwitcherComponentViewModel> siteSwitcherComponentViewModelProvider;

    private Provider<SiteIsReadyEmailRepository> siteIsReadyEmailRepositoryProvider;

    private Provider<SiteIsReadyEmailViewModel> siteIsReadyEmailViewModelProvider;

    private Provider<AuthApi> provideMobileKitAuthProvider;

    private Provider<AuthSiteRefresher> provideSiteRefresherProvider;

    private Provider<AuthEUSStepUpImpl> authEUSStepUpImplProvider;

    /**
     * Kept as the concrete factory type because createFactoryProvider needs that type to adapt it
     * into the presenter Factory interface held by factoryProvider.
     */
    private SiteSwitcherPresenter_Factory siteSwitcherPresenterProvider;

    private Provider<com.atlassian.mobilekit.module.authentication.presenter.SiteSwitcherPresenter.Factory> factoryProvider;

    private Provider<SelectSitesPresenter> selectSitesPresenterProvider;

    private Provider<DataStore> provideDataStoreProvider;

    private Provider<AuthFile> provideAuthFileProvider;

    private Provider<DataMigrator> provideDataMigratorProvider;

    private Provider<AuthStateStore> authStateStoreProvider;

    /**
     * Assigned last in initialize2 but read only by the alarm builder methods. Those can run only
     * after the constructor has returned, so the late assignment never leaves them with null.
     */
    private Provider<AlarmManager> provideAlarmManagerProvider;

    private LibAuthDiComponentImpl(LibAuthModule libAuthModuleParam, HelpModule helpModuleParam,
        ConsentModule consentModuleParam, CreateSiteModule createSiteModuleParam,
        MobileSessionTimeoutModule mobileSessionTimeoutModuleParam,
        InitializerModule initializerModuleParam, ExperimentsClient experimentsClientParam,
        Integer productLogoParam, List<OnBoardingFrame> valuePropAssetsParam) {
      // Plain fields are stored before the two initialize passes. The passes themselves take their
      // inputs as parameters, and only the builder methods, which run after construction, read
      // these fields.
      this.mobileSessionTimeoutModule = mobileSessionTimeoutModuleParam;
      this.libAuthModule = libAuthModuleParam;
      this.experimentsClient = experimentsClientParam;
      this.valuePropAssets = valuePropAssetsParam;
      this.productLogo = productLogoParam;
      this.initializerModule = initializerModuleParam;
      // initialize must run before initialize2. The second pass hands providers set in the first,
      // such as provideSitesAndProfileLoaderProvider and provideAuthInternalProvider, to new
      // factories; in the reverse order those factories would capture null and fail on their first
      // get.
      initialize(libAuthModuleParam, helpModuleParam, consentModuleParam, createSiteModuleParam, mobileSessionTimeoutModuleParam, initializerModuleParam, experimentsClientParam, productLogoParam, valuePropAssetsParam);
      initialize2(libAuthModuleParam, helpModuleParam, consentModuleParam, createSiteModuleParam, mobileSessionTimeoutModuleParam, initializerModuleParam, experimentsClientParam, productLogoParam, valuePropAssetsParam);

    }

    /**
     * Each call makes a new lifecycle-driven trigger over two DoubleCheck singletons, the activity
     * tracker and the next-account screen, so every trigger shares the same underlying screen
     * logic.
     */
    private ShowSessionTimeoutScreenFromLifecycleImpl showSessionTimeoutScreenFromLifecycleImpl(
        ) {
      return new ShowSessionTimeoutScreenFromLifecycleImpl(provideActivityTrackerApiProvider.get(), provideShowSessionTimeoutScreenForNextAccountProvider.get());
    }

    /**
     * The concrete trigger goes through MobileSessionTimeoutModule, which returns the object
     * exposed under the interface; the only caller is sessionTimeoutLifecycleListenerImpl.
     */
    private ShowSessionTimeoutScreenFromLifecycle showSessionTimeoutScreenFromLifecycle(
        ) {
      return MobileSessionTimeoutModule_ProvideShowSessionTimeoutScreenFromLifecycleFactory.provideShowSessionTimeoutScreenFromLifecycle(mobileSessionTimeoutModule, showSessionTimeoutScreenFromLifecycleImpl());
    }

    /**
     * Gets the main dispatcher by calling the module's helper directly instead of through
     * providesMainDispatcherProvider. It adds the SingleCheck feature flag, a fresh lifecycle
     * trigger and the module's lifecycle owner. Every call builds all of this anew.
     */
    private SessionTimeoutLifecycleListenerImpl sessionTimeoutLifecycleListenerImpl(
        ) {
      return new SessionTimeoutLifecycleListenerImpl(LibAuthModule_ProvidesMainDispatcherFactory.providesMainDispatcher(libAuthModule), sessionTimeoutFeatureProvider.get(), showSessionTimeoutScreenFromLifecycle(), MobileSessionTimeoutModule_ProvideLifecycleOwnerFactory.provideLifecycleOwner(mobileSessionTimeoutModule));
    }

    /**
     * Returns the listener MobileKitAuth keeps for session-timeout lifecycle events; because
     * nothing caches it, each injectMobileKitAuth call gets its own listener and trigger.
     */
    private SessionTimeoutLifecycleListener sessionTimeoutLifecycleListener() {
      return MobileSessionTimeoutModule_ProvideStickySessionTimeoutLifecycleListenerFactory.provideStickySessionTimeoutLifecycleListener(mobileSessionTimeoutModule, sessionTimeoutLifecycleListenerImpl());
    }

    /**
     * New experiment wrapper per call around the shared experiments client.
     */
    private DisableHelpCtaExperiment disableHelpCtaExperiment() {
      return new DisableHelpCtaExperiment(experimentsClient);
    }

    /**
     * The help state comes from a DoubleCheck provider and persists across views, while the
     * disable-help experiment wrapper is rebuilt. Each injected login view therefore gets a new
     * factory over the same help state.
     */
    private HelpCallToActionFactory helpCallToActionFactory() {
      return LibAuthModule_ProvideHelpCallToActionFactoryFactory.provideHelpCallToActionFactory(libAuthModule, provideHelpStateProvider.get(), disableHelpCtaExperiment());
    }

    /**
     * Lists nine entries to match the capacity of nine. The raw Provider casts let each typed
     * provider sit under Provider<ViewModel>. Each call makes a new map, but the values are always
     * the same provider objects from the fields. CreateSiteViewModel and SiteIsReadyEmailViewModel
     * are not keys; their views receive those providers directly. A new ViewModel reachable
     * through this factory needs both a provider field and an entry here.
     */
    private Map<Class<?>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      return MapBuilder.<Class<?>, javax.inject.Provider<ViewModel>>newMapBuilder(9).put(SignUpViewModel.class, (Provider) signUpViewModelProvider).put(ProcessVerifyEmailViewModel.class, (Provider) processVerifyEmailViewModelProvider).put(ProcessInviteViewModel.class, (Provider) processInviteViewModelProvider).put(DeleteAccountViewModel.class, (Provider) deleteAccountViewModelProvider).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(ProcessPasswordResetViewModel.class, (Provider) processPasswordResetViewModelProvider).put(JoinableSitesViewModel.class, (Provider) joinableSitesViewModelProvider).put(OAuthLoginViewModel.class, (Provider) oAuthLoginViewModelProvider).put(SiteSwitcherComponentViewModel.class, (Provider) siteSwitcherComponentViewModelProvider).build();
    }

    private ViewModelProviderFactory viewModelProviderFactory() {
      // The raw Map cast widens the typed map to whatever map type the factory's constructor
      // declares. Each injection gets its own factory instance.
      return new ViewModelProviderFactory((Map) mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Wraps the DoubleCheck AuthAnalytics in a fresh object per call. The receiver and each
     * notification helper each hold a different wrapper, but all report to one analytics instance.
     */
    private SessionTimeoutAnalytics sessionTimeoutAnalytics() {
      return new SessionTimeoutAnalytics(provideAuthAnalyticsProvider.get());
    }

    /**
     * Built over the SingleCheck session-timeout store, the same cached instance the alarm
     * repository uses, so notification ids and alarm records share one preference store object.
     */
    private NotificationIdRepositoryImpl notificationIdRepositoryImpl() {
      return new NotificationIdRepositoryImpl(providesSessionTimeoutStoreProvider.get());
    }

    private NotificationIdRepository notificationIdRepository() {
      return MobileSessionTimeoutModule_ProvidesNotificationIdRepositoryFactory.providesNotificationIdRepository(mobileSessionTimeoutModule, notificationIdRepositoryImpl());
    }

    /**
     * Unlike the timeout variant, the expired-session notification also needs AuthConfig. It gets
     * a new NotificationIdRepository and a new analytics wrapper, while context and notification
     * service come from direct LibAuthModule calls.
     */
    private ShowSessionExpiredNotificationImpl showSessionExpiredNotificationImpl() {
      return new ShowSessionExpiredNotificationImpl(provideAuthConfigProvider.get(), LibAuthModule_ProvideContextFactory.provideContext(libAuthModule), LibAuthModule_GetNotificationServiceFactory.getNotificationService(libAuthModule), notificationIdRepository(), sessionTimeoutAnalytics());
    }

    private ShowSessionExpiredNotification showSessionExpiredNotification() {
      return MobileSessionTimeoutModule_ProvidesShowSessionExpiredNotificationFactory.providesShowSessionExpiredNotification(mobileSessionTimeoutModule, showSessionExpiredNotificationImpl());
    }

    /**
     * Same inputs as the expired-session notification except AuthConfig. The fresh id repository
     * still sits over the shared store, so ids it records are in the store the cancel helpers
     * read.
     */
    private ShowSessionTimeoutNotificationImpl showSessionTimeoutNotificationImpl() {
      return new ShowSessionTimeoutNotificationImpl(LibAuthModule_ProvideContextFactory.provideContext(libAuthModule), LibAuthModule_GetNotificationServiceFactory.getNotificationService(libAuthModule), notificationIdRepository(), sessionTimeoutAnalytics());
    }

    private ShowSessionTimeoutNotification showSessionTimeoutNotification() {
      return MobileSessionTimeoutModule_ProvidesShowSessionTimeoutNotificationFactory.providesShowSessionTimeoutNotification(mobileSessionTimeoutModule, showSessionTimeoutNotificationImpl());
    }

    private CancelSessionTimeoutNotificationImpl cancelSessionTimeoutNotificationImpl() {
      // Pairs a new id repository over the shared store with the notification service, so it can
      // look up the id a show helper stored before cancelling.
      return new CancelSessionTimeoutNotificationImpl(notificationIdRepository(), LibAuthModule_GetNotificationServiceFactory.getNotificationService(libAuthModule));
    }

    private CancelSessionTimeoutNotification cancelSessionTimeoutNotification() {
      return MobileSessionTimeoutModule_ProvidesCancelSessionTimeoutNotificationFactory.providesCancelSessionTimeoutNotification(mobileSessionTimeoutModule, cancelSessionTimeoutNotificationImpl());
    }

    private CancelSessionExpiredNotificationImpl cancelSessionExpiredNotificationImpl() {
      // Mirrors the timeout cancel helper. Show and cancel for one notification kind must stay on
      // the same store for the stored id to be found.
      return new CancelSessionExpiredNotificationImpl(notificationIdRepository(), LibAuthModule_GetNotificationServiceFactory.getNotificationService(libAuthModule));
    }

    private CancelSessionExpiredNotification cancelSessionExpiredNotification() {
      return MobileSessionTimeoutModule_ProvidesCancelSessionExpiredNotificationFactory.providesCancelSessionExpiredNotification(mobileSessionTimeoutModule, cancelSessionExpiredNotificationImpl());
    }

    private OAuthLoginContractImpl oAuthLoginContractImpl() {
      // Passes the provider itself rather than an instance, so AuthInternalApi is resolved only
      // when the contract calls get. The DoubleCheck wrapper still returns the one shared
      // instance.
      return new OAuthLoginContractImpl(provideAuthInternalProvider);
    }

    private OAuthLoginContract oAuthLoginContract() {
      return MobileSessionTimeoutModule_ProvideOAuthLoginContractFactory.provideOAuthLoginContract(mobileSessionTimeoutModule, oAuthLoginContractImpl());
    }

    private SessionTimeoutAlarmRepositoryImpl sessionTimeoutAlarmRepositoryImpl() {
      // Each call makes a separate repository over the shared SingleCheck store.
      // markAccountAsNotified and the notification scheduler therefore hold different repository
      // objects that read and write the same store.
      return new SessionTimeoutAlarmRepositoryImpl(providesSessionTimeoutStoreProvider.get());
    }

    private SessionTimeoutAlarmRepository sessionTimeoutAlarmRepository() {
      return MobileSessionTimeoutModule_ProvideSessionTimeoutAlarmRepositoryFactory.provideSessionTimeoutAlarmRepository(mobileSessionTimeoutModule, sessionTimeoutAlarmRepositoryImpl());
    }

    private MarkAccountAsNotifiedImpl markAccountAsNotifiedImpl() {
      return new MarkAccountAsNotifiedImpl(sessionTimeoutAlarmRepository());
    }

    private MarkAccountAsNotified markAccountAsNotified() {
      return MobileSessionTimeoutModule_ProvideMarkAccountAsNotifiedFactory.provideMarkAccountAsNotified(mobileSessionTimeoutModule, markAccountAsNotifiedImpl());
    }

    /**
     * Combines the notified marker, the DoubleCheck next-account screen, shared analytics and a
     * user context provider. That last one is fetched by calling
     * libAuthModule.provideUserContextProvider directly, bypassing the provideUserContextProvider
     * field.
     */
    private SessionTimeoutPresenterContextImpl sessionTimeoutPresenterContextImpl() {
      return new SessionTimeoutPresenterContextImpl(markAccountAsNotified(), provideShowSessionTimeoutScreenForNextAccountProvider.get(), provideAuthAnalyticsProvider.get(), libAuthModule.provideUserContextProvider());
    }

    private SessionTimeoutPresenterContext sessionTimeoutPresenterContext() {
      return MobileSessionTimeoutModule_ProvideSessionTimeoutContextFactory.provideSessionTimeoutContext(mobileSessionTimeoutModule, sessionTimeoutPresenterContextImpl());
    }

    private SessionTimeoutPresenterImpl sessionTimeoutPresenterImpl() {
      // A new presenter and context per call; each SessionTimeoutActivity injection gets its own
      // presenter over the shared screen and analytics.
      return new SessionTimeoutPresenterImpl(sessionTimeoutPresenterContext());
    }

    private SessionTimeoutPresenter sessionTimeoutPresenter() {
      return MobileSessionTimeoutModule_ProvideSessionTimeoutPresenterFactory.provideSessionTimeoutPresenter(mobileSessionTimeoutModule, sessionTimeoutPresenterImpl());
    }

    private com.atlassian.mobilekit.module.authentication.sessiontimeout.GetSignedInAccountsImpl getSignedInAccountsImpl(
        ) {
      // Session-timeout variant of the signed-in-accounts reader, fed by the DoubleCheck
      // observable of the main auth object.
      return new com.atlassian.mobilekit.module.authentication.sessiontimeout.GetSignedInAccountsImpl(provideMobileKitAuthObservableProvider.get());
    }

    private GetSignedInAccounts getSignedInAccounts() {
      return MobileSessionTimeoutModule_ProvidesGetSignedInAccountsFactory.providesGetSignedInAccounts(mobileSessionTimeoutModule, getSignedInAccountsImpl());
    }

    /**
     * The 2 suffix marks the builder for the concrete class; defaultGetSessionTimeout returns the
     * interface after passing this through the module.
     */
    private DefaultGetSessionTimeout defaultGetSessionTimeout2() {
      return new DefaultGetSessionTimeout(provideAuthAnalyticsProvider.get());
    }

    private GetSessionTimeout defaultGetSessionTimeout() {
      return MobileSessionTimeoutModule_ProvidesDefaultGetSessionTimeoutFactory.providesDefaultGetSessionTimeout(mobileSessionTimeoutModule, defaultGetSessionTimeout2());
    }

    private GetSessionTimeoutImpl getSessionTimeoutImpl() {
      // Completes the timeout chain: default implementation, module binding, wrapping impl, and
      // module binding again in getSessionTimeout. Each call rebuilds the whole chain.
      return new GetSessionTimeoutImpl(defaultGetSessionTimeout());
    }

    private GetSessionTimeout getSessionTimeout() {
      return MobileSessionTimeoutModule_ProvidesGetSessionTimeoutFactory.providesGetSessionTimeout(mobileSessionTimeoutModule, getSessionTimeoutImpl());
    }

    private GetSessionTimeoutEventsImpl getSessionTimeoutEventsImpl() {
      // Combines signed-in accounts and their timeout lookup into the event source the
      // notification scheduler consumes; both inputs are new objects per call.
      return new GetSessionTimeoutEventsImpl(getSignedInAccounts(), getSessionTimeout());
    }

    private GetSessionTimeoutEvents getSessionTimeoutEvents() {
      return MobileSessionTimeoutModule_ProvidesGetSessionTimeoutChangesFactory.providesGetSessionTimeoutChanges(mobileSessionTimeoutModule, getSessionTimeoutEventsImpl());
    }

    private MakeSessionTimeoutAlarmIntentImpl makeSessionTimeoutAlarmIntentImpl() {
      // Intent maker for the session-timeout alarm. The schedule and cancel helpers for timeouts
      // both use this maker, so they build matching intents for the same alarm.
      return new MakeSessionTimeoutAlarmIntentImpl(LibAuthModule_ProvideContextFactory.provideContext(libAuthModule));
    }

    private MakeSessionTimeoutAlarmIntent makeSessionTimeoutAlarmIntent() {
      return MobileSessionTimeoutModule_ProvidesMakeAlarmIntentFactory.providesMakeAlarmIntent(mobileSessionTimeoutModule, makeSessionTimeoutAlarmIntentImpl());
    }

    private CancelSessionTimeoutAlarmImpl cancelSessionTimeoutAlarmImpl() {
      // Takes the SingleCheck AlarmManager and the timeout intent maker. Swapping in the
      // expired-session maker here would build intents for the other alarm kind instead.
      return new CancelSessionTimeoutAlarmImpl(LibAuthModule_ProvideContextFactory.provideContext(libAuthModule), provideAlarmManagerProvider.get(), makeSessionTimeoutAlarmIntent());
    }

    private CancelSessionTimeoutAlarm cancelSessionTimeoutAlarm() {
      return MobileSessionTimeoutModule_ProvidesCancelSessionTimeoutAlarmFactory.providesCancelSessionTimeoutAlarm(mobileSessionTimeoutModule, cancelSessionTimeoutAlarmImpl());
    }

    private MakeSessionExpiredAlarmIntentImpl makeSessionExpiredAlarmIntentImpl(
        ) {
      // Intent maker for the session-expired alarm, used by both the schedule and cancel helpers
      // for that alarm kind.
      return new MakeSessionExpiredAlarmIntentImpl(LibAuthModule_ProvideContextFactory.provideContext(libAuthModule));
    }

    private MakeSessionExpiredAlarmIntent makeSessionExpiredAlarmIntent() {
      return MobileSessionTimeoutModule_ProvidesMakeSessionExpiredAlarmIntentFactory.providesMakeSessionExpiredAlarmIntent(mobileSessionTimeoutModule, makeSessionExpiredAlarmIntentImpl());
    }

    private CancelSessionExpiredAlarmImpl cancelSessionExpiredAlarmImpl() {
      // Mirror of the timeout cancel helper for the expired alarm, over the same cached
      // AlarmManager.
      return new CancelSessionExpiredAlarmImpl(LibAuthModule_ProvideContextFactory.provideContext(libAuthModule), provideAlarmManagerProvider.get(), makeSessionExpiredAlarmIntent());
    }

    private CancelSessionExpiredAlarm cancelSessionExpiredAlarm() {
      return MobileSessionTimeoutModule_ProvidesCancelSessionExpiredAlarmFactory.providesCancelSessionExpiredAlarm(mobileSessionTimeoutModule, cancelSessionExpiredAlarmImpl());
    }

    private ScheduleSessionTimeoutAlarmImpl scheduleSessionTimeoutAlarmImpl() {
      // Unlike the cancel helpers, the schedule helpers also need a clock, which they take
      // straight from the module's time-provider helper on each call.
      return new ScheduleSessionTimeoutAlarmImpl(LibAuthModule_ProvideContextFactory.provideContext(libAuthModule), provideAlarmManagerProvider.get(), makeSessionTimeoutAlarmIntent(), MobileSessionTimeoutModule_ProvideTimeProviderFactory.provideTimeProvider(mobileSessionTimeoutModule));
    }

    private ScheduleSessionTimeoutAlarm scheduleSessionTimeoutAlarm() {
      return MobileSessionTimeoutModule_ProvidesScheduleSessionTimeoutAlarmFactory.providesScheduleSessionTimeoutAlarm(mobileSessionTimeoutModule, scheduleSessionTimeoutAlarmImpl());
    }

    private ScheduleSessionExpiredAlarmImpl scheduleSessionExpiredAlarmImpl() {
      // Expired-alarm counterpart of the timeout scheduler, using the expired intent maker and the
      // same AlarmManager.
      return new ScheduleSessionExpiredAlarmImpl(LibAuthModule_ProvideContextFactory.provideContext(libAuthModule), provideAlarmManagerProvider.get(), makeSessionExpiredAlarmIntent(), MobileSessionTimeoutModule_ProvideTimeProviderFactory.provideTimeProvider(mobileSessionTimeoutModule));
    }

    private ScheduleSessionExpiredAlarm scheduleSessionExpiredAlarm() {
      return MobileSessionTimeoutModule_ProvidesScheduleSessionExpiredAlarmFactory.providesScheduleSessionExpiredAlarm(mobileSessionTimeoutModule, scheduleSessionExpiredAlarmImpl());
    }

    private DynamicConfig dynamicConfig() {
      // A new DynamicConfig per call from the experiments client field and the module's timeouts;
      // it is separate from the objects dynamicConfigProvider hands to the provisioning code.
      return new DynamicConfig(experimentsClient, LibAuthModule_ProvideTimeoutsFactory.provideTimeouts(libAuthModule));
    }

    private DefaultGetSessionTimeoutNotificationIntervals defaultGetSessionTimeoutNotificationIntervals2(
        ) {
      // Default interval source reading the fresh DynamicConfig; the chain continues through the
      // module, the wrapping impl and the module again.
      return new DefaultGetSessionTimeoutNotificationIntervals(dynamicConfig());
    }

    private GetSessionTimeoutNotificationIntervals defaultGetSessionTimeoutNotificationIntervals(
        ) {
      return MobileSessionTimeoutModule_ProvideDefaultGetSessionTimeoutIntervalsFactory.provideDefaultGetSessionTimeoutIntervals(mobileSessionTimeoutModule, defaultGetSessionTimeoutNotificationIntervals2());
    }

    private GetSessionTimeoutNotificationIntervalsImpl getSessionTimeoutNotificationIntervalsImpl(
        ) {
      return new GetSessionTimeoutNotificationIntervalsImpl(defaultGetSessionTimeoutNotificationIntervals());
    }

    private GetSessionTimeoutNotificationIntervals getSessionTimeoutNotificationIntervals(
        ) {
      return MobileSessionTimeoutModule_ProvideGetSessionTimeoutIntervalsFactory.provideGetSessionTimeoutIntervals(mobileSessionTimeoutModule, getSessionTimeoutNotificationIntervalsImpl());
    }

    private ScheduleSessionTimeoutNotificationsImpl scheduleSessionTimeoutNotificationsImpl() {
      // Takes eleven collaborators: analytics, timeout events, the SingleCheck coroutine scope,
      // cancel and schedule helpers for both alarm kinds, cancel helpers for both notification
      // kinds, an alarm repository and notification intervals. All except the scope are built
      // fresh on each call.
      return new ScheduleSessionTimeoutNotificationsImpl(sessionTimeoutAnalytics(), getSessionTimeoutEvents(), providesCoroutineScopeProvider.get(), cancelSessionTimeoutAlarm(), cancelSessionExpiredAlarm(), scheduleSessionTimeoutAlarm(), scheduleSessionExpiredAlarm(), cancelSessionTimeoutNotification(), cancelSessionExpiredNotification(), sessionTimeoutAlarmRepository(), getSessionTimeoutNotificationIntervals());
    }

    private ScheduleSessionTimeoutNotifications scheduleSessionTimeoutNotifications() {
      return MobileSessionTimeoutModule_ProvidesScheduleSessionTimeoutNotificationsFactory.providesScheduleSessionTimeoutNotifications(mobileSessionTimeoutModule, scheduleSessionTimeoutNotificationsImpl());
    }

    private InitializeMobileSessionTimeout initializeMobileSessionTimeout() {
      // Pairs the notification scheduler with the SingleCheck feature flag.
      return new InitializeMobileSessionTimeout(scheduleSessionTimeoutNotifications(), sessionTimeoutFeatureProvider.get());
    }

    private Initialize providesInitializeMobileSessionTimeout() {
      // The module exposes the session-timeout initializer under the general Initialize type so it
      // can sit in the set beside the defaults.
      return MobileSessionTimeoutModule_ProvidesInitializeMobileSessionTimeoutFactory.providesInitializeMobileSessionTimeout(mobileSessionTimeoutModule, initializeMobileSessionTimeout());
    }

    private Set<Initialize> setOfInitialize() {
      // The capacity of two only sizes the builder for one add and one addAll; the set holds the
      // session-timeout initializer plus however many defaults the module returns. Each call makes
      // new initializer objects.
      return SetBuilder.<Initialize>newSetBuilder(2).add(providesInitializeMobileSessionTimeout()).addAll(InitializerModule_ProvideDefaultInitializersFactory.provideDefaultInitializers(initializerModule)).build();
    }

    private GetDevDataImpl getDevDataImpl() {
      // Dev data reader built from the shared auth observable and the module's context.
      return new GetDevDataImpl(provideMobileKitAuthObservableProvider.get(), LibAuthModule_ProvideContextFactory.provideContext(libAuthModule));
    }

    private DevSettingsPresenterContextImpl devSettingsPresenterContextImpl() {
      // Gathers AuthConfig, dev data, a user context provider from a direct module call, and the
      // DoubleCheck sticky auth environment, which it shares with the login repositories.
      return new DevSettingsPresenterContextImpl(provideAuthConfigProvider.get(), getDevDataImpl(), libAuthModule.provideUserContextProvider(), providesStickyAuthEnvironmentProvider.get());
    }

    private DevSettingsPresenterImpl devSettingsPresenterImpl() {
      return new DevSettingsPresenterImpl(devSettingsPresenterContextImpl());
    }

    private AuthEUSStepUpImpl authEUSStepUpImpl() {
      // A new step-up object per call over the DoubleCheck EUSConfig.
      return new AuthEUSStepUpImpl(provideEUSConfigProvider.get());
    }

    private EUSSiteSelectionDecorator eUSSiteSelectionDecorator() {
      // Used only by the site-switcher subcomponent, which puts this decorator in its
      // single-element set.
      return new EUSSiteSelectionDecorator(authEUSStepUpImpl());
    }

    /**
     * First pass of provider assignment. Each create call captures the provider objects passed at
     * that moment, so a field must be assigned above every line that passes it. DoubleCheck gives
     * one thread-safe instance per component, SingleCheck caches without locking, and unwrapped
     * factories build a new object on every get.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final LibAuthModule libAuthModuleParam,
        final HelpModule helpModuleParam, final ConsentModule consentModuleParam,
        final CreateSiteModule createSiteModuleParam,
        final MobileSessionTimeoutModule mobileSessionTimeoutModuleParam,
        final InitializerModule initializerModuleParam, final ExperimentsClient experimentsClientParam,
        final Integer productLogoParam, final List<OnBoardingFrame> valuePropAssetsParam) {
      // DoubleCheck creates the LoginUseCase on the first get and returns that same instance to
      // every later caller on any thread.
      this.provideLoginUseCaseProvider = DoubleCheck.provider(LibAuthModule_ProvideLoginUseCaseFactory.create(libAuthModuleParam));
      this.provideIoSchedulerProvider = DoubleCheck.provider(LibAuthModule_ProvideIoSchedulerFactory.create(libAuthModuleParam));
      this.provideNetworkManagerProvider = DoubleCheck.provider(LibAuthModule_ProvideNetworkManagerFactory.create(libAuthModuleParam));
      this.provideAuthAnalyticsProvider = DoubleCheck.provider(LibAuthModule_ProvideAuthAnalyticsFactory.create(libAuthModuleParam));
      this.provideAccountStatsReporterProvider = DoubleCheck.provider(LibAuthModule_ProvideAccountStatsReporterFactory.create(libAuthModuleParam));
      // The EUS config factory needs no module instance, since it comes from a companion object in
      // the auth EUS module.
      this.provideEUSConfigProvider = DoubleCheck.provider(AuthEUSModule_Companion_ProvideEUSConfigFactory.create());
      // Wraps the caller's client so experiment factories can take it as a provider. It must be
      // assigned before the site-switcher, session-timeout, create-site, no-site-warning, dynamic
      // config and social-option bindings that read it.
      this.experimentsClientProvider = InstanceFactory.create(experimentsClientParam);
      // SingleCheck caches without locking; if several threads request it first at the same
      // moment, more than one experiment object may be built, and later gets return the cached
      // one.
      this.siteSwitcherExperimentProvider = SingleCheck.provider(SiteSwitcherExperiment_Factory.create(experimentsClientProvider));
      this.sessionTimeoutFeatureProvider = SingleCheck.provider(SessionTimeoutFeature_Factory.create(experimentsClientProvider));
      // Unscoped, so every get asks LibAuthModule for the context again. It is set here, before
      // the activity tracker, which captures it.
      this.provideContextProvider = LibAuthModule_ProvideContextFactory.create(libAuthModuleParam);
      // Captures provideContextProvider, so the context binding must already be assigned;
      // DoubleCheck keeps one tracker shared by the screen opener and the lifecycle trigger.
      this.provideActivityTrackerApiProvider = DoubleCheck.provider(MobileSessionTimeoutModule_ProvideActivityTrackerApiFactory.create(mobileSessionTimeoutModuleParam, provideContextProvider));
      // One observable of the main auth object per component, read by the session-timeout and
      // site-switcher account readers and by the site-switcher presenter.
      this.provideMobileKitAuthObservableProvider = DoubleCheck.provider(LibAuthModule_ProvideMobileKitAuthObservableFactory.create(libAuthModuleParam));
      this.getSignedInAccountsImplProvider = GetSignedInAccountsImpl_Factory.create(provideMobileKitAuthObservableProvider);
      this.providesGetSignedInAccountsProvider = MobileSessionTimeoutModule_ProvidesGetSignedInAccountsFactory.create(mobileSessionTimeoutModuleParam, getSignedInAccountsImplProvider);
      this.providesMainDispatcherProvider = LibAuthModule_ProvidesMainDispatcherFactory.create(libAuthModuleParam);
      this.makeSessionTimeoutScreenIntentImplProvider = MakeSessionTimeoutScreenIntentImpl_Factory.create(provideContextProvider);
      this.provideMakeSessionTimeoutScreenIntentProvider = MobileSessionTimeoutModule_ProvideMakeSessionTimeoutScreenIntentFactory.create(mobileSessionTimeoutModuleParam, makeSessionTimeoutScreenIntentImplProvider);
      // Unscoped screen opener built from the main dispatcher, the intent maker and the shared
      // tracker. It is consumed through the next-account binding, which is DoubleCheck.
      this.showSessionTimeoutScreenImplProvider = ShowSessionTimeoutScreenImpl_Factory.create(providesMainDispatcherProvider, provideMakeSessionTimeoutScreenIntentProvider, provideActivityTrackerApiProvider);
      this.provideShowSessionTimeoutScreenProvider = MobileSessionTimeoutModule_ProvideShowSessionTimeoutScreenFactory.create(mobileSessionTimeoutModuleParam, showSessionTimeoutScreenImplProvider);
      this.provideUserContextProvider = LibAuthModule_ProvideUserContextProviderFactory.create(libAuthModuleParam);
      this.defaultGetSessionTimeoutProvider = DefaultGetSessionTimeout_Factory.create(provideAuthAnalyticsProvider);
      // The timeout providers form a chain like the builder methods: concrete default, module
      // binding, wrapping impl, module binding.
      this.providesDefaultGetSessionTimeoutProvider = MobileSessionTimeoutModule_ProvidesDefaultGetSessionTimeoutFactory.create(mobileSessionTimeoutModuleParam, defaultGetSessionTimeoutProvider);
      this.getSessionTimeoutImplProvider = GetSessionTimeoutImpl_Factory.create(providesDefaultGetSessionTimeoutProvider);
      this.providesGetSessionTimeoutProvider = MobileSessionTimeoutModule_ProvidesGetSessionTimeoutFactory.create(mobileSessionTimeoutModuleParam, getSessionTimeoutImplProvider);
      this.provideTimeProvider = MobileSessionTimeoutModule_ProvideTimeProviderFactory.create(mobileSessionTimeoutModuleParam);
      // The single session-timeout store instance behind every alarm repository reached from this
      // component.
      this.providesSessionTimeoutStoreProvider = SingleCheck.provider(MobileSessionTimeoutModule_ProvidesSessionTimeoutStoreFactory.create(mobileSessionTimeoutModuleParam, provideContextProvider));
      this.sessionTimeoutAlarmRepositoryImplProvider = SessionTimeoutAlarmRepositoryImpl_Factory.create(providesSessionTimeoutStoreProvider);
      this.provideSessionTimeoutAlarmRepositoryProvider = MobileSessionTimeoutModule_ProvideSessionTimeoutAlarmRepositoryFactory.create(mobileSessionTimeoutModuleParam, sessionTimeoutAlarmRepositoryImplProvider);
      // Eligibility depends on three inputs: the account's session timeout, the current time and
      // the stored alarm state.
      this.isAccountEligibleToBeNotifiedOfSessionTimeoutImplProvider = IsAccountEligibleToBeNotifiedOfSessionTimeoutImpl_Factory.create(providesGetSessionTimeoutProvider, provideTimeProvider, provideSessionTimeoutAlarmRepositoryProvider);
      this.provideIsAccountEligibleToBeNotifiedOfSessionTimeoutProvider = MobileSessionTimeoutModule_ProvideIsAccountEligibleToBeNotifiedOfSessionTimeoutFactory.create(mobileSessionTimeoutModuleParam, isAccountEligibleToBeNotifiedOfSessionTimeoutImplProvider);
      this.showSessionTimeoutScreenForNextAccountImplProvider = ShowSessionTimeoutScreenForNextAccountImpl_Factory.create(providesGetSignedInAccountsProvider, provideShowSessionTimeoutScreenProvider, provideUserContextProvider, provideIsAccountEligibleToBeNotifiedOfSessionTimeoutProvider);
      // DoubleCheck makes the lifecycle trigger and the presenter context share one next-account
      // screen object, along with whatever state it holds.
      this.provideShowSessionTimeoutScreenForNextAccountProvider = DoubleCheck.provider(MobileSessionTimeoutModule_ProvideShowSessionTimeoutScreenForNextAccountFactory.create(mobileSessionTimeoutModuleParam, showSessionTimeoutScreenForNextAccountImplProvider));
      this.provideSignUpUseCaseProvider = DoubleCheck.provider(LibAuthModule_ProvideSignUpUseCaseFactory.create(libAuthModuleParam));
      this.provideMainSchedulerProvider = DoubleCheck.provider(LibAuthModule_ProvideMainSchedulerFactory.create(libAuthModuleParam));
      this.provideAuthInternalProvider = DoubleCheck.provider(LibAuthModule_ProvideAuthInternalFactory.create(libAuthModuleParam));
      this.provisioningSecureStoreProvider = ProvisioningSecureStore_Factory.create(provideContextProvider);
      // The concrete secure store factory is unscoped, but this SingleCheck wrapper caches what
      // the module returns, so every provisioning repository works on one store.
      this.provideProvisioningSecureStoreProvider = SingleCheck.provider(CreateSiteModule_ProvideProvisioningSecureStoreFactory.create(createSiteModuleParam, provisioningSecureStoreProvider));
      this.providesIoDispatcherProvider = LibAuthModule_ProvidesIoDispatcherFactory.create(libAuthModuleParam);
      // Unscoped: every consumer gets its own repository object. All of them sit over the cached
      // secure store and the shared AuthInternalApi.
      this.provisioningStateRepositoryProvider = ProvisioningStateRepository_Factory.create(provideAuthInternalProvider, provideProvisioningSecureStoreProvider, providesIoDispatcherProvider);
      this.removeProvisioningSiteImplProvider = RemoveProvisioningSiteImpl_Factory.create(provisioningStateRepositoryProvider);
      this.provideRemoveProvisioningSiteImplProvider = CreateSiteModule_ProvideRemoveProvisioningSiteImplFactory.create(createSiteModuleParam, removeProvisioningSiteImplProvider);
      this.providesCoroutineScopeProvider = SingleCheck.provider(LibAuthModule_ProvidesCoroutineScopeFactory.create(libAuthModuleParam));
      // DoubleCheck so the create-site repository and any other consumer share one handler and its
      // coroutine scope.
      this.createSiteNetworkAndStorageHandlerProvider = DoubleCheck.provider(CreateSiteNetworkAndStorageHandler_Factory.create(provideAuthAnalyticsProvider, provideSignUpUseCaseProvider, provideIoSchedulerProvider, provideMainSchedulerProvider, provideRemoveProvisioningSiteImplProvider, providesCoroutineScopeProvider));
      this.provideAuthConfigProvider = DoubleCheck.provider(LibAuthModule_ProvideAuthConfigFactory.create(libAuthModuleParam));
      // One OkHttp client shared by all three Retrofit instances and the BXP status data source.
      this.provideOkHttpClientProvider = SingleCheck.provider(ConsentModule_ProvideOkHttpClientFactory.create(consentModuleParam));
      this.provideProdRetrofitProvider = SingleCheck.provider(ConsentModule_ProvideProdRetrofitFactory.create(consentModuleParam, provideOkHttpClientProvider, provideAuthConfigProvider));
      this.provideDevRetrofitProvider = SingleCheck.provider(ConsentModule_ProvideDevRetrofitFactory.create(consentModuleParam, provideOkHttpClientProvider, provideAuthConfigProvider));
      this.provideStgRetrofitProvider = SingleCheck.provider(ConsentModule_ProvideStgRetrofitFactory.create(consentModuleParam, provideOkHttpClientProvider, provideAuthConfigProvider));
      // MapProviderFactory keeps providers as map values, so a Retrofit is built only when its
      // environment is looked up; keys are PROD, DEV and STG, each backed by its own SingleCheck
      // provider.
      this.mapOfAuthEnvironmentAndProviderOfRetrofitProvider = MapProviderFactory.<AuthEnvironment, Retrofit>builder(3).put(AuthEnvironment.PROD, provideProdRetrofitProvider).put(AuthEnvironment.DEV, provideDevRetrofitProvider).put(AuthEnvironment.STG, provideStgRetrofitProvider).build();
      this.consentHubServiceApiFactoryProvider = ConsentHubServiceApiFactory_Factory.create(mapOfAuthEnvironmentAndProviderOfRetrofitProvider);
      // SingleCheck caches the factory the module returns, while the unscoped consent hub factory
      // underneath is created only on that first resolution.
      this.provideConsentHubServiceApiFactoryProvider = SingleCheck.provider(ConsentModule_ProvideConsentHubServiceApiFactoryFactory.create(consentModuleParam, consentHubServiceApiFactoryProvider));
      this.getConsentFormConfigurationImplProvider = GetConsentFormConfigurationImpl_Factory.create(provideAuthInternalProvider, provideConsentHubServiceApiFactoryProvider, provideAuthAnalyticsProvider, provideNetworkManagerProvider);
      this.provideGetConsentFormConfigurationProvider = ConsentModule_ProvideGetConsentFormConfigurationFactory.create(consentModuleParam, getConsentFormConfigurationImplProvider);
      // Shared by the create-site repository, the BXP provisioning path and DefaultProvisionSite,
      // so all of them read the experiment through the same cached wrapper.
      this.createSiteExperimentProvider = SingleCheck.provider(CreateSiteExperiment_Factory.create(experimentsClientProvider));
      this.cofsProvisioningStatusDataSourceProvider = CofsProvisioningStatusDataSource_Factory.create(provideSignUpUseCaseProvider, provideAuthAnalyticsProvider);
      this.provideCofsProvisioningStatusDataSourceProvider = CreateSiteModule_ProvideCofsProvisioningStatusDataSourceFactory.create(createSiteModuleParam, cofsProvisioningStatusDataSourceProvider);
      this.bxpProvisioningStatusDataSourceProvider = BxpProvisioningStatusDataSource_Factory.create(provideOkHttpClientProvider);
      this.provideBxpProvisioningStatusDataSourceProvider = CreateSiteModule_ProvideBxpProvisioningStatusDataSourceFactory.create(createSiteModuleParam, bxpProvisioningStatusDataSourceProvider);
      // MapFactory resolves both providers whenever the map itself is requested. Lookups with any
      // key besides "cofs" and "ccp" find no entry.
      this.mapOfStringAndProvisioningStatusDataSourceProvider = MapFactory.<String, ProvisioningStatusDataSource>builder(2).put("cofs", provideCofsProvisioningStatusDataSourceProvider).put("ccp", provideBxpProvisioningStatusDataSourceProvider).build();
      this.updateProvisioningSiteStatusImplProvider = UpdateProvisioningSiteStatusImpl_Factory.create(provideAuthAnalyticsProvider, provideNetworkManagerProvider, provisioningStateRepositoryProvider, provideAuthInternalProvider, mapOfStringAndProvisioningStatusDataSourceProvider);
      this.provideProvisioningSiteStatusImplProvider = CreateSiteModule_ProvideProvisioningSiteStatusImplFactory.create(createSiteModuleParam, updateProvisioningSiteStatusImplProvider);
      this.getProvisioningSitesImplProvider = GetProvisioningSitesImpl_Factory.create(provisioningStateRepositoryProvider);
      this.provideGetProvisioningSitesImplProvider = CreateSiteModule_ProvideGetProvisioningSitesImplFactory.create(createSiteModuleParam, getProvisioningSitesImplProvider);
      // Combines the single-site status updater, the site list source and the IO dispatcher into
      // the per-account updater stored in the oddly named
      // provideUpdateProvisioningSiteStatusProvider.
      this.updateProvisioningSitesForAccountImplProvider = UpdateProvisioningSitesForAccountImpl_Factory.create(provideProvisioningSiteStatusImplProvider, provideGetProvisioningSitesImplProvider, providesIoDispatcherProvider);
      this.provideUpdateProvisioningSiteStatusProvider = CreateSiteModule_ProvideUpdateProvisioningSiteStatusFactory.create(createSiteModuleParam, updateProvisioningSitesForAccountImplProvider);
      this.provideCurrentTimeMillisProvider = CreateSiteModule_ProvideCurrentTimeMillisFactory.create(createSiteModuleParam, AndroidCurrentTimeMillis_Factory.create());
      this.provideTimeoutsProvider = LibAuthModule_ProvideTimeoutsFactory.create(libAuthModuleParam);
      // Unscoped; each provisioning object that needs it gets a new DynamicConfig over the same
      // client and timeouts.
      this.dynamicConfigProvider = DynamicConfig_Factory.create(experimentsClientProvider, provideTimeoutsProvider);
      this.retrieveProvisionedSitesForAccountImplProvider = RetrieveProvisionedSitesForAccountImpl_Factory.create(provideAuthInternalProvider, provideGetProvisioningSitesImplProvider, provideRemoveProvisioningSiteImplProvider, provideAuthAnalyticsProvider, provideNetworkManagerProvider, provideCurrentTimeMillisProvider, dynamicConfigProvider);
      this.provideRetrieveProvisionedSitesForAccountProvider = CreateSiteModule_ProvideRetrieveProvisionedSitesForAccountFactory.create(createSiteModuleParam, retrieveProvisionedSitesForAccountImplProvider);
      // The watcher takes eight providers, among them the per-account updater, provisioned-site
      // retrieval, the repository, dynamic config and the clock.
      this.watchSiteProvisioningImplProvider = WatchSiteProvisioningImpl_Factory.create(provideUpdateProvisioningSiteStatusProvider, provideRetrieveProvisionedSitesForAccountProvider, provideAuthAnalyticsProvider, provideNetworkManagerProvider, provisioningStateRepositoryProvider, dynamicConfigProvider, provideCurrentTimeMillisProvider, provideAuthInternalProvider);
      this.provideWatchSiteProvisioningImplProvider = CreateSiteModule_ProvideWatchSiteProvisioningImplFactory.create(createSiteModuleParam, watchSiteProvisioningImplProvider);
      // The BXP analytics object is whatever CreateSiteModule derives from the shared
      // AuthAnalytics.
      this.provideBxpAnalyticsProvider = CreateSiteModule_ProvideBxpAnalyticsFactory.create(createSiteModuleParam, provideAuthAnalyticsProvider);
      // Reuses the same environment-to-Retrofit map as the consent hub factory.
      this.bxpSignupServiceApiFactoryProvider = BxpSignupServiceApiFactory_Factory.create(mapOfAuthEnvironmentAndProviderOfRetrofitProvider);
      this.provideBxpSignupServiceApiFactoryProvider = CreateSiteModule_ProvideBxpSignupServiceApiFactoryFactory.create(createSiteModuleParam, bxpSignupServiceApiFactoryProvider);
      this.provideParseProvisioningResponseCcpImplProvider = CreateSiteModule_ProvideParseProvisioningResponseCcpImplFactory.create(createSiteModuleParam, ParseProvisioningResponseCcpImpl_Factory.create());
      this.provideParseProvisioningResponseCofsImplProvider = CreateSiteModule_ProvideParseProvisioningResponseCofsImplFactory.create(createSiteModuleParam, ParseProvisioningResponseCofsImpl_Factory.create());
      // Parser map with the same two keys, "ccp" and "cofs", as the status data source map; a
      // backend appearing in one map has a matching key in the other.
      this.mapOfStringAndParseProvisioningResponseProvider = MapFactory.<String, ParseProvisioningResponse>builder(2).put("ccp", provideParseProvisioningResponseCcpImplProvider).put("cofs", provideParseProvisioningResponseCofsImplProvider).build();
      this.parseProvisioningResponseImplProvider = ParseProvisioningResponseImpl_Factory.create(mapOfStringAndParseProvisioningResponseProvider);
      this.provideParseProvisioningResponseImplProvider = CreateSiteModule_ProvideParseProvisioningResponseImplFactory.create(createSiteModuleParam, parseProvisioningResponseImplProvider);
      this.provisionSiteBxpImplProvider = ProvisionSiteBxpImpl_Factory.create(provideAuthConfigProvider, provideBxpAnalyticsProvider, provideNetworkManagerProvider, provideAuthInternalProvider, provideBxpSignupServiceApiFactoryProvider, provideParseProvisioningResponseImplProvider, provisioningStateRepositoryProvider, createSiteExperimentProvider);
      this.provisionSiteCofsImplProvider = ProvisionSiteCofsImpl_Factory.create(provideAuthAnalyticsProvider, provideAuthInternalProvider, provideSignUpUseCaseProvider, provideAuthConfigProvider, provisioningStateRepositoryProvider, provideNetworkManagerProvider, providesIoDispatcherProvider);
      // DefaultProvisionSite receives both the BXP and COFS provisioners together with the
      // create-site experiment.
      this.defaultProvisionSiteProvider = DefaultProvisionSite_Factory.create(createSiteExperimentProvider, provisionSiteBxpImplProvider, provisionSiteCofsImplProvider);
      this.provideProvisionSiteProvider = CreateSiteModule_ProvideProvisionSiteFactory.create(createSiteModuleParam, defaultProvisionSiteProvider);
      this.buildProvisioningConsentImplProvider = BuildProvisioningConsentImpl_Factory.create(provideContextProvider);
      this.provideBuildProvisioningConsentProvider = CreateSiteModule_ProvideBuildProvisioningConsentFactory.create(createSiteModuleParam, buildProvisioningConsentImplProvider);
      // Assigned here because the failed-login store below captures it; initialize2 and the
      // subcomponent read it as well.
      this.providePreferenceStoreProvider = SingleCheck.provider(LibAuthModule_ProvidePreferenceStoreFactory.create(libAuthModuleParam, provideContextProvider));
      this.failedLoginAttemptStoreImplProvider = FailedLoginAttemptStoreImpl_Factory.create(providePreferenceStoreProvider);
      this.provideFailedLoginAttemptStoreProvider = CreateSiteModule_ProvideFailedLoginAttemptStoreFactory.create(createSiteModuleParam, failedLoginAttemptStoreImplProvider);
      // No-site-warning analytics combines shared AuthAnalytics with the failed-login-attempt
      // store.
      this.noSiteWarningAnalyticsImplProvider = NoSiteWarningAnalyticsImpl_Factory.create(provideAuthAnalyticsProvider, provideFailedLoginAttemptStoreProvider);
      this.provideNoSiteAnalyticsProvider = CreateSiteModule_ProvideNoSiteAnalyticsFactory.create(createSiteModuleParam, noSiteWarningAnalyticsImplProvider);
      // DoubleCheck repository with fourteen dependencies covering provisioning, consent,
      // experiment, dispatchers and analytics; every CreateSiteViewModel shares this one instance.
      this.createSiteRepositoryProvider = DoubleCheck.provider(CreateSiteRepository_Factory.create(provideAuthAnalyticsProvider, createSiteNetworkAndStorageHandlerProvider, provideAuthConfigProvider, provideGetConsentFormConfigurationProvider, createSiteExperimentProvider, providesCoroutineScopeProvider, provideNetworkManagerProvider, providesMainDispatcherProvider, provideWatchSiteProvisioningImplProvider, provideGetProvisioningSitesImplProvider, provideProvisionSiteProvider, provideBuildProvisioningConsentProvider, provideNoSiteAnalyticsProvider, provideAuthInternalProvider));
      // Unscoped view model provider; CreateSiteView receives the provider itself, and each get
      // builds a new view model over the shared repository.
      this.createSiteViewModelProvider = CreateSiteViewModel_Factory.create(createSiteRepositoryProvider, provideTimeoutsProvider);
      this.providePreferenceStoreProvider2 = HelpModule_ProvidePreferenceStoreFactory.create(helpModuleParam, provideContextProvider);
      this.preferenceHelpStateProvider = PreferenceHelpState_Factory.create(providePreferenceStoreProvider2);
      // The preference store and help state beneath are unscoped, but this DoubleCheck wrapper
      // builds them once and keeps that help state for the component's life.
      this.provideHelpStateProvider = DoubleCheck.provider(HelpModule_ProvideHelpStateFactory.create(helpModuleParam, preferenceHelpStateProvider));
      // DoubleCheck loader shared by the sign-up, verify-email, invite, login, password-reset and
      // OAuth repositories.
      this.provideSitesAndProfileLoaderProvider = DoubleCheck.provider(LibAuthModule_ProvideSitesAndProfileLoaderFactory.create(libAuthModuleParam, provideAuthInternalProvider, provideNoSiteAnalyticsProvider));
      this.isSitePendingCreateImplProvider = IsSitePendingCreateImpl_Factory.create(provisioningStateRepositoryProvider);
      this.provideIsSitePendingCreateImplProvider = CreateSiteModule_ProvideIsSitePendingCreateImplFactory.create(createSiteModuleParam, isSitePendingCreateImplProvider);
      this.noSiteWarningExperimentProvider = SingleCheck.provider(NoSiteWarningExperiment_Factory.create(experimentsClientProvider));
    }

    /**
     * Second pass of provider assignment; it relies on every field set in initialize being
     * non-null already.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final LibAuthModule libAuthModuleParam,
        final HelpModule helpModuleParam, final ConsentModule consentModuleParam,
        final CreateSiteModule createSiteModuleParam,
        final MobileSessionTimeoutModule mobileSessionTimeoutModuleParam,
        final InitializerModule initializerModuleParam, final ExperimentsClient experimentsClientParam,
        final Integer productLogoParam, final List<OnBoardingFrame> valuePropAssetsParam) {
      // Unscoped sign-up repository: each SignUpViewModel built through the factory gets its own
      // repository over the shared collaborators.
      this.signUpFlowRepositoryProvider = SignUpFlowRepository_Factory.create(provideAuthAnalyticsProvider, provideAuthInternalProvider, provideAuthConfigProvider, provideSitesAndProfileLoaderProvider, provideMainSchedulerProvider, provideAccountStatsReporterProvider, provideTimeoutsProvider, provideIsSitePendingCreateImplProvider, providesCoroutineScopeProvider, providesMainDispatcherProvider, noSiteWarningExperimentProvider, provideNoSiteAnalyticsProvider);
      this.signUpViewModelProvider = SignUpViewModel_Factory.create(signUpFlowRepositoryProvider, provideAuthInternalProvider);
      this.provideDevicePolicyProvider = DoubleCheck.provider(LibAuthModule_ProvideDevicePolicyFactory.create(libAuthModuleParam));
      this.processVerifyEmailFlowRepositoryProvider = ProcessVerifyEmailFlowRepository_Factory.create(provideAuthAnalyticsProvider, provideAuthInternalProvider, provideAuthConfigProvider, provideSitesAndProfileLoaderProvider, provideMainSchedulerProvider, provideIoSchedulerProvider, provideAccountStatsReporterProvider, provideLoginUseCaseProvider, provideDevicePolicyProvider, provideIsSitePendingCreateImplProvider, providesCoroutineScopeProvider, providesMainDispatcherProvider, noSiteWarningExperimentProvider, provideNoSiteAnalyticsProvider, provideTimeoutsProvider);
      // LibAuthModule exposes the verify-email repository under the sign-up repository type, and
      // DoubleCheck keeps one per component.
      this.provideVerifyEmailRepositoryProvider = DoubleCheck.provider(LibAuthModule_ProvideVerifyEmailRepositoryFactory.create(libAuthModuleParam, processVerifyEmailFlowRepositoryProvider));
      this.processVerifyEmailViewModelProvider = ProcessVerifyEmailViewModel_Factory.create(provideVerifyEmailRepositoryProvider, provideAuthInternalProvider);
      this.processInviteFlowRepositoryProvider = DoubleCheck.provider(ProcessInviteFlowRepository_Factory.create(provideAuthInternalProvider, provideAuthConfigProvider, provideMainSchedulerProvider, provideIoSchedulerProvider, provideLoginUseCaseProvider, provideSitesAndProfileLoaderProvider, provideDevicePolicyProvider, provideAccountStatsReporterProvider, provideAuthAnalyticsProvider));
      this.processInviteViewModelProvider = ProcessInviteViewModel_Factory.create(processInviteFlowRepositoryProvider, provideAuthInternalProvider);
      this.deleteAccountRepoProvider = DoubleCheck.provider(DeleteAccountRepo_Factory.create(provideLoginUseCaseProvider, provideAuthConfigProvider, provideAuthInternalProvider, provideAuthAnalyticsProvider, providesIoDispatcherProvider));
      this.deleteAccountViewModelProvider = DeleteAccountViewModel_Factory.create(deleteAccountRepoProvider, provideAuthAnalyticsProvider);
      // Unscoped; every repository that takes it gets its own flag wrapper over the experiments
      // client.
      this.socialOptionsFeatureFlagProvider = SocialOptionsFeatureFlag_Factory.create(experimentsClientProvider);
      this.stickyAuthEnvironmentImplProvider = StickyAuthEnvironmentImpl_Factory.create(providePreferenceStoreProvider);
      // DoubleCheck environment backed by the shared LibAuthModule preference store; the login
      // repositories and the dev settings context all see the same instance.
      this.providesStickyAuthEnvironmentProvider = DoubleCheck.provider(LibAuthModule_ProvidesStickyAuthEnvironmentFactory.create(libAuthModuleParam, stickyAuthEnvironmentImplProvider));
      // SingleCheck login repository shared by every LoginViewModel; it is a different object from
      // the password-reset and OAuth repositories even though all three are exposed as
      // AuthFlowRepository.
      this.authFlowRepositoryProvider = SingleCheck.provider(AuthFlowRepository_Factory.create(provideAuthAnalyticsProvider, provideAuthInternalProvider, provideAuthConfigProvider, provideNetworkManagerProvider, provideSitesAndProfileLoaderProvider, provideIoSchedulerProvider, provideMainSchedulerProvider, socialOptionsFeatureFlagProvider, providesStickyAuthEnvironmentProvider, providesCoroutineScopeProvider, providesMainDispatcherProvider, provideNoSiteAnalyticsProvider));
      this.loginViewModelProvider = LoginViewModel_Factory.create(authFlowRepositoryProvider, provideAuthInternalProvider);
      this.processPasswordResetFlowRepositoryProvider = ProcessPasswordResetFlowRepository_Factory.create(provideAuthAnalyticsProvider, provideAuthInternalProvider, provideAuthConfigProvider, provideNetworkManagerProvider, provideSitesAndProfileLoaderProvider, provideIoSchedulerProvider, provideMainSchedulerProvider, socialOptionsFeatureFlagProvider, providesStickyAuthEnvironmentProvider, providesCoroutineScopeProvider, providesMainDispatcherProvider, provideNoSiteAnalyticsProvider);
      // Takes the same twelve dependency kinds as the login repository, and LibAuthModule exposes
      // it as AuthFlowRepository; DoubleCheck keeps one per component.
      this.provideProcessPasswordResetFlowRepoProvider = DoubleCheck.provider(LibAuthModule_ProvideProcessPasswordResetFlowRepoFactory.create(libAuthModuleParam, processPasswordResetFlowRepositoryProvider));
      this.processPasswordResetViewModelProvider = ProcessPasswordResetViewModel_Factory.create(provideProcessPasswordResetFlowRepoProvider, provideAuthInternalProvider);
      this.provideComputationSchedulerProvider = DoubleCheck.provider(LibAuthModule_ProvideComputationSchedulerFactory.create(libAuthModuleParam));
      // DoubleCheck handler using all three RX schedulers, shared by the single SingleCheck
      // joinable-sites repository.
      this.joinableSitesFlowNetworkAndStorageHandlerProvider = DoubleCheck.provider(JoinableSitesFlowNetworkAndStorageHandler_Factory.create(provideAuthInternalProvider, provideLoginUseCaseProvider, provideAuthConfigProvider, provideAuthAnalyticsProvider, provideIoSchedulerProvider, provideMainSchedulerProvider, provideComputationSchedulerProvider));
      this.provideJoinableSiteTrackerProvider = DoubleCheck.provider(LibAuthModule_ProvideJoinableSiteTrackerFactory.create(libAuthModuleParam));
      this.joinableSitesFlowRepositoryProvider = SingleCheck.provider(JoinableSitesFlowRepository_Factory.create(provideAuthAnalyticsProvider, provideAuthInternalProvider, joinableSitesFlowNetworkAndStorageHandlerProvider, provideAuthConfigProvider, provideJoinableSiteTrackerProvider, provideDevicePolicyProvider));
      this.provideDeviceComplianceProvider = DoubleCheck.provider(LibAuthModule_ProvideDeviceComplianceFactory.create(libAuthModuleParam));
      this.joinableSitesViewModelProvider = JoinableSitesViewModel_Factory.create(joinableSitesFlowRepositoryProvider, provideAuthInternalProvider, provideDeviceComplianceProvider);
      this.oAuthLoginRepositoryProvider = OAuthLoginRepository_Factory.create(provideAuthAnalyticsProvider, provideAuthInternalProvider, provideAuthConfigProvider, provideNetworkManagerProvider, provideSitesAndProfileLoaderProvider, provideIoSchedulerProvider, provideMainSchedulerProvider, socialOptionsFeatureFlagProvider, providesStickyAuthEnvironmentProvider, providesCoroutineScopeProvider, providesMainDispatcherProvider, provideNoSiteAnalyticsProvider);
      // Exposed as AuthFlowRepository like the password-reset repository, but kept in its own
      // DoubleCheck so OAuth state is not mixed with the login or reset flows.
      this.provideOAuthLoginRepositoryProvider = DoubleCheck.provider(LibAuthModule_ProvideOAuthLoginRepositoryFactory.create(libAuthModuleParam, oAuthLoginRepositoryProvider));
      this.oAuthLoginViewModelProvider = OAuthLoginViewModel_Factory.create(provideOAuthLoginRepositoryProvider, provideAuthInternalProvider);
      // Each get returns a new factory capturing this component. Each create on it builds a
      // subcomponent with its own delegate flow, so two view models holding different
      // subcomponents do not share that flow.
      this.siteSwitcherComponentFactoryProvider = new Provider<SiteSwitcherComponent.Factory>() {
        @Override
        public SiteSwitcherComponent.Factory get() {
          return new SiteSwitcherComponentFactory(libAuthDiComponentImpl);
        }
      };
      this.siteSwitcherComponentViewModelProvider = SiteSwitcherComponentViewModel_Factory.create(siteSwitcherComponentFactoryProvider);
      this.siteIsReadyEmailRepositoryProvider = DoubleCheck.provider(SiteIsReadyEmailRepository_Factory.create(provideAuthAnalyticsProvider, provideAuthInternalProvider, provideAuthConfigProvider, provideAccountStatsReporterProvider, provideIoSchedulerProvider, provideMainSchedulerProvider));
      this.siteIsReadyEmailViewModelProvider = SiteIsReadyEmailViewModel_Factory.create(siteIsReadyEmailRepositoryProvider);
      // One main auth object per component; getAuthApi returns this same instance on every call.
      this.provideMobileKitAuthProvider = DoubleCheck.provider(LibAuthModule_ProvideMobileKitAuthFactory.create(libAuthModuleParam));
      this.provideSiteRefresherProvider = DoubleCheck.provider(LibAuthModule_ProvideSiteRefresherFactory.create(libAuthModuleParam, provideMobileKitAuthProvider, provideAuthInternalProvider));
      this.authEUSStepUpImplProvider = AuthEUSStepUpImpl_Factory.create(provideEUSConfigProvider);
      // The raw javax.inject.Provider cast adapts the step-up provider to the parameter type this
      // presenter factory declares.
      this.siteSwitcherPresenterProvider = SiteSwitcherPresenter_Factory.create(provideMobileKitAuthObservableProvider, provideAuthAnalyticsProvider, provideSiteRefresherProvider, (javax.inject.Provider) authEUSStepUpImplProvider, providesMainDispatcherProvider, provideMainSchedulerProvider, provideIoSchedulerProvider, provideComputationSchedulerProvider);
      this.factoryProvider = SiteSwitcherPresenter_Factory_Impl.createFactoryProvider(siteSwitcherPresenterProvider);
      // Unscoped; SelectSitesActivity gets the provider and every get builds a new presenter.
      this.selectSitesPresenterProvider = SelectSitesPresenter_Factory.create(provideMainSchedulerProvider, provideIoSchedulerProvider, provideComputationSchedulerProvider, provideMobileKitAuthProvider, provideAuthInternalProvider, provideAuthConfigProvider, provideAuthAnalyticsProvider);
      this.provideDataStoreProvider = DoubleCheck.provider(LibAuthModule_ProvideDataStoreFactory.create(libAuthModuleParam));
      this.provideAuthFileProvider = DoubleCheck.provider(LibAuthModule_ProvideAuthFileFactory.create(libAuthModuleParam));
      // The migrator needs both the data store and the auth file, so those two DoubleCheck
      // providers are set just above it.
      this.provideDataMigratorProvider = DoubleCheck.provider(LibAuthModule_ProvideDataMigratorFactory.create(libAuthModuleParam, provideDataStoreProvider, provideAuthFileProvider));
      // DoubleCheck state store over the migrator; getAuthStateStateStorage and getStorageActions
      // both wrap this one instance.
      this.authStateStoreProvider = DoubleCheck.provider(AuthStateStore_Factory.create(provideAuthAnalyticsProvider, provideDataStoreProvider, provideDataMigratorProvider));
      this.provideAlarmManagerProvider = SingleCheck.provider(MobileSessionTimeoutModule_ProvideAlarmManagerFactory.create(mobileSessionTimeoutModuleParam, provideContextProvider));
    }

    /**
     * Each inject overload forwards to a private helper that sets the members. Java picks the
     * overload by the argument's static type, so an object passed as a supertype gets only that
     * supertype's members.
     */
    @Override
    public void inject(MobileKitAuth mobileKitAuth) {
      injectMobileKitAuth(mobileKitAuth);
    }

    @Override
    public void inject(CreateSiteView createSiteView) {
      injectCreateSiteView(createSiteView);
    }

    @Override
    public void inject(ProcessPasswordResetView processPasswordResetView) {
      injectProcessPasswordResetView(processPasswordResetView);
    }

    @Override
    public void inject(SiteIsReadyEmailView siteIsReadyEmailView) {
      injectSiteIsReadyEmailView(siteIsReadyEmailView);
    }

    @Override
    public void inject(LoginView loginView) {
      injectLoginView(loginView);
    }

    @Override
    public void inject(InitLoginFragment initLoginFragment) {
      injectInitLoginFragment(initLoginFragment);
    }

    @Override
    public void inject(HelpBottomSheetDialog helpBottomSheetDialog) {
      injectHelpBottomSheetDialog(helpBottomSheetDialog);
    }

    @Override
    public void inject(OAuthLoginView oAuthLoginView) {
      injectOAuthLoginView(oAuthLoginView);
    }

    @Override
    public void inject(JoinableSitesView joinableSitesView) {
      injectJoinableSitesView(joinableSitesView);
    }

    @Override
    public void inject(SignUpView signUpView) {
      injectSignUpView(signUpView);
    }

    @Override
    public void inject(ProcessVerifyEmailView processVerifyEmailView) {
      injectProcessVerifyEmailView(processVerifyEmailView);
    }

    @Override
    public void inject(ProcessInviteView processInviteView) {
      injectProcessInviteView(processInviteView);
    }

    @Override
    public void inject(DeleteAccountActivity deleteAccountActivity) {
      injectDeleteAccountActivity(deleteAccountActivity);
    }

    @Override
    public void inject(SiteSwitcherComposeImpl siteSwitcherComposeImpl) {
      injectSiteSwitcherComposeImpl(siteSwitcherComposeImpl);
    }

    @Override
    public void inject(SiteSwitcherImpl siteSwitcherImpl) {
      injectSiteSwitcherImpl(siteSwitcherImpl);
    }

    @Override
    public void inject(SelectSitesActivity selectSitesActivity) {
      injectSelectSitesActivity(selectSitesActivity);
    }

    @Override
    public void inject(SessionTimeoutReceiver sessionTimeoutReceiver) {
      injectSessionTimeoutReceiver(sessionTimeoutReceiver);
    }

    @Override
    public void inject(SessionTimeoutActivity sessionTimeoutActivity) {
      injectSessionTimeoutActivity(sessionTimeoutActivity);
    }

    @Override
    public StateStorage<AuthState> getAuthStateStateStorage() {
      // Wraps the single DoubleCheck AuthStateStore through LibAuthModule; getStorageActions wraps
      // the same store, so both views observe one storage object.
      return LibAuthModule_ProvideAuthStateStateStorageFactory.provideAuthStateStateStorage(libAuthModule, authStateStoreProvider.get());
    }

    @Override
    public StorageActions getStorageActions() {
      return LibAuthModule_ProvideStorageActionsFactory.provideStorageActions(libAuthModule, authStateStoreProvider.get());
    }

    @Override
    public AuthApi getAuthApi() {
      // Returns the same DoubleCheck instance on every call, the one the site refresher and
      // select-sites presenter also use.
      return provideMobileKitAuthProvider.get();
    }

    @Override
    public InitializeAsync getInitialize() {
      // Each call makes a new InitializeAsync with a newly built initializer set, running on the
      // shared SingleCheck coroutine scope.
      return new InitializeAsync(providesCoroutineScopeProvider.get(), setOfInitialize());
    }

    @Override
    public DevSettingsPresenter getDevSettingsPresenterFactory() {
      // Despite the method's name, this returns a presenter, and builds a new presenter and
      // context on every call.
      return devSettingsPresenterImpl();
    }

    /**
     * Most members come from DoubleCheck providers and are shared. The experiment comes from
     * SingleCheck. The session-timeout lifecycle listener is built fresh for this instance.
     */
    private MobileKitAuth injectMobileKitAuth(MobileKitAuth instance) {
      MobileKitAuth_MembersInjector.injectLoginUseCase(instance, provideLoginUseCaseProvider.get());
      MobileKitAuth_MembersInjector.injectIo(instance, provideIoSchedulerProvider.get());
      MobileKitAuth_MembersInjector.injectNetworkManager(instance, provideNetworkManagerProvider.get());
      MobileKitAuth_MembersInjector.injectAuthAnalytics(instance, provideAuthAnalyticsProvider.get());
      MobileKitAuth_MembersInjector.injectAccountStatsReporter(instance, provideAccountStatsReporterProvider.get());
      MobileKitAuth_MembersInjector.injectEusConfig(instance, provideEUSConfigProvider.get());
      MobileKitAuth_MembersInjector.injectSiteSwitcherExperiment(instance, siteSwitcherExperimentProvider.get());
      MobileKitAuth_MembersInjector.injectMobileSessionTimeoutLifecycleListener(instance, sessionTimeoutLifecycleListener());
      return instance;
    }

    private CreateSiteView injectCreateSiteView(CreateSiteView instance) {
      // Passes the provider rather than a view model, so the view decides when to build one; each
      // get yields a new CreateSiteViewModel over the shared repository.
      CreateSiteView_MembersInjector.injectInject$auth_android_release(instance, createSiteViewModelProvider);
      return instance;
    }

    private ProcessPasswordResetView injectProcessPasswordResetView(
        ProcessPasswordResetView instance) {
      // ProcessPasswordResetView is passed to LoginView's injector, so it is a LoginView subtype.
      // Its inherited members are set first, then its own AuthInternalApi and view model factory.
      LoginView_MembersInjector.injectHelpCallToActionFactory(instance, helpCallToActionFactory());
      LoginView_MembersInjector.injectValuePropAssets(instance, valuePropAssets);
      LoginView_MembersInjector.injectSetProductLogo$auth_android_release(instance, productLogo);
      ProcessPasswordResetView_MembersInjector.injectAuthInternal(instance, provideAuthInternalProvider.get());
      ProcessPasswordResetView_MembersInjector.injectInject(instance, viewModelProviderFactory());
      return instance;
    }

    private SiteIsReadyEmailView injectSiteIsReadyEmailView(SiteIsReadyEmailView instance) {
      SiteIsReadyEmailView_MembersInjector.injectInject$auth_android_release(instance, siteIsReadyEmailViewModelProvider);
      return instance;
    }

    private LoginView injectLoginView(LoginView instance) {
      // Each LoginView gets a new help call-to-action factory and a new view model factory, while
      // the asset list and logo are the component's shared values.
      LoginView_MembersInjector.injectHelpCallToActionFactory(instance, helpCallToActionFactory());
      LoginView_MembersInjector.injectValuePropAssets(instance, valuePropAssets);
      LoginView_MembersInjector.injectSetProductLogo$auth_android_release(instance, productLogo);
      LoginView_MembersInjector.injectInject(instance, viewModelProviderFactory());
      return instance;
    }

    private InitLoginFragment injectInitLoginFragment(InitLoginFragment instance) {
      // Both members come from DoubleCheck providers, so the fragment shares config and analytics
      // with the rest of the component.
      InitLoginFragment_MembersInjector.injectAuthConfig(instance, provideAuthConfigProvider.get());
      InitLoginFragment_MembersInjector.injectAuthAnalytics(instance, provideAuthAnalyticsProvider.get());
      return instance;
    }

    private HelpBottomSheetDialog injectHelpBottomSheetDialog(HelpBottomSheetDialog instance) {
      HelpBottomSheetDialog_MembersInjector.injectAuthConfig(instance, provideAuthConfigProvider.get());
      HelpBottomSheetDialog_MembersInjector.injectAuthAnalytics(instance, provideAuthAnalyticsProvider.get());
      return instance;
    }

    private OAuthLoginView injectOAuthLoginView(OAuthLoginView instance) {
      // Like the other view injections below, gets a new ViewModelProviderFactory whose map points
      // at the component's shared view model providers.
      OAuthLoginView_MembersInjector.injectInject(instance, viewModelProviderFactory());
      return instance;
    }

    private JoinableSitesView injectJoinableSitesView(JoinableSitesView instance) {
      JoinableSitesView_MembersInjector.injectInject(instance, viewModelProviderFactory());
      return instance;
    }

    private SignUpView injectSignUpView(SignUpView instance) {
      SignUpView_MembersInjector.injectInject(instance, viewModelProviderFactory());
      return instance;
    }

    private ProcessVerifyEmailView injectProcessVerifyEmailView(ProcessVerifyEmailView instance) {
      ProcessVerifyEmailView_MembersInjector.injectInject(instance, viewModelProviderFactory());
      return instance;
    }

    private ProcessInviteView injectProcessInviteView(ProcessInviteView instance) {
      ProcessInviteView_MembersInjector.injectInject(instance, viewModelProviderFactory());
      return instance;
    }

    private DeleteAccountActivity injectDeleteAccountActivity(DeleteAccountActivity instance) {
      DeleteAccountActivity_MembersInjector.injectInject(instance, viewModelProviderFactory());
      return instance;
    }

    private SiteSwitcherComposeImpl injectSiteSwitcherComposeImpl(SiteSwitcherComposeImpl instance) {
      SiteSwitcherComposeImpl_MembersInjector.injectInject(instance, viewModelProviderFactory());
      return instance;
    }

    private SiteSwitcherImpl injectSiteSwitcherImpl(SiteSwitcherImpl instance) {
      // Resolves the presenter factory once at injection time and stores the result in the
      // switcher.
      SiteSwitcherImpl_MembersInjector.injectPresenterFactory(instance, factoryProvider.get());
      return instance;
    }

    private SelectSitesActivity injectSelectSitesActivity(SelectSitesActivity instance) {
      // Stores the unscoped provider itself, so each presenter the activity asks for is a new one.
      SelectSitesActivity_MembersInjector.injectPresenterProvider(instance, selectSitesPresenterProvider);
      return instance;
    }

    private SessionTimeoutReceiver injectSessionTimeoutReceiver(SessionTimeoutReceiver instance) {
      // Every notification helper is built fresh for this receiver, but each sits over the shared
      // store, notification service and analytics; the feature flag comes from SingleCheck.
      SessionTimeoutReceiver_MembersInjector.injectAnalytics(instance, sessionTimeoutAnalytics());
      SessionTimeoutReceiver_MembersInjector.injectShowSessionExpiredNotification(instance, showSessionExpiredNotification());
      SessionTimeoutReceiver_MembersInjector.injectShowSessionTimeoutNotification(instance, showSessionTimeoutNotification());
      SessionTimeoutReceiver_MembersInjector.injectCancelSessionTimeoutNotification(instance, cancelSessionTimeoutNotification());
      SessionTimeoutReceiver_MembersInjector.injectCancelSessionExpiredNotification(instance, cancelSessionExpiredNotification());
      SessionTimeoutReceiver_MembersInjector.injectFeature(instance, sessionTimeoutFeatureProvider.get());
      return instance;
    }

    private SessionTimeoutActivity injectSessionTimeoutActivity(SessionTimeoutActivity instance) {
      // The login contract resolves AuthInternalApi lazily through its provider, while the
      // presenter is a new graph per activity.
      SessionTimeoutActivity_MembersInjector.injectLoginContract(instance, oAuthLoginContract());
      SessionTimeoutActivity_MembersInjector.injectPresenter(instance, sessionTimeoutPresenter());
      return instance;
    }
  }

  // Stateless apart from the parent reference; every create builds a new, independent
  // subcomponent.
  private static final class SiteSwitcherComponentFactory implements SiteSwitcherComponent.Factory {
    private final LibAuthDiComponentImpl libAuthDiComponentImpl;

    private SiteSwitcherComponentFactory(LibAuthDiComponentImpl libAuthDiComponentImpl) {
      this.libAuthDiComponentImpl = libAuthDiComponentImpl;
    }

    @Override
    public SiteSwitcherComponent create() {
      return new SiteSwitcherComponentImpl(libAuthDiComponentImpl);
    }
  }

  // Site-switcher subcomponent. It reaches into the parent's provider fields and builder methods
  // directly, and owns only one piece of state, the delegate flow.
  private static final class SiteSwitcherComponentImpl implements SiteSwitcherComponent {
    private final SiteSwitcherComponentImpl siteSwitcherComponentImpl = this;

    private final LibAuthDiComponentImpl libAuthDiComponentImpl;

    /**
     * One MutableStateFlow per subcomponent; the badge-count and excluded-site readers of that
     * subcomponent both read it.
     */
    private Provider<MutableStateFlow<SiteSwitcherDelegate>> providesSiteSwitcherDelegateProvider;

    private SiteSwitcherComponentImpl(LibAuthDiComponentImpl libAuthDiComponentImplParam) {
      this.libAuthDiComponentImpl = libAuthDiComponentImplParam;
      initialize();

    }

    private GetSignedInAccountsImpl getSignedInAccountsImpl() {
      // The siteswitcher variant of the signed-in-accounts reader over the parent's shared auth
      // observable; each call makes a separate reader.
      return new GetSignedInAccountsImpl(libAuthDiComponentImpl.provideMobileKitAuthObservableProvider.get());
    }

    private GetSiteBadgeCountsImpl getSiteBadgeCountsImpl() {
      // Reads the subcomponent's delegate flow together with its own signed-in-accounts reader.
      return new GetSiteBadgeCountsImpl(providesSiteSwitcherDelegateProvider.get(), getSignedInAccountsImpl());
    }

    private GetExcludedSitesImpl getExcludedSitesImpl() {
      // Shares the delegate flow with the badge-count reader, so both react to the same delegate
      // value.
      return new GetExcludedSitesImpl(providesSiteSwitcherDelegateProvider.get(), getSignedInAccountsImpl());
    }

    private SubscribeToSitesImpl subscribeToSitesImpl() {
      // Builds three separate signed-in-accounts readers: its own plus one inside each of the
      // badge and exclusion readers. All three watch the same observable.
      return new SubscribeToSitesImpl(getSignedInAccountsImpl(), getSiteBadgeCountsImpl(), getExcludedSitesImpl());
    }

    private SiteSwitcherAnalyticsImpl siteSwitcherAnalyticsImpl() {
      // New wrapper per call over the parent's DoubleCheck AuthAnalytics; one presenter context
      // holds several of them.
      return new SiteSwitcherAnalyticsImpl(libAuthDiComponentImpl.provideAuthAnalyticsProvider.get());
    }

    private GetRecentlySelectedSitesImpl getRecentlySelectedSitesImpl() {
      // Reads recent sites from the parent's SingleCheck LibAuthModule store, the same instance
      // the add helper writes to.
      return new GetRecentlySelectedSitesImpl(libAuthDiComponentImpl.providePreferenceStoreProvider.get(), siteSwitcherAnalyticsImpl());
    }

    private AddRecentSelectedSiteImpl addRecentSelectedSiteImpl() {
      // Writes to the shared preference store on the parent's coroutine scope, with the IO
      // dispatcher taken from a direct module call.
      return new AddRecentSelectedSiteImpl(libAuthDiComponentImpl.providePreferenceStoreProvider.get(), libAuthDiComponentImpl.providesCoroutineScopeProvider.get(), siteSwitcherAnalyticsImpl(), LibAuthModule_ProvidesIoDispatcherFactory.providesIoDispatcher(libAuthDiComponentImpl.libAuthModule));
    }

    private GetSiteSelectionImpl getSiteSelectionImpl() {
      return new GetSiteSelectionImpl(getSignedInAccountsImpl());
    }

    private RefreshSitesImpl refreshSitesImpl() {
      // Combines its own accounts reader with the parent's shared AuthInternalApi and a fresh
      // analytics wrapper.
      return new RefreshSitesImpl(getSignedInAccountsImpl(), libAuthDiComponentImpl.provideAuthInternalProvider.get(), siteSwitcherAnalyticsImpl());
    }

    private SiteSwitcherPresenterContextImpl siteSwitcherPresenterContextImpl() {
      // Gathers five collaborators: site subscription, recent-site reading and adding, site
      // selection and refresh. Each is rebuilt whenever a presenter is requested.
      return new SiteSwitcherPresenterContextImpl(subscribeToSitesImpl(), getRecentlySelectedSitesImpl(), addRecentSelectedSiteImpl(), getSiteSelectionImpl(), refreshSitesImpl());
    }

    private SiteSwitcherPresenterImpl siteSwitcherPresenterImpl() {
      return new SiteSwitcherPresenterImpl(siteSwitcherPresenterContextImpl());
    }

    private Set<OnSiteSelectedDecorator> setOfOnSiteSelectedDecorator() {
      // Collections.singleton returns an immutable one-element set holding the EUS decorator built
      // by the parent, with a new step-up object over the shared EUS config.
      return Collections.<OnSiteSelectedDecorator>singleton(libAuthDiComponentImpl.eUSSiteSelectionDecorator());
    }

    private SiteSwitcherPresenterDecorator siteSwitcherPresenterDecorator() {
      // The module helper combines the base presenter with the decorator set into the presenter
      // this subcomponent hands out.
      return SiteSwitcherModule_Companion_ProvidesSiteSwitcherDecoratorFactory.providesSiteSwitcherDecorator(siteSwitcherPresenterImpl(), setOfOnSiteSelectedDecorator());
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck gives this subcomponent one delegate flow; another subcomponent gets a
      // different flow.
      this.providesSiteSwitcherDelegateProvider = DoubleCheck.provider(SiteSwitcherModule_Companion_ProvidesSiteSwitcherDelegateFactory.create());
    }

    @Override
    public SiteSwitcherPresenter getSiteSwitcherPresenter() {
      // Builds a new decorated presenter graph on every call; only the delegate flow and the
      // parent's singletons are shared between calls.
      return siteSwitcherPresenterDecorator();
    }

    @Override
    public MutableStateFlow<SiteSwitcherDelegate> getSiteSwitcherDelegateFlow() {
      // Returns the same flow on every call from this subcomponent, the one its badge and
      // exclusion readers use.
      return providesSiteSwitcherDelegateProvider.get();
    }

    @Override
    public SiteSwitcherAnalytics getSiteSwitcherAnalytics() {
      // Returns a new analytics wrapper each call over the parent's shared AuthAnalytics.
      return siteSwitcherAnalyticsImpl();
    }
  }
}
