/*
 * Supplies a DevicePolicyChangeTrigger built from the policy API and a set of EvalTriggerListener
 * instances. get() resolves both and delegates through the static
 * provideDevicePolicyChangeTrigger, which calls the module and rejects a null result with
 * NullPointerException.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.devicecompliance.events.framework.EvalTriggerListener;
import com.atlassian.mobilekit.devicecompliance.events.triggers.DevicePolicyChangeTrigger;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import java.util.Set;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeviceComplianceDaggerModule_ProvideDevicePolicyChangeTriggerFactory implements Factory<DevicePolicyChangeTrigger> {
  private final DeviceComplianceDaggerModule module;

  private final Provider<DevicePolicyApi> devicePolicyApiProvider;

  /**
   * Yields the whole listener set as one value; the set's contents are decided by whatever
   * supplies this provider. The login trigger factory takes the same set type.
   */
  private final Provider<Set<EvalTriggerListener>> allTriggerListenersProvider;

  public DeviceComplianceDaggerModule_ProvideDevicePolicyChangeTriggerFactory(DeviceComplianceDaggerModule module, Provider<DevicePolicyApi> devicePolicyApiProvider, Provider<Set<EvalTriggerListener>> allTriggerListenersProvider) {
    this.module = module;
    this.devicePolicyApiProvider = devicePolicyApiProvider;
    this.allTriggerListenersProvider = allTriggerListenersProvider;
  }

  @Override
  public DevicePolicyChangeTrigger get() {
    // The policy API is resolved before the listener set, following argument order.
    return provideDevicePolicyChangeTrigger(module, devicePolicyApiProvider.get(), allTriggerListenersProvider.get());
  }

  public static DeviceComplianceDaggerModule_ProvideDevicePolicyChangeTriggerFactory create(DeviceComplianceDaggerModule module, Provider<DevicePolicyApi> devicePolicyApiProvider, Provider<Set<EvalTriggerListener>> allTriggerListenersProvider) {
    return new DeviceComplianceDaggerModule_ProvideDevicePolicyChangeTriggerFactory(module, devicePolicyApiProvider, allTriggerListenersProvider);
  }

  public static DevicePolicyChangeTrigger provideDevicePolicyChangeTrigger(DeviceComplianceDaggerModule instance, DevicePolicyApi devicePolicyApi, Set<EvalTriggerListener> allTriggerListeners) {
    // An empty set is passed through as is; only a null trigger from the module is rejected.
    return Preconditions.checkNotNullFromProvides(instance.provideDevicePolicyChangeTrigger(devicePolicyApi, allTriggerListeners));
  }
}
