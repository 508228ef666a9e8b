/*
 * Supplies the AppRestrictionsValueWrapper from the module's no-argument
 * provideDefaultValueWrapper; the component hands it to the app restrictions data source.
 */
package com.atlassian.mobilekit.devicepolicycore.di;

import com.atlassian.mobilekit.devicepolicycore.datasource.AppRestrictionsValueWrapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DevicePolicyCoreDaggerModule_ProvideDefaultValueWrapperFactory implements Factory<AppRestrictionsValueWrapper> {
  private final DevicePolicyCoreDaggerModule module;

  public DevicePolicyCoreDaggerModule_ProvideDefaultValueWrapperFactory(DevicePolicyCoreDaggerModule module) {
    this.module = module;
  }

  @Override
  public AppRestrictionsValueWrapper get() {
    // No instance is cached here, so every get calls the module again.
    return provideDefaultValueWrapper(module);
  }

  public static DevicePolicyCoreDaggerModule_ProvideDefaultValueWrapperFactory create(DevicePolicyCoreDaggerModule module) {
    return new DevicePolicyCoreDaggerModule_ProvideDefaultValueWrapperFactory(module);
  }

  public static AppRestrictionsValueWrapper provideDefaultValueWrapper(DevicePolicyCoreDaggerModule instance) {
    // Throws when the module's method returns null, so the data source never receives a null
    // wrapper.
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultValueWrapper());
  }
}
