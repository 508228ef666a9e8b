/*
 * Supplies AtlassianPolicyServiceFactory to Dagger. get() resolves a
 * DevicePolicyCoreRetrofitCreator and passes it to the module's provideServiceFactory, so the
 * service factory is built on whatever creator that binding returns. The static helper throws on a
 * null result.
 */
package com.atlassian.mobilekit.devicepolicycore.di;

import com.atlassian.mobilekit.devicepolicycore.retrofit.AtlassianPolicyServiceFactory;
import com.atlassian.mobilekit.devicepolicycore.retrofit.DevicePolicyCoreRetrofitCreator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DevicePolicyCoreDaggerModule_ProvideServiceFactoryFactory implements Factory<AtlassianPolicyServiceFactory> {
  private final DevicePolicyCoreDaggerModule module;

  /**
   * Looked up on each get(); ProvideRetrofitCreatorFactory can supply this dependency.
   */
  private final Provider<DevicePolicyCoreRetrofitCreator> retrofitCreatorProvider;

  public DevicePolicyCoreDaggerModule_ProvideServiceFactoryFactory(DevicePolicyCoreDaggerModule module, Provider<DevicePolicyCoreRetrofitCreator> retrofitCreatorProvider) {
    this.module = module;
    this.retrofitCreatorProvider = retrofitCreatorProvider;
  }

  @Override
  public AtlassianPolicyServiceFactory get() {
    return provideServiceFactory(module, retrofitCreatorProvider.get());
  }

  public static DevicePolicyCoreDaggerModule_ProvideServiceFactoryFactory create(DevicePolicyCoreDaggerModule module, Provider<DevicePolicyCoreRetrofitCreator> retrofitCreatorProvider) {
    return new DevicePolicyCoreDaggerModule_ProvideServiceFactoryFactory(module, retrofitCreatorProvider);
  }

  public static AtlassianPolicyServiceFactory provideServiceFactory(DevicePolicyCoreDaggerModule instance, DevicePolicyCoreRetrofitCreator retrofitCreator) {
    // A null from the module becomes an exception at injection time instead of a null service
    // factory.
    return Preconditions.checkNotNullFromProvides(instance.provideServiceFactory(retrofitCreator));
  }
}
