/*
 * Builds DefaultReorderColumn objects for Dagger by resolving the BoardRepository provider on
 * every get() and passing the repository to the constructor through newInstance.
 */
package com.atlassian.android.jira.core.features.board.columnmanagement.reorder.domain;

import com.atlassian.android.jira.core.features.board.data.BoardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultReorderColumn_Factory implements Factory<DefaultReorderColumn> {
  private final Provider<BoardRepository> boardRepositoryProvider;

  public DefaultReorderColumn_Factory(Provider<BoardRepository> boardRepositoryProvider) {
    this.boardRepositoryProvider = boardRepositoryProvider;
  }

  @Override
  public DefaultReorderColumn get() {
    return newInstance(boardRepositoryProvider.get());
  }

  public static DefaultReorderColumn_Factory create(
      Provider<BoardRepository> boardRepositoryProvider) {
    return new DefaultReorderColumn_Factory(boardRepositoryProvider);
  }

  /**
   * Used by get(), and callable directly when a repository is already at hand, bypassing the
   * provider; each call makes a new DefaultReorderColumn.
   */
  public static DefaultReorderColumn newInstance(BoardRepository boardRepository) {
    return new DefaultReorderColumn(boardRepository);
  }
}
