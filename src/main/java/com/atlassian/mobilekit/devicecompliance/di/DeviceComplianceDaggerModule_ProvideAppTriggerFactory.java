/*
 * Creates the AppTrigger from four dependencies: the activity tracker, the device policy API, the
 * coroutine dispatcher provider and the set of trigger listeners. The constructor and create()
 * only store the module and the four providers. Each dependency is resolved inside get(), in the
 * same order as the parameters of the module's provideAppTrigger, and the trigger that method
 * returns is checked for null before it is handed out.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.devicecompliance.events.framework.EvalTriggerListener;
import com.atlassian.mobilekit.devicecompliance.events.triggers.AppTrigger;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerApi;
import java.util.Set;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeviceComplianceDaggerModule_ProvideAppTriggerFactory implements Factory<AppTrigger> {
  private final DeviceComplianceDaggerModule module;

  private final Provider<ActivityTrackerApi> trackerApiProvider;

  private final Provider<DevicePolicyApi> devicePolicyApiProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  /**
   * This provider supplies a whole set, so each get() on this factory resolves every listener in
   * it before the trigger is built.
   */
  private final Provider<Set<EvalTriggerListener>> allTriggerListenersProvider;

  public DeviceComplianceDaggerModule_ProvideAppTriggerFactory(DeviceComplianceDaggerModule module, Provider<ActivityTrackerApi> trackerApiProvider, Provider<DevicePolicyApi> devicePolicyApiProvider, Provider<DispatcherProvider> dispatcherProviderProvider, Provider<Set<EvalTriggerListener>> allTriggerListenersProvider) {
    this.module = module;
    this.trackerApiProvider = trackerApiProvider;
    this.devicePolicyApiProvider = devicePolicyApiProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.allTriggerListenersProvider = allTriggerListenersProvider;
  }

  @Override
  public AppTrigger get() {
    // Each provider is asked once per call, from left to right. If any of them throws, the module
    // method is never reached and no trigger is built.
    return provideAppTrigger(module, trackerApiProvider.get(), devicePolicyApiProvider.get(), dispatcherProviderProvider.get(), allTriggerListenersProvider.get());
  }

  public static DeviceComplianceDaggerModule_ProvideAppTriggerFactory create(DeviceComplianceDaggerModule module, Provider<ActivityTrackerApi> trackerApiProvider, Provider<DevicePolicyApi> devicePolicyApiProvider, Provider<DispatcherProvider> dispatcherProviderProvider, Provider<Set<EvalTriggerListener>> allTriggerListenersProvider) {
    return new DeviceComplianceDaggerModule_ProvideAppTriggerFactory(module, trackerApiProvider, devicePolicyApiProvider, dispatcherProviderProvider, allTriggerListenersProvider);
  }

  public static AppTrigger provideAppTrigger(DeviceComplianceDaggerModule instance, ActivityTrackerApi trackerApi, DevicePolicyApi devicePolicyApi, DispatcherProvider dispatcherProvider, Set<EvalTriggerListener> allTriggerListeners) {
    // This static form lets a caller that already holds resolved values build the trigger without
    // a factory instance, and the not-null rule still applies to it.
    return Preconditions.checkNotNullFromProvides(instance.provideAppTrigger(trackerApi, devicePolicyApi, dispatcherProvider, allTriggerListeners));
  }
}
