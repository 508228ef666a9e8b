/*
 * Supplies ReportersRepositoryImpl objects: get reads a RemoteReportersDataSource from the stored
 * provider and passes it to newInstance, which calls the constructor. newInstance can also build
 * the repository from a data source directly.
 */
package com.atlassian.android.jira.core.features.search.reporter.data;

import com.atlassian.android.jira.core.features.search.reporter.data.remote.RemoteReportersDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportersRepositoryImpl_Factory implements Factory<ReportersRepositoryImpl> {
  private final Provider<RemoteReportersDataSource> remoteReportersDataSourceProvider;

  public ReportersRepositoryImpl_Factory(
      Provider<RemoteReportersDataSource> remoteReportersDataSourceProvider) {
    this.remoteReportersDataSourceProvider = remoteReportersDataSourceProvider;
  }

  @Override
  public ReportersRepositoryImpl get() {
    // Every call builds a new repository; whether they share one data source depends on the
    // provider's scoping.
    return newInstance(remoteReportersDataSourceProvider.get());
  }

  public static ReportersRepositoryImpl_Factory create(
      Provider<RemoteReportersDataSource> remoteReportersDataSourceProvider) {
    return new ReportersRepositoryImpl_Factory(remoteReportersDataSourceProvider);
  }

  public static ReportersRepositoryImpl newInstance(
      RemoteReportersDataSource remoteReportersDataSource) {
    return new ReportersRepositoryImpl(remoteReportersDataSource);
  }
}
