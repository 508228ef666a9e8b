/*
 * Builds SetTextSearchQueryImpl objects around a BoardCommonsRepository taken from a javax.inject
 * Provider; create and the constructor only store the provider, and get() resolves it.
 */
package com.atlassian.android.jira.core.features.board.domain;

import com.atlassian.android.jira.core.features.board.data.BoardCommonsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetTextSearchQueryImpl_Factory implements Factory<SetTextSearchQueryImpl> {
  private final Provider<BoardCommonsRepository> boardCommonsRepositoryProvider;

  public SetTextSearchQueryImpl_Factory(
      Provider<BoardCommonsRepository> boardCommonsRepositoryProvider) {
    this.boardCommonsRepositoryProvider = boardCommonsRepositoryProvider;
  }

  @Override
  public SetTextSearchQueryImpl get() {
    return newInstance(boardCommonsRepositoryProvider.get());
  }

  public static SetTextSearchQueryImpl_Factory create(
      Provider<BoardCommonsRepository> boardCommonsRepositoryProvider) {
    return new SetTextSearchQueryImpl_Factory(boardCommonsRepositoryProvider);
  }

  /**
   * Constructs directly from a repository the caller already holds, skipping the provider; get()
   * delegates here, so both routes build the object the same way.
   */
  public static SetTextSearchQueryImpl newInstance(
      BoardCommonsRepository boardCommonsRepository) {
    return new SetTextSearchQueryImpl(boardCommonsRepository);
  }
}
