/*
 * Creates the DynamicConfigClient for the signed-in account. get() resolves the Application and
 * the Account from their providers and passes both, in that order, to the module's
 * provideDynamicConfigClient. The static create() only stores the providers, and the static
 * provide method takes ready values, and both routes end in Dagger's non-null check.
 */
package com.atlassian.android.jira.core.di.authenticated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthenticatedModule_ProvideDynamicConfigClientFactory implements Factory<com.atlassian.mobilekit.dynamicconfig.DynamicConfigClient> {
  private final AuthenticatedModule module;
  private final Provider<android.app.Application> applicationProvider;
  /**
   * Account provider, read when get() runs, so the client receives the account bound at that time.
   */
  private final Provider<com.atlassian.android.common.account.model.Account> accountProvider;

  public AuthenticatedModule_ProvideDynamicConfigClientFactory(AuthenticatedModule module, Provider<android.app.Application> applicationProvider, Provider<com.atlassian.android.common.account.model.Account> accountProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public com.atlassian.mobilekit.dynamicconfig.DynamicConfigClient get() {
    return provideDynamicConfigClient(module, applicationProvider.get(), accountProvider.get());
  }

  public static AuthenticatedModule_ProvideDynamicConfigClientFactory create(AuthenticatedModule module, Provider<android.app.Application> applicationProvider, Provider<com.atlassian.android.common.account.model.Account> accountProvider) {
    return new AuthenticatedModule_ProvideDynamicConfigClientFactory(module, applicationProvider, accountProvider);
  }

  public static com.atlassian.mobilekit.dynamicconfig.DynamicConfigClient provideDynamicConfigClient(AuthenticatedModule instance, android.app.Application application, com.atlassian.android.common.account.model.Account account) {
    // A null client from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDynamicConfigClient(application, account));
  }
}
