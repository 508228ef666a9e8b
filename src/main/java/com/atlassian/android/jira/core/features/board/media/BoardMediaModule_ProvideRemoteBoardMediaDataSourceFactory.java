/*
 * Presents RemoteBoardMediaDataSourceImpl to Dagger under the RemoteBoardMediaDataSource
 * interface. create() stores the implementation's provider; get() resolves it and routes it
 * through BoardMediaModule.provideRemoteBoardMediaDataSource, whose result is returned.
 */
package com.atlassian.android.jira.core.features.board.media;

import com.atlassian.android.jira.core.features.board.data.remote.RemoteBoardMediaDataSource;
import com.atlassian.android.jira.core.features.board.data.remote.RemoteBoardMediaDataSourceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoardMediaModule_ProvideRemoteBoardMediaDataSourceFactory implements Factory<RemoteBoardMediaDataSource> {
  private final Provider<RemoteBoardMediaDataSourceImpl> sourceProvider;

  public BoardMediaModule_ProvideRemoteBoardMediaDataSourceFactory(
      Provider<RemoteBoardMediaDataSourceImpl> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public RemoteBoardMediaDataSource get() {
    // A fresh lookup happens per call; whether the same data source is shared is up to the
    // provider's scope.
    return provideRemoteBoardMediaDataSource(sourceProvider.get());
  }

  public static BoardMediaModule_ProvideRemoteBoardMediaDataSourceFactory create(
      Provider<RemoteBoardMediaDataSourceImpl> sourceProvider) {
    return new BoardMediaModule_ProvideRemoteBoardMediaDataSourceFactory(sourceProvider);
  }

  public static RemoteBoardMediaDataSource provideRemoteBoardMediaDataSource(
      RemoteBoardMediaDataSourceImpl source) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException at injection
    // time.
    return Preconditions.checkNotNullFromProvides(BoardMediaModule.INSTANCE.provideRemoteBoardMediaDataSource(source));
  }
}
