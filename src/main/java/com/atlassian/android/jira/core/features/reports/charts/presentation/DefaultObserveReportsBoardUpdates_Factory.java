/*
 * Supplies DefaultObserveReportsBoardUpdates built from a local board data source and a board
 * repository. get resolves both providers on each call and forwards them to newInstance, which
 * invokes the constructor with the data source first and the repository second. create only wraps
 * the two providers in a new factory.
 */
package com.atlassian.android.jira.core.features.reports.charts.presentation;

import com.atlassian.android.jira.core.features.board.data.BoardRepository;
import com.atlassian.android.jira.core.features.board.data.local.DbBoardDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultObserveReportsBoardUpdates_Factory implements Factory<DefaultObserveReportsBoardUpdates> {
  private final Provider<DbBoardDataSource> dataSourceProvider;

  private final Provider<BoardRepository> boardRepositoryProvider;

  public DefaultObserveReportsBoardUpdates_Factory(
      Provider<DbBoardDataSource> dataSourceProvider,
      Provider<BoardRepository> boardRepositoryProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.boardRepositoryProvider = boardRepositoryProvider;
  }

  /**
   * A new object is built on each call, and this class reuses nothing from a previous get.
   */
  @Override
  public DefaultObserveReportsBoardUpdates get() {
    return newInstance(dataSourceProvider.get(), boardRepositoryProvider.get());
  }

  public static DefaultObserveReportsBoardUpdates_Factory create(
      Provider<DbBoardDataSource> dataSourceProvider,
      Provider<BoardRepository> boardRepositoryProvider) {
    return new DefaultObserveReportsBoardUpdates_Factory(dataSourceProvider, boardRepositoryProvider);
  }

  public static DefaultObserveReportsBoardUpdates newInstance(DbBoardDataSource dataSource,
      BoardRepository boardRepository) {
    return new DefaultObserveReportsBoardUpdates(dataSource, boardRepository);
  }
}
