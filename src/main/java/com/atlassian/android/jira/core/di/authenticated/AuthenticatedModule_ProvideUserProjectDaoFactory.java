/*
 * Obtains the UserProjectDao from the AuthenticatedRoomDatabase through
 * AuthenticatedModule.provideUserProjectDao. get() fetches the database from dbProvider and passes
 * it to the static provideUserProjectDao, which calls the module and rejects a null DAO.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.jira.core.features.project.data.local.UserProjectDao;
import com.atlassian.android.jira.core.common.internal.data.local.sql.AuthenticatedRoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedModule_ProvideUserProjectDaoFactory implements Factory<UserProjectDao> {
  private final AuthenticatedModule module;

  private final Provider<AuthenticatedRoomDatabase> dbProvider;

  public AuthenticatedModule_ProvideUserProjectDaoFactory(AuthenticatedModule module,
      Provider<AuthenticatedRoomDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public UserProjectDao get() {
    // The database comes from dbProvider on each call, so a DAO obtained here is tied to whatever
    // database instance that provider returns at that moment.
    return provideUserProjectDao(module, dbProvider.get());
  }

  public static AuthenticatedModule_ProvideUserProjectDaoFactory create(AuthenticatedModule module,
      Provider<AuthenticatedRoomDatabase> dbProvider) {
    return new AuthenticatedModule_ProvideUserProjectDaoFactory(module, dbProvider);
  }

  public static UserProjectDao provideUserProjectDao(AuthenticatedModule instance, AuthenticatedRoomDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserProjectDao(db));
  }
}
