package com.atlassian.android.jira.core.features.board.data;

import com.atlassian.android.jira.core.features.board.data.local.LocalBoardSearchDataSource;
import com.atlassian.android.jira.core.features.board.data.remote.RemoteBoardSearchDataSource;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class BoardSearchRepositoryImpl_Factory implements Factory<BoardSearchRepositoryImpl> {
  private final Provider<LocalBoardSearchDataSource> localDataSourceProvider;

  private final Provider<RemoteBoardSearchDataSource> remoteDataSourceProvider;

  private BoardSearchRepositoryImpl_Factory(
      Provider<LocalBoardSearchDataSource> localDataSourceProvider,
      Provider<RemoteBoardSearchDataSource> remoteDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public BoardSearchRepositoryImpl get() {
    return newInstance(localDataSourceProvider.get(), remoteDataSourceProvider.get());
  }

  public static BoardSearchRepositoryImpl_Factory create(
      Provider<LocalBoardSearchDataSource> localDataSourceProvider,
      Provider<RemoteBoardSearchDataSource> remoteDataSourceProvider) {
    return new BoardSearchRepositoryImpl_Factory(localDataSourceProvider, remoteDataSourceProvider);
  }

  public static BoardSearchRepositoryImpl newInstance(LocalBoardSearchDataSource localDataSource,
      RemoteBoardSearchDataSource remoteDataSource) {
    return new BoardSearchRepositoryImpl(localDataSource, remoteDataSource);
  }
}
