/*
 * Assembles DefaultSettingsScreenModel from eight dependencies: feedback, app lock, app
 * preferences, profile use cases, a Scheduler, MyselfProvider, settings analytics and device
 * policy. Each is held as a Provider and resolved only when get() runs, then passed by position to
 * newInstance(), which calls the model's constructor. Because the arguments are positional, the
 * parameter order must stay aligned across the constructor, create(), get() and newInstance()
 * whenever a dependency is added or reordered.
 */
package com.atlassian.android.jira.core.features.settings.general.model;

import com.atlassian.android.jira.core.common.external.jiraplatform.user.MyselfProvider;
import com.atlassian.android.jira.core.common.external.mobilekit.feedback.FeedbackProvider;
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs;
import com.atlassian.android.jira.core.features.profile.ProfileUseCasesFactory;
import com.atlassian.android.jira.core.features.settings.general.data.analytics.SettingsAnalyticTracker;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.module.authentication.localauth.ext.AppLockProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class DefaultSettingsScreenModel_Factory implements Factory<DefaultSettingsScreenModel> {
  private final Provider<FeedbackProvider> feedbackProvider;

  private final Provider<AppLockProvider> appLockProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  private final Provider<ProfileUseCasesFactory> profileUseCaseFactoryProvider;

  /**
   * The model receives this as its io scheduler. No qualifier is attached to the Scheduler type
   * here, so which scheduler arrives depends on the binding the graph supplies for Scheduler.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<MyselfProvider> myselfProvider;

  private final Provider<SettingsAnalyticTracker> trackerProvider;

  private final Provider<DevicePolicyApi> devicePolicyApiProvider;

  public DefaultSettingsScreenModel_Factory(Provider<FeedbackProvider> feedbackProvider,
      Provider<AppLockProvider> appLockProvider, Provider<AppPrefs> appPrefsProvider,
      Provider<ProfileUseCasesFactory> profileUseCaseFactoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<MyselfProvider> myselfProvider,
      Provider<SettingsAnalyticTracker> trackerProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider) {
    this.feedbackProvider = feedbackProvider;
    this.appLockProvider = appLockProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.profileUseCaseFactoryProvider = profileUseCaseFactoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.myselfProvider = myselfProvider;
    this.trackerProvider = trackerProvider;
    this.devicePolicyApiProvider = devicePolicyApiProvider;
  }

  @Override
  public DefaultSettingsScreenModel get() {
    // All eight providers are queried on every call, in field order, so each get() builds a new
    // model and may trigger creation of any unscoped dependency. A provider that throws aborts
    // construction before the model exists.
    return newInstance(feedbackProvider.get(), appLockProvider.get(), appPrefsProvider.get(), profileUseCaseFactoryProvider.get(), ioSchedulerProvider.get(), myselfProvider.get(), trackerProvider.get(), devicePolicyApiProvider.get());
  }

  public static DefaultSettingsScreenModel_Factory create(
      Provider<FeedbackProvider> feedbackProvider, Provider<AppLockProvider> appLockProvider,
      Provider<AppPrefs> appPrefsProvider,
      Provider<ProfileUseCasesFactory> profileUseCaseFactoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<MyselfProvider> myselfProvider,
      Provider<SettingsAnalyticTracker> trackerProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider) {
    return new DefaultSettingsScreenModel_Factory(feedbackProvider, appLockProvider, appPrefsProvider, profileUseCaseFactoryProvider, ioSchedulerProvider, myselfProvider, trackerProvider, devicePolicyApiProvider);
  }

  /**
   * Direct construction path for callers that already hold resolved dependencies; get() delegates
   * here so both routes run the same constructor call.
   */
  public static DefaultSettingsScreenModel newInstance(FeedbackProvider feedbackProvider,
      AppLockProvider appLockProvider, AppPrefs appPrefs,
      ProfileUseCasesFactory profileUseCaseFactory, Scheduler ioScheduler,
      MyselfProvider myselfProvider, SettingsAnalyticTracker tracker,
      DevicePolicyApi devicePolicyApi) {
    return new DefaultSettingsScreenModel(feedbackProvider, appLockProvider, appPrefs, profileUseCaseFactory, ioScheduler, myselfProvider, tracker, devicePolicyApi);
  }
}
