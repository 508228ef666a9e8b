/*
 * Supplies JsdConfigurationResponseTransformations by delegating to IncidentsDataModule.INSTANCE
 * and rejecting null. With no state of its own, the factory is shared: create always returns the
 * InstanceHolder singleton.
 */
package com.atlassian.android.jira.core.incidents;

import com.atlassian.android.jira.core.incidents.data.remote.JsdConfigurationResponseTransformations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IncidentsDataModule_GetJsdConfigurationResponseTransformationsFactory implements Factory<JsdConfigurationResponseTransformations> {
  @Override
  public JsdConfigurationResponseTransformations get() {
    return getJsdConfigurationResponseTransformations();
  }

  public static IncidentsDataModule_GetJsdConfigurationResponseTransformationsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static JsdConfigurationResponseTransformations getJsdConfigurationResponseTransformations(
      ) {
    // Each call asks the module again, and any null it returns is turned into a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(IncidentsDataModule.INSTANCE.getJsdConfigurationResponseTransformations());
  }

  /**
   * JVM class initialization creates INSTANCE exactly once, on the first create call.
   */
  private static final class InstanceHolder {
    private static final IncidentsDataModule_GetJsdConfigurationResponseTransformationsFactory INSTANCE = new IncidentsDataModule_GetJsdConfigurationResponseTransformationsFactory();
  }
}
