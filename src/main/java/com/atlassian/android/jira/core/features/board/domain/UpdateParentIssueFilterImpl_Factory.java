/*
 * Builds UpdateParentIssueFilterImpl objects around a BoardCommonsRepository supplied by a
 * javax.inject Provider; create or the constructor stores the provider, and it is asked for a
 * value only inside get().
 */
package com.atlassian.android.jira.core.features.board.domain;

import com.atlassian.android.jira.core.features.board.data.BoardCommonsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateParentIssueFilterImpl_Factory implements Factory<UpdateParentIssueFilterImpl> {
  private final Provider<BoardCommonsRepository> boardCommonsRepositoryProvider;

  public UpdateParentIssueFilterImpl_Factory(
      Provider<BoardCommonsRepository> boardCommonsRepositoryProvider) {
    this.boardCommonsRepositoryProvider = boardCommonsRepositoryProvider;
  }

  @Override
  public UpdateParentIssueFilterImpl get() {
    // One provider lookup and one new UpdateParentIssueFilterImpl per call, built through
    // newInstance so both construction routes match.
    return newInstance(boardCommonsRepositoryProvider.get());
  }

  public static UpdateParentIssueFilterImpl_Factory create(
      Provider<BoardCommonsRepository> boardCommonsRepositoryProvider) {
    return new UpdateParentIssueFilterImpl_Factory(boardCommonsRepositoryProvider);
  }

  public static UpdateParentIssueFilterImpl newInstance(
      BoardCommonsRepository boardCommonsRepository) {
    return new UpdateParentIssueFilterImpl(boardCommonsRepository);
  }
}
