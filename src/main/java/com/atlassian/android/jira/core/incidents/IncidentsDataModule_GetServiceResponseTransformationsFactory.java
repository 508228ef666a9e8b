/*
 * Supplies ServiceResponseTransformations from IncidentsDataModule.INSTANCE and throws if that
 * returns null. The factory keeps no state, so create returns the one instance held in
 * InstanceHolder.
 */
package com.atlassian.android.jira.core.incidents;

import com.atlassian.android.jira.core.incidents.data.remote.ServiceResponseTransformations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IncidentsDataModule_GetServiceResponseTransformationsFactory implements Factory<ServiceResponseTransformations> {
  @Override
  public ServiceResponseTransformations get() {
    return getServiceResponseTransformations();
  }

  public static IncidentsDataModule_GetServiceResponseTransformationsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ServiceResponseTransformations getServiceResponseTransformations() {
    // Both get and direct callers go through this null check on the module's result.
    return Preconditions.checkNotNullFromProvides(IncidentsDataModule.INSTANCE.getServiceResponseTransformations());
  }

  /**
   * Built on first access through create, once per class load.
   */
  private static final class InstanceHolder {
    private static final IncidentsDataModule_GetServiceResponseTransformationsFactory INSTANCE = new IncidentsDataModule_GetServiceResponseTransformationsFactory();
  }
}
