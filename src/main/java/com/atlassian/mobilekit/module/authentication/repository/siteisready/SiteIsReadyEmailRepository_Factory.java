/*
 * Supplies SiteIsReadyEmailRepository instances through Dagger's Factory interface from six stored
 * providers. Each get() asks every provider once and hands the values to newInstance, which calls
 * the repository constructor, so nothing carries over between calls. Unlike the sign-up and
 * verify-email factories, it takes no site loader, timeouts or coroutine dependencies. It needs
 * only analytics, the internal API, config, stats reporting and two schedulers.
 */
package com.atlassian.mobilekit.module.authentication.repository.siteisready;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;
import com.atlassian.mobilekit.module.authentication.event.AccountStatsReporter;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import dagger.internal.Factory;
import javax.inject.Provider;
import rx.Scheduler;

/**
 * Builds a SiteIsReadyEmailRepository from its dependencies; a new one on each call.
 */
public final class SiteIsReadyEmailRepository_Factory implements Factory<SiteIsReadyEmailRepository> {
  private final Provider<AuthAnalytics> authAnalyticsProvider;

  private final Provider<AuthInternalApi> authInternalProvider;

  private final Provider<AuthConfig> authConfigProvider;

  private final Provider<AccountStatsReporter> accountStatsReporterProvider;

  /**
   * The two scheduler providers share the Scheduler type, so the compiler cannot catch a swap. In
   * every signature in this file, io comes before main.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public SiteIsReadyEmailRepository_Factory(Provider<AuthAnalytics> authAnalyticsProvider, Provider<AuthInternalApi> authInternalProvider, Provider<AuthConfig> authConfigProvider, Provider<AccountStatsReporter> accountStatsReporterProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    this.authAnalyticsProvider = authAnalyticsProvider;
    this.authInternalProvider = authInternalProvider;
    this.authConfigProvider = authConfigProvider;
    this.accountStatsReporterProvider = accountStatsReporterProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public SiteIsReadyEmailRepository get() {
    // Providers are asked in argument order. An exception from one of them stops the build before
    // the later ones run.
    return newInstance(authAnalyticsProvider.get(), authInternalProvider.get(), authConfigProvider.get(), accountStatsReporterProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
  }

  public static SiteIsReadyEmailRepository_Factory create(Provider<AuthAnalytics> authAnalyticsProvider, Provider<AuthInternalApi> authInternalProvider, Provider<AuthConfig> authConfigProvider, Provider<AccountStatsReporter> accountStatsReporterProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    return new SiteIsReadyEmailRepository_Factory(authAnalyticsProvider, authInternalProvider, authConfigProvider, accountStatsReporterProvider, ioSchedulerProvider, mainSchedulerProvider);
  }

  /**
   * Builds from values already resolved, without touching any provider. Keep ioScheduler before
   * mainScheduler: swapping the two Scheduler arguments still compiles.
   */
  public static SiteIsReadyEmailRepository newInstance(AuthAnalytics authAnalytics, AuthInternalApi authInternal, AuthConfig authConfig, AccountStatsReporter accountStatsReporter, Scheduler ioScheduler, Scheduler mainScheduler) {
    return new SiteIsReadyEmailRepository(authAnalytics, authInternal, authConfig, accountStatsReporter, ioScheduler, mainScheduler);
  }
}
