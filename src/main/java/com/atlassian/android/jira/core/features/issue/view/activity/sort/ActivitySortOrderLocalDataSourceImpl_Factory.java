/*
 * Builds ActivitySortOrderLocalDataSourceImpl objects from two providers: one for the
 * authenticated shared preferences and one for the DateTimeProvider passed in as the clock. get()
 * resolves both providers and passes the values to newInstance(), which calls the constructor
 * directly. Each call therefore yields a new data source.
 */
package com.atlassian.android.jira.core.features.issue.view.activity.sort;

import com.atlassian.android.jira.core.presentation.utils.DateTimeProvider;
import com.atlassian.jira.infrastructure.data.cache.AuthenticatedSharedPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivitySortOrderLocalDataSourceImpl_Factory implements Factory<ActivitySortOrderLocalDataSourceImpl> {
  private final Provider<AuthenticatedSharedPrefs> authenticatedSharedPrefsProvider;

  /**
   * The name says clock while the type is DateTimeProvider; the value becomes the constructor's
   * second argument.
   */
  private final Provider<DateTimeProvider> clockProvider;

  public ActivitySortOrderLocalDataSourceImpl_Factory(
      Provider<AuthenticatedSharedPrefs> authenticatedSharedPrefsProvider,
      Provider<DateTimeProvider> clockProvider) {
    this.authenticatedSharedPrefsProvider = authenticatedSharedPrefsProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public ActivitySortOrderLocalDataSourceImpl get() {
    // Preferences are resolved before the clock, matching constructor order.
    return newInstance(authenticatedSharedPrefsProvider.get(), clockProvider.get());
  }

  public static ActivitySortOrderLocalDataSourceImpl_Factory create(
      Provider<AuthenticatedSharedPrefs> authenticatedSharedPrefsProvider,
      Provider<DateTimeProvider> clockProvider) {
    return new ActivitySortOrderLocalDataSourceImpl_Factory(authenticatedSharedPrefsProvider, clockProvider);
  }

  public static ActivitySortOrderLocalDataSourceImpl newInstance(
      AuthenticatedSharedPrefs authenticatedSharedPrefs, DateTimeProvider clock) {
    return new ActivitySortOrderLocalDataSourceImpl(authenticatedSharedPrefs, clock);
  }
}
