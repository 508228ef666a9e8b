/*
 * Produces the ObserveReportsBoardUpdates object by combining the local DbBoardDataSource with a
 * BoardRepository and leaving construction to ReportsFragmentModule.Companion.provideBoardUpdates.
 * get() resolves both providers on every call and then runs the static path. Nothing is cached
 * here, so each call yields whatever the module method returns for fresh inputs. A null result
 * raises a NullPointerException through Preconditions.
 */
package com.atlassian.android.jira.core.features.reports.di;

import com.atlassian.android.jira.core.features.board.data.BoardRepository;
import com.atlassian.android.jira.core.features.board.data.local.DbBoardDataSource;
import com.atlassian.android.jira.core.features.reports.charts.presentation.ObserveReportsBoardUpdates;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportsFragmentModule_Companion_ProvideBoardUpdatesFactory implements Factory<ObserveReportsBoardUpdates> {
  private final Provider<DbBoardDataSource> dataSourceProvider;

  private final Provider<BoardRepository> boardRepositoryProvider;

  public ReportsFragmentModule_Companion_ProvideBoardUpdatesFactory(
      Provider<DbBoardDataSource> dataSourceProvider,
      Provider<BoardRepository> boardRepositoryProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.boardRepositoryProvider = boardRepositoryProvider;
  }

  @Override
  public ObserveReportsBoardUpdates get() {
    return provideBoardUpdates(dataSourceProvider.get(), boardRepositoryProvider.get());
  }

  public static ReportsFragmentModule_Companion_ProvideBoardUpdatesFactory create(
      Provider<DbBoardDataSource> dataSourceProvider,
      Provider<BoardRepository> boardRepositoryProvider) {
    return new ReportsFragmentModule_Companion_ProvideBoardUpdatesFactory(dataSourceProvider, boardRepositoryProvider);
  }

  public static ObserveReportsBoardUpdates provideBoardUpdates(DbBoardDataSource dataSource,
      BoardRepository boardRepository) {
    // checkNotNullFromProvides returns its argument untouched when it is non-null, so the caller
    // receives exactly the module's object.
    return Preconditions.checkNotNullFromProvides(ReportsFragmentModule.Companion.provideBoardUpdates(dataSource, boardRepository));
  }
}
