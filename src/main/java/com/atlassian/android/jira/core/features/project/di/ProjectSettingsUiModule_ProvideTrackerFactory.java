/*
 * Provides a JiraUserEventTracker for the project settings screen. Each get() passes an existing
 * tracker and the ProjectSettingsFragment to ProjectSettingsUiModule.INSTANCE.provideTracker, and
 * the result is checked for null. Because that module is reached through a single INSTANCE, its
 * method is called on an object instead of statically.
 */
package com.atlassian.android.jira.core.features.project.di;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.android.jira.core.features.project.presentation.edit.ProjectSettingsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProjectSettingsUiModule_ProvideTrackerFactory implements Factory<JiraUserEventTracker> {
  /**
   * This supplies the tracker that goes into the module method, not the one this factory returns.
   */
  private final Provider<JiraUserEventTracker> trackerProvider;

  private final Provider<ProjectSettingsFragment> fragmentProvider;

  public ProjectSettingsUiModule_ProvideTrackerFactory(
      Provider<JiraUserEventTracker> trackerProvider,
      Provider<ProjectSettingsFragment> fragmentProvider) {
    this.trackerProvider = trackerProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public JiraUserEventTracker get() {
    // Both providers are read on each call, so a fresh module call happens every time unless an
    // outer scope caches the result.
    return provideTracker(trackerProvider.get(), fragmentProvider.get());
  }

  public static ProjectSettingsUiModule_ProvideTrackerFactory create(
      Provider<JiraUserEventTracker> trackerProvider,
      Provider<ProjectSettingsFragment> fragmentProvider) {
    return new ProjectSettingsUiModule_ProvideTrackerFactory(trackerProvider, fragmentProvider);
  }

  public static JiraUserEventTracker provideTracker(JiraUserEventTracker tracker,
      ProjectSettingsFragment fragment) {
    // A null return from provideTracker becomes a NullPointerException here instead of reaching
    // the fragment.
    return Preconditions.checkNotNullFromProvides(ProjectSettingsUiModule.INSTANCE.provideTracker(tracker, fragment));
  }
}
