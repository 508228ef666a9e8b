/*
 * Produces the android Context for authenticated code by passing a base Context and the current
 * Account to BaseAuthenticatedModule.provideAuthenticatedContext. Both providers are resolved
 * inside get(), so the result reflects what they yield at call time. Each call returns whatever
 * the module builds on that call.
 */
package com.atlassian.android.jira.core.base.di.authenticated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BaseAuthenticatedModule_ProvideAuthenticatedContextFactory implements Factory<android.content.Context> {
  private final BaseAuthenticatedModule module;
  private final Provider<android.content.Context> contextProvider;
  private final Provider<com.atlassian.android.common.account.model.Account> accountProvider;

  public BaseAuthenticatedModule_ProvideAuthenticatedContextFactory(BaseAuthenticatedModule module, Provider<android.content.Context> contextProvider, Provider<com.atlassian.android.common.account.model.Account> accountProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public android.content.Context get() {
    // contextProvider.get() runs before accountProvider.get() because arguments are evaluated left
    // to right.
    return provideAuthenticatedContext(module, contextProvider.get(), accountProvider.get());
  }

  public static BaseAuthenticatedModule_ProvideAuthenticatedContextFactory create(BaseAuthenticatedModule module, Provider<android.content.Context> contextProvider, Provider<com.atlassian.android.common.account.model.Account> accountProvider) {
    return new BaseAuthenticatedModule_ProvideAuthenticatedContextFactory(module, contextProvider, accountProvider);
  }

  public static android.content.Context provideAuthenticatedContext(BaseAuthenticatedModule instance, android.content.Context context, com.atlassian.android.common.account.model.Account account) {
    // A null Context from the module triggers a NullPointerException here, rather than failing
    // later in a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticatedContext(context, account));
  }
}
