/*
 * Builds SetSwimlaneStrategyImpl objects around a single BoardRepository supplied by a
 * javax.inject Provider, which is resolved only when get() is called.
 */
package com.atlassian.android.jira.core.features.board.domain;

import com.atlassian.android.jira.core.features.board.data.BoardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetSwimlaneStrategyImpl_Factory implements Factory<SetSwimlaneStrategyImpl> {
  private final Provider<BoardRepository> boardRepositoryProvider;

  public SetSwimlaneStrategyImpl_Factory(Provider<BoardRepository> boardRepositoryProvider) {
    this.boardRepositoryProvider = boardRepositoryProvider;
  }

  @Override
  public SetSwimlaneStrategyImpl get() {
    // Each call returns a new instance; a null provider stored by the constructor fails here with
    // a NullPointerException rather than at construction.
    return newInstance(boardRepositoryProvider.get());
  }

  public static SetSwimlaneStrategyImpl_Factory create(
      Provider<BoardRepository> boardRepositoryProvider) {
    return new SetSwimlaneStrategyImpl_Factory(boardRepositoryProvider);
  }

  public static SetSwimlaneStrategyImpl newInstance(BoardRepository boardRepository) {
    return new SetSwimlaneStrategyImpl(boardRepository);
  }
}
