/*
 * Builds UpdateTeamFilterImpl objects from a BoardCommonsRepository that a javax.inject Provider
 * supplies when get() runs; create only wraps the provider in a new factory.
 */
package com.atlassian.android.jira.core.features.board.domain;

import com.atlassian.android.jira.core.features.board.data.BoardCommonsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateTeamFilterImpl_Factory implements Factory<UpdateTeamFilterImpl> {
  private final Provider<BoardCommonsRepository> boardCommonsRepositoryProvider;

  public UpdateTeamFilterImpl_Factory(
      Provider<BoardCommonsRepository> boardCommonsRepositoryProvider) {
    this.boardCommonsRepositoryProvider = boardCommonsRepositoryProvider;
  }

  @Override
  public UpdateTeamFilterImpl get() {
    // Each call resolves the provider again and returns a fresh UpdateTeamFilterImpl; the factory
    // keeps no instance of its own.
    return newInstance(boardCommonsRepositoryProvider.get());
  }

  public static UpdateTeamFilterImpl_Factory create(
      Provider<BoardCommonsRepository> boardCommonsRepositoryProvider) {
    return new UpdateTeamFilterImpl_Factory(boardCommonsRepositoryProvider);
  }

  public static UpdateTeamFilterImpl newInstance(
      BoardCommonsRepository boardCommonsRepository) {
    return new UpdateTeamFilterImpl(boardCommonsRepository);
  }
}
