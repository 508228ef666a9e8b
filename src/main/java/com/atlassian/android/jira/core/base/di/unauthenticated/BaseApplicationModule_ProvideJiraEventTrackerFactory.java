/*
 * Supplies the JiraEventTracker straight from the module's provideJiraEventTracker, which takes no
 * arguments, so the factory holds only the module. Each get() calls the module again, and the
 * static helper turns a null result into NullPointerException.
 */
package com.atlassian.android.jira.core.base.di.unauthenticated;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraEventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseApplicationModule_ProvideJiraEventTrackerFactory implements Factory<JiraEventTracker> {
  private final BaseApplicationModule module;

  public BaseApplicationModule_ProvideJiraEventTrackerFactory(BaseApplicationModule module) {
    this.module = module;
  }

  @Override
  public JiraEventTracker get() {
    return provideJiraEventTracker(module);
  }

  public static BaseApplicationModule_ProvideJiraEventTrackerFactory create(
      BaseApplicationModule module) {
    return new BaseApplicationModule_ProvideJiraEventTrackerFactory(module);
  }

  public static JiraEventTracker provideJiraEventTracker(BaseApplicationModule instance) {
    // Can be called without a factory instance when only the module is at hand.
    return Preconditions.checkNotNullFromProvides(instance.provideJiraEventTracker());
  }
}
