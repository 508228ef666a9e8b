/*
 * Supplies a FilterListScreenTracker by passing a FilterScreenTrackerImpl into
 * AuthenticatedModule.provideFilterListScreenTracker. get() resolves the implementation from its
 * Provider when called and routes it through the static provideFilterListScreenTracker, which
 * throws on a null result.
 */
package com.atlassian.android.jira.core.di.authenticated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthenticatedModule_ProvideFilterListScreenTrackerFactory implements Factory<com.atlassian.jira.feature.issue.filter.domain.FilterListScreenTracker> {
  private final AuthenticatedModule module;
  /**
   * The same FilterScreenTrackerImpl type also backs the FilterScreenTracker binding in
   * AuthenticatedModule_ProvideFilterScreenTrackerFactory, so one implementation class serves two
   * interfaces.
   */
  private final Provider<com.atlassian.android.jira.core.features.filter.FilterScreenTrackerImpl> screenTrackerProvider;

  public AuthenticatedModule_ProvideFilterListScreenTrackerFactory(AuthenticatedModule module, Provider<com.atlassian.android.jira.core.features.filter.FilterScreenTrackerImpl> screenTrackerProvider) {
    this.module = module;
    this.screenTrackerProvider = screenTrackerProvider;
  }

  @Override
  public com.atlassian.jira.feature.issue.filter.domain.FilterListScreenTracker get() {
    // Resolving the Provider here, not in the constructor, defers creating the tracker until it is
    // first requested.
    return provideFilterListScreenTracker(module, screenTrackerProvider.get());
  }

  public static AuthenticatedModule_ProvideFilterListScreenTrackerFactory create(AuthenticatedModule module, Provider<com.atlassian.android.jira.core.features.filter.FilterScreenTrackerImpl> screenTrackerProvider) {
    return new AuthenticatedModule_ProvideFilterListScreenTrackerFactory(module, screenTrackerProvider);
  }

  public static com.atlassian.jira.feature.issue.filter.domain.FilterListScreenTracker provideFilterListScreenTracker(AuthenticatedModule instance, com.atlassian.android.jira.core.features.filter.FilterScreenTrackerImpl screenTracker) {
    return Preconditions.checkNotNullFromProvides(instance.provideFilterListScreenTracker(screenTracker));
  }
}
