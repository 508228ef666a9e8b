/*
 * Supplies the ShadowModeTrigger, which the module builds from the event channel, the device
 * policy API and three event owners: device integrity, device encryption and local auth. The
 * constructor stores only providers, so building or creating this factory resolves nothing. The
 * owners are created or fetched only when get() runs. get() resolves the five providers in
 * constructor order and hands them to the static helper. The helper calls the module and
 * null-checks the result.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.devicecompliance.events.DeviceEncryptionEventOwner;
import com.atlassian.mobilekit.devicecompliance.events.DeviceIntegrityEventOwner;
import com.atlassian.mobilekit.devicecompliance.events.LocalAuthEventOwner;
import com.atlassian.mobilekit.devicecompliance.events.framework.EventChannel;
import com.atlassian.mobilekit.devicecompliance.events.triggers.ShadowModeTrigger;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeviceComplianceDaggerModule_ProvideShadowModeTriggerFactory implements Factory<ShadowModeTrigger> {
  private final DeviceComplianceDaggerModule module;

  private final Provider<EventChannel> eventChannelProvider;

  private final Provider<DevicePolicyApi> devicePolicyApiProvider;

  /**
   * Only these three event owners are handed to the trigger. The bad storage, instant app, min OS
   * and stale policy owners are not passed to provideShadowModeTrigger.
   */
  private final Provider<DeviceIntegrityEventOwner> deviceIntegrityEventOwnerProvider;

  private final Provider<DeviceEncryptionEventOwner> deviceEncryptionEventOwnerProvider;

  private final Provider<LocalAuthEventOwner> localAuthEventOwnerProvider;

  public DeviceComplianceDaggerModule_ProvideShadowModeTriggerFactory(DeviceComplianceDaggerModule module, Provider<EventChannel> eventChannelProvider, Provider<DevicePolicyApi> devicePolicyApiProvider, Provider<DeviceIntegrityEventOwner> deviceIntegrityEventOwnerProvider, Provider<DeviceEncryptionEventOwner> deviceEncryptionEventOwnerProvider, Provider<LocalAuthEventOwner> localAuthEventOwnerProvider) {
    this.module = module;
    this.eventChannelProvider = eventChannelProvider;
    this.devicePolicyApiProvider = devicePolicyApiProvider;
    this.deviceIntegrityEventOwnerProvider = deviceIntegrityEventOwnerProvider;
    this.deviceEncryptionEventOwnerProvider = deviceEncryptionEventOwnerProvider;
    this.localAuthEventOwnerProvider = localAuthEventOwnerProvider;
  }

  @Override
  public ShadowModeTrigger get() {
    // Each call resolves all five providers and asks the module for a trigger again, unless the
    // component scopes the binding. A provider that throws stops the call before the module is
    // reached.
    return provideShadowModeTrigger(module, eventChannelProvider.get(), devicePolicyApiProvider.get(), deviceIntegrityEventOwnerProvider.get(), deviceEncryptionEventOwnerProvider.get(), localAuthEventOwnerProvider.get());
  }

  public static DeviceComplianceDaggerModule_ProvideShadowModeTriggerFactory create(DeviceComplianceDaggerModule module, Provider<EventChannel> eventChannelProvider, Provider<DevicePolicyApi> devicePolicyApiProvider, Provider<DeviceIntegrityEventOwner> deviceIntegrityEventOwnerProvider, Provider<DeviceEncryptionEventOwner> deviceEncryptionEventOwnerProvider, Provider<LocalAuthEventOwner> localAuthEventOwnerProvider) {
    return new DeviceComplianceDaggerModule_ProvideShadowModeTriggerFactory(module, eventChannelProvider, devicePolicyApiProvider, deviceIntegrityEventOwnerProvider, deviceEncryptionEventOwnerProvider, localAuthEventOwnerProvider);
  }

  public static ShadowModeTrigger provideShadowModeTrigger(DeviceComplianceDaggerModule instance, EventChannel eventChannel, DevicePolicyApi devicePolicyApi, DeviceIntegrityEventOwner deviceIntegrityEventOwner, DeviceEncryptionEventOwner deviceEncryptionEventOwner, LocalAuthEventOwner localAuthEventOwner) {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // trigger from this path.
    return Preconditions.checkNotNullFromProvides(instance.provideShadowModeTrigger(eventChannel, devicePolicyApi, deviceIntegrityEventOwner, deviceEncryptionEventOwner, localAuthEventOwner));
  }
}
