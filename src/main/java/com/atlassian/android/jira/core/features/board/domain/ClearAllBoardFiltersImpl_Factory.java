/*
 * Builds ClearAllBoardFiltersImpl for injection from a BoardCommonsRepository and a
 * BoardRepository. create() wraps the two providers, get() resolves both in constructor order and
 * forwards them to newInstance, and newInstance is the one place that calls the constructor, so it
 * can also be used directly without providers.
 */
package com.atlassian.android.jira.core.features.board.domain;

import com.atlassian.android.jira.core.features.board.data.BoardCommonsRepository;
import com.atlassian.android.jira.core.features.board.data.BoardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClearAllBoardFiltersImpl_Factory implements Factory<ClearAllBoardFiltersImpl> {
  private final Provider<BoardCommonsRepository> boardCommonsRepositoryProvider;

  private final Provider<BoardRepository> boardRepositoryProvider;

  public ClearAllBoardFiltersImpl_Factory(
      Provider<BoardCommonsRepository> boardCommonsRepositoryProvider,
      Provider<BoardRepository> boardRepositoryProvider) {
    this.boardCommonsRepositoryProvider = boardCommonsRepositoryProvider;
    this.boardRepositoryProvider = boardRepositoryProvider;
  }

  @Override
  public ClearAllBoardFiltersImpl get() {
    // Each call constructs a new ClearAllBoardFiltersImpl; whether the repositories are shared
    // between instances depends only on how their providers are scoped.
    return newInstance(boardCommonsRepositoryProvider.get(), boardRepositoryProvider.get());
  }

  public static ClearAllBoardFiltersImpl_Factory create(
      Provider<BoardCommonsRepository> boardCommonsRepositoryProvider,
      Provider<BoardRepository> boardRepositoryProvider) {
    return new ClearAllBoardFiltersImpl_Factory(boardCommonsRepositoryProvider, boardRepositoryProvider);
  }

  public static ClearAllBoardFiltersImpl newInstance(
      BoardCommonsRepository boardCommonsRepository, BoardRepository boardRepository) {
    // No null check is made on either repository before construction.
    return new ClearAllBoardFiltersImpl(boardCommonsRepository, boardRepository);
  }
}
