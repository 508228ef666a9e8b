/*
 * Binds the BoardCommonsRepository interface to DefaultBoardCommonsRepository through the module's
 * provideBoardCommonsRepository. get() fetches the concrete repository on demand and routes it
 * through the static method, which throws if the module returns null.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.jira.core.features.board.data.BoardCommonsRepository;
import com.atlassian.android.jira.core.features.board.data.DefaultBoardCommonsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedModule_ProvideBoardCommonsRepositoryFactory
    implements Factory<BoardCommonsRepository> {
  private final AuthenticatedModule module;

  /**
   * Held as a Provider, so constructing this factory does not create the repository; only get()
   * does.
   */
  private final Provider<DefaultBoardCommonsRepository> commonsRepositoryProvider;

  public AuthenticatedModule_ProvideBoardCommonsRepositoryFactory(AuthenticatedModule module,
      Provider<DefaultBoardCommonsRepository> commonsRepositoryProvider) {
    this.module = module;
    this.commonsRepositoryProvider = commonsRepositoryProvider;
  }

  @Override
  public BoardCommonsRepository get() {
    return provideBoardCommonsRepository(module, commonsRepositoryProvider.get());
  }

  public static AuthenticatedModule_ProvideBoardCommonsRepositoryFactory create(
      AuthenticatedModule module,
      Provider<DefaultBoardCommonsRepository> commonsRepositoryProvider) {
    // create() does the same as the constructor and adds no checks on the module or the provider.
    return new AuthenticatedModule_ProvideBoardCommonsRepositoryFactory(module, commonsRepositoryProvider);
  }

  public static BoardCommonsRepository provideBoardCommonsRepository(AuthenticatedModule instance,
      DefaultBoardCommonsRepository commonsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideBoardCommonsRepository(commonsRepository));
  }
}
