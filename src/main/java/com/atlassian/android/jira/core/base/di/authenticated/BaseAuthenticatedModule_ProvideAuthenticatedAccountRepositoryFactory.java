/*
 * Supplies the AuthenticatedAccountRepository by calling
 * BaseAuthenticatedModule.provideAuthenticatedAccountRepository. That method takes no arguments,
 * so the factory holds only the module. Each get() runs the module method again, and nothing is
 * cached here.
 */
package com.atlassian.android.jira.core.base.di.authenticated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BaseAuthenticatedModule_ProvideAuthenticatedAccountRepositoryFactory implements Factory<com.atlassian.jira.infrastructure.account.AuthenticatedAccountRepository> {
  private final BaseAuthenticatedModule module;

  public BaseAuthenticatedModule_ProvideAuthenticatedAccountRepositoryFactory(BaseAuthenticatedModule module) {
    this.module = module;
  }

  @Override
  public com.atlassian.jira.infrastructure.account.AuthenticatedAccountRepository get() {
    return provideAuthenticatedAccountRepository(module);
  }

  public static BaseAuthenticatedModule_ProvideAuthenticatedAccountRepositoryFactory create(BaseAuthenticatedModule module) {
    return new BaseAuthenticatedModule_ProvideAuthenticatedAccountRepositoryFactory(module);
  }

  public static com.atlassian.jira.infrastructure.account.AuthenticatedAccountRepository provideAuthenticatedAccountRepository(BaseAuthenticatedModule instance) {
    // A null return from the module becomes a NullPointerException rather than reaching the
    // dependent.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticatedAccountRepository());
  }
}
