/*
 * Dagger factory for AccountProvider: get() fetches an AccountRepository from its provider and
 * hands it to BaseAuthenticatedModule.provideAccountProvider, and checkNotNullFromProvides throws
 * if the module returns null.
 */
package com.atlassian.android.jira.core.base.di.authenticated;

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AccountProvider;
import com.atlassian.jira.infrastructure.account.AccountRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseAuthenticatedModule_ProvideAccountProviderFactory implements Factory<AccountProvider> {
  private final BaseAuthenticatedModule module;

  /**
   * Read on each get(), so the repository is resolved only when an AccountProvider is asked for.
   */
  private final Provider<AccountRepository> accountRepositoryProvider;

  public BaseAuthenticatedModule_ProvideAccountProviderFactory(BaseAuthenticatedModule module,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.module = module;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public AccountProvider get() {
    return provideAccountProvider(module, accountRepositoryProvider.get());
  }

  public static BaseAuthenticatedModule_ProvideAccountProviderFactory create(
      BaseAuthenticatedModule module, Provider<AccountRepository> accountRepositoryProvider) {
    return new BaseAuthenticatedModule_ProvideAccountProviderFactory(module, accountRepositoryProvider);
  }

  /**
   * Can be called directly with a repository already in hand, bypassing the providers.
   */
  public static AccountProvider provideAccountProvider(BaseAuthenticatedModule instance,
      AccountRepository accountRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountProvider(accountRepository));
  }
}
