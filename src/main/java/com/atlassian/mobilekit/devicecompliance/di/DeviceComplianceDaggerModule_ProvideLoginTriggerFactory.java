/*
 * Builds a LoginEvalTrigger from the policy API, the EventChannel and a set of EvalTriggerListener
 * instances. get() resolves the three in argument order and passes them, with the module, to the
 * static provideLoginTrigger, which calls the module and throws NullPointerException if it returns
 * null.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.devicecompliance.events.framework.EvalTriggerListener;
import com.atlassian.mobilekit.devicecompliance.events.framework.EventChannel;
import com.atlassian.mobilekit.devicecompliance.events.triggers.LoginEvalTrigger;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import java.util.Set;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeviceComplianceDaggerModule_ProvideLoginTriggerFactory implements Factory<LoginEvalTrigger> {
  private final DeviceComplianceDaggerModule module;

  private final Provider<DevicePolicyApi> devicePolicyApiProvider;

  /**
   * This channel input sets the login trigger apart from the policy change trigger, which takes
   * only the policy API and the listener set.
   */
  private final Provider<EventChannel> eventChannelProvider;

  /**
   * The whole listener set arrives as one value; an empty set is passed on unchanged.
   */
  private final Provider<Set<EvalTriggerListener>> allTriggerListenersProvider;

  public DeviceComplianceDaggerModule_ProvideLoginTriggerFactory(DeviceComplianceDaggerModule module, Provider<DevicePolicyApi> devicePolicyApiProvider, Provider<EventChannel> eventChannelProvider, Provider<Set<EvalTriggerListener>> allTriggerListenersProvider) {
    this.module = module;
    this.devicePolicyApiProvider = devicePolicyApiProvider;
    this.eventChannelProvider = eventChannelProvider;
    this.allTriggerListenersProvider = allTriggerListenersProvider;
  }

  @Override
  public LoginEvalTrigger get() {
    // Resolved afresh on each call; nothing is stored between calls.
    return provideLoginTrigger(module, devicePolicyApiProvider.get(), eventChannelProvider.get(), allTriggerListenersProvider.get());
  }

  public static DeviceComplianceDaggerModule_ProvideLoginTriggerFactory create(DeviceComplianceDaggerModule module, Provider<DevicePolicyApi> devicePolicyApiProvider, Provider<EventChannel> eventChannelProvider, Provider<Set<EvalTriggerListener>> allTriggerListenersProvider) {
    return new DeviceComplianceDaggerModule_ProvideLoginTriggerFactory(module, devicePolicyApiProvider, eventChannelProvider, allTriggerListenersProvider);
  }

  public static LoginEvalTrigger provideLoginTrigger(DeviceComplianceDaggerModule instance, DevicePolicyApi devicePolicyApi, EventChannel eventChannel, Set<EvalTriggerListener> allTriggerListeners) {
    // Only the module's return value is null-checked; the inputs are passed through as given.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginTrigger(devicePolicyApi, eventChannel, allTriggerListeners));
  }
}
