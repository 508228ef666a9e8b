/*
 * Supplies a FilterScreenTracker by passing a FilterScreenTrackerImpl through
 * AuthenticatedModule.provideFilterScreenTracker. get() resolves the implementation and delegates
 * to the static method, which rejects null.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.jira.core.features.filter.FilterScreenTracker;
import com.atlassian.android.jira.core.features.filter.FilterScreenTrackerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedModule_ProvideFilterScreenTrackerFactory implements Factory<FilterScreenTracker> {
  private final AuthenticatedModule module;

  /**
   * This is the same implementation type that the FilterListScreenTracker factory consumes;
   * whether both receive one shared object depends on how FilterScreenTrackerImpl is bound.
   */
  private final Provider<FilterScreenTrackerImpl> screenTrackerProvider;

  public AuthenticatedModule_ProvideFilterScreenTrackerFactory(AuthenticatedModule module,
      Provider<FilterScreenTrackerImpl> screenTrackerProvider) {
    this.module = module;
    this.screenTrackerProvider = screenTrackerProvider;
  }

  @Override
  public FilterScreenTracker get() {
    return provideFilterScreenTracker(module, screenTrackerProvider.get());
  }

  public static AuthenticatedModule_ProvideFilterScreenTrackerFactory create(AuthenticatedModule module,
      Provider<FilterScreenTrackerImpl> screenTrackerProvider) {
    return new AuthenticatedModule_ProvideFilterScreenTrackerFactory(module, screenTrackerProvider);
  }

  public static FilterScreenTracker provideFilterScreenTracker(AuthenticatedModule instance, FilterScreenTrackerImpl screenTracker) {
    // The static form lets code that already holds the module and tracker reach the same null
    // check without building a factory.
    return Preconditions.checkNotNullFromProvides(instance.provideFilterScreenTracker(screenTracker));
  }
}
