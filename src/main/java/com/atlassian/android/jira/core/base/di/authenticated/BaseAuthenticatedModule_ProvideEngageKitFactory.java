/*
 * Creates the EngageKit instance from an Application, an EngageKitConfig, the current Account and
 * an AuthApi via BaseAuthenticatedModule.provideEngageKit. The config type is the output of the
 * EngageKitConfig factory in this package, which also takes an Account. When both factories get
 * the same account provider, the config and the kit describe the same account. Providers are
 * resolved on each get(), left to right: application, config, account, authApi.
 */
package com.atlassian.android.jira.core.base.di.authenticated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BaseAuthenticatedModule_ProvideEngageKitFactory implements Factory<com.atlassian.mobilekit.module.engagekit.EngageKit> {
  private final BaseAuthenticatedModule module;
  private final Provider<android.app.Application> applicationProvider;
  private final Provider<com.atlassian.mobilekit.module.engagekit.EngageKitConfig> engageKitConfigProvider;
  private final Provider<com.atlassian.android.common.account.model.Account> accountProvider;
  private final Provider<com.atlassian.mobilekit.module.authentication.AuthApi> authApiProvider;

  public BaseAuthenticatedModule_ProvideEngageKitFactory(BaseAuthenticatedModule module, Provider<android.app.Application> applicationProvider, Provider<com.atlassian.mobilekit.module.engagekit.EngageKitConfig> engageKitConfigProvider, Provider<com.atlassian.android.common.account.model.Account> accountProvider, Provider<com.atlassian.mobilekit.module.authentication.AuthApi> authApiProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.engageKitConfigProvider = engageKitConfigProvider;
    this.accountProvider = accountProvider;
    this.authApiProvider = authApiProvider;
  }

  @Override
  public com.atlassian.mobilekit.module.engagekit.EngageKit get() {
    // If engageKitConfigProvider is backed by the config factory, that factory's site provider and
    // account are resolved here, before this factory's own account and authApi are fetched.
    return provideEngageKit(module, applicationProvider.get(), engageKitConfigProvider.get(), accountProvider.get(), authApiProvider.get());
  }

  public static BaseAuthenticatedModule_ProvideEngageKitFactory create(BaseAuthenticatedModule module, Provider<android.app.Application> applicationProvider, Provider<com.atlassian.mobilekit.module.engagekit.EngageKitConfig> engageKitConfigProvider, Provider<com.atlassian.android.common.account.model.Account> accountProvider, Provider<com.atlassian.mobilekit.module.authentication.AuthApi> authApiProvider) {
    return new BaseAuthenticatedModule_ProvideEngageKitFactory(module, applicationProvider, engageKitConfigProvider, accountProvider, authApiProvider);
  }

  public static com.atlassian.mobilekit.module.engagekit.EngageKit provideEngageKit(BaseAuthenticatedModule instance, android.app.Application application, com.atlassian.mobilekit.module.engagekit.EngageKitConfig engageKitConfig, com.atlassian.android.common.account.model.Account account, com.atlassian.mobilekit.module.authentication.AuthApi authApi) {
    // Throws a NullPointerException if the module returns no EngageKit.
    return Preconditions.checkNotNullFromProvides(instance.provideEngageKit(application, engageKitConfig, account, authApi));
  }
}
