/*
 * Supplies the GlobalSiteProvider by passing an AuthApi from its provider to the module's
 * provideGlobalSiteProvider. The constructor only stores references, the AuthApi is resolved
 * during get(), and the static helper throws NullPointerException if the module returns null. No
 * instance is cached, so each get() reaches the module again.
 */
package com.atlassian.android.jira.core.base.di.unauthenticated;

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.GlobalSiteProvider;
import com.atlassian.mobilekit.module.authentication.AuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseApplicationModule_ProvideGlobalSiteProviderFactory implements Factory<GlobalSiteProvider> {
  private final BaseApplicationModule module;

  private final Provider<AuthApi> authApiProvider;

  public BaseApplicationModule_ProvideGlobalSiteProviderFactory(BaseApplicationModule module,
      Provider<AuthApi> authApiProvider) {
    this.module = module;
    this.authApiProvider = authApiProvider;
  }

  @Override
  public GlobalSiteProvider get() {
    return provideGlobalSiteProvider(module, authApiProvider.get());
  }

  public static BaseApplicationModule_ProvideGlobalSiteProviderFactory create(
      BaseApplicationModule module, Provider<AuthApi> authApiProvider) {
    return new BaseApplicationModule_ProvideGlobalSiteProviderFactory(module, authApiProvider);
  }

  public static GlobalSiteProvider provideGlobalSiteProvider(BaseApplicationModule instance,
      AuthApi authApi) {
    // Callers that already hold an AuthApi can call this helper directly and skip the provider
    // lookup.
    return Preconditions.checkNotNullFromProvides(instance.provideGlobalSiteProvider(authApi));
  }
}
