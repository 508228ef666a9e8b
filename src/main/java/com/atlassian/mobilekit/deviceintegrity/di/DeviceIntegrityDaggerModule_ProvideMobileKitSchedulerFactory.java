/*
 * Dagger factory for MobileKitScheduler, which is built from an Android Context. get() resolves
 * the context from its provider and passes it to the module's provideMobileKitScheduler.
 * checkNotNullFromProvides then throws if the module returned null. The remote integrity provider
 * factory consumes this binding.
 */
package com.atlassian.mobilekit.deviceintegrity.di;

import android.content.Context;
import com.atlassian.mobilekit.scheduler.MobileKitScheduler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DeviceIntegrityDaggerModule_ProvideMobileKitSchedulerFactory implements Factory<MobileKitScheduler> {
  private final DeviceIntegrityDaggerModule module;

  private final Provider<Context> contextProvider;

  public DeviceIntegrityDaggerModule_ProvideMobileKitSchedulerFactory(DeviceIntegrityDaggerModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MobileKitScheduler get() {
    return provideMobileKitScheduler(module, contextProvider.get());
  }

  public static DeviceIntegrityDaggerModule_ProvideMobileKitSchedulerFactory create(DeviceIntegrityDaggerModule module, Provider<Context> contextProvider) {
    return new DeviceIntegrityDaggerModule_ProvideMobileKitSchedulerFactory(module, contextProvider);
  }

  public static MobileKitScheduler provideMobileKitScheduler(DeviceIntegrityDaggerModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideMobileKitScheduler(context));
  }
}
