/*
 * Supplies the combined set of device compliance triggers to the dependency graph. It holds four
 * trigger providers, and each call to get() asks every one of them for a value. It then passes
 * those values to the module's provideAllTriggers method, which builds the set. The static
 * provideAllTriggers lets a caller that already holds the four triggers skip the providers, and it
 * rejects a null set coming back from the module.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.devicecompliance.events.triggers.AppTrigger;
import com.atlassian.mobilekit.devicecompliance.events.triggers.DeviceIntegrityUpdateTrigger;
import com.atlassian.mobilekit.devicecompliance.events.triggers.DevicePolicyChangeTrigger;
import com.atlassian.mobilekit.devicecompliance.events.triggers.LoginEvalTrigger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class DeviceComplianceDaggerModule_ProvideAllTriggersFactory implements Factory<Set<Object>> {
  private final DeviceComplianceDaggerModule module;

  private final Provider<LoginEvalTrigger> loginEvalTriggerProvider;

  private final Provider<AppTrigger> appTriggerProvider;

  private final Provider<DevicePolicyChangeTrigger> devicePolicyChangeTriggerProvider;

  private final Provider<DeviceIntegrityUpdateTrigger> deviceIntegrityUpdateTriggerProvider;

  public DeviceComplianceDaggerModule_ProvideAllTriggersFactory(DeviceComplianceDaggerModule module,
      Provider<LoginEvalTrigger> loginEvalTriggerProvider, Provider<AppTrigger> appTriggerProvider,
      Provider<DevicePolicyChangeTrigger> devicePolicyChangeTriggerProvider,
      Provider<DeviceIntegrityUpdateTrigger> deviceIntegrityUpdateTriggerProvider) {
    this.module = module;
    this.loginEvalTriggerProvider = loginEvalTriggerProvider;
    this.appTriggerProvider = appTriggerProvider;
    this.devicePolicyChangeTriggerProvider = devicePolicyChangeTriggerProvider;
    this.deviceIntegrityUpdateTriggerProvider = deviceIntegrityUpdateTriggerProvider;
  }

  /**
   * Nothing is cached here. Every call reads all four providers again and asks the module for a
   * new set, so whether the triggers or the set are shared depends only on the providers and
   * module passed to the constructor.
   */
  @Override
  public Set<Object> get() {
    return provideAllTriggers(module, loginEvalTriggerProvider.get(), appTriggerProvider.get(), devicePolicyChangeTriggerProvider.get(), deviceIntegrityUpdateTriggerProvider.get());
  }

  public static DeviceComplianceDaggerModule_ProvideAllTriggersFactory create(DeviceComplianceDaggerModule module,
      Provider<LoginEvalTrigger> loginEvalTriggerProvider, Provider<AppTrigger> appTriggerProvider,
      Provider<DevicePolicyChangeTrigger> devicePolicyChangeTriggerProvider,
      Provider<DeviceIntegrityUpdateTrigger> deviceIntegrityUpdateTriggerProvider) {
    return new DeviceComplianceDaggerModule_ProvideAllTriggersFactory(module, loginEvalTriggerProvider, appTriggerProvider, devicePolicyChangeTriggerProvider, deviceIntegrityUpdateTriggerProvider);
  }

  /**
   * Preconditions.checkNotNullFromProvides throws a NullPointerException when the module method
   * returns null, so a caller never receives a null set. An empty set passes through unchanged.
   */
  public static Set<Object> provideAllTriggers(DeviceComplianceDaggerModule module,
      LoginEvalTrigger loginEvalTrigger, AppTrigger appTrigger,
      DevicePolicyChangeTrigger devicePolicyChangeTrigger,
      DeviceIntegrityUpdateTrigger deviceIntegrityUpdateTrigger) {
    return Preconditions.checkNotNullFromProvides(module.provideAllTriggers(loginEvalTrigger, appTrigger, devicePolicyChangeTrigger, deviceIntegrityUpdateTrigger));
  }
}
