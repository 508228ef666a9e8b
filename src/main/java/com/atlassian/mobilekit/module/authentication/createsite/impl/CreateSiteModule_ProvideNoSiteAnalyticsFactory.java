/*
 * Binds the NoSiteWarningAnalytics interface to whatever CreateSiteModule.provideNoSiteAnalytics
 * returns when given a NoSiteWarningAnalyticsImpl. get() draws the impl from implProvider and
 * delegates to the static helper, which both the factory and direct callers use, so the two paths
 * behave the same.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl;

import com.atlassian.mobilekit.module.authentication.createsite.nositewarning.NoSiteWarningAnalytics;
import com.atlassian.mobilekit.module.authentication.createsite.nositewarning.NoSiteWarningAnalyticsImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies NoSiteWarningAnalytics through CreateSiteModule.provideNoSiteAnalytics; a new call on each get().
 */
public final class CreateSiteModule_ProvideNoSiteAnalyticsFactory implements Factory<NoSiteWarningAnalytics> {
  private final CreateSiteModule module;

  /**
   * Typed to the concrete NoSiteWarningAnalyticsImpl from the nositewarning package; the interface
   * type appears only as the factory's output.
   */
  private final Provider<NoSiteWarningAnalyticsImpl> implProvider;

  public CreateSiteModule_ProvideNoSiteAnalyticsFactory(CreateSiteModule module, Provider<NoSiteWarningAnalyticsImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public NoSiteWarningAnalytics get() {
    return provideNoSiteAnalytics(module, implProvider.get());
  }

  public static CreateSiteModule_ProvideNoSiteAnalyticsFactory create(CreateSiteModule module, Provider<NoSiteWarningAnalyticsImpl> implProvider) {
    return new CreateSiteModule_ProvideNoSiteAnalyticsFactory(module, implProvider);
  }

  public static NoSiteWarningAnalytics provideNoSiteAnalytics(CreateSiteModule instance, NoSiteWarningAnalyticsImpl impl) {
    // Rejects a null result from the module with an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideNoSiteAnalytics(impl));
  }
}
