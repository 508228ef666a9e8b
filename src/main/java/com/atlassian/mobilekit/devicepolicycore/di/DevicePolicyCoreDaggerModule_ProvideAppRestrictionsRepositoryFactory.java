/*
 * Supplies the app restrictions repository by handing the data source, devicePolicyDataApi,
 * analytics and a dispatcher provider to the module. get takes one value from each provider per
 * call and forwards them to the static provideAppRestrictionsRepository. The component calls that
 * method directly, with a data source it has just obtained from the data source factory's static
 * method.
 */
package com.atlassian.mobilekit.devicepolicycore.di;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.devicepolicycore.analytics.DevicePolicyCoreAnalytics;
import com.atlassian.mobilekit.devicepolicycore.datasource.AppRestrictionsDataSource;
import com.atlassian.mobilekit.devicepolicycore.repository.AppRestrictionsRepository;
import com.atlassian.mobilekit.devicepolicydata.DevicePolicyDataApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DevicePolicyCoreDaggerModule_ProvideAppRestrictionsRepositoryFactory implements Factory<AppRestrictionsRepository> {
  private final DevicePolicyCoreDaggerModule module;

  /**
   * Here the data source comes from its own provider; on the component path it is requested again
   * for each repository request.
   */
  private final Provider<AppRestrictionsDataSource> dataSourceProvider;

  /**
   * On the component path this comes from the module's provideDevicePolicyDataApi.
   */
  private final Provider<DevicePolicyDataApi> devicePolicyDataApiProvider;

  private final Provider<DevicePolicyCoreAnalytics> analyticsProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public DevicePolicyCoreDaggerModule_ProvideAppRestrictionsRepositoryFactory(DevicePolicyCoreDaggerModule module, Provider<AppRestrictionsDataSource> dataSourceProvider, Provider<DevicePolicyDataApi> devicePolicyDataApiProvider, Provider<DevicePolicyCoreAnalytics> analyticsProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.devicePolicyDataApiProvider = devicePolicyDataApiProvider;
    this.analyticsProvider = analyticsProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public AppRestrictionsRepository get() {
    // No result is cached, so each get asks every provider and the module again.
    return provideAppRestrictionsRepository(module, dataSourceProvider.get(), devicePolicyDataApiProvider.get(), analyticsProvider.get(), dispatcherProviderProvider.get());
  }

  public static DevicePolicyCoreDaggerModule_ProvideAppRestrictionsRepositoryFactory create(DevicePolicyCoreDaggerModule module, Provider<AppRestrictionsDataSource> dataSourceProvider, Provider<DevicePolicyDataApi> devicePolicyDataApiProvider, Provider<DevicePolicyCoreAnalytics> analyticsProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new DevicePolicyCoreDaggerModule_ProvideAppRestrictionsRepositoryFactory(module, dataSourceProvider, devicePolicyDataApiProvider, analyticsProvider, dispatcherProviderProvider);
  }

  public static AppRestrictionsRepository provideAppRestrictionsRepository(DevicePolicyCoreDaggerModule instance, AppRestrictionsDataSource dataSource, DevicePolicyDataApi devicePolicyDataApi, DevicePolicyCoreAnalytics analytics, DispatcherProvider dispatcherProvider) {
    // Fails with an exception when the module returns null, so callers always get a repository.
    return Preconditions.checkNotNullFromProvides(instance.provideAppRestrictionsRepository(dataSource, devicePolicyDataApi, analytics, dispatcherProvider));
  }
}
