/*
 * Supplies DevicePolicyScheduler to Dagger. On each get() it resolves the policy repository,
 * dispatcher provider, data API, MobileKitScheduler and clock from their providers, in that order.
 * It passes them to the module's provideDevicePolicyScheduler, and the static helper throws if
 * that method returns null. Building a scheduler therefore also builds or reuses a repository,
 * depending on how the repository binding is scoped.
 */
package com.atlassian.mobilekit.devicepolicycore.di;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.devicepolicycore.repository.AtlassianPolicyRepository;
import com.atlassian.mobilekit.devicepolicycore.tracker.DevicePolicyScheduler;
import com.atlassian.mobilekit.devicepolicydata.Clock;
import com.atlassian.mobilekit.devicepolicydata.DevicePolicyDataApi;
import com.atlassian.mobilekit.scheduler.MobileKitScheduler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DevicePolicyCoreDaggerModule_ProvideDevicePolicySchedulerFactory implements Factory<DevicePolicyScheduler> {
  private final DevicePolicyCoreDaggerModule module;

  /**
   * Each get() asks this provider for a repository, so the scheduler shares one with other users
   * only if that binding is scoped.
   */
  private final Provider<AtlassianPolicyRepository> repositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  private final Provider<DevicePolicyDataApi> devicePolicyDataApiProvider;

  private final Provider<MobileKitScheduler> mobileKitSchedulerProvider;

  private final Provider<Clock> clockProvider;

  public DevicePolicyCoreDaggerModule_ProvideDevicePolicySchedulerFactory(DevicePolicyCoreDaggerModule module, Provider<AtlassianPolicyRepository> repositoryProvider, Provider<DispatcherProvider> dispatcherProviderProvider, Provider<DevicePolicyDataApi> devicePolicyDataApiProvider, Provider<MobileKitScheduler> mobileKitSchedulerProvider, Provider<Clock> clockProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.devicePolicyDataApiProvider = devicePolicyDataApiProvider;
    this.mobileKitSchedulerProvider = mobileKitSchedulerProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public DevicePolicyScheduler get() {
    // All five dependencies are resolved before the module method runs, so a failing provider
    // stops the scheduler from being built.
    return provideDevicePolicyScheduler(module, repositoryProvider.get(), dispatcherProviderProvider.get(), devicePolicyDataApiProvider.get(), mobileKitSchedulerProvider.get(), clockProvider.get());
  }

  /**
   * Only stores the providers; no dependency is looked up until get().
   */
  public static DevicePolicyCoreDaggerModule_ProvideDevicePolicySchedulerFactory create(DevicePolicyCoreDaggerModule module, Provider<AtlassianPolicyRepository> repositoryProvider, Provider<DispatcherProvider> dispatcherProviderProvider, Provider<DevicePolicyDataApi> devicePolicyDataApiProvider, Provider<MobileKitScheduler> mobileKitSchedulerProvider, Provider<Clock> clockProvider) {
    return new DevicePolicyCoreDaggerModule_ProvideDevicePolicySchedulerFactory(module, repositoryProvider, dispatcherProviderProvider, devicePolicyDataApiProvider, mobileKitSchedulerProvider, clockProvider);
  }

  public static DevicePolicyScheduler provideDevicePolicyScheduler(DevicePolicyCoreDaggerModule instance, AtlassianPolicyRepository repository, DispatcherProvider dispatcherProvider, DevicePolicyDataApi devicePolicyDataApi, MobileKitScheduler mobileKitScheduler, Clock clock) {
    // A null from the module method turns into an exception here, not a null scheduler.
    return Preconditions.checkNotNullFromProvides(instance.provideDevicePolicyScheduler(repository, dispatcherProvider, devicePolicyDataApi, mobileKitScheduler, clock));
  }
}
