/*
 * Dagger factory for DeleteAccountRepo that keeps one provider for each of the repo's five
 * dependencies: the login use case, the auth configuration, the internal auth API, analytics and
 * the coroutine dispatcher. get() resolves all five in that order and passes them to newInstance,
 * which calls the constructor in the same order.
 */
package com.atlassian.mobilekit.module.authentication.deleteaccount.repo;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds a DeleteAccountRepo from its dependencies; a new one on each call.
 */
public final class DeleteAccountRepo_Factory implements Factory<DeleteAccountRepo> {
  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<AuthConfig> authConfigProvider;

  private final Provider<AuthInternalApi> authInternalProvider;

  private final Provider<AuthAnalytics> analyticsProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DeleteAccountRepo_Factory(Provider<LoginUseCase> loginUseCaseProvider, Provider<AuthConfig> authConfigProvider, Provider<AuthInternalApi> authInternalProvider, Provider<AuthAnalytics> analyticsProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.authConfigProvider = authConfigProvider;
    this.authInternalProvider = authInternalProvider;
    this.analyticsProvider = analyticsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DeleteAccountRepo get() {
    // Each provider is asked anew on every get(). Whether two repos share a dependency depends on
    // that dependency's binding, not on this factory.
    return newInstance(loginUseCaseProvider.get(), authConfigProvider.get(), authInternalProvider.get(), analyticsProvider.get(), dispatcherProvider.get());
  }

  public static DeleteAccountRepo_Factory create(Provider<LoginUseCase> loginUseCaseProvider, Provider<AuthConfig> authConfigProvider, Provider<AuthInternalApi> authInternalProvider, Provider<AuthAnalytics> analyticsProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DeleteAccountRepo_Factory(loginUseCaseProvider, authConfigProvider, authInternalProvider, analyticsProvider, dispatcherProvider);
  }

  /**
   * Builds a repo from values already resolved, without the providers. get() routes through here,
   * so both paths call the constructor the same way.
   */
  public static DeleteAccountRepo newInstance(LoginUseCase loginUseCase, AuthConfig authConfig, AuthInternalApi authInternal, AuthAnalytics analytics, CoroutineDispatcher dispatcher) {
    return new DeleteAccountRepo(loginUseCase, authConfig, authInternal, analytics, dispatcher);
  }
}
