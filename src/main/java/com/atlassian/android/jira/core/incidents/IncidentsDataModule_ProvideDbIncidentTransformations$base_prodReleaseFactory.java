/*
 * Builds DbIncidentTransformations from DbServiceTransformations and DbTeamTransformations. On
 * each get call it pulls one value from each held provider and passes both to
 * IncidentsDataModule.INSTANCE, which does the construction. A null result from the module is
 * rejected with a NullPointerException. Unlike the stateless factories, create returns a new
 * factory bound to the given providers.
 */
package com.atlassian.android.jira.core.incidents;

import com.atlassian.android.jira.core.incidents.data.local.DbIncidentTransformations;
import com.atlassian.android.jira.core.incidents.data.local.DbServiceTransformations;
import com.atlassian.android.jira.core.incidents.data.local.DbTeamTransformations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IncidentsDataModule_ProvideDbIncidentTransformations$base_prodReleaseFactory implements Factory<DbIncidentTransformations> {
  /**
   * Queried on every get call for the service transformations that are passed first to the module.
   */
  private final Provider<DbServiceTransformations> dbServiceTransformationsProvider;

  /**
   * Queried on every get call for the team transformations that are passed second.
   */
  private final Provider<DbTeamTransformations> dbTeamTransformationsProvider;

  public IncidentsDataModule_ProvideDbIncidentTransformations$base_prodReleaseFactory(
      Provider<DbServiceTransformations> dbServiceTransformationsProvider,
      Provider<DbTeamTransformations> dbTeamTransformationsProvider) {
    this.dbServiceTransformationsProvider = dbServiceTransformationsProvider;
    this.dbTeamTransformationsProvider = dbTeamTransformationsProvider;
  }

  @Override
  public DbIncidentTransformations get() {
    // The service provider is read before the team provider; this factory caches neither input nor
    // result.
    return provideDbIncidentTransformations$base_prodRelease(dbServiceTransformationsProvider.get(), dbTeamTransformationsProvider.get());
  }

  /**
   * Returns a new factory each time, since it holds the caller's providers.
   */
  public static IncidentsDataModule_ProvideDbIncidentTransformations$base_prodReleaseFactory create(
      Provider<DbServiceTransformations> dbServiceTransformationsProvider,
      Provider<DbTeamTransformations> dbTeamTransformationsProvider) {
    return new IncidentsDataModule_ProvideDbIncidentTransformations$base_prodReleaseFactory(dbServiceTransformationsProvider, dbTeamTransformationsProvider);
  }

  /**
   * Lets callers that already hold both inputs skip the providers; a null module result throws.
   */
  public static DbIncidentTransformations provideDbIncidentTransformations$base_prodRelease(
      DbServiceTransformations dbServiceTransformations,
      DbTeamTransformations dbTeamTransformations) {
    return Preconditions.checkNotNullFromProvides(IncidentsDataModule.INSTANCE.provideDbIncidentTransformations$base_prodRelease(dbServiceTransformations, dbTeamTransformations));
  }
}
