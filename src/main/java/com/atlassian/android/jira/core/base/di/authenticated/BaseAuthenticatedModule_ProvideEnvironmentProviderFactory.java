/*
 * Supplies an EnvironmentProvider that BaseAuthenticatedModule.provideEnvironmentProvider builds
 * from the current Account and an AuthApi. The two providers are resolved in get(), account first,
 * and the module is invoked again on every call.
 */
package com.atlassian.android.jira.core.base.di.authenticated;

import com.atlassian.android.common.account.model.Account;
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.environment.EnvironmentProvider;
import com.atlassian.mobilekit.module.authentication.AuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseAuthenticatedModule_ProvideEnvironmentProviderFactory implements Factory<EnvironmentProvider> {
  private final BaseAuthenticatedModule module;

  private final Provider<Account> accountProvider;

  /**
   * The AuthApi type is shared with the EngageKit factory in this package.
   */
  private final Provider<AuthApi> authApiProvider;

  public BaseAuthenticatedModule_ProvideEnvironmentProviderFactory(BaseAuthenticatedModule module,
      Provider<Account> accountProvider, Provider<AuthApi> authApiProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
    this.authApiProvider = authApiProvider;
  }

  @Override
  public EnvironmentProvider get() {
    return provideEnvironmentProvider(module, accountProvider.get(), authApiProvider.get());
  }

  public static BaseAuthenticatedModule_ProvideEnvironmentProviderFactory create(
      BaseAuthenticatedModule module, Provider<Account> accountProvider,
      Provider<AuthApi> authApiProvider) {
    return new BaseAuthenticatedModule_ProvideEnvironmentProviderFactory(module, accountProvider, authApiProvider);
  }

  public static EnvironmentProvider provideEnvironmentProvider(BaseAuthenticatedModule instance,
      Account account, AuthApi authApi) {
    // Preconditions rejects a null EnvironmentProvider from the module with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEnvironmentProvider(account, authApi));
  }
}
