/*
 * Dagger Factory for SelectSitesPresenter. The constructor stores seven providers, and get reads
 * each one and calls newInstance with the values. newInstance then calls the presenter constructor
 * in the same order. create builds the factory from providers, just as the constructor does.
 */
package com.atlassian.mobilekit.module.authentication.presenter;

import com.atlassian.mobilekit.module.authentication.AuthApi;
import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import dagger.internal.Factory;
import javax.inject.Provider;
import rx.Scheduler;

/**
 * Builds a SelectSitesPresenter from its dependencies; a new one on each call.
 */
public final class SelectSitesPresenter_Factory implements Factory<SelectSitesPresenter> {
  /**
   * Three providers share the type Provider<Scheduler>, and only their position separates main, io
   * and computation. Reordering them at create still compiles, but it hands the presenter the
   * wrong schedulers.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<AuthApi> authApiProvider;

  private final Provider<AuthInternalApi> authInternalProvider;

  private final Provider<AuthConfig> authConfigProvider;

  private final Provider<AuthAnalytics> authAnalyticsProvider;

  public SelectSitesPresenter_Factory(Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider, Provider<AuthApi> authApiProvider, Provider<AuthInternalApi> authInternalProvider, Provider<AuthConfig> authConfigProvider, Provider<AuthAnalytics> authAnalyticsProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.authApiProvider = authApiProvider;
    this.authInternalProvider = authInternalProvider;
    this.authConfigProvider = authConfigProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
  }

  @Override
  public SelectSitesPresenter get() {
    // Each call reads all seven providers again, in field order.
    return newInstance(mainSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), authApiProvider.get(), authInternalProvider.get(), authConfigProvider.get(), authAnalyticsProvider.get());
  }

  /**
   * Same as calling the constructor; no provider is read until get.
   */
  public static SelectSitesPresenter_Factory create(Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider, Provider<AuthApi> authApiProvider, Provider<AuthInternalApi> authInternalProvider, Provider<AuthConfig> authConfigProvider, Provider<AuthAnalytics> authAnalyticsProvider) {
    return new SelectSitesPresenter_Factory(mainSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, authApiProvider, authInternalProvider, authConfigProvider, authAnalyticsProvider);
  }

  /**
   * The order here is main, io, computation, matching the presenter constructor. That constructor
   * passes them on to BasePresenter as io, main, computation.
   */
  public static SelectSitesPresenter newInstance(Scheduler mainScheduler, Scheduler ioScheduler, Scheduler computationScheduler, AuthApi authApi, AuthInternalApi authInternal, AuthConfig authConfig, AuthAnalytics authAnalytics) {
    return new SelectSitesPresenter(mainScheduler, ioScheduler, computationScheduler, authApi, authInternal, authConfig, authAnalytics);
  }
}
