/*
 * Derives one AuthAnalytics from another. get() takes an AuthAnalytics from the input provider,
 * hands it to CreateSiteModule.provideBxpAnalytics, and returns the result once it is checked to
 * be non-null.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl;

import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies AuthAnalytics through CreateSiteModule.provideBxpAnalytics; a new call on each get().
 */
public final class CreateSiteModule_ProvideBxpAnalyticsFactory implements Factory<AuthAnalytics> {
  private final CreateSiteModule module;

  /**
   * The input has the same AuthAnalytics type as this factory's output. The two bindings must
   * therefore carry different qualifiers, or the binding would depend on itself.
   */
  private final Provider<AuthAnalytics> analyticsProvider;

  public CreateSiteModule_ProvideBxpAnalyticsFactory(CreateSiteModule module, Provider<AuthAnalytics> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AuthAnalytics get() {
    // The input analytics is resolved on every call before the module method sees it.
    return provideBxpAnalytics(module, analyticsProvider.get());
  }

  public static CreateSiteModule_ProvideBxpAnalyticsFactory create(CreateSiteModule module, Provider<AuthAnalytics> analyticsProvider) {
    return new CreateSiteModule_ProvideBxpAnalyticsFactory(module, analyticsProvider);
  }

  public static AuthAnalytics provideBxpAnalytics(CreateSiteModule instance, AuthAnalytics analytics) {
    // A null from the module method throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideBxpAnalytics(analytics));
  }
}
