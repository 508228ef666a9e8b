/*
 * Presents the module's repository method as a Factory of DevicePolicyCoreRepository, the type the
 * scheduler factory in this package receives through a provider. get() forwards to the static
 * provide method, which calls the module and checks the result for null.
 */
package com.atlassian.mobilekit.devicepolicycore.di;

import com.atlassian.mobilekit.devicepolicycore.repository.DevicePolicyCoreRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DevicePolicyCoreDaggerModule_ProvideRepository$devicepolicy_core_releaseFactory implements Factory<DevicePolicyCoreRepository> {
  private final DevicePolicyCoreDaggerModule module;

  public DevicePolicyCoreDaggerModule_ProvideRepository$devicepolicy_core_releaseFactory(
      DevicePolicyCoreDaggerModule module) {
    this.module = module;
  }

  @Override
  public DevicePolicyCoreRepository get() {
    // Each call reruns the module method; whether one repository is shared depends on that method,
    // not on this factory.
    return provideRepository$devicepolicy_core_release(module);
  }

  public static DevicePolicyCoreDaggerModule_ProvideRepository$devicepolicy_core_releaseFactory create(
      DevicePolicyCoreDaggerModule module) {
    return new DevicePolicyCoreDaggerModule_ProvideRepository$devicepolicy_core_releaseFactory(module);
  }

  public static DevicePolicyCoreRepository provideRepository$devicepolicy_core_release(
      DevicePolicyCoreDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRepository$devicepolicy_core_release());
  }
}
