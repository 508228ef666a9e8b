/*
 * Presents the module's default value-wrapper method as a Factory of AppRestrictionsValueWrapper,
 * the type the app-restrictions data-source factory takes as one of its inputs. get() forwards to
 * the static provide method, which calls the module and rejects null.
 */
package com.atlassian.mobilekit.devicepolicycore.di;

import com.atlassian.mobilekit.devicepolicycore.datasource.AppRestrictionsValueWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DevicePolicyCoreDaggerModule_ProvideDefaultValueWrapper$devicepolicy_core_releaseFactory implements Factory<AppRestrictionsValueWrapper> {
  private final DevicePolicyCoreDaggerModule module;

  public DevicePolicyCoreDaggerModule_ProvideDefaultValueWrapper$devicepolicy_core_releaseFactory(
      DevicePolicyCoreDaggerModule module) {
    this.module = module;
  }

  @Override
  public AppRestrictionsValueWrapper get() {
    // No dependencies and no caching: each call reruns the module method.
    return provideDefaultValueWrapper$devicepolicy_core_release(module);
  }

  public static DevicePolicyCoreDaggerModule_ProvideDefaultValueWrapper$devicepolicy_core_releaseFactory create(
      DevicePolicyCoreDaggerModule module) {
    return new DevicePolicyCoreDaggerModule_ProvideDefaultValueWrapper$devicepolicy_core_releaseFactory(module);
  }

  public static AppRestrictionsValueWrapper provideDefaultValueWrapper$devicepolicy_core_release(
      DevicePolicyCoreDaggerModule instance) {
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultValueWrapper$devicepolicy_core_release());
  }
}
