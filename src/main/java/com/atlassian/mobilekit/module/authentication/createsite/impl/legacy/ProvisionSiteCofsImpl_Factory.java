/*
 * Supplies ProvisionSiteCofsImpl from seven providers, each resolved only when get() runs.
 * newInstance passes the values in constructor order, ending with the dispatcher the whole call is
 * run on.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl.legacy;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;
import com.atlassian.mobilekit.module.authentication.createsite.impl.ProvisioningStateRepository;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager;
import com.atlassian.mobilekit.module.authentication.provider.SignUpUseCases;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds a ProvisionSiteCofsImpl from its dependencies; a new one on each call.
 */
public final class ProvisionSiteCofsImpl_Factory implements Factory<ProvisionSiteCofsImpl> {
  /**
   * Supplies the analytics that records the start, failure and success of the provisioning task.
   */
  private final Provider<AuthAnalytics> analyticsProvider;

  /**
   * Supplies the account lookup that yields the profile to split into names and the token fetched
   * fresh when required.
   */
  private final Provider<AuthInternalApi> authInternalProvider;

  /**
   * Supplies the use cases whose site-creation call returns the cloud id and progress URI.
   */
  private final Provider<SignUpUseCases> signUpUseCasesProvider;

  /**
   * Supplies the configuration read for the environment's domain, the product ids and the
   * provisioning source.
   */
  private final Provider<AuthConfig> authConfigProvider;

  /**
   * Supplies the repository that the new pending site is saved in before success is logged.
   */
  private final Provider<ProvisioningStateRepository> repositoryProvider;

  /**
   * Supplies the NetworkManager used as scope when a failure is turned into a ValidationError.
   */
  private final Provider<NetworkManager> networkManagerProvider;

  /**
   * Supplies the dispatcher used through withContext for the whole creation call.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ProvisionSiteCofsImpl_Factory(Provider<AuthAnalytics> analyticsProvider, Provider<AuthInternalApi> authInternalProvider, Provider<SignUpUseCases> signUpUseCasesProvider, Provider<AuthConfig> authConfigProvider, Provider<ProvisioningStateRepository> repositoryProvider, Provider<NetworkManager> networkManagerProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.analyticsProvider = analyticsProvider;
    this.authInternalProvider = authInternalProvider;
    this.signUpUseCasesProvider = signUpUseCasesProvider;
    this.authConfigProvider = authConfigProvider;
    this.repositoryProvider = repositoryProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ProvisionSiteCofsImpl get() {
    // Each call asks all seven providers again, left to right, and builds a new instance from what
    // they return.
    return newInstance(analyticsProvider.get(), authInternalProvider.get(), signUpUseCasesProvider.get(), authConfigProvider.get(), repositoryProvider.get(), networkManagerProvider.get(), ioDispatcherProvider.get());
  }

  public static ProvisionSiteCofsImpl_Factory create(Provider<AuthAnalytics> analyticsProvider, Provider<AuthInternalApi> authInternalProvider, Provider<SignUpUseCases> signUpUseCasesProvider, Provider<AuthConfig> authConfigProvider, Provider<ProvisioningStateRepository> repositoryProvider, Provider<NetworkManager> networkManagerProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ProvisionSiteCofsImpl_Factory(analyticsProvider, authInternalProvider, signUpUseCasesProvider, authConfigProvider, repositoryProvider, networkManagerProvider, ioDispatcherProvider);
  }

  public static ProvisionSiteCofsImpl newInstance(AuthAnalytics analytics, AuthInternalApi authInternal, SignUpUseCases signUpUseCases, AuthConfig authConfig, ProvisioningStateRepository repository, NetworkManager networkManager, CoroutineDispatcher ioDispatcher) {
    return new ProvisionSiteCofsImpl(analytics, authInternal, signUpUseCases, authConfig, repository, networkManager, ioDispatcher);
  }
}
