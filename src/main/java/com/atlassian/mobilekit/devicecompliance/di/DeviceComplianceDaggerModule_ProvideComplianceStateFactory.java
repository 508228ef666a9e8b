/*
 * Derives the ComplianceState from the DeviceComplianceEventsCentral. get() resolves the events
 * central through its provider and passes it to the module's provideComplianceState, and the
 * returned state must not be null.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.devicecompliance.events.DeviceComplianceEventsCentral;
import com.atlassian.mobilekit.devicecompliance.events.framework.ComplianceState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeviceComplianceDaggerModule_ProvideComplianceStateFactory implements Factory<ComplianceState> {
  private final DeviceComplianceDaggerModule module;

  private final Provider<DeviceComplianceEventsCentral> eventStoreProvider;

  public DeviceComplianceDaggerModule_ProvideComplianceStateFactory(DeviceComplianceDaggerModule module, Provider<DeviceComplianceEventsCentral> eventStoreProvider) {
    this.module = module;
    this.eventStoreProvider = eventStoreProvider;
  }

  @Override
  public ComplianceState get() {
    // The events central is fetched on every get(), so any sharing of one events central, or of
    // one state, comes from the scope the component gives those bindings.
    return provideComplianceState(module, eventStoreProvider.get());
  }

  public static DeviceComplianceDaggerModule_ProvideComplianceStateFactory create(DeviceComplianceDaggerModule module, Provider<DeviceComplianceEventsCentral> eventStoreProvider) {
    return new DeviceComplianceDaggerModule_ProvideComplianceStateFactory(module, eventStoreProvider);
  }

  public static ComplianceState provideComplianceState(DeviceComplianceDaggerModule instance, DeviceComplianceEventsCentral eventStore) {
    // A null state from the module throws here instead of handing null to the checker or the repos
    // that take this state.
    return Preconditions.checkNotNullFromProvides(instance.provideComplianceState(eventStore));
  }
}
