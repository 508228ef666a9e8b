/*
 * Creates DefaultUpdateColumnLimit objects for Dagger by keeping a BoardRepository provider and
 * reading it only inside get(), which passes the result to newInstance.
 */
package com.atlassian.android.jira.core.features.board.columnmanagement.limit.domain;

import com.atlassian.android.jira.core.features.board.data.BoardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultUpdateColumnLimit_Factory
    implements Factory<DefaultUpdateColumnLimit> {
  private final Provider<BoardRepository> boardRepositoryProvider;

  public DefaultUpdateColumnLimit_Factory(Provider<BoardRepository> boardRepositoryProvider) {
    this.boardRepositoryProvider = boardRepositoryProvider;
  }

  /**
   * The provider is read again on every call, so whether two limit updaters share one repository
   * depends on how the repository is bound.
   */
  @Override
  public DefaultUpdateColumnLimit get() {
    return newInstance(boardRepositoryProvider.get());
  }

  public static DefaultUpdateColumnLimit_Factory create(
      Provider<BoardRepository> boardRepositoryProvider) {
    return new DefaultUpdateColumnLimit_Factory(boardRepositoryProvider);
  }

  public static DefaultUpdateColumnLimit newInstance(BoardRepository boardRepository) {
    return new DefaultUpdateColumnLimit(boardRepository);
  }
}
