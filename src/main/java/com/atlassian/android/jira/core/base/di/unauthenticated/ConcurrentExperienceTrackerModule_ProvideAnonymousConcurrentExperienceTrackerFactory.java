/*
 * Builds a ConcurrentExperienceTracker for anonymous use by handing the Application and an
 * AtlassianAnonymousTracking instance to ConcurrentExperienceTrackerModule. get() resolves the
 * Application first and the tracking instance second. It then calls the module through the static
 * helper, which turns a null result into NullPointerException. The constructor and create() only
 * store references, so no dependency is touched until the first get(), and each later get()
 * repeats both the resolution and the module call.
 */
package com.atlassian.android.jira.core.base.di.unauthenticated;

import android.app.Application;

import com.atlassian.mobilekit.module.analytics.atlassian.ConcurrentExperienceTracker;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConcurrentExperienceTrackerModule_ProvideAnonymousConcurrentExperienceTrackerFactory implements Factory<ConcurrentExperienceTracker> {
  private final ConcurrentExperienceTrackerModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Its value reaches the module as the analyticsTracker parameter, the second argument after the
   * Application.
   */
  private final Provider<AtlassianAnonymousTracking> analyticsTrackerProvider;

  public ConcurrentExperienceTrackerModule_ProvideAnonymousConcurrentExperienceTrackerFactory(
      ConcurrentExperienceTrackerModule module, Provider<Application> applicationProvider,
      Provider<AtlassianAnonymousTracking> analyticsTrackerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public ConcurrentExperienceTracker get() {
    return provideAnonymousConcurrentExperienceTracker(module, applicationProvider.get(), analyticsTrackerProvider.get());
  }

  public static ConcurrentExperienceTrackerModule_ProvideAnonymousConcurrentExperienceTrackerFactory create(
      ConcurrentExperienceTrackerModule module, Provider<Application> applicationProvider,
      Provider<AtlassianAnonymousTracking> analyticsTrackerProvider) {
    return new ConcurrentExperienceTrackerModule_ProvideAnonymousConcurrentExperienceTrackerFactory(module, applicationProvider, analyticsTrackerProvider);
  }

  public static ConcurrentExperienceTracker provideAnonymousConcurrentExperienceTracker(
      ConcurrentExperienceTrackerModule instance, Application application,
      AtlassianAnonymousTracking analyticsTracker) {
    // Passing already-resolved values here bypasses both providers entirely.
    return Preconditions.checkNotNullFromProvides(instance.provideAnonymousConcurrentExperienceTracker(application, analyticsTracker));
  }
}
