/*
 * Produces the OkHttp Interceptor for Dagger from an AuthInterceptorFactory and an Account,
 * through NetworkModule.authInterceptor. get() resolves both providers, the factory first and then
 * the account, and hands them to the module. Nothing is cached, so each call uses the Account the
 * provider gives at that moment.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.common.account.model.Account;
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthInterceptorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class NetworkModule_AuthInterceptorFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  private final Provider<AuthInterceptorFactory> authInterceptorFactoryProvider;

  private final Provider<Account> accountProvider;

  public NetworkModule_AuthInterceptorFactory(NetworkModule module,
      Provider<AuthInterceptorFactory> authInterceptorFactoryProvider,
      Provider<Account> accountProvider) {
    this.module = module;
    this.authInterceptorFactoryProvider = authInterceptorFactoryProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public Interceptor get() {
    // Both providers are resolved before the module runs. If resolving the AuthInterceptorFactory
    // throws, the account is never requested.
    return authInterceptor(module, authInterceptorFactoryProvider.get(), accountProvider.get());
  }

  public static NetworkModule_AuthInterceptorFactory create(NetworkModule module,
      Provider<AuthInterceptorFactory> authInterceptorFactoryProvider,
      Provider<Account> accountProvider) {
    return new NetworkModule_AuthInterceptorFactory(module, authInterceptorFactoryProvider, accountProvider);
  }

  /**
   * The module result is wrapped in checkNotNullFromProvides, so a null interceptor throws a
   * NullPointerException instead of being injected.
   */
  public static Interceptor authInterceptor(NetworkModule instance,
      AuthInterceptorFactory authInterceptorFactory, Account account) {
    return Preconditions.checkNotNullFromProvides(instance.authInterceptor(authInterceptorFactory, account));
  }
}
