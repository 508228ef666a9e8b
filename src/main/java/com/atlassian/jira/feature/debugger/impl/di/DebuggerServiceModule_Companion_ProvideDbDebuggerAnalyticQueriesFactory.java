/*
 * Supplies the analytics query group. Each get asks the database provider for a DelightDatabase
 * and reads its dbDebuggerAnalyticQueries through the companion. That provider itself builds a new
 * database on each get, so each query group comes from a fresh database object.
 */
package com.atlassian.jira.feature.debugger.impl.di;

import com.atlassian.jira.feature.debugger.impl.DelightDatabase;
import com.atlassian.jira.feature.debugger.impl.analytics.data.db.DbDebuggerAnalyticQueries;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DebuggerServiceModule_Companion_ProvideDbDebuggerAnalyticQueriesFactory implements Factory<DbDebuggerAnalyticQueries> {
  private final Provider<DelightDatabase> databaseProvider;

  public DebuggerServiceModule_Companion_ProvideDbDebuggerAnalyticQueriesFactory(Provider<DelightDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DbDebuggerAnalyticQueries get() {
    return provideDbDebuggerAnalyticQueries(databaseProvider.get());
  }

  public static DebuggerServiceModule_Companion_ProvideDbDebuggerAnalyticQueriesFactory create(Provider<DelightDatabase> databaseProvider) {
    return new DebuggerServiceModule_Companion_ProvideDbDebuggerAnalyticQueriesFactory(databaseProvider);
  }

  public static DbDebuggerAnalyticQueries provideDbDebuggerAnalyticQueries(DelightDatabase database) {
    // Throws when the companion returns null, so consumers never receive a null query group.
    return Preconditions.checkNotNullFromProvides(DebuggerServiceModule.Companion.provideDbDebuggerAnalyticQueries(database));
  }
}
