/*
 * Binds the BoardMediaRepository interface to a DefaultBoardMediaRepository: get() resolves the
 * concrete repository and passes it through the module's provide method, whose result is returned
 * under the interface type.
 */
package com.atlassian.android.jira.core.features.board.media;

import com.atlassian.android.jira.core.features.board.data.BoardMediaRepository;
import com.atlassian.android.jira.core.features.board.data.DefaultBoardMediaRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoardMediaModule_ProvideBoardMediaRepositoryFactory implements Factory<BoardMediaRepository> {
  private final Provider<DefaultBoardMediaRepository> repositoryProvider;

  public BoardMediaModule_ProvideBoardMediaRepositoryFactory(
      Provider<DefaultBoardMediaRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BoardMediaRepository get() {
    // A new provider lookup happens on every call; whether the same repository comes back depends
    // on the provider's scope.
    return provideBoardMediaRepository(repositoryProvider.get());
  }

  public static BoardMediaModule_ProvideBoardMediaRepositoryFactory create(
      Provider<DefaultBoardMediaRepository> repositoryProvider) {
    return new BoardMediaModule_ProvideBoardMediaRepositoryFactory(repositoryProvider);
  }

  public static BoardMediaRepository provideBoardMediaRepository(
      DefaultBoardMediaRepository repository) {
    // A null result from the module triggers a NullPointerException through
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(BoardMediaModule.INSTANCE.provideBoardMediaRepository(repository));
  }
}
