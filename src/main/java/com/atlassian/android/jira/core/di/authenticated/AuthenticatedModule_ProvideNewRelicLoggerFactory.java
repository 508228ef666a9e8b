/*
 * Supplies a NewRelicLogger that AuthenticatedModule.provideNewRelicLogger builds from an Account.
 * get() resolves the Account from its Provider and passes it to the static method, which throws on
 * a null result.
 */
package com.atlassian.android.jira.core.di.authenticated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthenticatedModule_ProvideNewRelicLoggerFactory implements Factory<com.atlassian.android.jira.core.common.external.newrelic.NewRelicLogger> {
  private final AuthenticatedModule module;
  /**
   * The Account is read through a Provider when get() runs rather than fixed when the factory is
   * built.
   */
  private final Provider<com.atlassian.android.common.account.model.Account> accountProvider;

  public AuthenticatedModule_ProvideNewRelicLoggerFactory(AuthenticatedModule module, Provider<com.atlassian.android.common.account.model.Account> accountProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
  }

  @Override
  public com.atlassian.android.jira.core.common.external.newrelic.NewRelicLogger get() {
    // Each call repeats the account lookup and the module call; the factory stores no logger.
    return provideNewRelicLogger(module, accountProvider.get());
  }

  public static AuthenticatedModule_ProvideNewRelicLoggerFactory create(AuthenticatedModule module, Provider<com.atlassian.android.common.account.model.Account> accountProvider) {
    return new AuthenticatedModule_ProvideNewRelicLoggerFactory(module, accountProvider);
  }

  public static com.atlassian.android.jira.core.common.external.newrelic.NewRelicLogger provideNewRelicLogger(AuthenticatedModule instance, com.atlassian.android.common.account.model.Account account) {
    return Preconditions.checkNotNullFromProvides(instance.provideNewRelicLogger(account));
  }
}
