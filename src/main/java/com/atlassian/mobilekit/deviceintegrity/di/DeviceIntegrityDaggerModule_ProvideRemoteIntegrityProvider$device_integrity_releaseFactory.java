/*
 * Assembles a RemoteIntegrityProvider from nine dependencies passed to the module's provide
 * method. They are a Context, GoogleApiAvailability, an integrity clock, storage, a
 * DevicePolicyApi, a dispatcher provider, a SafetyNetAttestation, a ValidationService and
 * integrity analytics. Each is kept as a Provider and resolved only when get() is called, and a
 * null result from the module is rejected. Compared with the local provider factory, this one adds
 * the availability object, clock, attestation and validation service.
 */
package com.atlassian.mobilekit.deviceintegrity.di;

import android.content.Context;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.deviceintegrity.DeviceIntegrityClock;
import com.atlassian.mobilekit.deviceintegrity.analytics.DeviceIntegrityAnalytics;
import com.atlassian.mobilekit.deviceintegrity.network.ValidationService;
import com.atlassian.mobilekit.deviceintegrity.provider.RemoteIntegrityProvider;
import com.atlassian.mobilekit.deviceintegrity.provider.SafetyNetAttestation;
import com.atlassian.mobilekit.deviceintegrity.storage.DeviceIntegrityStorage;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.google.android.gms.common.GoogleApiAvailability;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceIntegrityDaggerModule_ProvideRemoteIntegrityProvider$device_integrity_releaseFactory implements Factory<RemoteIntegrityProvider> {
  /**
   * The module is held directly because the remote provider is built by an instance method on it.
   */
  private final DeviceIntegrityDaggerModule module;

  private final Provider<Context> contextProvider;

  /**
   * GoogleApiAvailability comes from the Play services library and is supplied through a Provider
   * like any other input. The binding behind this Provider decides which instance is used.
   */
  private final Provider<GoogleApiAvailability> googleApiAvailabilityProvider;

  private final Provider<DeviceIntegrityClock> clockProvider;

  private final Provider<DeviceIntegrityStorage> storageProvider;

  private final Provider<DevicePolicyApi> devicePolicyApiProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * The field is named attestorProvider while its type is SafetyNetAttestation. The module
   * parameter uses the name attestor.
   */
  private final Provider<SafetyNetAttestation> attestorProvider;

  private final Provider<ValidationService> validationServiceProvider;

  private final Provider<DeviceIntegrityAnalytics> analyticsProvider;

  /**
   * There are nine Provider parameters after module, each with a distinct type argument, so the
   * compiler catches an out-of-order call.
   */
  public DeviceIntegrityDaggerModule_ProvideRemoteIntegrityProvider$device_integrity_releaseFactory(
      DeviceIntegrityDaggerModule module, Provider<Context> contextProvider,
      Provider<GoogleApiAvailability> googleApiAvailabilityProvider,
      Provider<DeviceIntegrityClock> clockProvider,
      Provider<DeviceIntegrityStorage> storageProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<SafetyNetAttestation> attestorProvider,
      Provider<ValidationService> validationServiceProvider,
      Provider<DeviceIntegrityAnalytics> analyticsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.googleApiAvailabilityProvider = googleApiAvailabilityProvider;
    this.clockProvider = clockProvider;
    this.storageProvider = storageProvider;
    this.devicePolicyApiProvider = devicePolicyApiProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.attestorProvider = attestorProvider;
    this.validationServiceProvider = validationServiceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Calls get() on all nine providers, in the order listed, on every invocation. A provider that
   * throws stops the later ones from being resolved and keeps the module method from running.
   */
  @Override
  public RemoteIntegrityProvider get() {
    return provideRemoteIntegrityProvider$device_integrity_release(module, contextProvider.get(), googleApiAvailabilityProvider.get(), clockProvider.get(), storageProvider.get(), devicePolicyApiProvider.get(), dispatcherProvider.get(), attestorProvider.get(), validationServiceProvider.get(), analyticsProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same parameter order.
   */
  public static DeviceIntegrityDaggerModule_ProvideRemoteIntegrityProvider$device_integrity_releaseFactory create(
      DeviceIntegrityDaggerModule module, Provider<Context> contextProvider,
      Provider<GoogleApiAvailability> googleApiAvailabilityProvider,
      Provider<DeviceIntegrityClock> clockProvider,
      Provider<DeviceIntegrityStorage> storageProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<SafetyNetAttestation> attestorProvider,
      Provider<ValidationService> validationServiceProvider,
      Provider<DeviceIntegrityAnalytics> analyticsProvider) {
    return new DeviceIntegrityDaggerModule_ProvideRemoteIntegrityProvider$device_integrity_releaseFactory(module, contextProvider, googleApiAvailabilityProvider, clockProvider, storageProvider, devicePolicyApiProvider, dispatcherProvider, attestorProvider, validationServiceProvider, analyticsProvider);
  }

  /**
   * Usable without a factory when the caller already holds all nine values. The module call and
   * the null check are the same as in get().
   */
  public static RemoteIntegrityProvider provideRemoteIntegrityProvider$device_integrity_release(
      DeviceIntegrityDaggerModule instance, Context context,
      GoogleApiAvailability googleApiAvailability, DeviceIntegrityClock clock,
      DeviceIntegrityStorage storage, DevicePolicyApi devicePolicyApi,
      DispatcherProvider dispatcherProvider, SafetyNetAttestation attestor,
      ValidationService validationService, DeviceIntegrityAnalytics analytics) {
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteIntegrityProvider$device_integrity_release(context, googleApiAvailability, clock, storage, devicePolicyApi, dispatcherProvider, attestor, validationService, analytics));
  }
}
