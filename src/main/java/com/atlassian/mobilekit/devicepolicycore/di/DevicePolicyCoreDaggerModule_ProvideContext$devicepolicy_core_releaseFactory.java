/*
 * Presents the module's context method as a Factory<Context>; get() forwards to the static provide
 * method, which asks the module for a Context and throws NullPointerException if it returns null.
 */
package com.atlassian.mobilekit.devicepolicycore.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DevicePolicyCoreDaggerModule_ProvideContext$devicepolicy_core_releaseFactory implements Factory<Context> {
  private final DevicePolicyCoreDaggerModule module;

  public DevicePolicyCoreDaggerModule_ProvideContext$devicepolicy_core_releaseFactory(
      DevicePolicyCoreDaggerModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // The Context comes entirely from the module; this factory passes nothing in and keeps no
    // copy.
    return provideContext$devicepolicy_core_release(module);
  }

  public static DevicePolicyCoreDaggerModule_ProvideContext$devicepolicy_core_releaseFactory create(
      DevicePolicyCoreDaggerModule module) {
    return new DevicePolicyCoreDaggerModule_ProvideContext$devicepolicy_core_releaseFactory(module);
  }

  public static Context provideContext$devicepolicy_core_release(DevicePolicyCoreDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext$devicepolicy_core_release());
  }
}
