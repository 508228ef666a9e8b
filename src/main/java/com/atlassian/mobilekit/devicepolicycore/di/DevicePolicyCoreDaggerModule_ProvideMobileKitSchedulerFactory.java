/*
 * Supplies MobileKitScheduler to Dagger. It resolves an Android Context and passes it to the
 * module's provideMobileKitScheduler, and the static helper throws if the module returns null.
 */
package com.atlassian.mobilekit.devicepolicycore.di;

import android.content.Context;
import com.atlassian.mobilekit.scheduler.MobileKitScheduler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DevicePolicyCoreDaggerModule_ProvideMobileKitSchedulerFactory implements Factory<MobileKitScheduler> {
  private final DevicePolicyCoreDaggerModule module;

  /**
   * The Context is fetched from this provider on each get(), not captured when the factory is
   * built.
   */
  private final Provider<Context> contextProvider;

  public DevicePolicyCoreDaggerModule_ProvideMobileKitSchedulerFactory(DevicePolicyCoreDaggerModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MobileKitScheduler get() {
    return provideMobileKitScheduler(module, contextProvider.get());
  }

  public static DevicePolicyCoreDaggerModule_ProvideMobileKitSchedulerFactory create(DevicePolicyCoreDaggerModule module, Provider<Context> contextProvider) {
    return new DevicePolicyCoreDaggerModule_ProvideMobileKitSchedulerFactory(module, contextProvider);
  }

  public static MobileKitScheduler provideMobileKitScheduler(DevicePolicyCoreDaggerModule instance, Context context) {
    // Rejects a null scheduler at injection time rather than at first use.
    return Preconditions.checkNotNullFromProvides(instance.provideMobileKitScheduler(context));
  }
}
