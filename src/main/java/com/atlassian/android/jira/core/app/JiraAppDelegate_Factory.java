/*
 * Builds JiraAppDelegate instances for Dagger from twenty-seven providers, one per constructor
 * argument of the delegate. create wraps the given providers in a factory, and the constructor
 * only stores them. get resolves every provider in turn and hands the values to newInstance, which
 * calls the JiraAppDelegate constructor with the same argument order. Nothing is kept between
 * calls except the stored providers, so each get builds a new JiraAppDelegate. Whether its
 * dependencies are new or reused is up to each provider.
 */
package com.atlassian.android.jira.core.app;

import android.app.Application;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.JiraReferrerUseCase;
import com.atlassian.android.jira.core.common.internal.util.android.ConfigureAppPrefsUseCase;
import com.atlassian.android.jira.core.di.authenticated.AuthenticatedComponentCache;
import com.atlassian.android.jira.core.di.unauthenticated.UnauthenticatedComponent;
import com.atlassian.android.jira.core.features.config.FetchFeatureFlagsUseCase;
import com.atlassian.android.jira.core.peripheral.datasync.FetchFreshDataUseCase;
import com.atlassian.android.jira.core.peripheral.push.registration.ReRegisterForPushUseCase;
import com.atlassian.jira.feature.feedback.FeedbackModuleFacade;
import com.atlassian.android.jira.core.features.notification.channels.ChannelUseCases;
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.PushRegistrations;
import com.atlassian.jira.feature.settings.JiraThemeUseCase;
import com.atlassian.jira.infrastructure.account.AccountRepository;
import com.atlassian.jira.infrastructure.account.domain.JiraUserContextRepository;
import com.atlassian.jira.infrastructure.experimentsclient.ExperimentsClient;
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs;
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient;
import com.atlassian.mobilekit.module.feedback.FeedbackExperienceTracker;
import com.atlassian.mobilekit.module.user.LogoutDelegate;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import rx.Scheduler;

/**
 * Implements Dagger's Factory so a JiraAppDelegate can be requested through get without the caller
 * knowing its dependencies. Every field is final and set once in the constructor.
 */
public final class JiraAppDelegate_Factory implements Factory<JiraAppDelegate> {
  /**
   * Supplies the Application that becomes the first argument of the JiraAppDelegate constructor.
   */
  private final Provider<Application> appProvider;

  /**
   * This provider, like the authenticated component cache below it, is resolved only when get
   * runs, not when the factory is built.
   */
  private final Provider<UnauthenticatedComponent> unauthenticatedComponentProvider;

  private final Provider<AuthenticatedComponentCache> authenticatedComponentCacheProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<ConfigureAppPrefsUseCase> configureAppPrefsUseCaseProvider;

  /**
   * This field and mainSchedulerProvider share the type Provider<Scheduler>. Swapping them in the
   * constructor, create or get would still compile but give JiraAppDelegate each scheduler in the
   * other's role. Keep the io scheduler before the main scheduler in every argument list.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<PushRegistrations> pushRegistrationsProvider;

  private final Provider<ChannelUseCases> channelUseCasesProvider;

  private final Provider<FeedbackModuleFacade> feedbackModuleFacadeProvider;

  private final Provider<FeedbackExperienceTracker> feedbackExperienceTrackerProvider;

  /**
   * Yields a FetchFreshDataUseCase, which newInstance passes on as the freshDataFetchScheduler
   * argument, thirteenth in the list.
   */
  private final Provider<FetchFreshDataUseCase> freshDataFetchSchedulerProvider;

  /**
   * Yields a ReRegisterForPushUseCase, passed as reRegisterForPushScheduler directly after the
   * fresh-data use case.
   */
  private final Provider<ReRegisterForPushUseCase> reRegisterForPushSchedulerProvider;

  /**
   * The type argument Object is part of the requested type, so the value comes from the binding
   * for DispatchingAndroidInjector<Object> exactly.
   */
  private final Provider<DispatchingAndroidInjector<Object>> appInjectorProvider;

  private final Provider<FetchFeatureFlagsUseCase> fetchFeatureFlagsProvider;

  private final Provider<FeatureFlagClient> featureFlagClientProvider;

  /**
   * Supplies the FirebaseRemoteConfig instance handed to the delegate unchanged, alongside the
   * feature flag client before it.
   */
  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private final Provider<DevicePolicyApi> devicePolicyApiProvider;

  private final Provider<AtlassianAnonymousTracking> anonymousTrackingProvider;

  private final Provider<JiraReferrerUseCase> installReferrerUseCaseProvider;

  /**
   * Supplies the CoroutineScope handed over as externalScope. This factory neither starts nor
   * cancels anything in it.
   */
  private final Provider<CoroutineScope> externalScopeProvider;

  private final Provider<DeviceComplianceModuleApi> deviceComplianceModuleApiProvider;

  private final Provider<ExperimentsClient> experimentsClientProvider;

  private final Provider<LogoutDelegate> logoutDelegateProvider;

  private final Provider<JiraUserContextRepository> userContextRepositoryProvider;

  /**
   * The last provider. Its value is the final argument in get, create and newInstance alike, so
   * any new dependency must be appended consistently in all of them.
   */
  private final Provider<JiraThemeUseCase> themeUseCaseProvider;

  /**
   * Stores each provider without resolving or null-checking it. A null provider therefore only
   * surfaces as a NullPointerException when get later calls it. Parameter order is identical to
   * create and newInstance.
   */
  public JiraAppDelegate_Factory(Provider<Application> appProvider,
      Provider<UnauthenticatedComponent> unauthenticatedComponentProvider,
      Provider<AuthenticatedComponentCache> authenticatedComponentCacheProvider,
      Provider<AppPrefs> appPrefsProvider, Provider<AccountRepository> accountRepositoryProvider,
      Provider<ConfigureAppPrefsUseCase> configureAppPrefsUseCaseProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<PushRegistrations> pushRegistrationsProvider,
      Provider<ChannelUseCases> channelUseCasesProvider,
      Provider<FeedbackModuleFacade> feedbackModuleFacadeProvider,
      Provider<FeedbackExperienceTracker> feedbackExperienceTrackerProvider,
      Provider<FetchFreshDataUseCase> freshDataFetchSchedulerProvider,
      Provider<ReRegisterForPushUseCase> reRegisterForPushSchedulerProvider,
      Provider<DispatchingAndroidInjector<Object>> appInjectorProvider,
      Provider<FetchFeatureFlagsUseCase> fetchFeatureFlagsProvider,
      Provider<FeatureFlagClient> featureFlagClientProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider,
      Provider<AtlassianAnonymousTracking> anonymousTrackingProvider,
      Provider<JiraReferrerUseCase> installReferrerUseCaseProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<DeviceComplianceModuleApi> deviceComplianceModuleApiProvider,
      Provider<ExperimentsClient> experimentsClientProvider,
      Provider<LogoutDelegate> logoutDelegateProvider,
      Provider<JiraUserContextRepository> userContextRepositoryProvider,
      Provider<JiraThemeUseCase> themeUseCaseProvider) {
    // Plain field assignments with nothing fetched here, which keeps creating the dependencies
    // deferred until get is called.
    this.appProvider = appProvider;
    this.unauthenticatedComponentProvider = unauthenticatedComponentProvider;
    this.authenticatedComponentCacheProvider = authenticatedComponentCacheProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.configureAppPrefsUseCaseProvider = configureAppPrefsUseCaseProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.pushRegistrationsProvider = pushRegistrationsProvider;
    this.channelUseCasesProvider = channelUseCasesProvider;
    this.feedbackModuleFacadeProvider = feedbackModuleFacadeProvider;
    this.feedbackExperienceTrackerProvider = feedbackExperienceTrackerProvider;
    this.freshDataFetchSchedulerProvider = freshDataFetchSchedulerProvider;
    this.reRegisterForPushSchedulerProvider = reRegisterForPushSchedulerProvider;
    this.appInjectorProvider = appInjectorProvider;
    this.fetchFeatureFlagsProvider = fetchFeatureFlagsProvider;
    this.featureFlagClientProvider = featureFlagClientProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.devicePolicyApiProvider = devicePolicyApiProvider;
    this.anonymousTrackingProvider = anonymousTrackingProvider;
    this.installReferrerUseCaseProvider = installReferrerUseCaseProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.deviceComplianceModuleApiProvider = deviceComplianceModuleApiProvider;
    this.experimentsClientProvider = experimentsClientProvider;
    this.logoutDelegateProvider = logoutDelegateProvider;
    this.userContextRepositoryProvider = userContextRepositoryProvider;
    this.themeUseCaseProvider = themeUseCaseProvider;
  }

  /**
   * Resolves all twenty-seven providers and returns a newly constructed delegate on every call.
   * The factory itself does not cache the result.
   */
  @Override
  public JiraAppDelegate get() {
    // Java evaluates arguments left to right, so providers are resolved in field order, from
    // appProvider first to themeUseCaseProvider last. If one of them throws, the later providers
    // are never called and no delegate is built. Each provider alone decides whether its value is
    // fresh or shared.
    return newInstance(appProvider.get(), unauthenticatedComponentProvider.get(), authenticatedComponentCacheProvider.get(), appPrefsProvider.get(), accountRepositoryProvider.get(), configureAppPrefsUseCaseProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get(), pushRegistrationsProvider.get(), channelUseCasesProvider.get(), feedbackModuleFacadeProvider.get(), feedbackExperienceTrackerProvider.get(), freshDataFetchSchedulerProvider.get(), reRegisterForPushSchedulerProvider.get(), appInjectorProvider.get(), fetchFeatureFlagsProvider.get(), featureFlagClientProvider.get(), firebaseRemoteConfigProvider.get(), devicePolicyApiProvider.get(), anonymousTrackingProvider.get(), installReferrerUseCaseProvider.get(), externalScopeProvider.get(), deviceComplianceModuleApiProvider.get(), experimentsClientProvider.get(), logoutDelegateProvider.get(), userContextRepositoryProvider.get(), themeUseCaseProvider.get());
  }

  /**
   * Static entry point that wraps the given providers in a new factory. It adds no caching, so
   * every get on the returned factory builds another JiraAppDelegate.
   */
  public static JiraAppDelegate_Factory create(Provider<Application> appProvider,
      Provider<UnauthenticatedComponent> unauthenticatedComponentProvider,
      Provider<AuthenticatedComponentCache> authenticatedComponentCacheProvider,
      Provider<AppPrefs> appPrefsProvider, Provider<AccountRepository> accountRepositoryProvider,
      Provider<ConfigureAppPrefsUseCase> configureAppPrefsUseCaseProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<PushRegistrations> pushRegistrationsProvider,
      Provider<ChannelUseCases> channelUseCasesProvider,
      Provider<FeedbackModuleFacade> feedbackModuleFacadeProvider,
      Provider<FeedbackExperienceTracker> feedbackExperienceTrackerProvider,
      Provider<FetchFreshDataUseCase> freshDataFetchSchedulerProvider,
      Provider<ReRegisterForPushUseCase> reRegisterForPushSchedulerProvider,
      Provider<DispatchingAndroidInjector<Object>> appInjectorProvider,
      Provider<FetchFeatureFlagsUseCase> fetchFeatureFlagsProvider,
      Provider<FeatureFlagClient> featureFlagClientProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider,
      Provider<AtlassianAnonymousTracking> anonymousTrackingProvider,
      Provider<JiraReferrerUseCase> installReferrerUseCaseProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<DeviceComplianceModuleApi> deviceComplianceModuleApiProvider,
      Provider<ExperimentsClient> experimentsClientProvider,
      Provider<LogoutDelegate> logoutDelegateProvider,
      Provider<JiraUserContextRepository> userContextRepositoryProvider,
      Provider<JiraThemeUseCase> themeUseCaseProvider) {
    // Forwards the arguments in the constructor's exact order. A reordered pair of same-typed
    // providers, such as the two schedulers, would compile and silently swap roles.
    return new JiraAppDelegate_Factory(appProvider, unauthenticatedComponentProvider, authenticatedComponentCacheProvider, appPrefsProvider, accountRepositoryProvider, configureAppPrefsUseCaseProvider, ioSchedulerProvider, mainSchedulerProvider, pushRegistrationsProvider, channelUseCasesProvider, feedbackModuleFacadeProvider, feedbackExperienceTrackerProvider, freshDataFetchSchedulerProvider, reRegisterForPushSchedulerProvider, appInjectorProvider, fetchFeatureFlagsProvider, featureFlagClientProvider, firebaseRemoteConfigProvider, devicePolicyApiProvider, anonymousTrackingProvider, installReferrerUseCaseProvider, externalScopeProvider, deviceComplianceModuleApiProvider, experimentsClientProvider, logoutDelegateProvider, userContextRepositoryProvider, themeUseCaseProvider);
  }

  /**
   * Builds a delegate from values that are already resolved, bypassing the providers entirely, for
   * callers that hold the dependencies directly. It mirrors the JiraAppDelegate constructor
   * parameter for parameter.
   */
  public static JiraAppDelegate newInstance(Application app,
      UnauthenticatedComponent unauthenticatedComponent,
      AuthenticatedComponentCache authenticatedComponentCache, AppPrefs appPrefs,
      AccountRepository accountRepository, ConfigureAppPrefsUseCase configureAppPrefsUseCase,
      Scheduler ioScheduler, Scheduler mainScheduler, PushRegistrations pushRegistrations,
      ChannelUseCases channelUseCases, FeedbackModuleFacade feedbackModuleFacade,
      FeedbackExperienceTracker feedbackExperienceTracker,
      FetchFreshDataUseCase freshDataFetchScheduler,
      ReRegisterForPushUseCase reRegisterForPushScheduler,
      DispatchingAndroidInjector<Object> appInjector, FetchFeatureFlagsUseCase fetchFeatureFlags,
      FeatureFlagClient featureFlagClient, FirebaseRemoteConfig firebaseRemoteConfig,
      DevicePolicyApi devicePolicyApi, AtlassianAnonymousTracking anonymousTracking,
      JiraReferrerUseCase installReferrerUseCase, CoroutineScope externalScope,
      DeviceComplianceModuleApi deviceComplianceModuleApi, ExperimentsClient experimentsClient,
      LogoutDelegate logoutDelegate, JiraUserContextRepository userContextRepository,
      JiraThemeUseCase themeUseCase) {
    // A direct constructor call, so each invocation yields a distinct JiraAppDelegate. The
    // argument list must follow the constructor's declared order exactly.
    return new JiraAppDelegate(app, unauthenticatedComponent, authenticatedComponentCache, appPrefs, accountRepository, configureAppPrefsUseCase, ioScheduler, mainScheduler, pushRegistrations, channelUseCases, feedbackModuleFacade, feedbackExperienceTracker, freshDataFetchScheduler, reRegisterForPushScheduler, appInjector, fetchFeatureFlags, featureFlagClient, firebaseRemoteConfig, devicePolicyApi, anonymousTracking, installReferrerUseCase, externalScope, deviceComplianceModuleApi, experimentsClient, logoutDelegate, userContextRepository, themeUseCase);
  }
}
