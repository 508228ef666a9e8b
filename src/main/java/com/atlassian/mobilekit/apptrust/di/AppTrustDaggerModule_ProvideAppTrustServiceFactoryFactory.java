/*
 * Dagger factory for AppTrustServiceFactory with no dependencies: each get calls the module's
 * provideAppTrustServiceFactory and null-checks the result. Because nothing is cached, two gets
 * may give two instances unless the module itself reuses one.
 */
package com.atlassian.mobilekit.apptrust.di;

import com.atlassian.mobilekit.apptrust.network.AppTrustServiceFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppTrustDaggerModule_ProvideAppTrustServiceFactoryFactory implements Factory<AppTrustServiceFactory> {
  private final AppTrustDaggerModule module;

  public AppTrustDaggerModule_ProvideAppTrustServiceFactoryFactory(AppTrustDaggerModule module) {
    this.module = module;
  }

  @Override
  public AppTrustServiceFactory get() {
    // Delegates to the static method so get and direct callers share one path.
    return provideAppTrustServiceFactory(module);
  }

  public static AppTrustDaggerModule_ProvideAppTrustServiceFactoryFactory create(AppTrustDaggerModule module) {
    return new AppTrustDaggerModule_ProvideAppTrustServiceFactoryFactory(module);
  }

  /**
   * A null from the module method is rejected here by checkNotNullFromProvides.
   */
  public static AppTrustServiceFactory provideAppTrustServiceFactory(AppTrustDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppTrustServiceFactory());
  }
}
