/*
 * Builds AnalyticDebuggerRepositoryImpl instances for injection from a provider of the local data
 * source.
 */
package com.atlassian.jira.feature.debugger.impl.analytics.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticDebuggerRepositoryImpl_Factory implements Factory<AnalyticDebuggerRepositoryImpl> {
  private final Provider<LocalAnalyticDebuggerDataSource> localDataSourceProvider;

  public AnalyticDebuggerRepositoryImpl_Factory(Provider<LocalAnalyticDebuggerDataSource> localDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public AnalyticDebuggerRepositoryImpl get() {
    // Each get asks the provider again, so a new repository is made per call unless the binding
    // keeps one.
    return newInstance(localDataSourceProvider.get());
  }

  public static AnalyticDebuggerRepositoryImpl_Factory create(Provider<LocalAnalyticDebuggerDataSource> localDataSourceProvider) {
    return new AnalyticDebuggerRepositoryImpl_Factory(localDataSourceProvider);
  }

  /**
   * Direct construction for callers that already hold a data source.
   */
  public static AnalyticDebuggerRepositoryImpl newInstance(LocalAnalyticDebuggerDataSource localDataSource) {
    return new AnalyticDebuggerRepositoryImpl(localDataSource);
  }
}
