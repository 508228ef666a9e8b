/*
 * Exposes an AuthenticatedAccountProvider to Dagger by adapting an AuthenticatedAccountRepository.
 * get() reads the repository from its provider and passes it to the module's
 * provideAuthenticatedAccountProvider. The static create() builds the factory from the module and
 * the provider, and the static provide method does the same delegation with a repository the
 * caller already holds.
 */
package com.atlassian.android.jira.core.di.authenticated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthenticatedModule_ProvideAuthenticatedAccountProviderFactory implements Factory<com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticatedAccountProvider> {
  private final AuthenticatedModule module;
  /**
   * Repository provider; it is resolved only inside get(), so building this factory does not
   * create a repository.
   */
  private final Provider<com.atlassian.jira.infrastructure.account.AuthenticatedAccountRepository> repositoryProvider;

  public AuthenticatedModule_ProvideAuthenticatedAccountProviderFactory(AuthenticatedModule module, Provider<com.atlassian.jira.infrastructure.account.AuthenticatedAccountRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticatedAccountProvider get() {
    return provideAuthenticatedAccountProvider(module, repositoryProvider.get());
  }

  public static AuthenticatedModule_ProvideAuthenticatedAccountProviderFactory create(AuthenticatedModule module, Provider<com.atlassian.jira.infrastructure.account.AuthenticatedAccountRepository> repositoryProvider) {
    return new AuthenticatedModule_ProvideAuthenticatedAccountProviderFactory(module, repositoryProvider);
  }

  public static com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticatedAccountProvider provideAuthenticatedAccountProvider(AuthenticatedModule instance, com.atlassian.jira.infrastructure.account.AuthenticatedAccountRepository repository) {
    // The module's result must be non-null; otherwise NullPointerException is thrown here.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticatedAccountProvider(repository));
  }
}
