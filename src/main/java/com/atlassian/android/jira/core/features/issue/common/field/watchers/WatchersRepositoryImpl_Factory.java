/*
 * Builds WatchersRepositoryImpl objects for Dagger from three providers: a remote watchers source,
 * a local watchers source and an error event logger. Each get call asks every provider for a value
 * and passes the three to newInstance, which calls the repository constructor. The factory keeps
 * no instance of its own, so repeated get calls yield separate repositories; any sharing of the
 * data sources or logger depends only on what the providers return.
 */
package com.atlassian.android.jira.core.features.issue.common.field.watchers;

import com.atlassian.android.jira.core.features.issue.common.field.watchers.data.local.WatchersLocalDataSource;
import com.atlassian.android.jira.core.features.issue.common.field.watchers.data.remote.WatchersRemoteDataSource;
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WatchersRepositoryImpl_Factory implements Factory<WatchersRepositoryImpl> {
  private final Provider<WatchersRemoteDataSource> watchersRemoteDataSourceProvider;

  private final Provider<WatchersLocalDataSource> watchersLocalDataSourceProvider;

  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  public WatchersRepositoryImpl_Factory(
      Provider<WatchersRemoteDataSource> watchersRemoteDataSourceProvider,
      Provider<WatchersLocalDataSource> watchersLocalDataSourceProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider) {
    this.watchersRemoteDataSourceProvider = watchersRemoteDataSourceProvider;
    this.watchersLocalDataSourceProvider = watchersLocalDataSourceProvider;
    this.errorEventLoggerProvider = errorEventLoggerProvider;
  }

  /**
   * Argument order must match the constructor: remote source, then local source, then logger; each
   * provider is queried once per call.
   */
  @Override
  public WatchersRepositoryImpl get() {
    return newInstance(
        watchersRemoteDataSourceProvider.get(),
        watchersLocalDataSourceProvider.get(),
        errorEventLoggerProvider.get());
  }

  /**
   * Only stores the three providers and calls none of them, so no dependency is resolved while the
   * graph is wired; resolution waits until get.
   */
  public static WatchersRepositoryImpl_Factory create(
      Provider<WatchersRemoteDataSource> watchersRemoteDataSourceProvider,
      Provider<WatchersLocalDataSource> watchersLocalDataSourceProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider) {
    return new WatchersRepositoryImpl_Factory(
        watchersRemoteDataSourceProvider,
        watchersLocalDataSourceProvider,
        errorEventLoggerProvider);
  }

  /**
   * Direct construction path that skips the providers, taking already built dependencies.
   */
  public static WatchersRepositoryImpl newInstance(
      WatchersRemoteDataSource watchersRemoteDataSource,
      WatchersLocalDataSource watchersLocalDataSource,
      ErrorEventLogger errorEventLogger) {
    return new WatchersRepositoryImpl(
        watchersRemoteDataSource,
        watchersLocalDataSource,
        errorEventLogger);
  }
}
