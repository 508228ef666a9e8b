/*
 * Supplies HomeUiDelegateHelper objects to Dagger, each constructed with the DateTimeProvider
 * resolved when get() is called.
 */
package com.atlassian.android.jira.core.features.home.presentation;

import com.atlassian.android.jira.core.presentation.utils.DateTimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeUiDelegateHelper_Factory implements Factory<HomeUiDelegateHelper> {
  private final Provider<DateTimeProvider> dateTimeProvider;

  public HomeUiDelegateHelper_Factory(Provider<DateTimeProvider> dateTimeProvider) {
    this.dateTimeProvider = dateTimeProvider;
  }

  @Override
  public HomeUiDelegateHelper get() {
    return newInstance(dateTimeProvider.get());
  }

  public static HomeUiDelegateHelper_Factory create(
      Provider<DateTimeProvider> dateTimeProvider) {
    return new HomeUiDelegateHelper_Factory(dateTimeProvider);
  }

  /**
   * Direct construction path for a caller that already holds a DateTimeProvider.
   */
  public static HomeUiDelegateHelper newInstance(DateTimeProvider dateTimeProvider) {
    return new HomeUiDelegateHelper(dateTimeProvider);
  }
}
