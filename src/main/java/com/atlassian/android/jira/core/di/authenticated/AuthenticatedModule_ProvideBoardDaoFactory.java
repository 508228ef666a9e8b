/*
 * Obtains a BoardDao from the AuthenticatedRoomDatabase through the module's provideBoardDao.
 * get() resolves the database through dbProvider and passes it to the static method, which applies
 * a non-null check to the returned DAO.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.jira.core.common.internal.data.local.sql.AuthenticatedRoomDatabase;
import com.atlassian.android.jira.core.features.board.data.local.BoardDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedModule_ProvideBoardDaoFactory implements Factory<BoardDao> {
  private final AuthenticatedModule module;

  private final Provider<AuthenticatedRoomDatabase> dbProvider;

  public AuthenticatedModule_ProvideBoardDaoFactory(AuthenticatedModule module,
      Provider<AuthenticatedRoomDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public BoardDao get() {
    // Every call resolves the database again before asking the module for the DAO; this class
    // caches neither.
    return provideBoardDao(module, dbProvider.get());
  }

  public static AuthenticatedModule_ProvideBoardDaoFactory create(AuthenticatedModule module,
      Provider<AuthenticatedRoomDatabase> dbProvider) {
    return new AuthenticatedModule_ProvideBoardDaoFactory(module, dbProvider);
  }

  public static BoardDao provideBoardDao(AuthenticatedModule instance,
      AuthenticatedRoomDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideBoardDao(db));
  }
}
