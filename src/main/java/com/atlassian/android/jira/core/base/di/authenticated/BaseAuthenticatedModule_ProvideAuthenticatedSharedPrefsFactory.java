/*
 * Supplies AuthenticatedSharedPrefs by passing a Context and the current Account to
 * BaseAuthenticatedModule.provideAuthenticatedSharedPrefs. It takes the same two inputs as the
 * authenticated Context factory in this package but yields a preferences wrapper instead. Both
 * providers are resolved only when get() runs, and each call asks the module again.
 */
package com.atlassian.android.jira.core.base.di.authenticated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BaseAuthenticatedModule_ProvideAuthenticatedSharedPrefsFactory implements Factory<com.atlassian.jira.infrastructure.data.cache.AuthenticatedSharedPrefs> {
  private final BaseAuthenticatedModule module;
  private final Provider<android.content.Context> contextProvider;
  private final Provider<com.atlassian.android.common.account.model.Account> accountProvider;

  public BaseAuthenticatedModule_ProvideAuthenticatedSharedPrefsFactory(BaseAuthenticatedModule module, Provider<android.content.Context> contextProvider, Provider<com.atlassian.android.common.account.model.Account> accountProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public com.atlassian.jira.infrastructure.data.cache.AuthenticatedSharedPrefs get() {
    // The context is resolved before the account; both are taken from their providers on every
    // call.
    return provideAuthenticatedSharedPrefs(module, contextProvider.get(), accountProvider.get());
  }

  public static BaseAuthenticatedModule_ProvideAuthenticatedSharedPrefsFactory create(BaseAuthenticatedModule module, Provider<android.content.Context> contextProvider, Provider<com.atlassian.android.common.account.model.Account> accountProvider) {
    return new BaseAuthenticatedModule_ProvideAuthenticatedSharedPrefsFactory(module, contextProvider, accountProvider);
  }

  public static com.atlassian.jira.infrastructure.data.cache.AuthenticatedSharedPrefs provideAuthenticatedSharedPrefs(BaseAuthenticatedModule instance, android.content.Context context, com.atlassian.android.common.account.model.Account account) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticatedSharedPrefs(context, account));
  }
}
