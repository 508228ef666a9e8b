/*
 * Supplies the RemoteBacklogDataSource binding for Dagger by delegating to
 * BacklogFragmentModule.Companion.provideRemoteBacklogDataSource. Each get call resolves the board
 * metadata first and then the RemoteBacklogDataSourceFactory, and hands both to the module method.
 * The result is checked for null before it is returned.
 */
package com.atlassian.android.jira.core.features.backlog.di;

import com.atlassian.android.jira.core.features.backlog.data.remote.RemoteBacklogDataSource;
import com.atlassian.android.jira.core.features.backlog.data.remote.RemoteBacklogDataSourceFactory;
import com.atlassian.android.jira.core.features.backlog.presentation.BoardMeta;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BacklogFragmentModule_Companion_ProvideRemoteBacklogDataSourceFactory implements Factory<RemoteBacklogDataSource> {
  private final Provider<BoardMeta> boardMetaProvider;

  private final Provider<RemoteBacklogDataSourceFactory> factoryProvider;

  public BacklogFragmentModule_Companion_ProvideRemoteBacklogDataSourceFactory(
      Provider<BoardMeta> boardMetaProvider,
      Provider<RemoteBacklogDataSourceFactory> factoryProvider) {
    this.boardMetaProvider = boardMetaProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public RemoteBacklogDataSource get() {
    // BoardMeta is resolved on every call, so the returned source is built from whatever board
    // metadata the provider supplies when get runs.
    return provideRemoteBacklogDataSource(boardMetaProvider.get(), factoryProvider.get());
  }

  public static BacklogFragmentModule_Companion_ProvideRemoteBacklogDataSourceFactory create(
      Provider<BoardMeta> boardMetaProvider,
      Provider<RemoteBacklogDataSourceFactory> factoryProvider) {
    return new BacklogFragmentModule_Companion_ProvideRemoteBacklogDataSourceFactory(boardMetaProvider, factoryProvider);
  }

  public static RemoteBacklogDataSource provideRemoteBacklogDataSource(BoardMeta boardMeta,
      RemoteBacklogDataSourceFactory factory) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
    // because this binding is not declared nullable.
    return Preconditions.checkNotNullFromProvides(BacklogFragmentModule.Companion.provideRemoteBacklogDataSource(boardMeta, factory));
  }
}
