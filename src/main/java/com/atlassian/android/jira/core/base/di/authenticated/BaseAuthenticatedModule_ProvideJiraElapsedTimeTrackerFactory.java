/*
 * Supplies Dagger with the module's JiraElapsedTimeTracker. The factory has no inputs beyond the
 * module, so it only keeps the module and forwards each get() to it.
 */
package com.atlassian.android.jira.core.base.di.authenticated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BaseAuthenticatedModule_ProvideJiraElapsedTimeTrackerFactory implements Factory<com.atlassian.android.jira.core.features.issue.common.utils.JiraElapsedTimeTracker> {
  private final BaseAuthenticatedModule module;

  public BaseAuthenticatedModule_ProvideJiraElapsedTimeTrackerFactory(BaseAuthenticatedModule module) {
    this.module = module;
  }

  @Override
  public com.atlassian.android.jira.core.features.issue.common.utils.JiraElapsedTimeTracker get() {
    // Each call asks the module again, so any single shared tracker has to come from the module or
    // from scoping.
    return provideJiraElapsedTimeTracker(module);
  }

  public static BaseAuthenticatedModule_ProvideJiraElapsedTimeTrackerFactory create(BaseAuthenticatedModule module) {
    return new BaseAuthenticatedModule_ProvideJiraElapsedTimeTrackerFactory(module);
  }

  public static com.atlassian.android.jira.core.features.issue.common.utils.JiraElapsedTimeTracker provideJiraElapsedTimeTracker(BaseAuthenticatedModule instance) {
    // A null tracker from the module fails here with Dagger's null check.
    return Preconditions.checkNotNullFromProvides(instance.provideJiraElapsedTimeTracker());
  }
}
