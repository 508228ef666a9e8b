/*
 * Builds a StepUpRepository from the step-up status tracker interface, a LogoutDelegate and the
 * analytics tracker. Each get() resolves the three providers in field order and forwards the
 * values through the static provideStepUpRepository to the module.
 */
package com.atlassian.mobilekit.eus.di;

import com.atlassian.mobilekit.eus.analytics.EUSStepUpAnalytics;
import com.atlassian.mobilekit.eus.repo.StepUpRepository;
import com.atlassian.mobilekit.eus.ui.StepUpStatusTrackerApi;
import com.atlassian.mobilekit.module.user.LogoutDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EUSDaggerModule_ProvideStepUpRepositoryFactory implements Factory<StepUpRepository> {
  private final EUSDaggerModule module;

  private final Provider<StepUpStatusTrackerApi> stepUpStatusTrackerProvider;

  /**
   * The field and parameter are named logoutLocator, but the type supplied is LogoutDelegate.
   */
  private final Provider<LogoutDelegate> logoutLocatorProvider;

  private final Provider<EUSStepUpAnalytics> analyticsTrackerProvider;

  /**
   * The argument order is positional and must match create() and the static helper.
   */
  public EUSDaggerModule_ProvideStepUpRepositoryFactory(EUSDaggerModule module,
      Provider<StepUpStatusTrackerApi> stepUpStatusTrackerProvider,
      Provider<LogoutDelegate> logoutLocatorProvider,
      Provider<EUSStepUpAnalytics> analyticsTrackerProvider) {
    this.module = module;
    this.stepUpStatusTrackerProvider = stepUpStatusTrackerProvider;
    this.logoutLocatorProvider = logoutLocatorProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public StepUpRepository get() {
    // Every call fetches all three dependencies again before the module builds the repository.
    return provideStepUpRepository(module, stepUpStatusTrackerProvider.get(), logoutLocatorProvider.get(), analyticsTrackerProvider.get());
  }

  public static EUSDaggerModule_ProvideStepUpRepositoryFactory create(EUSDaggerModule module,
      Provider<StepUpStatusTrackerApi> stepUpStatusTrackerProvider,
      Provider<LogoutDelegate> logoutLocatorProvider,
      Provider<EUSStepUpAnalytics> analyticsTrackerProvider) {
    return new EUSDaggerModule_ProvideStepUpRepositoryFactory(module, stepUpStatusTrackerProvider, logoutLocatorProvider, analyticsTrackerProvider);
  }

  /**
   * This overload is for callers holding resolved instances. It passes them through unchanged.
   */
  public static StepUpRepository provideStepUpRepository(EUSDaggerModule instance,
      StepUpStatusTrackerApi stepUpStatusTrackerApi, LogoutDelegate logoutLocator,
      EUSStepUpAnalytics stepUpAnalyticsTracker) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideStepUpRepository(stepUpStatusTrackerApi, logoutLocator, stepUpAnalyticsTracker));
  }
}
