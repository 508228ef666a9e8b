/*
 * Turns seven providers into a JoinableSitesFlowNetworkAndStorageHandler for the dependency graph.
 * The constructor and create only store the providers. Neither asks any provider for a value. get
 * asks each provider once, in constructor order, and hands the seven values to newInstance, which
 * calls the handler's constructor. newInstance can also be called directly with ready-made values,
 * skipping the providers.
 */
package com.atlassian.mobilekit.module.authentication.repository.joinablesites;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import rx.Scheduler;

/**
 * Builds a JoinableSitesFlowNetworkAndStorageHandler from its dependencies; a new one on each call.
 */
public final class JoinableSitesFlowNetworkAndStorageHandler_Factory implements Factory<JoinableSitesFlowNetworkAndStorageHandler> {
  private final Provider<AuthInternalApi> authInternalProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<AuthConfig> authConfigProvider;

  private final Provider<AuthAnalytics> authAnalyticsProvider;

  /**
   * The three Scheduler providers share one type, so only their position tells them apart.
   * Swapping io, main or computation in any call here still compiles but hands the handler the
   * wrong scheduler for that role.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  public JoinableSitesFlowNetworkAndStorageHandler_Factory(Provider<AuthInternalApi> authInternalProvider, Provider<LoginUseCase> loginUseCaseProvider, Provider<AuthConfig> authConfigProvider, Provider<AuthAnalytics> authAnalyticsProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> computationSchedulerProvider) {
    this.authInternalProvider = authInternalProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.authConfigProvider = authConfigProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
  }

  @Override
  public JoinableSitesFlowNetworkAndStorageHandler get() {
    return newInstance(authInternalProvider.get(), loginUseCaseProvider.get(), authConfigProvider.get(), authAnalyticsProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get(), computationSchedulerProvider.get());
  }

  /**
   * Same as the constructor: it stores the providers, and none is resolved until get.
   */
  public static JoinableSitesFlowNetworkAndStorageHandler_Factory create(Provider<AuthInternalApi> authInternalProvider, Provider<LoginUseCase> loginUseCaseProvider, Provider<AuthConfig> authConfigProvider, Provider<AuthAnalytics> authAnalyticsProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> computationSchedulerProvider) {
    return new JoinableSitesFlowNetworkAndStorageHandler_Factory(authInternalProvider, loginUseCaseProvider, authConfigProvider, authAnalyticsProvider, ioSchedulerProvider, mainSchedulerProvider, computationSchedulerProvider);
  }

  /**
   * Passes its arguments to the handler's constructor in the order received, with no checks of its
   * own, so values reach the handler exactly as given.
   */
  public static JoinableSitesFlowNetworkAndStorageHandler newInstance(AuthInternalApi authInternal, LoginUseCase loginUseCase, AuthConfig authConfig, AuthAnalytics authAnalytics, Scheduler ioScheduler, Scheduler mainScheduler, Scheduler computationScheduler) {
    return new JoinableSitesFlowNetworkAndStorageHandler(authInternal, loginUseCase, authConfig, authAnalytics, ioScheduler, mainScheduler, computationScheduler);
  }
}
