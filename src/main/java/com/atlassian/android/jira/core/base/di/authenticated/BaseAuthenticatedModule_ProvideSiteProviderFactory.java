/*
 * Turns an Account and the GlobalSiteProvider into a SiteProvider through
 * BaseAuthenticatedModule.provideSiteProvider. Both providers are queried on every get(), account
 * first, so each SiteProvider is built from whatever those bindings return at that moment. A null
 * result from the module is turned into a NullPointerException.
 */
package com.atlassian.android.jira.core.base.di.authenticated;

import com.atlassian.android.common.account.model.Account;
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.GlobalSiteProvider;
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseAuthenticatedModule_ProvideSiteProviderFactory implements Factory<SiteProvider> {
  private final BaseAuthenticatedModule module;

  /**
   * Read on each get() rather than once at construction, so this factory never holds an Account
   * itself.
   */
  private final Provider<Account> accountProvider;

  private final Provider<GlobalSiteProvider> globalSiteProvider;

  public BaseAuthenticatedModule_ProvideSiteProviderFactory(BaseAuthenticatedModule module,
      Provider<Account> accountProvider, Provider<GlobalSiteProvider> globalSiteProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
    this.globalSiteProvider = globalSiteProvider;
  }

  @Override
  public SiteProvider get() {
    return provideSiteProvider(module, accountProvider.get(), globalSiteProvider.get());
  }

  public static BaseAuthenticatedModule_ProvideSiteProviderFactory create(
      BaseAuthenticatedModule module, Provider<Account> accountProvider,
      Provider<GlobalSiteProvider> globalSiteProvider) {
    return new BaseAuthenticatedModule_ProvideSiteProviderFactory(module, accountProvider, globalSiteProvider);
  }

  public static SiteProvider provideSiteProvider(BaseAuthenticatedModule instance, Account account,
      GlobalSiteProvider globalSiteProvider) {
    // The module decides how the account and globalSiteProvider are combined. This method only
    // forwards them and rejects a null result.
    return Preconditions.checkNotNullFromProvides(instance.provideSiteProvider(account, globalSiteProvider));
  }
}
