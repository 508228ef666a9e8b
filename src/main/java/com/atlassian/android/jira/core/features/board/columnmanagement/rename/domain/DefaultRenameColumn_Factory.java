/*
 * Builds DefaultRenameColumn objects for Dagger: the factory holds a Provider of BoardRepository
 * and, on each get(), asks it for a repository and passes that to the constructor through
 * newInstance.
 */
package com.atlassian.android.jira.core.features.board.columnmanagement.rename.domain;

import com.atlassian.android.jira.core.features.board.data.BoardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultRenameColumn_Factory implements Factory<DefaultRenameColumn> {
  /**
   * A provider is kept instead of a resolved repository, so the lookup waits until get() runs and
   * happens again on each call.
   */
  private final Provider<BoardRepository> boardRepositoryProvider;

  public DefaultRenameColumn_Factory(Provider<BoardRepository> boardRepositoryProvider) {
    this.boardRepositoryProvider = boardRepositoryProvider;
  }

  @Override
  public DefaultRenameColumn get() {
    return newInstance(boardRepositoryProvider.get());
  }

  public static DefaultRenameColumn_Factory create(
      Provider<BoardRepository> boardRepositoryProvider) {
    return new DefaultRenameColumn_Factory(boardRepositoryProvider);
  }

  public static DefaultRenameColumn newInstance(BoardRepository boardRepository) {
    return new DefaultRenameColumn(boardRepository);
  }
}
