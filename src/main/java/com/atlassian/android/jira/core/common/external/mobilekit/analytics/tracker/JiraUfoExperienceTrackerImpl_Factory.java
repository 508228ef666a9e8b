/*
 * Creates JiraUfoExperienceTrackerImpl objects around an ExperienceTracker obtained from a Dagger
 * provider. Every get fetches the tracker and constructs a new wrapper, and the factory itself
 * stores only the provider.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker;

import com.atlassian.mobilekit.module.analytics.atlassian.ExperienceTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JiraUfoExperienceTrackerImpl_Factory implements Factory<JiraUfoExperienceTrackerImpl> {
  private final Provider<ExperienceTracker> experienceTrackerProvider;

  public JiraUfoExperienceTrackerImpl_Factory(
      Provider<ExperienceTracker> experienceTrackerProvider) {
    this.experienceTrackerProvider = experienceTrackerProvider;
  }

  @Override
  public JiraUfoExperienceTrackerImpl get() {
    return newInstance(experienceTrackerProvider.get());
  }

  public static JiraUfoExperienceTrackerImpl_Factory create(
      Provider<ExperienceTracker> experienceTrackerProvider) {
    return new JiraUfoExperienceTrackerImpl_Factory(experienceTrackerProvider);
  }

  /**
   * Used by get, and callable directly when an ExperienceTracker is already at hand and no
   * provider is needed.
   */
  public static JiraUfoExperienceTrackerImpl newInstance(ExperienceTracker experienceTracker) {
    return new JiraUfoExperienceTrackerImpl(experienceTracker);
  }
}
