/*
 * Supplies the DelightDatabase by taking a SqlDriver from its provider and passing it to the
 * module's provideDelightDatabase. The static helper rejects a null result, and since no instance
 * is held here, each get() asks the module for a database again.
 */
package com.atlassian.android.jira.core.base.di.unauthenticated;

import app.cash.sqldelight.db.SqlDriver;

import com.atlassian.android.jira.core.base.data.unauthenticated.DelightDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseApplicationModule_ProvideDelightDatabaseFactory implements Factory<DelightDatabase> {
  private final BaseApplicationModule module;

  private final Provider<SqlDriver> sqlDriverProvider;

  public BaseApplicationModule_ProvideDelightDatabaseFactory(BaseApplicationModule module,
      Provider<SqlDriver> sqlDriverProvider) {
    this.module = module;
    this.sqlDriverProvider = sqlDriverProvider;
  }

  @Override
  public DelightDatabase get() {
    // The driver is fetched from its provider at call time, not when the factory is constructed.
    return provideDelightDatabase(module, sqlDriverProvider.get());
  }

  public static BaseApplicationModule_ProvideDelightDatabaseFactory create(
      BaseApplicationModule module, Provider<SqlDriver> sqlDriverProvider) {
    return new BaseApplicationModule_ProvideDelightDatabaseFactory(module, sqlDriverProvider);
  }

  public static DelightDatabase provideDelightDatabase(BaseApplicationModule instance,
      SqlDriver sqlDriver) {
    // A null return from the module method ends in NullPointerException rather than a null
    // DelightDatabase reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideDelightDatabase(sqlDriver));
  }
}
