/*
 * Maps BoardSearchRepository to BoardSearchRepositoryImpl through the module's
 * provideBoardSearchRepository. get() resolves the implementation from repositoryProvider and
 * passes it to the static method, which insists on a non-null result.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.jira.core.features.board.data.BoardSearchRepository;
import com.atlassian.android.jira.core.features.board.data.BoardSearchRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedModule_ProvideBoardSearchRepositoryFactory
    implements Factory<BoardSearchRepository> {
  private final AuthenticatedModule module;

  /**
   * Provides the concrete repository; it is asked only inside get(), so a factory that is never
   * called never builds one.
   */
  private final Provider<BoardSearchRepositoryImpl> repositoryProvider;

  public AuthenticatedModule_ProvideBoardSearchRepositoryFactory(AuthenticatedModule module,
      Provider<BoardSearchRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BoardSearchRepository get() {
    return provideBoardSearchRepository(module, repositoryProvider.get());
  }

  public static AuthenticatedModule_ProvideBoardSearchRepositoryFactory create(
      AuthenticatedModule module, Provider<BoardSearchRepositoryImpl> repositoryProvider) {
    return new AuthenticatedModule_ProvideBoardSearchRepositoryFactory(module, repositoryProvider);
  }

  /**
   * Public and static, so the same module call, with its null check, can be made without a factory
   * instance.
   */
  public static BoardSearchRepository provideBoardSearchRepository(AuthenticatedModule instance,
      BoardSearchRepositoryImpl repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideBoardSearchRepository(repository));
  }
}
