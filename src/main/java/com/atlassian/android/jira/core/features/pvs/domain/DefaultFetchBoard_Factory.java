/*
 * Supplies DefaultFetchBoard instances to Dagger. On each get call it reads one BoardRepository
 * from the stored provider and passes it to the constructor through newInstance.
 */
package com.atlassian.android.jira.core.features.pvs.domain;

import com.atlassian.android.jira.core.features.board.data.BoardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultFetchBoard_Factory implements Factory<DefaultFetchBoard> {
  private final Provider<BoardRepository> boardRepositoryProvider;

  public DefaultFetchBoard_Factory(Provider<BoardRepository> boardRepositoryProvider) {
    this.boardRepositoryProvider = boardRepositoryProvider;
  }

  @Override
  public DefaultFetchBoard get() {
    return newInstance(boardRepositoryProvider.get());
  }

  public static DefaultFetchBoard_Factory create(Provider<BoardRepository> boardRepositoryProvider) {
    return new DefaultFetchBoard_Factory(boardRepositoryProvider);
  }

  /**
   * Static entry that skips the provider, for callers that already have a BoardRepository. get
   * delegates here, so both paths build the object the same way.
   */
  public static DefaultFetchBoard newInstance(BoardRepository boardRepository) {
    return new DefaultFetchBoard(boardRepository);
  }
}
