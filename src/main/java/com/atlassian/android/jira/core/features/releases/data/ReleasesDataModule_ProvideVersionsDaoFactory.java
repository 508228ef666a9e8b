/*
 * Supplies the VersionsDao binding: get resolves the AuthenticatedRoomDatabase Provider and passes
 * the database to ReleasesDataModule.provideVersionsDao through the static provideVersionsDao.
 */
package com.atlassian.android.jira.core.features.releases.data;

import com.atlassian.android.jira.core.common.internal.data.local.sql.AuthenticatedRoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReleasesDataModule_ProvideVersionsDaoFactory implements Factory<VersionsDao> {
  private final ReleasesDataModule module;

  private final Provider<AuthenticatedRoomDatabase> dbProvider;

  public ReleasesDataModule_ProvideVersionsDaoFactory(ReleasesDataModule module,
      Provider<AuthenticatedRoomDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public VersionsDao get() {
    // The database is resolved here rather than in the constructor, which only stores the
    // Provider, so obtaining it waits until a DAO is requested.
    return provideVersionsDao(module, dbProvider.get());
  }

  public static ReleasesDataModule_ProvideVersionsDaoFactory create(ReleasesDataModule module,
      Provider<AuthenticatedRoomDatabase> dbProvider) {
    return new ReleasesDataModule_ProvideVersionsDaoFactory(module, dbProvider);
  }

  /**
   * A null DAO from the module method makes checkNotNullFromProvides throw NullPointerException,
   * so the result is never null.
   */
  public static VersionsDao provideVersionsDao(ReleasesDataModule module,
      AuthenticatedRoomDatabase db) {
    return Preconditions.checkNotNullFromProvides(module.provideVersionsDao(db));
  }
}
