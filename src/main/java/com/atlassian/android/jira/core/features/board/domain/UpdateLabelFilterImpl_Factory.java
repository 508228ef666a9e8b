/*
 * Builds UpdateLabelFilterImpl objects from a BoardCommonsRepository held behind a javax.inject
 * Provider; create and the constructor store the provider, and get() fetches the repository and
 * calls newInstance.
 */
package com.atlassian.android.jira.core.features.board.domain;

import com.atlassian.android.jira.core.features.board.data.BoardCommonsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateLabelFilterImpl_Factory implements Factory<UpdateLabelFilterImpl> {
  private final Provider<BoardCommonsRepository> boardCommonsRepositoryProvider;

  public UpdateLabelFilterImpl_Factory(
      Provider<BoardCommonsRepository> boardCommonsRepositoryProvider) {
    this.boardCommonsRepositoryProvider = boardCommonsRepositoryProvider;
  }

  @Override
  public UpdateLabelFilterImpl get() {
    // Fetches the repository anew and builds a separate UpdateLabelFilterImpl on each call; no
    // instance is cached here.
    return newInstance(boardCommonsRepositoryProvider.get());
  }

  public static UpdateLabelFilterImpl_Factory create(
      Provider<BoardCommonsRepository> boardCommonsRepositoryProvider) {
    return new UpdateLabelFilterImpl_Factory(boardCommonsRepositoryProvider);
  }

  public static UpdateLabelFilterImpl newInstance(
      BoardCommonsRepository boardCommonsRepository) {
    return new UpdateLabelFilterImpl(boardCommonsRepository);
  }
}
