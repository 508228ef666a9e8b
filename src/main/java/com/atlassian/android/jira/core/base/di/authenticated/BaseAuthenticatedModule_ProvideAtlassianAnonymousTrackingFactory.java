/*
 * Dagger factory for AtlassianAnonymousTracking. Its four inputs, the Application, the analytics
 * Product, EngageKit and the set of analytics Destination objects, are held as providers. Each
 * get() resolves all four at that moment and passes them, in that order, to the module's
 * provideAtlassianAnonymousTracking. checkNotNullFromProvides turns a null from the module into an
 * exception. The factory caches nothing, so every get() call asks the module for a tracking object
 * again.
 */
package com.atlassian.android.jira.core.base.di.authenticated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BaseAuthenticatedModule_ProvideAtlassianAnonymousTrackingFactory implements Factory<com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking> {
  private final BaseAuthenticatedModule module;
  private final Provider<android.app.Application> applicationProvider;
  private final Provider<com.atlassian.mobilekit.module.core.analytics.model.Product> productProvider;
  private final Provider<com.atlassian.mobilekit.module.engagekit.EngageKit> engageKitProvider;
  /**
   * The destinations arrive as one Set that is injected as a whole, not one Destination at a time.
   */
  private final Provider<java.util.Set<com.atlassian.mobilekit.module.core.analytics.interfaces.Destination>> destinationsProvider;

  public BaseAuthenticatedModule_ProvideAtlassianAnonymousTrackingFactory(BaseAuthenticatedModule module, Provider<android.app.Application> applicationProvider, Provider<com.atlassian.mobilekit.module.core.analytics.model.Product> productProvider, Provider<com.atlassian.mobilekit.module.engagekit.EngageKit> engageKitProvider, Provider<java.util.Set<com.atlassian.mobilekit.module.core.analytics.interfaces.Destination>> destinationsProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.productProvider = productProvider;
    this.engageKitProvider = engageKitProvider;
    this.destinationsProvider = destinationsProvider;
  }

  @Override
  public com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking get() {
    // The four providers are read left to right on each call; a failure in any of them surfaces
    // here before the module is reached.
    return provideAtlassianAnonymousTracking(module, applicationProvider.get(), productProvider.get(), engageKitProvider.get(), destinationsProvider.get());
  }

  public static BaseAuthenticatedModule_ProvideAtlassianAnonymousTrackingFactory create(BaseAuthenticatedModule module, Provider<android.app.Application> applicationProvider, Provider<com.atlassian.mobilekit.module.core.analytics.model.Product> productProvider, Provider<com.atlassian.mobilekit.module.engagekit.EngageKit> engageKitProvider, Provider<java.util.Set<com.atlassian.mobilekit.module.core.analytics.interfaces.Destination>> destinationsProvider) {
    return new BaseAuthenticatedModule_ProvideAtlassianAnonymousTrackingFactory(module, applicationProvider, productProvider, engageKitProvider, destinationsProvider);
  }

  /**
   * Static and public, so the module can be invoked with ready-made arguments without creating the
   * factory.
   */
  public static com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking provideAtlassianAnonymousTracking(BaseAuthenticatedModule instance, android.app.Application application, com.atlassian.mobilekit.module.core.analytics.model.Product product, com.atlassian.mobilekit.module.engagekit.EngageKit engageKit, java.util.Set<com.atlassian.mobilekit.module.core.analytics.interfaces.Destination> destinations) {
    return Preconditions.checkNotNullFromProvides(instance.provideAtlassianAnonymousTracking(application, product, engageKit, destinations));
  }
}
