/*
 * Builds ClearTeamFilterImpl for injection around one BoardCommonsRepository, which get() resolves
 * from its provider and newInstance passes straight to the constructor.
 */
package com.atlassian.android.jira.core.features.board.domain;

import com.atlassian.android.jira.core.features.board.data.BoardCommonsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClearTeamFilterImpl_Factory implements Factory<ClearTeamFilterImpl> {
  /**
   * Sole dependency, looked up lazily at get() time rather than at create().
   */
  private final Provider<BoardCommonsRepository> boardCommonsRepositoryProvider;

  public ClearTeamFilterImpl_Factory(
      Provider<BoardCommonsRepository> boardCommonsRepositoryProvider) {
    this.boardCommonsRepositoryProvider = boardCommonsRepositoryProvider;
  }

  @Override
  public ClearTeamFilterImpl get() {
    // No instance is kept, so each call yields a fresh ClearTeamFilterImpl.
    return newInstance(boardCommonsRepositoryProvider.get());
  }

  public static ClearTeamFilterImpl_Factory create(
      Provider<BoardCommonsRepository> boardCommonsRepositoryProvider) {
    return new ClearTeamFilterImpl_Factory(boardCommonsRepositoryProvider);
  }

  public static ClearTeamFilterImpl newInstance(BoardCommonsRepository boardCommonsRepository) {
    return new ClearTeamFilterImpl(boardCommonsRepository);
  }
}
