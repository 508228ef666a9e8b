/*
 * Supplies the policy service factory to the dependency graph by pairing a module instance with a
 * provider of the Retrofit creator. Each get() pulls a creator from that provider and hands it,
 * with the module, to the static helper, which calls the module's provides method and rejects a
 * null result. The static create and helper let callers build the factory, or the value itself,
 * without holding an instance.
 */
package com.atlassian.mobilekit.devicepolicycore.di;

import com.atlassian.mobilekit.devicepolicycore.retrofit.AtlassianPolicyServiceFactory;
import com.atlassian.mobilekit.devicepolicycore.retrofit.DevicePolicyCoreRetrofitCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DevicePolicyCoreDaggerModule_ProvideServiceFactory$devicepolicy_core_releaseFactory implements Factory<AtlassianPolicyServiceFactory> {
  private final DevicePolicyCoreDaggerModule module;

  private final Provider<DevicePolicyCoreRetrofitCreator> retrofitCreatorProvider;

  public DevicePolicyCoreDaggerModule_ProvideServiceFactory$devicepolicy_core_releaseFactory(
      DevicePolicyCoreDaggerModule module,
      Provider<DevicePolicyCoreRetrofitCreator> retrofitCreatorProvider) {
    this.module = module;
    this.retrofitCreatorProvider = retrofitCreatorProvider;
  }

  @Override
  public AtlassianPolicyServiceFactory get() {
    // This class keeps no result of its own, so each call fetches a creator from the provider and
    // asks the module again.
    return provideServiceFactory$devicepolicy_core_release(module, retrofitCreatorProvider.get());
  }

  public static DevicePolicyCoreDaggerModule_ProvideServiceFactory$devicepolicy_core_releaseFactory create(
      DevicePolicyCoreDaggerModule module,
      Provider<DevicePolicyCoreRetrofitCreator> retrofitCreatorProvider) {
    return new DevicePolicyCoreDaggerModule_ProvideServiceFactory$devicepolicy_core_releaseFactory(module, retrofitCreatorProvider);
  }

  public static AtlassianPolicyServiceFactory provideServiceFactory$devicepolicy_core_release(
      DevicePolicyCoreDaggerModule instance, DevicePolicyCoreRetrofitCreator retrofitCreator) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideServiceFactory$devicepolicy_core_release(retrofitCreator));
  }
}
