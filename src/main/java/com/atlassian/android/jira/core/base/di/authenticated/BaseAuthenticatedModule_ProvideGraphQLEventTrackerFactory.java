/*
 * Supplies Dagger with the GraphQL layer's event tracker. It hands the app's own
 * JiraUserEventTracker, taken from its provider, to the module's provideGraphQLEventTracker. The
 * two tracker types share a simple name, so the infrastructure one is written out in full wherever
 * it is the output.
 */
package com.atlassian.android.jira.core.base.di.authenticated;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseAuthenticatedModule_ProvideGraphQLEventTrackerFactory implements Factory<com.atlassian.jira.infrastructure.analytics.JiraUserEventTracker> {
  private final BaseAuthenticatedModule module;

  /**
   * Read again on each get(). Whether every call yields the same tracker depends on how this
   * provider is scoped, not on this factory.
   */
  private final Provider<JiraUserEventTracker> trackerProvider;

  public BaseAuthenticatedModule_ProvideGraphQLEventTrackerFactory(BaseAuthenticatedModule module,
      Provider<JiraUserEventTracker> trackerProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public com.atlassian.jira.infrastructure.analytics.JiraUserEventTracker get() {
    // Nothing is cached here: each call reads the provider and asks the module for a new result.
    return provideGraphQLEventTracker(module, trackerProvider.get());
  }

  public static BaseAuthenticatedModule_ProvideGraphQLEventTrackerFactory create(
      BaseAuthenticatedModule module, Provider<JiraUserEventTracker> trackerProvider) {
    return new BaseAuthenticatedModule_ProvideGraphQLEventTrackerFactory(module, trackerProvider);
  }

  public static com.atlassian.jira.infrastructure.analytics.JiraUserEventTracker provideGraphQLEventTracker(
      BaseAuthenticatedModule instance, JiraUserEventTracker tracker) {
    // If the module returns null, this fails with Dagger's null-from-provides error instead of
    // injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideGraphQLEventTracker(tracker));
  }
}
