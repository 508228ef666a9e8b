package com.atlassian.android.jira.core.features.board.data;

import com.atlassian.android.jira.core.features.board.data.local.LocalBoardMediaDataSource;
import com.atlassian.android.jira.core.features.board.data.remote.RemoteBoardMediaDataSource;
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
public final class DefaultBoardMediaRepository_Factory implements Factory<DefaultBoardMediaRepository> {
  private final Provider<LocalBoardMediaDataSource> localDataSourceProvider;

  private final Provider<RemoteBoardMediaDataSource> remoteDataSourceProvider;

  private DefaultBoardMediaRepository_Factory(
      Provider<LocalBoardMediaDataSource> localDataSourceProvider,
      Provider<RemoteBoardMediaDataSource> remoteDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public DefaultBoardMediaRepository get() {
    return newInstance(localDataSourceProvider.get(), remoteDataSourceProvider.get());
  }

  public static DefaultBoardMediaRepository_Factory create(
      Provider<LocalBoardMediaDataSource> localDataSourceProvider,
      Provider<RemoteBoardMediaDataSource> remoteDataSourceProvider) {
    return new DefaultBoardMediaRepository_Factory(localDataSourceProvider, remoteDataSourceProvider);
  }

  public static DefaultBoardMediaRepository newInstance(LocalBoardMediaDataSource localDataSource,
      RemoteBoardMediaDataSource remoteDataSource) {
    return new DefaultBoardMediaRepository(localDataSource, remoteDataSource);
  }
}
