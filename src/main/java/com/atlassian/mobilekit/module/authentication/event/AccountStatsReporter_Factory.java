/*
 * Builds an AccountStatsReporter from four providers. get() asks each provider for a value in the
 * order context, config, API observable and analytics, then passes the four values to newInstance,
 * which calls the constructor in that same order. create() builds the factory, and newInstance can
 * be called directly when the values are already at hand.
 */
package com.atlassian.mobilekit.module.authentication.event;

import android.content.Context;
import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;
import dagger.internal.Factory;
import javax.inject.Provider;
import rx.Observable;

/**
 * Builds a AccountStatsReporter from its dependencies; a new one on each call.
 */
public final class AccountStatsReporter_Factory implements Factory<AccountStatsReporter> {
  private final Provider<Context> contextProvider;

  private final Provider<AuthConfig> authConfigProvider;

  /**
   * Supplies an rx Observable of AuthInternalApi rather than the API itself, so the reporter
   * receives the API as a stream.
   */
  private final Provider<Observable<AuthInternalApi>> authInternalObservableProvider;

  private final Provider<AuthAnalytics> authAnalyticsProvider;

  public AccountStatsReporter_Factory(Provider<Context> contextProvider, Provider<AuthConfig> authConfigProvider, Provider<Observable<AuthInternalApi>> authInternalObservableProvider, Provider<AuthAnalytics> authAnalyticsProvider) {
    this.contextProvider = contextProvider;
    this.authConfigProvider = authConfigProvider;
    this.authInternalObservableProvider = authInternalObservableProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
  }

  @Override
  public AccountStatsReporter get() {
    // All four providers are read on each get(), so a provider that is not scoped yields fresh
    // values for each reporter.
    return newInstance(contextProvider.get(), authConfigProvider.get(), authInternalObservableProvider.get(), authAnalyticsProvider.get());
  }

  public static AccountStatsReporter_Factory create(Provider<Context> contextProvider, Provider<AuthConfig> authConfigProvider, Provider<Observable<AuthInternalApi>> authInternalObservableProvider, Provider<AuthAnalytics> authAnalyticsProvider) {
    return new AccountStatsReporter_Factory(contextProvider, authConfigProvider, authInternalObservableProvider, authAnalyticsProvider);
  }

  public static AccountStatsReporter newInstance(Context context, AuthConfig authConfig, Observable<AuthInternalApi> authInternalObservable, AuthAnalytics authAnalytics) {
    return new AccountStatsReporter(context, authConfig, authInternalObservable, authAnalytics);
  }
}
