/*
 * Supplies an AtlassianUserTracking instance by handing an Application, a Product, an Account and
 * a set of Destination objects to BaseAuthenticatedModule.provideAtlassianUserTrackingGasV3. The
 * four providers are stored at construction and resolved only inside get(), so each get() builds a
 * tracker from whatever those providers return at that moment. The static helper makes the module
 * call and the null check, so a caller that already holds the four values can skip the providers.
 */
package com.atlassian.android.jira.core.base.di.authenticated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BaseAuthenticatedModule_ProvideAtlassianUserTrackingGasV3Factory implements Factory<com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking> {
  private final BaseAuthenticatedModule module;
  private final Provider<android.app.Application> applicationProvider;
  private final Provider<com.atlassian.mobilekit.module.core.analytics.model.Product> productProvider;
  private final Provider<com.atlassian.android.common.account.model.Account> accountProvider;
  /**
   * Resolved last in get(), after application, product and account, because Java evaluates call
   * arguments left to right. The whole set is passed on as one value.
   */
  private final Provider<java.util.Set<com.atlassian.mobilekit.module.core.analytics.interfaces.Destination>> destinationsProvider;

  public BaseAuthenticatedModule_ProvideAtlassianUserTrackingGasV3Factory(BaseAuthenticatedModule module, Provider<android.app.Application> applicationProvider, Provider<com.atlassian.mobilekit.module.core.analytics.model.Product> productProvider, Provider<com.atlassian.android.common.account.model.Account> accountProvider, Provider<java.util.Set<com.atlassian.mobilekit.module.core.analytics.interfaces.Destination>> destinationsProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.productProvider = productProvider;
    this.accountProvider = accountProvider;
    this.destinationsProvider = destinationsProvider;
  }

  @Override
  public com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking get() {
    return provideAtlassianUserTrackingGasV3(module, applicationProvider.get(), productProvider.get(), accountProvider.get(), destinationsProvider.get());
  }

  /**
   * Only stores the module and providers; no dependency is fetched until get() runs.
   */
  public static BaseAuthenticatedModule_ProvideAtlassianUserTrackingGasV3Factory create(BaseAuthenticatedModule module, Provider<android.app.Application> applicationProvider, Provider<com.atlassian.mobilekit.module.core.analytics.model.Product> productProvider, Provider<com.atlassian.android.common.account.model.Account> accountProvider, Provider<java.util.Set<com.atlassian.mobilekit.module.core.analytics.interfaces.Destination>> destinationsProvider) {
    return new BaseAuthenticatedModule_ProvideAtlassianUserTrackingGasV3Factory(module, applicationProvider, productProvider, accountProvider, destinationsProvider);
  }

  public static com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking provideAtlassianUserTrackingGasV3(BaseAuthenticatedModule instance, android.app.Application application, com.atlassian.mobilekit.module.core.analytics.model.Product product, com.atlassian.android.common.account.model.Account account, java.util.Set<com.atlassian.mobilekit.module.core.analytics.interfaces.Destination> destinations) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null tracker never reaches a consumer. A non-null result is returned unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideAtlassianUserTrackingGasV3(application, product, account, destinations));
  }
}
