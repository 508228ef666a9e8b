/*
 * Builds ClearEpicFilterImpl for injection from a single BoardCommonsRepository, resolved from its
 * provider on each get() and passed to newInstance, which calls the constructor.
 */
package com.atlassian.android.jira.core.features.board.domain;

import com.atlassian.android.jira.core.features.board.data.BoardCommonsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClearEpicFilterImpl_Factory implements Factory<ClearEpicFilterImpl> {
  /**
   * The only dependency; it is read when get() runs, not when the factory is created.
   */
  private final Provider<BoardCommonsRepository> boardCommonsRepositoryProvider;

  public ClearEpicFilterImpl_Factory(
      Provider<BoardCommonsRepository> boardCommonsRepositoryProvider) {
    this.boardCommonsRepositoryProvider = boardCommonsRepositoryProvider;
  }

  @Override
  public ClearEpicFilterImpl get() {
    // Returns a new ClearEpicFilterImpl on every call, since the factory holds no instance.
    return newInstance(boardCommonsRepositoryProvider.get());
  }

  public static ClearEpicFilterImpl_Factory create(
      Provider<BoardCommonsRepository> boardCommonsRepositoryProvider) {
    return new ClearEpicFilterImpl_Factory(boardCommonsRepositoryProvider);
  }

  public static ClearEpicFilterImpl newInstance(BoardCommonsRepository boardCommonsRepository) {
    return new ClearEpicFilterImpl(boardCommonsRepository);
  }
}
