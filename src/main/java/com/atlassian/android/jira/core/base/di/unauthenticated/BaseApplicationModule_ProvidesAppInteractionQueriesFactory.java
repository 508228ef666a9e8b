/*
 * Supplies DbAppInteractionQueries by passing a DelightDatabase, the type
 * BaseApplicationModule_ProvideDelightDatabaseFactory returns, to the module's
 * providesAppInteractionQueries. get() resolves the database first and then asks the module for
 * the queries, and the static helper throws NullPointerException if the module returns null.
 * Nothing is cached here, so each get() resolves the database and builds the queries again.
 */
package com.atlassian.android.jira.core.base.di.unauthenticated;

import com.atlassian.android.jira.core.base.data.unauthenticated.DelightDatabase;
import com.atlassian.android.jira.core.features.discovery.data.local.DbAppInteractionQueries;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseApplicationModule_ProvidesAppInteractionQueriesFactory implements Factory<DbAppInteractionQueries> {
  private final BaseApplicationModule module;

  private final Provider<DelightDatabase> dbProvider;

  public BaseApplicationModule_ProvidesAppInteractionQueriesFactory(BaseApplicationModule module,
      Provider<DelightDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public DbAppInteractionQueries get() {
    // Any exception raised while resolving the database propagates out of this call before the
    // module is reached.
    return providesAppInteractionQueries(module, dbProvider.get());
  }

  public static BaseApplicationModule_ProvidesAppInteractionQueriesFactory create(
      BaseApplicationModule module, Provider<DelightDatabase> dbProvider) {
    return new BaseApplicationModule_ProvidesAppInteractionQueriesFactory(module, dbProvider);
  }

  public static DbAppInteractionQueries providesAppInteractionQueries(BaseApplicationModule instance,
      DelightDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.providesAppInteractionQueries(db));
  }
}
