/*
 * Builds FieldDetailsRepositoryImpl objects for Dagger from a local and a remote field-details
 * data source. The constructor, or the static create(), stores the two providers. Each get() call
 * asks both providers for a value and passes them to newInstance, which calls the repository
 * constructor. So every get() returns a new repository, and whether the two sources are shared
 * depends on how their providers are bound.
 */
package com.atlassian.android.jira.core.features.issue.common.data;

import com.atlassian.android.jira.core.features.issue.common.data.local.FieldDetailsLocalDataSource;
import com.atlassian.android.jira.core.features.issue.common.data.remote.FieldDetailsRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FieldDetailsRepositoryImpl_Factory implements Factory<FieldDetailsRepositoryImpl> {
  private final Provider<FieldDetailsLocalDataSource> localDataSourceProvider;

  private final Provider<FieldDetailsRemoteDataSource> remoteDataSourceProvider;

  public FieldDetailsRepositoryImpl_Factory(
      Provider<FieldDetailsLocalDataSource> localDataSourceProvider,
      Provider<FieldDetailsRemoteDataSource> remoteDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public FieldDetailsRepositoryImpl get() {
    // Local is passed before remote because newInstance and the repository constructor take them
    // in that order; the two types differ, so a swap would be a type error rather than a silent
    // mix-up.
    return newInstance(localDataSourceProvider.get(), remoteDataSourceProvider.get());
  }

  public static FieldDetailsRepositoryImpl_Factory create(
      Provider<FieldDetailsLocalDataSource> localDataSourceProvider,
      Provider<FieldDetailsRemoteDataSource> remoteDataSourceProvider) {
    return new FieldDetailsRepositoryImpl_Factory(localDataSourceProvider, remoteDataSourceProvider);
  }

  public static FieldDetailsRepositoryImpl newInstance(FieldDetailsLocalDataSource localDataSource,
      FieldDetailsRemoteDataSource remoteDataSource) {
    return new FieldDetailsRepositoryImpl(localDataSource, remoteDataSource);
  }
}
