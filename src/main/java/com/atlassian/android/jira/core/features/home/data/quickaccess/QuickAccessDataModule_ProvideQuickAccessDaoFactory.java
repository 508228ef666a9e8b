/*
 * Supplies the quick-access DAO for dependency injection. get() takes the
 * AuthenticatedRoomDatabase from its provider and passes it, with the stored module instance, to
 * the static provideQuickAccessDao. That method calls the module's own provide method and rejects
 * a null result.
 */
package com.atlassian.android.jira.core.features.home.data.quickaccess;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class QuickAccessDataModule_ProvideQuickAccessDaoFactory implements Factory<com.atlassian.android.jira.core.features.home.data.local.QuickAccessDao> {
  private final QuickAccessDataModule module;
  private final Provider<com.atlassian.android.jira.core.common.internal.data.local.sql.AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider;

  public QuickAccessDataModule_ProvideQuickAccessDaoFactory(QuickAccessDataModule module, Provider<com.atlassian.android.jira.core.common.internal.data.local.sql.AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider) {
    this.module = module;
    this.authenticatedRoomDatabaseProvider = authenticatedRoomDatabaseProvider;
  }

  @Override
  public com.atlassian.android.jira.core.features.home.data.local.QuickAccessDao get() {
    // The database is requested again on every get(). This factory keeps no DAO itself, so whether
    // DAOs or databases are reused depends on how the database provider is bound.
    return provideQuickAccessDao(module, authenticatedRoomDatabaseProvider.get());
  }

  public static QuickAccessDataModule_ProvideQuickAccessDaoFactory create(QuickAccessDataModule module, Provider<com.atlassian.android.jira.core.common.internal.data.local.sql.AuthenticatedRoomDatabase> authenticatedRoomDatabaseProvider) {
    return new QuickAccessDataModule_ProvideQuickAccessDaoFactory(module, authenticatedRoomDatabaseProvider);
  }

  public static com.atlassian.android.jira.core.features.home.data.local.QuickAccessDao provideQuickAccessDao(QuickAccessDataModule instance, com.atlassian.android.jira.core.common.internal.data.local.sql.AuthenticatedRoomDatabase authenticatedRoomDatabase) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a missing DAO fails here rather than later where it is used.
    return Preconditions.checkNotNullFromProvides(instance.provideQuickAccessDao(authenticatedRoomDatabase));
  }
}
