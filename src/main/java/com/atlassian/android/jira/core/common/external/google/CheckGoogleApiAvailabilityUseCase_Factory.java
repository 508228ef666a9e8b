/*
 * Builds CheckGoogleApiAvailabilityUseCase instances for Dagger from three providers: a
 * GoogleApiProvider, a DateTimeProvider and AppPrefs. The create method only wraps the providers
 * in a factory. Later, get() resolves all three and passes them to newInstance, which calls the
 * constructor. Each get() call asks every provider again, so whether the dependencies are new or
 * shared depends on how those providers are scoped.
 */
package com.atlassian.android.jira.core.common.external.google;

import com.atlassian.android.jira.core.presentation.utils.DateTimeProvider;
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckGoogleApiAvailabilityUseCase_Factory implements Factory<CheckGoogleApiAvailabilityUseCase> {
  private final Provider<GoogleApiProvider> googleApiProvider;

  private final Provider<DateTimeProvider> dateTimeProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  public CheckGoogleApiAvailabilityUseCase_Factory(Provider<GoogleApiProvider> googleApiProvider,
      Provider<DateTimeProvider> dateTimeProvider, Provider<AppPrefs> appPrefsProvider) {
    this.googleApiProvider = googleApiProvider;
    this.dateTimeProvider = dateTimeProvider;
    this.appPrefsProvider = appPrefsProvider;
  }

  @Override
  public CheckGoogleApiAvailabilityUseCase get() {
    // The providers are resolved in constructor argument order, and each one is queried on every
    // call rather than cached in this factory.
    return newInstance(googleApiProvider.get(), dateTimeProvider.get(), appPrefsProvider.get());
  }

  public static CheckGoogleApiAvailabilityUseCase_Factory create(
      Provider<GoogleApiProvider> googleApiProvider, Provider<DateTimeProvider> dateTimeProvider,
      Provider<AppPrefs> appPrefsProvider) {
    return new CheckGoogleApiAvailabilityUseCase_Factory(googleApiProvider, dateTimeProvider, appPrefsProvider);
  }

  public static CheckGoogleApiAvailabilityUseCase newInstance(GoogleApiProvider googleApiProvider,
      DateTimeProvider dateTimeProvider, AppPrefs appPrefs) {
    return new CheckGoogleApiAvailabilityUseCase(googleApiProvider, dateTimeProvider, appPrefs);
  }
}
