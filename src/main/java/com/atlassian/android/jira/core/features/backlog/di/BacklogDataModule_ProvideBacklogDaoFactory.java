/*
 * Hands Dagger a BacklogDao. It reads the AuthenticatedRoomDatabase from its provider and asks the
 * shared BacklogDataModule instance to derive the DAO from it.
 */
package com.atlassian.android.jira.core.features.backlog.di;

import com.atlassian.android.jira.core.common.internal.data.local.sql.AuthenticatedRoomDatabase;
import com.atlassian.android.jira.core.features.backlog.data.local.BacklogDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BacklogDataModule_ProvideBacklogDaoFactory implements Factory<BacklogDao> {
  private final Provider<AuthenticatedRoomDatabase> databaseProvider;

  public BacklogDataModule_ProvideBacklogDaoFactory(
      Provider<AuthenticatedRoomDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BacklogDao get() {
    // The database is looked up on every get() call; whether that gives the same instance depends
    // on how the database binding is scoped.
    return provideBacklogDao(databaseProvider.get());
  }

  public static BacklogDataModule_ProvideBacklogDaoFactory create(
      Provider<AuthenticatedRoomDatabase> databaseProvider) {
    return new BacklogDataModule_ProvideBacklogDaoFactory(databaseProvider);
  }

  public static BacklogDao provideBacklogDao(AuthenticatedRoomDatabase database) {
    // Throws a NullPointerException if the module returns null, so a missing DAO shows up at
    // injection time.
    return Preconditions.checkNotNullFromProvides(BacklogDataModule.INSTANCE.provideBacklogDao(database));
  }
}
