/*
 * Produces the ExperienceTracker by giving the Application and an AtlassianAnonymousTracking
 * instance to UfoTrackerModule's provideExperienceTracker. Both providers are queried inside
 * get(), Application first, and the static helper throws NullPointerException if the module
 * returns null. No tracker is kept here, so each get() resolves both inputs and asks the module
 * again.
 */
package com.atlassian.android.jira.core.base.di.unauthenticated;

import android.app.Application;

import com.atlassian.mobilekit.module.analytics.atlassian.ExperienceTracker;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UfoTrackerModule_ProvideExperienceTrackerFactory implements Factory<ExperienceTracker> {
  /**
   * The module's provideExperienceTracker is an instance method, so the factory needs this
   * reference to call it from get().
   */
  private final UfoTrackerModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AtlassianAnonymousTracking> analyticsTrackerProvider;

  public UfoTrackerModule_ProvideExperienceTrackerFactory(UfoTrackerModule module,
      Provider<Application> applicationProvider,
      Provider<AtlassianAnonymousTracking> analyticsTrackerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public ExperienceTracker get() {
    return provideExperienceTracker(module, applicationProvider.get(), analyticsTrackerProvider.get());
  }

  public static UfoTrackerModule_ProvideExperienceTrackerFactory create(UfoTrackerModule module,
      Provider<Application> applicationProvider,
      Provider<AtlassianAnonymousTracking> analyticsTrackerProvider) {
    return new UfoTrackerModule_ProvideExperienceTrackerFactory(module, applicationProvider, analyticsTrackerProvider);
  }

  public static ExperienceTracker provideExperienceTracker(UfoTrackerModule instance,
      Application application, AtlassianAnonymousTracking analyticsTracker) {
    return Preconditions.checkNotNullFromProvides(instance.provideExperienceTracker(application, analyticsTracker));
  }
}
