/*
 * Supplies the network query group that NetworkDao writes and reads through. Each get takes a
 * DelightDatabase from its provider and returns that database's dbDebuggerNetworkQueries through
 * the companion.
 */
package com.atlassian.jira.feature.debugger.impl.di;

import com.atlassian.jira.feature.debugger.impl.DelightDatabase;
import com.atlassian.jira.feature.debugger.impl.network.data.db.DbDebuggerNetworkQueries;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DebuggerServiceModule_Companion_ProvideDbNetworkQueriesFactory implements Factory<DbDebuggerNetworkQueries> {
  private final Provider<DelightDatabase> databaseProvider;

  public DebuggerServiceModule_Companion_ProvideDbNetworkQueriesFactory(Provider<DelightDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DbDebuggerNetworkQueries get() {
    // Nothing is cached here; every call goes back to the database provider and gets the query
    // group from that database.
    return provideDbNetworkQueries(databaseProvider.get());
  }

  public static DebuggerServiceModule_Companion_ProvideDbNetworkQueriesFactory create(Provider<DelightDatabase> databaseProvider) {
    return new DebuggerServiceModule_Companion_ProvideDbNetworkQueriesFactory(databaseProvider);
  }

  public static DbDebuggerNetworkQueries provideDbNetworkQueries(DelightDatabase database) {
    // A null result throws here instead of entering the graph.
    return Preconditions.checkNotNullFromProvides(DebuggerServiceModule.Companion.provideDbNetworkQueries(database));
  }
}
