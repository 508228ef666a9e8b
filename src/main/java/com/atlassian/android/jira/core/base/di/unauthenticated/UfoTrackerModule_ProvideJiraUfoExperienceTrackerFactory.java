/*
 * Supplies a JiraUfoExperienceTracker to Dagger by passing an implementation instance, fetched
 * from its provider on each get(), to the module's provideJiraUfoExperienceTracker method. The
 * static create and provideJiraUfoExperienceTracker methods let a component build this factory or
 * call the module binding directly without going through get().
 */
package com.atlassian.android.jira.core.base.di.unauthenticated;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUfoExperienceTrackerImpl;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUfoExperienceTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UfoTrackerModule_ProvideJiraUfoExperienceTrackerFactory implements Factory<JiraUfoExperienceTracker> {
  private final UfoTrackerModule module;

  private final Provider<JiraUfoExperienceTrackerImpl> implProvider;

  public UfoTrackerModule_ProvideJiraUfoExperienceTrackerFactory(UfoTrackerModule module,
      Provider<JiraUfoExperienceTrackerImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public JiraUfoExperienceTracker get() {
    return provideJiraUfoExperienceTracker(module, implProvider.get());
  }

  public static UfoTrackerModule_ProvideJiraUfoExperienceTrackerFactory create(
      UfoTrackerModule module, Provider<JiraUfoExperienceTrackerImpl> implProvider) {
    return new UfoTrackerModule_ProvideJiraUfoExperienceTrackerFactory(module, implProvider);
  }

  public static JiraUfoExperienceTracker provideJiraUfoExperienceTracker(UfoTrackerModule instance,
      JiraUfoExperienceTrackerImpl impl) {
    // A null returned by the module method is rejected here with a NullPointerException, so get()
    // never hands null to its caller.
    return Preconditions.checkNotNullFromProvides(instance.provideJiraUfoExperienceTracker(impl));
  }
}
