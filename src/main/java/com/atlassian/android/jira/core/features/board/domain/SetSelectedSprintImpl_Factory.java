/*
 * Builds SetSelectedSprintImpl objects from a BoardRepository and a BoardCommonsRepository, each
 * obtained through a javax.inject Provider. The create method only stores the providers. get()
 * resolves them and passes the results to newInstance, the one place that calls the constructor.
 */
package com.atlassian.android.jira.core.features.board.domain;

import com.atlassian.android.jira.core.features.board.data.BoardCommonsRepository;
import com.atlassian.android.jira.core.features.board.data.BoardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetSelectedSprintImpl_Factory implements Factory<SetSelectedSprintImpl> {
  private final Provider<BoardRepository> boardRepositoryProvider;

  private final Provider<BoardCommonsRepository> boardCommonsRepositoryProvider;

  public SetSelectedSprintImpl_Factory(Provider<BoardRepository> boardRepositoryProvider,
      Provider<BoardCommonsRepository> boardCommonsRepositoryProvider) {
    this.boardRepositoryProvider = boardRepositoryProvider;
    this.boardCommonsRepositoryProvider = boardCommonsRepositoryProvider;
  }

  @Override
  public SetSelectedSprintImpl get() {
    // Each call asks both providers again and returns a new SetSelectedSprintImpl, so whether the
    // repositories are shared between instances depends on the providers, not on this factory.
    return newInstance(boardRepositoryProvider.get(), boardCommonsRepositoryProvider.get());
  }

  public static SetSelectedSprintImpl_Factory create(
      Provider<BoardRepository> boardRepositoryProvider,
      Provider<BoardCommonsRepository> boardCommonsRepositoryProvider) {
    return new SetSelectedSprintImpl_Factory(boardRepositoryProvider, boardCommonsRepositoryProvider);
  }

  public static SetSelectedSprintImpl newInstance(BoardRepository boardRepository,
      BoardCommonsRepository boardCommonsRepository) {
    return new SetSelectedSprintImpl(boardRepository, boardCommonsRepository);
  }
}
