/*
 * Supplies an AppRestrictionsDataSource by feeding a Context, an AppRestrictionsValueWrapper, the
 * analytics tracker and a DispatcherProvider into the module's data-source method. The four
 * dependencies are held as providers, so nothing is resolved until get() runs. get() resolves them
 * and passes the concrete values to the static provide method, which calls the module and checks
 * for null. Code that already holds the four values can call the static method directly.
 */
package com.atlassian.mobilekit.devicepolicycore.di;

import android.content.Context;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.devicepolicycore.analytics.DevicePolicyCoreAnalytics;
import com.atlassian.mobilekit.devicepolicycore.datasource.AppRestrictionsDataSource;
import com.atlassian.mobilekit.devicepolicycore.datasource.AppRestrictionsValueWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DevicePolicyCoreDaggerModule_ProvideAppRestrictionsDataSource$devicepolicy_core_releaseFactory implements Factory<AppRestrictionsDataSource> {
  private final DevicePolicyCoreDaggerModule module;

  /**
   * Providers rather than values, so construction costs nothing and each dependency is looked up
   * only when a data source is requested.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AppRestrictionsValueWrapper> valueWrapperProvider;

  private final Provider<DevicePolicyCoreAnalytics> analyticsProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public DevicePolicyCoreDaggerModule_ProvideAppRestrictionsDataSource$devicepolicy_core_releaseFactory(
      DevicePolicyCoreDaggerModule module, Provider<Context> contextProvider,
      Provider<AppRestrictionsValueWrapper> valueWrapperProvider,
      Provider<DevicePolicyCoreAnalytics> analyticsProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.valueWrapperProvider = valueWrapperProvider;
    this.analyticsProvider = analyticsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AppRestrictionsDataSource get() {
    // Arguments are evaluated left to right, so context, value wrapper, analytics and dispatcher
    // are fetched in that order; if one provider throws, the later ones are not called and the
    // module is never reached.
    return provideAppRestrictionsDataSource$devicepolicy_core_release(module, contextProvider.get(), valueWrapperProvider.get(), analyticsProvider.get(), dispatcherProvider.get());
  }

  public static DevicePolicyCoreDaggerModule_ProvideAppRestrictionsDataSource$devicepolicy_core_releaseFactory create(
      DevicePolicyCoreDaggerModule module, Provider<Context> contextProvider,
      Provider<AppRestrictionsValueWrapper> valueWrapperProvider,
      Provider<DevicePolicyCoreAnalytics> analyticsProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new DevicePolicyCoreDaggerModule_ProvideAppRestrictionsDataSource$devicepolicy_core_releaseFactory(module, contextProvider, valueWrapperProvider, analyticsProvider, dispatcherProvider);
  }

  public static AppRestrictionsDataSource provideAppRestrictionsDataSource$devicepolicy_core_release(
      DevicePolicyCoreDaggerModule instance, Context context,
      AppRestrictionsValueWrapper valueWrapper,
      DevicePolicyCoreAnalytics analytics, DispatcherProvider dispatcherProvider) {
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideAppRestrictionsDataSource$devicepolicy_core_release(context, valueWrapper, analytics, dispatcherProvider));
  }
}
