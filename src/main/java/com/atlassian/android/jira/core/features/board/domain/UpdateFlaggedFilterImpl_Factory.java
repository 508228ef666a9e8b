/*
 * Builds UpdateFlaggedFilterImpl objects around a BoardCommonsRepository obtained from a
 * javax.inject Provider, which is resolved only when get() is called, never by create or the
 * constructor.
 */
package com.atlassian.android.jira.core.features.board.domain;

import com.atlassian.android.jira.core.features.board.data.BoardCommonsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateFlaggedFilterImpl_Factory implements Factory<UpdateFlaggedFilterImpl> {
  private final Provider<BoardCommonsRepository> boardCommonsRepositoryProvider;

  public UpdateFlaggedFilterImpl_Factory(
      Provider<BoardCommonsRepository> boardCommonsRepositoryProvider) {
    this.boardCommonsRepositoryProvider = boardCommonsRepositoryProvider;
  }

  @Override
  public UpdateFlaggedFilterImpl get() {
    return newInstance(boardCommonsRepositoryProvider.get());
  }

  public static UpdateFlaggedFilterImpl_Factory create(
      Provider<BoardCommonsRepository> boardCommonsRepositoryProvider) {
    return new UpdateFlaggedFilterImpl_Factory(boardCommonsRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold the repository; get() uses it too after
   * resolving its provider.
   */
  public static UpdateFlaggedFilterImpl newInstance(
      BoardCommonsRepository boardCommonsRepository) {
    return new UpdateFlaggedFilterImpl(boardCommonsRepository);
  }
}
