/*
 * Builds UpdateCustomQuickFilterImpl objects from a BoardRepository and a BoardCommonsRepository,
 * both supplied through javax.inject Provider objects. The constructor and create only keep the
 * providers, and get() asks each one for a value. newInstance then performs the construction, with
 * the board repository first and the commons repository second.
 */
package com.atlassian.android.jira.core.features.board.domain;

import com.atlassian.android.jira.core.features.board.data.BoardCommonsRepository;
import com.atlassian.android.jira.core.features.board.data.BoardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateCustomQuickFilterImpl_Factory implements Factory<UpdateCustomQuickFilterImpl> {
  private final Provider<BoardRepository> boardRepositoryProvider;

  private final Provider<BoardCommonsRepository> boardCommonsRepositoryProvider;

  public UpdateCustomQuickFilterImpl_Factory(Provider<BoardRepository> boardRepositoryProvider,
      Provider<BoardCommonsRepository> boardCommonsRepositoryProvider) {
    this.boardRepositoryProvider = boardRepositoryProvider;
    this.boardCommonsRepositoryProvider = boardCommonsRepositoryProvider;
  }

  @Override
  public UpdateCustomQuickFilterImpl get() {
    // The providers are consulted on each call, so every returned instance gets whatever
    // repositories the providers hand out at that moment.
    return newInstance(boardRepositoryProvider.get(), boardCommonsRepositoryProvider.get());
  }

  public static UpdateCustomQuickFilterImpl_Factory create(
      Provider<BoardRepository> boardRepositoryProvider,
      Provider<BoardCommonsRepository> boardCommonsRepositoryProvider) {
    return new UpdateCustomQuickFilterImpl_Factory(boardRepositoryProvider, boardCommonsRepositoryProvider);
  }

  public static UpdateCustomQuickFilterImpl newInstance(BoardRepository boardRepository,
      BoardCommonsRepository boardCommonsRepository) {
    return new UpdateCustomQuickFilterImpl(boardRepository, boardCommonsRepository);
  }
}
