/*
 * Builds the EngageKitConfig by passing a GlobalSiteProvider and the current Account to
 * BaseAuthenticatedModule.provideEngageKitConfig. Its output type is the config input of the
 * EngageKit factory in this package, so it can feed that factory's engageKitConfigProvider. Both
 * dependencies are fetched in get(), site provider first, and the module is called again on every
 * request.
 */
package com.atlassian.android.jira.core.base.di.authenticated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BaseAuthenticatedModule_ProvideEngageKitConfigFactory implements Factory<com.atlassian.mobilekit.module.engagekit.EngageKitConfig> {
  private final BaseAuthenticatedModule module;
  private final Provider<com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.GlobalSiteProvider> globalSiteProviderProvider;
  private final Provider<com.atlassian.android.common.account.model.Account> accountProvider;

  public BaseAuthenticatedModule_ProvideEngageKitConfigFactory(BaseAuthenticatedModule module, Provider<com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.GlobalSiteProvider> globalSiteProviderProvider, Provider<com.atlassian.android.common.account.model.Account> accountProvider) {
    this.module = module;
    this.globalSiteProviderProvider = globalSiteProviderProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public com.atlassian.mobilekit.module.engagekit.EngageKitConfig get() {
    // Both providers are resolved here on every call and not at construction, so a change in what
    // accountProvider yields shows up in the next config built.
    return provideEngageKitConfig(module, globalSiteProviderProvider.get(), accountProvider.get());
  }

  public static BaseAuthenticatedModule_ProvideEngageKitConfigFactory create(BaseAuthenticatedModule module, Provider<com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.GlobalSiteProvider> globalSiteProviderProvider, Provider<com.atlassian.android.common.account.model.Account> accountProvider) {
    return new BaseAuthenticatedModule_ProvideEngageKitConfigFactory(module, globalSiteProviderProvider, accountProvider);
  }

  public static com.atlassian.mobilekit.module.engagekit.EngageKitConfig provideEngageKitConfig(BaseAuthenticatedModule instance, com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.GlobalSiteProvider globalSiteProvider, com.atlassian.android.common.account.model.Account account) {
    // The module's config is null-checked; a null value throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEngageKitConfig(globalSiteProvider, account));
  }
}
