/*
 * Supplies the ShadowModeReporter by resolving a concrete ShadowModeReporterImpl from its provider
 * on each get(). That impl is passed through the module's provideShadowModeReporter, and the
 * returned reporter is what callers receive.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.devicecompliance.ShadowModeReporter;
import com.atlassian.mobilekit.devicecompliance.ShadowModeReporterImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeviceComplianceDaggerModule_ProvideShadowModeReporterFactory implements Factory<ShadowModeReporter> {
  private final DeviceComplianceDaggerModule module;

  /**
   * Resolved again on every get(), so the impl binding's own scope decides whether one instance is
   * shared.
   */
  private final Provider<ShadowModeReporterImpl> implProvider;

  public DeviceComplianceDaggerModule_ProvideShadowModeReporterFactory(DeviceComplianceDaggerModule module, Provider<ShadowModeReporterImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ShadowModeReporter get() {
    return provideShadowModeReporter(module, implProvider.get());
  }

  public static DeviceComplianceDaggerModule_ProvideShadowModeReporterFactory create(DeviceComplianceDaggerModule module, Provider<ShadowModeReporterImpl> implProvider) {
    return new DeviceComplianceDaggerModule_ProvideShadowModeReporterFactory(module, implProvider);
  }

  public static ShadowModeReporter provideShadowModeReporter(DeviceComplianceDaggerModule instance, ShadowModeReporterImpl impl) {
    // The module's return value is null-checked here. A null reporter throws instead of being
    // handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideShadowModeReporter(impl));
  }
}
