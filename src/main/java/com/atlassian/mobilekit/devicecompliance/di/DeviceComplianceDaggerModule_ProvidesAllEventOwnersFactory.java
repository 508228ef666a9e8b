/*
 * Collects the compliance event owners into one Set<EventOwner> by passing them to the module's
 * providesAllEventOwners. The seven owners are bad storage, device integrity, device encryption,
 * instant app, local auth, minimum OS and stale policy. Each owner comes from its own provider,
 * and all seven are resolved, in that order, on each get() before the module sees any of them.
 * Building the set therefore creates or fetches every owner, even if a caller needs only one. The
 * static helper lets the call be made with instances directly and null-checks the module's set.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.devicecompliance.events.BadStorageEventOwner;
import com.atlassian.mobilekit.devicecompliance.events.DeviceEncryptionEventOwner;
import com.atlassian.mobilekit.devicecompliance.events.DeviceIntegrityEventOwner;
import com.atlassian.mobilekit.devicecompliance.events.InstantAppEventOwner;
import com.atlassian.mobilekit.devicecompliance.events.LocalAuthEventOwner;
import com.atlassian.mobilekit.devicecompliance.events.MinOSEventOwner;
import com.atlassian.mobilekit.devicecompliance.events.StalePolicyEventOwner;
import com.atlassian.mobilekit.devicecompliance.events.framework.EventOwner;
import java.util.Set;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeviceComplianceDaggerModule_ProvidesAllEventOwnersFactory implements Factory<Set<EventOwner>> {
  private final DeviceComplianceDaggerModule module;

  /**
   * One provider per owner type. Adding an owner to the set means adding a provider field, a
   * constructor and create() parameter, and an argument in both get() and the static helper. The
   * argument order must be the same in each of these.
   */
  private final Provider<BadStorageEventOwner> badStorageEventOwnerProvider;

  private final Provider<DeviceIntegrityEventOwner> deviceIntegrityEventOwnerProvider;

  private final Provider<DeviceEncryptionEventOwner> deviceEncryptionEventOwnerProvider;

  private final Provider<InstantAppEventOwner> instantAppEventOwnerProvider;

  private final Provider<LocalAuthEventOwner> localAuthEventOwnerProvider;

  private final Provider<MinOSEventOwner> minOSEventOwnerProvider;

  private final Provider<StalePolicyEventOwner> stalePolicyEventOwnerProvider;

  public DeviceComplianceDaggerModule_ProvidesAllEventOwnersFactory(DeviceComplianceDaggerModule module, Provider<BadStorageEventOwner> badStorageEventOwnerProvider, Provider<DeviceIntegrityEventOwner> deviceIntegrityEventOwnerProvider, Provider<DeviceEncryptionEventOwner> deviceEncryptionEventOwnerProvider, Provider<InstantAppEventOwner> instantAppEventOwnerProvider, Provider<LocalAuthEventOwner> localAuthEventOwnerProvider, Provider<MinOSEventOwner> minOSEventOwnerProvider, Provider<StalePolicyEventOwner> stalePolicyEventOwnerProvider) {
    this.module = module;
    this.badStorageEventOwnerProvider = badStorageEventOwnerProvider;
    this.deviceIntegrityEventOwnerProvider = deviceIntegrityEventOwnerProvider;
    this.deviceEncryptionEventOwnerProvider = deviceEncryptionEventOwnerProvider;
    this.instantAppEventOwnerProvider = instantAppEventOwnerProvider;
    this.localAuthEventOwnerProvider = localAuthEventOwnerProvider;
    this.minOSEventOwnerProvider = minOSEventOwnerProvider;
    this.stalePolicyEventOwnerProvider = stalePolicyEventOwnerProvider;
  }

  @Override
  public Set<EventOwner> get() {
    // Each call builds the set from freshly resolved providers, so a set obtained earlier does not
    // pick up instances resolved later. Any provider that throws stops the whole set from being
    // built.
    return providesAllEventOwners(module, badStorageEventOwnerProvider.get(), deviceIntegrityEventOwnerProvider.get(), deviceEncryptionEventOwnerProvider.get(), instantAppEventOwnerProvider.get(), localAuthEventOwnerProvider.get(), minOSEventOwnerProvider.get(), stalePolicyEventOwnerProvider.get());
  }

  public static DeviceComplianceDaggerModule_ProvidesAllEventOwnersFactory create(DeviceComplianceDaggerModule module, Provider<BadStorageEventOwner> badStorageEventOwnerProvider, Provider<DeviceIntegrityEventOwner> deviceIntegrityEventOwnerProvider, Provider<DeviceEncryptionEventOwner> deviceEncryptionEventOwnerProvider, Provider<InstantAppEventOwner> instantAppEventOwnerProvider, Provider<LocalAuthEventOwner> localAuthEventOwnerProvider, Provider<MinOSEventOwner> minOSEventOwnerProvider, Provider<StalePolicyEventOwner> stalePolicyEventOwnerProvider) {
    return new DeviceComplianceDaggerModule_ProvidesAllEventOwnersFactory(module, badStorageEventOwnerProvider, deviceIntegrityEventOwnerProvider, deviceEncryptionEventOwnerProvider, instantAppEventOwnerProvider, localAuthEventOwnerProvider, minOSEventOwnerProvider, stalePolicyEventOwnerProvider);
  }

  public static Set<EventOwner> providesAllEventOwners(DeviceComplianceDaggerModule instance, BadStorageEventOwner badStorageEventOwner, DeviceIntegrityEventOwner deviceIntegrityEventOwner, DeviceEncryptionEventOwner deviceEncryptionEventOwner, InstantAppEventOwner instantAppEventOwner, LocalAuthEventOwner localAuthEventOwner, MinOSEventOwner minOSEventOwner, StalePolicyEventOwner stalePolicyEventOwner) {
    // Only the returned set is checked for null, and a null set throws. Its contents pass through
    // exactly as the module built them.
    return Preconditions.checkNotNullFromProvides(instance.providesAllEventOwners(badStorageEventOwner, deviceIntegrityEventOwner, deviceEncryptionEventOwner, instantAppEventOwner, localAuthEventOwner, minOSEventOwner, stalePolicyEventOwner));
  }
}
