package com.atlassian.android.jira.core.features.board.data;

import com.atlassian.android.jira.core.features.board.data.local.DbBoardDataSource;
import com.atlassian.android.jira.core.features.board.data.remote.RemoteBoardDataSource;
import com.atlassian.android.jira.core.features.sprints.data.SprintStore;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata
@QualifierMetadata("com.atlassian.android.jira.core.base.di.qualifier.board.BoardSource")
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
public final class ClassicBoardRepository_Factory implements Factory<ClassicBoardRepository> {
  private final Provider<DbBoardDataSource> dbBoardDataSourceProvider;

  private final Provider<SprintStore> sprintStoreProvider;

  private final Provider<ColumnManagementDataSource> columnManagementDataSourceProvider;

  private final Provider<SwimlaneDataSource> swimlaneDataSourceProvider;

  private final Provider<BoardCommonsRepository> boardCommonsRepositoryProvider;

  private final Provider<RemoteBoardDataSource> remoteBoardDataSourceProvider;

  private ClassicBoardRepository_Factory(Provider<DbBoardDataSource> dbBoardDataSourceProvider,
      Provider<SprintStore> sprintStoreProvider,
      Provider<ColumnManagementDataSource> columnManagementDataSourceProvider,
      Provider<SwimlaneDataSource> swimlaneDataSourceProvider,
      Provider<BoardCommonsRepository> boardCommonsRepositoryProvider,
      Provider<RemoteBoardDataSource> remoteBoardDataSourceProvider) {
    this.dbBoardDataSourceProvider = dbBoardDataSourceProvider;
    this.sprintStoreProvider = sprintStoreProvider;
    this.columnManagementDataSourceProvider = columnManagementDataSourceProvider;
    this.swimlaneDataSourceProvider = swimlaneDataSourceProvider;
    this.boardCommonsRepositoryProvider = boardCommonsRepositoryProvider;
    this.remoteBoardDataSourceProvider = remoteBoardDataSourceProvider;
  }

  @Override
  public ClassicBoardRepository get() {
    return newInstance(dbBoardDataSourceProvider.get(), sprintStoreProvider.get(), columnManagementDataSourceProvider.get(), swimlaneDataSourceProvider.get(), boardCommonsRepositoryProvider.get(), remoteBoardDataSourceProvider.get());
  }

  public static ClassicBoardRepository_Factory create(
      Provider<DbBoardDataSource> dbBoardDataSourceProvider,
      Provider<SprintStore> sprintStoreProvider,
      Provider<ColumnManagementDataSource> columnManagementDataSourceProvider,
      Provider<SwimlaneDataSource> swimlaneDataSourceProvider,
      Provider<BoardCommonsRepository> boardCommonsRepositoryProvider,
      Provider<RemoteBoardDataSource> remoteBoardDataSourceProvider) {
    return new ClassicBoardRepository_Factory(dbBoardDataSourceProvider, sprintStoreProvider, columnManagementDataSourceProvider, swimlaneDataSourceProvider, boardCommonsRepositoryProvider, remoteBoardDataSourceProvider);
  }

  public static ClassicBoardRepository newInstance(DbBoardDataSource dbBoardDataSource,
      SprintStore sprintStore, ColumnManagementDataSource columnManagementDataSource,
      SwimlaneDataSource swimlaneDataSource, BoardCommonsRepository boardCommonsRepository,
      RemoteBoardDataSource remoteBoardDataSource) {
    return new ClassicBoardRepository(dbBoardDataSource, sprintStore, columnManagementDataSource, swimlaneDataSource, boardCommonsRepository, remoteBoardDataSource);
  }
}
