/*
 * Builds a CreateProjectPresenter from seven provided dependencies and one flag given per call.
 * The constructor only stores the providers; nothing is resolved until get reads each of them and
 * passes the values, with the flag, to newInstance. newInstance is the single place that calls the
 * presenter's constructor. A change to that constructor's parameters therefore has to be carried
 * into newInstance, get, the constructor here and create, keeping the same order. No state is
 * shared between calls besides the providers themselves.
 */
package com.atlassian.android.jira.core.features.project.presentation.create;

import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.MobileConfigProvider;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.android.jira.core.features.project.data.ProjectRepository;
import com.atlassian.android.jira.core.peripheral.onboarding.data.OnboardingStore;
import com.atlassian.jira.infrastructure.data.cache.AuthenticatedSharedPrefs;
import rx.Scheduler;

import javax.inject.Provider;

/**
 * Presenter factory where the forced onboarding flag is passed at call time and the other
 * dependencies come from providers.
 */
public final class CreateProjectPresenter_Factory {
  private final Provider<ProjectRepository> projectRepositoryProvider;

  private final Provider<MobileConfigProvider> mobileConfigProviderProvider;

  private final Provider<OnboardingStore> onboardingStoreProvider;

  private final Provider<AuthenticatedSharedPrefs> authenticatedSharedPrefsProvider;

  private final Provider<JiraUserEventTracker> analyticsProvider;

  /**
   * This and mainSchedulerProvider have the same Scheduler type, so only the argument position in
   * the constructor, create and newInstance keeps the I/O and main roles apart; swapping two of
   * them still compiles.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  /**
   * Stores the providers without calling them, so a provider that fails only fails later, inside
   * get.
   */
  public CreateProjectPresenter_Factory(Provider<ProjectRepository> projectRepositoryProvider, Provider<MobileConfigProvider> mobileConfigProviderProvider, Provider<OnboardingStore> onboardingStoreProvider, Provider<AuthenticatedSharedPrefs> authenticatedSharedPrefsProvider, Provider<JiraUserEventTracker> analyticsProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    this.projectRepositoryProvider = projectRepositoryProvider;
    this.mobileConfigProviderProvider = mobileConfigProviderProvider;
    this.onboardingStoreProvider = onboardingStoreProvider;
    this.authenticatedSharedPrefsProvider = authenticatedSharedPrefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  /**
   * Example: get(true) yields a presenter built with forcedOnboarding true and seven freshly read
   * dependencies. A following get(false) reads every provider again rather than reusing the first
   * call's values.
   */
  public CreateProjectPresenter get(boolean forcedOnboarding) {
    return newInstance(projectRepositoryProvider.get(), mobileConfigProviderProvider.get(), onboardingStoreProvider.get(), authenticatedSharedPrefsProvider.get(), analyticsProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get(), forcedOnboarding);
  }

  public static CreateProjectPresenter_Factory create(Provider<ProjectRepository> projectRepositoryProvider, Provider<MobileConfigProvider> mobileConfigProviderProvider, Provider<OnboardingStore> onboardingStoreProvider, Provider<AuthenticatedSharedPrefs> authenticatedSharedPrefsProvider, Provider<JiraUserEventTracker> analyticsProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    return new CreateProjectPresenter_Factory(projectRepositoryProvider, mobileConfigProviderProvider, onboardingStoreProvider, authenticatedSharedPrefsProvider, analyticsProvider, ioSchedulerProvider, mainSchedulerProvider);
  }

  /**
   * The flag is the last constructor argument, after the seven provided values.
   */
  public static CreateProjectPresenter newInstance(ProjectRepository projectRepository, MobileConfigProvider mobileConfigProvider, OnboardingStore onboardingStore, AuthenticatedSharedPrefs authenticatedSharedPrefs, JiraUserEventTracker analytics, Scheduler ioScheduler, Scheduler mainScheduler, boolean forcedOnboarding) {
    return new CreateProjectPresenter(projectRepository, mobileConfigProvider, onboardingStore, authenticatedSharedPrefs, analytics, ioScheduler, mainScheduler, forcedOnboarding);
  }
}
