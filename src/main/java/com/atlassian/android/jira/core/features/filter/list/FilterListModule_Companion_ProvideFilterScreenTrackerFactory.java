/*
 * Binds the FilterScreenTracker interface to a FilterScreenTrackerImpl. get() fetches an
 * implementation from the provider and passes it through
 * FilterListModule.Companion.provideFilterScreenTracker. The provider is asked again on every
 * get(), so whether one tracker is shared depends on how that provider is scoped, not on this
 * factory.
 */
package com.atlassian.android.jira.core.features.filter.list;

import com.atlassian.android.jira.core.features.filter.FilterScreenTracker;
import com.atlassian.android.jira.core.features.filter.FilterScreenTrackerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FilterListModule_Companion_ProvideFilterScreenTrackerFactory implements Factory<FilterScreenTracker> {
  private final Provider<FilterScreenTrackerImpl> screenTrackerProvider;

  public FilterListModule_Companion_ProvideFilterScreenTrackerFactory(
      Provider<FilterScreenTrackerImpl> screenTrackerProvider) {
    this.screenTrackerProvider = screenTrackerProvider;
  }

  @Override
  public FilterScreenTracker get() {
    return provideFilterScreenTracker(screenTrackerProvider.get());
  }

  public static FilterListModule_Companion_ProvideFilterScreenTrackerFactory create(
      Provider<FilterScreenTrackerImpl> screenTrackerProvider) {
    return new FilterListModule_Companion_ProvideFilterScreenTrackerFactory(screenTrackerProvider);
  }

  public static FilterScreenTracker provideFilterScreenTracker(FilterScreenTrackerImpl screenTracker) {
    // The module's result is checked, so a null return fails here with an exception instead of
    // being injected.
    return Preconditions.checkNotNullFromProvides(FilterListModule.Companion.provideFilterScreenTracker(screenTracker));
  }
}
