/*
 * Produces the IncidentsDao by asking AuthenticatedModule to derive it from the
 * AuthenticatedRoomDatabase, and get() fetches the database from its provider and forwards it.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.jira.core.common.internal.data.local.sql.AuthenticatedRoomDatabase;
import com.atlassian.android.jira.core.incidents.data.local.IncidentsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedModule_ProvideIncidentsDaoFactory implements Factory<IncidentsDao> {
  private final AuthenticatedModule module;

  /**
   * The database is looked up each time get() is called, and this factory keeps no DAO of its own.
   */
  private final Provider<AuthenticatedRoomDatabase> dbProvider;

  public AuthenticatedModule_ProvideIncidentsDaoFactory(AuthenticatedModule module,
      Provider<AuthenticatedRoomDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public IncidentsDao get() {
    return provideIncidentsDao(module, dbProvider.get());
  }

  public static AuthenticatedModule_ProvideIncidentsDaoFactory create(AuthenticatedModule module,
      Provider<AuthenticatedRoomDatabase> dbProvider) {
    return new AuthenticatedModule_ProvideIncidentsDaoFactory(module, dbProvider);
  }

  public static IncidentsDao provideIncidentsDao(AuthenticatedModule module,
      AuthenticatedRoomDatabase db) {
    // Throws instead of returning null if the module gives back no DAO.
    return Preconditions.checkNotNullFromProvides(module.provideIncidentsDao(db));
  }
}
