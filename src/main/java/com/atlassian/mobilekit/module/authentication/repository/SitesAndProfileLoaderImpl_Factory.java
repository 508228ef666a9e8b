/*
 * Puts a SitesAndProfileLoaderImpl into dependency injection. The factory keeps five providers.
 * Each get() asks every provider for one value and passes the five values, in a fixed order,
 * through newInstance to the constructor. create() and the constructor only store the providers,
 * so no dependency is resolved until get() runs.
 */
package com.atlassian.mobilekit.module.authentication.repository;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.createsite.nositewarning.NoSiteWarningAnalytics;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import dagger.internal.Factory;
import javax.inject.Provider;
import rx.Scheduler;

/**
 * Builds a SitesAndProfileLoaderImpl from its dependencies; a new one on each call.
 */
public final class SitesAndProfileLoaderImpl_Factory implements Factory<SitesAndProfileLoaderImpl> {
  private final Provider<AuthInternalApi> authInternalProvider;

  private final Provider<AuthAnalytics> authAnalyticsProvider;

  /**
   * The main and io providers share the Scheduler type and are told apart only by position, main
   * third and io fourth. Swapping them would still compile but would hand the loader the wrong
   * scheduler for each role.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<NoSiteWarningAnalytics> noSiteWarningAnalyticsProvider;

  /**
   * Stores the providers without calling them or checking them for null. A null provider fails
   * with a NullPointerException only when get() reaches it.
   */
  public SitesAndProfileLoaderImpl_Factory(Provider<AuthInternalApi> authInternalProvider, Provider<AuthAnalytics> authAnalyticsProvider, Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<NoSiteWarningAnalytics> noSiteWarningAnalyticsProvider) {
    this.authInternalProvider = authInternalProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.noSiteWarningAnalyticsProvider = noSiteWarningAnalyticsProvider;
  }

  @Override
  public SitesAndProfileLoaderImpl get() {
    // Java evaluates the arguments left to right. If, for example, the third provider throws, the
    // first two have already been called, the exception propagates and no loader is built.
    return newInstance(authInternalProvider.get(), authAnalyticsProvider.get(), mainSchedulerProvider.get(), ioSchedulerProvider.get(), noSiteWarningAnalyticsProvider.get());
  }

  public static SitesAndProfileLoaderImpl_Factory create(Provider<AuthInternalApi> authInternalProvider, Provider<AuthAnalytics> authAnalyticsProvider, Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<NoSiteWarningAnalytics> noSiteWarningAnalyticsProvider) {
    return new SitesAndProfileLoaderImpl_Factory(authInternalProvider, authAnalyticsProvider, mainSchedulerProvider, ioSchedulerProvider, noSiteWarningAnalyticsProvider);
  }

  /**
   * Builds the loader straight from values that are already resolved, in the constructor's
   * parameter order, with mainScheduler before ioScheduler. It adds no checks of its own.
   */
  public static SitesAndProfileLoaderImpl newInstance(AuthInternalApi authInternal, AuthAnalytics authAnalytics, Scheduler mainScheduler, Scheduler ioScheduler, NoSiteWarningAnalytics noSiteWarningAnalytics) {
    return new SitesAndProfileLoaderImpl(authInternal, authAnalytics, mainScheduler, ioScheduler, noSiteWarningAnalytics);
  }
}
