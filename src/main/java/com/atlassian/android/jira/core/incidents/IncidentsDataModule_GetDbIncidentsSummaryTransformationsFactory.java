/*
 * Supplies DbIncidentsSummaryTransformations from IncidentsDataModule.INSTANCE, failing on a null
 * result. The factory is stateless, so create returns the one shared instance stored in
 * InstanceHolder.
 */
package com.atlassian.android.jira.core.incidents;

import com.atlassian.android.jira.core.incidents.data.local.DbIncidentsSummaryTransformations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IncidentsDataModule_GetDbIncidentsSummaryTransformationsFactory implements Factory<DbIncidentsSummaryTransformations> {
  @Override
  public DbIncidentsSummaryTransformations get() {
    return getDbIncidentsSummaryTransformations();
  }

  public static IncidentsDataModule_GetDbIncidentsSummaryTransformationsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DbIncidentsSummaryTransformations getDbIncidentsSummaryTransformations() {
    // get delegates here; a null module result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(IncidentsDataModule.INSTANCE.getDbIncidentsSummaryTransformations());
  }

  /**
   * Lazily built once, when create first reads INSTANCE and the JVM initializes this class.
   */
  private static final class InstanceHolder {
    private static final IncidentsDataModule_GetDbIncidentsSummaryTransformationsFactory INSTANCE = new IncidentsDataModule_GetDbIncidentsSummaryTransformationsFactory();
  }
}
