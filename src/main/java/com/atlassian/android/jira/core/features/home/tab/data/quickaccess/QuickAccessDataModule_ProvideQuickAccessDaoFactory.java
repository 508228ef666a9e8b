/*
 * Produces QuickAccessDao by handing the AuthenticatedRoomDatabase from its provider to
 * QuickAccessDataModule.provideQuickAccessDao. The database is only requested when get() is
 * called, and the static provideQuickAccessDao performs the same module call for a database the
 * caller already holds.
 */
package com.atlassian.android.jira.core.features.home.tab.data.quickaccess;

import com.atlassian.android.jira.core.common.internal.data.local.sql.AuthenticatedRoomDatabase;
import com.atlassian.android.jira.core.features.home.data.local.QuickAccessDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QuickAccessDataModule_ProvideQuickAccessDaoFactory implements Factory<QuickAccessDao> {
  private final QuickAccessDataModule module;

  private final Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider;

  public QuickAccessDataModule_ProvideQuickAccessDaoFactory(QuickAccessDataModule module,
      Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider) {
    this.module = module;
    this.authenticatedRoomDatabaseProvider = authenticatedRoomDatabaseProvider;
  }

  @Override
  public QuickAccessDao get() {
    // Every call fetches the database and asks the module for the DAO again.
    return provideQuickAccessDao(module, authenticatedRoomDatabaseProvider.get());
  }

  public static QuickAccessDataModule_ProvideQuickAccessDaoFactory create(
      QuickAccessDataModule module,
      Provider<AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider) {
    return new QuickAccessDataModule_ProvideQuickAccessDaoFactory(module,
        authenticatedRoomDatabaseProvider);
  }

  public static QuickAccessDao provideQuickAccessDao(QuickAccessDataModule module,
      AuthenticatedRoomDatabase authenticatedRoomDatabase) {
    // Throws a NullPointerException if the module yields a null DAO.
    return Preconditions.checkNotNullFromProvides(module.provideQuickAccessDao(authenticatedRoomDatabase));
  }
}
