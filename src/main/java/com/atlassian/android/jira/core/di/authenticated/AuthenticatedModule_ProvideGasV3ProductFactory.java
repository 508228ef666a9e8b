/*
 * Produces an analytics Product by feeding another Product into
 * AuthenticatedModule.provideGasV3Product. get() resolves the incoming Product from its Provider
 * and passes it through the static method, which throws on null.
 */
package com.atlassian.android.jira.core.di.authenticated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthenticatedModule_ProvideGasV3ProductFactory implements Factory<com.atlassian.mobilekit.module.core.analytics.model.Product> {
  private final AuthenticatedModule module;
  /**
   * The input and the output share the type Product; what the module method does with the incoming
   * value is decided there.
   */
  private final Provider<com.atlassian.mobilekit.module.core.analytics.model.Product> productProvider;

  public AuthenticatedModule_ProvideGasV3ProductFactory(AuthenticatedModule module, Provider<com.atlassian.mobilekit.module.core.analytics.model.Product> productProvider) {
    this.module = module;
    this.productProvider = productProvider;
  }

  @Override
  public com.atlassian.mobilekit.module.core.analytics.model.Product get() {
    // The incoming Product is fetched on each call, then given to the module.
    return provideGasV3Product(module, productProvider.get());
  }

  public static AuthenticatedModule_ProvideGasV3ProductFactory create(AuthenticatedModule module, Provider<com.atlassian.mobilekit.module.core.analytics.model.Product> productProvider) {
    return new AuthenticatedModule_ProvideGasV3ProductFactory(module, productProvider);
  }

  public static com.atlassian.mobilekit.module.core.analytics.model.Product provideGasV3Product(AuthenticatedModule instance, com.atlassian.mobilekit.module.core.analytics.model.Product product) {
    // A null from the module surfaces here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGasV3Product(product));
  }
}
