/*
 * Builds AnalyticDebuggerDao instances for injection. get fetches the queries object from its
 * provider on each call and passes it to newInstance, which only calls the constructor.
 */
package com.atlassian.jira.feature.debugger.impl.analytics.data;

import com.atlassian.jira.feature.debugger.impl.analytics.data.db.DbDebuggerAnalyticQueries;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticDebuggerDao_Factory implements Factory<AnalyticDebuggerDao> {
  private final Provider<DbDebuggerAnalyticQueries> queriesProvider;

  public AnalyticDebuggerDao_Factory(Provider<DbDebuggerAnalyticQueries> queriesProvider) {
    this.queriesProvider = queriesProvider;
  }

  @Override
  public AnalyticDebuggerDao get() {
    return newInstance(queriesProvider.get());
  }

  /**
   * Wraps a provider in a new factory; the provider is not asked for anything until get.
   */
  public static AnalyticDebuggerDao_Factory create(Provider<DbDebuggerAnalyticQueries> queriesProvider) {
    return new AnalyticDebuggerDao_Factory(queriesProvider);
  }

  public static AnalyticDebuggerDao newInstance(DbDebuggerAnalyticQueries queries) {
    return new AnalyticDebuggerDao(queries);
  }
}
