/*
 * Builds CommentRepositoryImpl objects for Dagger by combining a remote and a local comment data
 * source, each obtained from its own provider. The factory only stores the two providers; no data
 * source is resolved until get() runs.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.comment.data;

import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.local.CommentLocalDataSource;
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.remote.CommentRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentRepositoryImpl_Factory implements Factory<CommentRepositoryImpl> {
  private final Provider<CommentRemoteDataSource> remoteDataSourceProvider;

  private final Provider<CommentLocalDataSource> localDataSourceProvider;

  public CommentRepositoryImpl_Factory(Provider<CommentRemoteDataSource> remoteDataSourceProvider,
      Provider<CommentLocalDataSource> localDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public CommentRepositoryImpl get() {
    // Both providers are read on every call, remote first and then local, matching the
    // constructor's parameter order; an exception from either provider propagates and no
    // repository is returned.
    return newInstance(remoteDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static CommentRepositoryImpl_Factory create(
      Provider<CommentRemoteDataSource> remoteDataSourceProvider,
      Provider<CommentLocalDataSource> localDataSourceProvider) {
    return new CommentRepositoryImpl_Factory(remoteDataSourceProvider, localDataSourceProvider);
  }

  /**
   * Direct construction path used when both data sources are already at hand, skipping the
   * providers.
   */
  public static CommentRepositoryImpl newInstance(CommentRemoteDataSource remoteDataSource,
      CommentLocalDataSource localDataSource) {
    return new CommentRepositoryImpl(remoteDataSource, localDataSource);
  }
}
