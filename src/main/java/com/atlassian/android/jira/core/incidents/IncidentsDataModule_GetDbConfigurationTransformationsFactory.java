/*
 * Supplies DbConfigurationTransformations by calling IncidentsDataModule.INSTANCE and throwing on
 * a null result. Since the factory has no fields, create always hands out the single instance from
 * InstanceHolder.
 */
package com.atlassian.android.jira.core.incidents;

import com.atlassian.android.jira.core.incidents.data.local.DbConfigurationTransformations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IncidentsDataModule_GetDbConfigurationTransformationsFactory implements Factory<DbConfigurationTransformations> {
  @Override
  public DbConfigurationTransformations get() {
    return getDbConfigurationTransformations();
  }

  public static IncidentsDataModule_GetDbConfigurationTransformationsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DbConfigurationTransformations getDbConfigurationTransformations() {
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(IncidentsDataModule.INSTANCE.getDbConfigurationTransformations());
  }

  /**
   * Initialized by the JVM on first access, so only one factory is ever built.
   */
  private static final class InstanceHolder {
    private static final IncidentsDataModule_GetDbConfigurationTransformationsFactory INSTANCE = new IncidentsDataModule_GetDbConfigurationTransformationsFactory();
  }
}
