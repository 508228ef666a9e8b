/*
 * Builds UpdateEpicFilterForClassicProjectImpl objects around one BoardCommonsRepository taken
 * from a javax.inject Provider. Construction is deferred: create stores the provider, and the
 * repository is fetched only when get() runs.
 */
package com.atlassian.android.jira.core.features.board.domain;

import com.atlassian.android.jira.core.features.board.data.BoardCommonsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateEpicFilterForClassicProjectImpl_Factory implements Factory<UpdateEpicFilterForClassicProjectImpl> {
  private final Provider<BoardCommonsRepository> boardCommonsRepositoryProvider;

  public UpdateEpicFilterForClassicProjectImpl_Factory(
      Provider<BoardCommonsRepository> boardCommonsRepositoryProvider) {
    this.boardCommonsRepositoryProvider = boardCommonsRepositoryProvider;
  }

  @Override
  public UpdateEpicFilterForClassicProjectImpl get() {
    // Returns a new instance on every call and delegates to newInstance, so the constructor call
    // lives in one place.
    return newInstance(boardCommonsRepositoryProvider.get());
  }

  public static UpdateEpicFilterForClassicProjectImpl_Factory create(
      Provider<BoardCommonsRepository> boardCommonsRepositoryProvider) {
    return new UpdateEpicFilterForClassicProjectImpl_Factory(boardCommonsRepositoryProvider);
  }

  public static UpdateEpicFilterForClassicProjectImpl newInstance(
      BoardCommonsRepository boardCommonsRepository) {
    return new UpdateEpicFilterForClassicProjectImpl(boardCommonsRepository);
  }
}
