/*
 * Builds a DevicePolicyScheduler from five inputs: a Context, a DevicePolicyCoreRepository, a
 * DispatcherProvider, a DevicePolicyDataApi and a Clock. Each input is held as a provider, so the
 * factory can be constructed before any of them exists and looks them up only when get() runs.
 * get() resolves all five and passes them, with the module, to the static provide method, which
 * calls the module's scheduler method and rejects a null result. Callers that already hold the
 * five values can use the static method directly.
 */
package com.atlassian.mobilekit.devicepolicycore.di;

import android.content.Context;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.devicepolicycore.repository.DevicePolicyCoreRepository;
import com.atlassian.mobilekit.devicepolicycore.tracker.DevicePolicyScheduler;
import com.atlassian.mobilekit.devicepolicydata.Clock;
import com.atlassian.mobilekit.devicepolicydata.DevicePolicyDataApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DevicePolicyCoreDaggerModule_ProvideDevicePolicyScheduler$devicepolicy_core_releaseFactory implements Factory<DevicePolicyScheduler> {
  private final DevicePolicyCoreDaggerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DevicePolicyCoreRepository> repositoryProvider;

  /**
   * Holds a Provider of DispatcherProvider; get() unwraps it once per call.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<DevicePolicyDataApi> devicePolicyDataApiProvider;

  private final Provider<Clock> clockProvider;

  public DevicePolicyCoreDaggerModule_ProvideDevicePolicyScheduler$devicepolicy_core_releaseFactory(
      DevicePolicyCoreDaggerModule module, Provider<Context> contextProvider,
      Provider<DevicePolicyCoreRepository> repositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<DevicePolicyDataApi> devicePolicyDataApiProvider, Provider<Clock> clockProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.devicePolicyDataApiProvider = devicePolicyDataApiProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public DevicePolicyScheduler get() {
    // Arguments evaluate left to right: context, repository, dispatcher, data API, then clock; a
    // throwing provider stops the later lookups and the module is never called. No result is
    // cached.
    return provideDevicePolicyScheduler$devicepolicy_core_release(module, contextProvider.get(), repositoryProvider.get(), dispatcherProvider.get(), devicePolicyDataApiProvider.get(), clockProvider.get());
  }

  public static DevicePolicyCoreDaggerModule_ProvideDevicePolicyScheduler$devicepolicy_core_releaseFactory create(
      DevicePolicyCoreDaggerModule module, Provider<Context> contextProvider,
      Provider<DevicePolicyCoreRepository> repositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<DevicePolicyDataApi> devicePolicyDataApiProvider, Provider<Clock> clockProvider) {
    return new DevicePolicyCoreDaggerModule_ProvideDevicePolicyScheduler$devicepolicy_core_releaseFactory(module, contextProvider, repositoryProvider, dispatcherProvider, devicePolicyDataApiProvider, clockProvider);
  }

  public static DevicePolicyScheduler provideDevicePolicyScheduler$devicepolicy_core_release(
      DevicePolicyCoreDaggerModule instance, Context context,
      DevicePolicyCoreRepository repository, DispatcherProvider dispatcherProvider,
      DevicePolicyDataApi devicePolicyDataApi, Clock clock) {
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDevicePolicyScheduler$devicepolicy_core_release(context, repository, dispatcherProvider, devicePolicyDataApi, clock));
  }
}
