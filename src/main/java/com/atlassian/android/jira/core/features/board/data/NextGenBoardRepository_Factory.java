package com.atlassian.android.jira.core.features.board.data;

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.environment.EnvironmentProvider;
import com.atlassian.android.jira.core.common.external.newrelic.NewRelicLogger;
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger;
import com.atlassian.android.jira.core.features.board.data.local.DbBoardDataSource;
import com.atlassian.android.jira.core.features.board.data.remote.RemoteBoardDataSource;
import com.atlassian.android.jira.core.features.project.data.ProjectRepository;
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
public final class NextGenBoardRepository_Factory implements Factory<NextGenBoardRepository> {
  private final Provider<ColumnManagementDataSource> columnManagementDataSourceProvider;

  private final Provider<SwimlaneDataSource> swimlaneDataSourceProvider;

  private final Provider<DbBoardDataSource> dbBoardDataSourceProvider;

  private final Provider<NewRelicLogger> newRelicLoggerProvider;

  private final Provider<BoardCommonsRepository> boardCommonsRepositoryProvider;

  private final Provider<EnvironmentProvider> environmentProvider;

  private final Provider<ProjectRepository> projectRepositoryProvider;

  private final Provider<SprintStore> sprintStoreProvider;

  private final Provider<RemoteBoardDataSource> remoteBoardDataSourceProvider;

  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  private NextGenBoardRepository_Factory(
      Provider<ColumnManagementDataSource> columnManagementDataSourceProvider,
      Provider<SwimlaneDataSource> swimlaneDataSourceProvider,
      Provider<DbBoardDataSource> dbBoardDataSourceProvider,
      Provider<NewRelicLogger> newRelicLoggerProvider,
      Provider<BoardCommonsRepository> boardCommonsRepositoryProvider,
      Provider<EnvironmentProvider> environmentProvider,
      Provider<ProjectRepository> projectRepositoryProvider,
      Provider<SprintStore> sprintStoreProvider,
      Provider<RemoteBoardDataSource> remoteBoardDataSourceProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider) {
    this.columnManagementDataSourceProvider = columnManagementDataSourceProvider;
    this.swimlaneDataSourceProvider = swimlaneDataSourceProvider;
    this.dbBoardDataSourceProvider = dbBoardDataSourceProvider;
    this.newRelicLoggerProvider = newRelicLoggerProvider;
    this.boardCommonsRepositoryProvider = boardCommonsRepositoryProvider;
    this.environmentProvider = environmentProvider;
    this.projectRepositoryProvider = projectRepositoryProvider;
    this.sprintStoreProvider = sprintStoreProvider;
    this.remoteBoardDataSourceProvider = remoteBoardDataSourceProvider;
    this.errorEventLoggerProvider = errorEventLoggerProvider;
  }

  @Override
  public NextGenBoardRepository get() {
    return newInstance(columnManagementDataSourceProvider.get(), swimlaneDataSourceProvider.get(), dbBoardDataSourceProvider.get(), newRelicLoggerProvider.get(), boardCommonsRepositoryProvider.get(), environmentProvider.get(), projectRepositoryProvider.get(), sprintStoreProvider.get(), remoteBoardDataSourceProvider.get(), errorEventLoggerProvider.get());
  }

  public static NextGenBoardRepository_Factory create(
      Provider<ColumnManagementDataSource> columnManagementDataSourceProvider,
      Provider<SwimlaneDataSource> swimlaneDataSourceProvider,
      Provider<DbBoardDataSource> dbBoardDataSourceProvider,
      Provider<NewRelicLogger> newRelicLoggerProvider,
      Provider<BoardCommonsRepository> boardCommonsRepositoryProvider,
      Provider<EnvironmentProvider> environmentProvider,
      Provider<ProjectRepository> projectRepositoryProvider,
      Provider<SprintStore> sprintStoreProvider,
      Provider<RemoteBoardDataSource> remoteBoardDataSourceProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider) {
    return new NextGenBoardRepository_Factory(columnManagementDataSourceProvider, swimlaneDataSourceProvider, dbBoardDataSourceProvider, newRelicLoggerProvider, boardCommonsRepositoryProvider, environmentProvider, projectRepositoryProvider, sprintStoreProvider, remoteBoardDataSourceProvider, errorEventLoggerProvider);
  }

  public static NextGenBoardRepository newInstance(
      ColumnManagementDataSource columnManagementDataSource, SwimlaneDataSource swimlaneDataSource,
      DbBoardDataSource dbBoardDataSource, NewRelicLogger newRelicLogger,
      BoardCommonsRepository boardCommonsRepository, EnvironmentProvider environmentProvider,
      ProjectRepository projectRepository, SprintStore sprintStore,
      RemoteBoardDataSource remoteBoardDataSource, ErrorEventLogger errorEventLogger) {
    return new NextGenBoardRepository(columnManagementDataSource, swimlaneDataSource, dbBoardDataSource, newRelicLogger, boardCommonsRepository, environmentProvider, projectRepository, sprintStore, remoteBoardDataSource, errorEventLogger);
  }
}
