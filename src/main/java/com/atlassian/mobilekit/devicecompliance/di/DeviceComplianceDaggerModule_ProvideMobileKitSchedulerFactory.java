/*
 * Supplies a MobileKitScheduler that the module builds from an Android Context. The context is
 * taken from its provider only when get() runs, and the static helper makes the module call and
 * checks the result for null.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import android.content.Context;
import com.atlassian.mobilekit.scheduler.MobileKitScheduler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeviceComplianceDaggerModule_ProvideMobileKitSchedulerFactory implements Factory<MobileKitScheduler> {
  private final DeviceComplianceDaggerModule module;

  private final Provider<Context> contextProvider;

  public DeviceComplianceDaggerModule_ProvideMobileKitSchedulerFactory(DeviceComplianceDaggerModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MobileKitScheduler get() {
    return provideMobileKitScheduler(module, contextProvider.get());
  }

  public static DeviceComplianceDaggerModule_ProvideMobileKitSchedulerFactory create(DeviceComplianceDaggerModule module, Provider<Context> contextProvider) {
    return new DeviceComplianceDaggerModule_ProvideMobileKitSchedulerFactory(module, contextProvider);
  }

  public static MobileKitScheduler provideMobileKitScheduler(DeviceComplianceDaggerModule instance, Context context) {
    // A null result from provideMobileKitScheduler makes checkNotNullFromProvides throw here. Each
    // get() resolves the context again and asks the module again.
    return Preconditions.checkNotNullFromProvides(instance.provideMobileKitScheduler(context));
  }
}
