/*
 * Creates a DeviceIntegrityUpdateTrigger from three resolved inputs: the integrity API, the policy
 * API and the integrity event owner. get() resolves them and forwards to the static
 * provideDeviceIntegrityUpdateTrigger, which delegates to the module and throws
 * NullPointerException on a null result. In ProvideDeviceIntegrityEventOwnerFactory, the event
 * owner it receives is itself built from a DeviceIntegrityModuleApi, so this trigger and its owner
 * both depend on that API type.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.devicecompliance.events.DeviceIntegrityEventOwner;
import com.atlassian.mobilekit.devicecompliance.events.triggers.DeviceIntegrityUpdateTrigger;
import com.atlassian.mobilekit.deviceintegrity.DeviceIntegrityModuleApi;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeviceComplianceDaggerModule_ProvideDeviceIntegrityUpdateTriggerFactory implements Factory<DeviceIntegrityUpdateTrigger> {
  private final DeviceComplianceDaggerModule module;

  private final Provider<DeviceIntegrityModuleApi> deviceIntegrityApiProvider;

  private final Provider<DevicePolicyApi> devicePolicyApiProvider;

  /**
   * Resolved last in get(), after both APIs have been obtained.
   */
  private final Provider<DeviceIntegrityEventOwner> deviceIntegrityEventOwnerProvider;

  public DeviceComplianceDaggerModule_ProvideDeviceIntegrityUpdateTriggerFactory(DeviceComplianceDaggerModule module, Provider<DeviceIntegrityModuleApi> deviceIntegrityApiProvider, Provider<DevicePolicyApi> devicePolicyApiProvider, Provider<DeviceIntegrityEventOwner> deviceIntegrityEventOwnerProvider) {
    this.module = module;
    this.deviceIntegrityApiProvider = deviceIntegrityApiProvider;
    this.devicePolicyApiProvider = devicePolicyApiProvider;
    this.deviceIntegrityEventOwnerProvider = deviceIntegrityEventOwnerProvider;
  }

  @Override
  public DeviceIntegrityUpdateTrigger get() {
    // Each call resolves all three providers afresh and calls the module again; nothing is stored
    // between calls.
    return provideDeviceIntegrityUpdateTrigger(module, deviceIntegrityApiProvider.get(), devicePolicyApiProvider.get(), deviceIntegrityEventOwnerProvider.get());
  }

  public static DeviceComplianceDaggerModule_ProvideDeviceIntegrityUpdateTriggerFactory create(DeviceComplianceDaggerModule module, Provider<DeviceIntegrityModuleApi> deviceIntegrityApiProvider, Provider<DevicePolicyApi> devicePolicyApiProvider, Provider<DeviceIntegrityEventOwner> deviceIntegrityEventOwnerProvider) {
    return new DeviceComplianceDaggerModule_ProvideDeviceIntegrityUpdateTriggerFactory(module, deviceIntegrityApiProvider, devicePolicyApiProvider, deviceIntegrityEventOwnerProvider);
  }

  public static DeviceIntegrityUpdateTrigger provideDeviceIntegrityUpdateTrigger(DeviceComplianceDaggerModule instance, DeviceIntegrityModuleApi deviceIntegrityApi, DevicePolicyApi devicePolicyApi, DeviceIntegrityEventOwner deviceIntegrityEventOwner) {
    // A null return from the module method raises NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceIntegrityUpdateTrigger(deviceIntegrityApi, devicePolicyApi, deviceIntegrityEventOwner));
  }
}
