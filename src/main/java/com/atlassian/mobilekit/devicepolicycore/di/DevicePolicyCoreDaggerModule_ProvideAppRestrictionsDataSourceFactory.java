/*
 * Supplies the app restrictions data source by passing a context, a value wrapper, analytics and a
 * dispatcher provider to the module. get reads each of the four providers once, in that order, and
 * then calls the static provide method. The component skips the providers and calls that static
 * method with values it builds itself, so both paths end in the same module method.
 */
package com.atlassian.mobilekit.devicepolicycore.di;

import android.content.Context;
import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.devicepolicycore.analytics.DevicePolicyCoreAnalytics;
import com.atlassian.mobilekit.devicepolicycore.datasource.AppRestrictionsDataSource;
import com.atlassian.mobilekit.devicepolicycore.datasource.AppRestrictionsValueWrapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DevicePolicyCoreDaggerModule_ProvideAppRestrictionsDataSourceFactory implements Factory<AppRestrictionsDataSource> {
  private final DevicePolicyCoreDaggerModule module;

  private final Provider<Context> contextProvider;

  /**
   * The wrapper for app restriction values; on the component path it comes from
   * provideDefaultValueWrapper.
   */
  private final Provider<AppRestrictionsValueWrapper> valueWrapperProvider;

  private final Provider<DevicePolicyCoreAnalytics> analyticsProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public DevicePolicyCoreDaggerModule_ProvideAppRestrictionsDataSourceFactory(DevicePolicyCoreDaggerModule module, Provider<Context> contextProvider, Provider<AppRestrictionsValueWrapper> valueWrapperProvider, Provider<DevicePolicyCoreAnalytics> analyticsProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.valueWrapperProvider = valueWrapperProvider;
    this.analyticsProvider = analyticsProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public AppRestrictionsDataSource get() {
    // Providers are read left to right, so one that throws stops the rest from being read and
    // nothing is built.
    return provideAppRestrictionsDataSource(module, contextProvider.get(), valueWrapperProvider.get(), analyticsProvider.get(), dispatcherProviderProvider.get());
  }

  /**
   * Takes the same argument order as the constructor.
   */
  public static DevicePolicyCoreDaggerModule_ProvideAppRestrictionsDataSourceFactory create(DevicePolicyCoreDaggerModule module, Provider<Context> contextProvider, Provider<AppRestrictionsValueWrapper> valueWrapperProvider, Provider<DevicePolicyCoreAnalytics> analyticsProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new DevicePolicyCoreDaggerModule_ProvideAppRestrictionsDataSourceFactory(module, contextProvider, valueWrapperProvider, analyticsProvider, dispatcherProviderProvider);
  }

  public static AppRestrictionsDataSource provideAppRestrictionsDataSource(DevicePolicyCoreDaggerModule instance, Context context, AppRestrictionsValueWrapper valueWrapper, DevicePolicyCoreAnalytics analytics, DispatcherProvider dispatcherProvider) {
    // A null from the module becomes an exception here instead of reaching the repository.
    return Preconditions.checkNotNullFromProvides(instance.provideAppRestrictionsDataSource(context, valueWrapper, analytics, dispatcherProvider));
  }
}
